// Local stand-in for the Baidu location SDK's LocationClientOption, for running this app under Robolectric.
package com.baidu.location;

/** Options handed to LocationClient (message 3); field names as the app sets them. */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	/** Coordinate type, e.g. "bd09ll". */
	public String a;
	/** Address type: "all" asks for the address. */
	public String b;
	/** Open GPS. */
	public boolean c;
	/** Scan span, ms. */
	public int d;
	public boolean h, j, l, m, o, p;
	private LocationMode mode;

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}
}
