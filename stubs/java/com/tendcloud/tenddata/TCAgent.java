// Local stand-in for the TalkingData analytics SDK, for running this app under Robolectric:
// it only logs what it is given.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
	private static final String TAG = "TCAgent";

	public static void init(Context context, String appId, String channelId) {
		Log.i(TAG, "init appId=" + appId + " channelId=" + channelId);
	}

	public static void setReportUncaughtExceptions(boolean report) {
		Log.i(TAG, "setReportUncaughtExceptions " + report);
	}

	public static void onPageStart(Context context, String page) {
		Log.i(TAG, "onPageStart " + page);
	}

	public static void onPageEnd(Context context, String page) {
		Log.i(TAG, "onPageEnd " + page);
	}
}
