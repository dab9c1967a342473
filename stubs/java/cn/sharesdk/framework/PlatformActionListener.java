// Local stand-in for ShareSDK's PlatformActionListener, for running this app under Robolectric.
package cn.sharesdk.framework;

import java.util.HashMap;

/** The outcome of a share, on the main thread. */
public interface PlatformActionListener {
	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable t);

	void onCancel(Platform platform, int action);
}
