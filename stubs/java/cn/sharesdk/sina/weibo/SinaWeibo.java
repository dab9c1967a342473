// Local stand-in for ShareSDK's SinaWeibo platform (新浪微博), for running this app under Robolectric.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
