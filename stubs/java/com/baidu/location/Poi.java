// Local stand-in for the Baidu location SDK's point of interest, for running this app under Robolectric.
package com.baidu.location;

/** A point of interest near a location; field names as the app reads them. */
public class Poi {
	/** Rank. */
	public double a;
	/** Id. */
	public String b;
	/** Name. */
	public String c;
}
