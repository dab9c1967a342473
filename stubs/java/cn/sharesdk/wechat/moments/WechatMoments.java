// Local stand-in for ShareSDK's WechatMoments platform (微信朋友圈), for running this app under Robolectric.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
