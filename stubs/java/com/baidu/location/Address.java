// Local stand-in for the Baidu location SDK's address of a BDLocation, for running this app under Robolectric.
package com.baidu.location;

/** The address of a location; field names as the app reads them. */
public class Address {
	/** City, e.g. "北京市". */
	public String d;
	/** Full address text. */
	public String i;
}
