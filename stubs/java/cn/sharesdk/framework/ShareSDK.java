// Local stand-in for ShareSDK, for running this app under Robolectric.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {

	public static void initSDK(Context context) {
		Log.i("ShareSDK", "initSDK " + context.getPackageName());
	}
}
