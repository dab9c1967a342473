// Local stand-in for ShareSDK's Wechat platform (微信好友), for running this app under Robolectric.
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
