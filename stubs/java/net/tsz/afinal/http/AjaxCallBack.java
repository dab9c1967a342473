// Local stand-in for the afinal SDK's AjaxCallBack, for running this app under Robolectric.
package net.tsz.afinal.http;

/** Result of a FinalHttp request; every method is called on the main thread. */
public abstract class AjaxCallBack<T> {

	public void onStart() {
	}

	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
