// Local stand-in for ShareSDK's ShareContentCustomizeCallback, for running this app under Robolectric.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** Adjusts the ShareParams for the platform picked, before sharing. */
public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
