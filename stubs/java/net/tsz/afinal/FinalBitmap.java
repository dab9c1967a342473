// Local stand-in for the afinal SDK's FinalBitmap, for running this app under Robolectric.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/** Loads images over HTTP off the main thread and sets them on their ImageView on the main thread. */
public class FinalBitmap {
	private final Handler main = new Handler(Looper.getMainLooper());
	/** The last URL asked for each view, so a recycled list row keeps only its latest image. */
	private final Map<ImageView, String> pending = new WeakHashMap<>();
	private int loadingImage;
	private int loadfailImage;

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void configLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configLoadfailImage(int resId) {
		loadfailImage = resId;
	}

	public void display(final ImageView imageView, final String url) {
		pending.put(imageView, url);
		if (loadingImage != 0) {
			imageView.setImageResource(loadingImage);
		}
		Thread thread = new Thread(() -> {
			Bitmap bitmap = null;
			try (InputStream in = new URL(url).openStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final Bitmap loaded = bitmap;
			main.post(() -> {
				if (!url.equals(pending.get(imageView))) {
					return;
				}
				pending.remove(imageView);
				if (loaded != null) {
					imageView.setImageBitmap(loaded);
				} else if (loadfailImage != 0) {
					imageView.setImageResource(loadfailImage);
				}
			});
		}, "FinalBitmap " + url);
		thread.setDaemon(true);
		thread.setName("afinal-bitmap");
		thread.start();
	}
}
