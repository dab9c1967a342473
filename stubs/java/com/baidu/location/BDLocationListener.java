// Local stand-in for the Baidu location SDK's BDLocationListener, for running this app under Robolectric.
package com.baidu.location;

/** Receives each location the LocationClient delivers, on the main thread. */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
