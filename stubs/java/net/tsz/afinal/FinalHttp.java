// Local stand-in for the afinal SDK's FinalHttp, for running this app under Robolectric.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A small HTTP client on HttpURLConnection: each request runs on its own thread, every callback
 * is delivered on the main thread.
 */
public class FinalHttp {
	private final Handler main = new Handler(Looper.getMainLooper());

	/** GET with the params as query string; the body goes to onSuccess as a String. */
	public void get(String url, AjaxParams params, AjaxCallBack<?> callBack) {
		String query = params == null ? "" : params.toString();
		request(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, params, false, null, callBack);
	}

	/** POST form-urlencoded (multipart when a File was put); the body goes to onSuccess as a String. */
	public void post(String url, AjaxParams params, AjaxCallBack<?> callBack) {
		request(url, params == null ? new AjaxParams() : params, true, null, callBack);
	}

	/** GET into the target file, reporting onLoading(total, current), then onSuccess(File). */
	public void download(String url, String target, AjaxCallBack<File> callBack) {
		request(url, null, false, new File(target), callBack);
	}

	@SuppressWarnings("unchecked")
	private void request(final String url, final AjaxParams params, final boolean post, final File target,
			AjaxCallBack<?> callBack) {
		final AjaxCallBack<Object> cb = (AjaxCallBack<Object>) callBack;
		main.post(cb::onStart);
		Thread thread = new Thread(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				if (post) {
					params.writeTo(conn);
				}
				int code = conn.getResponseCode();
				if (code >= 300) {
					String msg = conn.getResponseMessage();
					main.post(() -> cb.onFailure(new IOException("HTTP " + code + " " + msg), code, msg));
					return;
				}
				long total = conn.getContentLengthLong();
				try (InputStream in = conn.getInputStream();
						OutputStream out = target != null ? new FileOutputStream(target) : new ByteArrayOutputStream()) {
					byte[] buf = new byte[8192];
					long current = 0;
					for (int n; (n = in.read(buf)) != -1; ) {
						out.write(buf, 0, n);
						current += n;
						if (target != null) {
							final long now = current;
							main.post(() -> cb.onLoading(total, now));
						}
					}
					final Object result = target != null ? target : ((ByteArrayOutputStream) out).toString("UTF-8");
					main.post(() -> cb.onSuccess(result));
				}
			} catch (IOException e) {
				main.post(() -> cb.onFailure(e, 0, e.toString()));
			}
		}, "FinalHttp " + url);
		thread.setDaemon(true);
		thread.setName("afinal-http");
		thread.start();
	}
}
