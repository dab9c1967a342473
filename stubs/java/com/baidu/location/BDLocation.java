// Local stand-in for the Baidu location SDK's BDLocation, for running this app under Robolectric.
package com.baidu.location;

import java.util.List;

/** One location result; field names as the app reads them. */
public class BDLocation {
	/** Result code: 61 gps, 161 network, 66 offline, 62/63/167 failures. */
	public int a;
	/** Time, "yyyy-MM-dd HH:mm:ss". */
	public String b;
	/** Latitude and longitude. */
	public double c, d;
	/** Altitude. */
	public double e;
	/** Speed. */
	public float f;
	/** Radius (accuracy, metres). */
	public float g;
	/** Satellite flag, and satellite count. */
	public boolean h;
	public int i;
	/** Direction. */
	public float j;
	/** Location description. */
	public String m;
	/** Address, never null. */
	public Address n = new Address();
	/** Operator. */
	public int p;
	/** Points of interest, null when none. */
	public List<Poi> r;
}
