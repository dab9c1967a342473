// Local stand-in for ShareSDK's QZone platform (QQ空间), for running this app under Robolectric.
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
