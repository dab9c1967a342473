// Local stand-in for ShareSDK's QQ platform (QQ), for running this app under Robolectric.
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
