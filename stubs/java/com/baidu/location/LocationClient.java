// Local stand-in for the Baidu location SDK's LocationClient, for running this app under Robolectric.
// The device's place comes from the system properties gougouyun.location.city, .lat and .lng.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Driven through its handler g: what 1 = start (delivers one location to the listeners), 2 = stop,
 * 3 = set option (obj LocationClientOption), 5 = register listener (obj BDLocationListener).
 */
public class LocationClient {
	/** True while stopped. */
	public boolean t;
	/** The last location delivered (the app clears it). */
	public BDLocation w;
	private LocationClientOption option;
	private final List<BDLocationListener> listeners = new ArrayList<>();

	public final Handler g = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				t = false;
				w = locate();
				for (BDLocationListener listener : new ArrayList<>(listeners)) {
					listener.onReceiveLocation(w);
				}
				break;
			case 2:
				t = true;
				break;
			case 3:
				option = (LocationClientOption) msg.obj;
				break;
			case 5:
				listeners.add((BDLocationListener) msg.obj);
				break;
			}
		}
	};

	public LocationClient(Context context) {
	}

	/** A network location (161) at the configured place; the address only when the option asks for "all". */
	private BDLocation locate() {
		BDLocation location = new BDLocation();
		location.a = 161;
		location.b = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		location.c = Double.parseDouble(System.getProperty("gougouyun.location.lat", "39.9042"));
		location.d = Double.parseDouble(System.getProperty("gougouyun.location.lng", "116.4074"));
		if (option != null && "all".equals(option.b)) {
			location.n.d = System.getProperty("gougouyun.location.city", "北京市");
			location.n.i = location.n.d;
		}
		return location;
	}
}
