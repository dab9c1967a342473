// Local stand-in for ShareSDK's OnekeyShare, for running this app under Robolectric.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The share menu: show(context) lists the platforms not hidden, then the custom entries. Picking a
 * platform runs the customize callback on its ShareParams, logs the share and reports onComplete;
 * picking a custom entry runs its OnClickListener.
 */
public class OnekeyShare {
	private String title, titleUrl, text, imageUrl, url, site;
	private final Set<String> hidden = new HashSet<>();
	private final List<String> customLabels = new ArrayList<>();
	private final List<View.OnClickListener> customListeners = new ArrayList<>();
	private PlatformActionListener callback;
	private ShareContentCustomizeCallback customizeCallback;

	/** Sign-in is never involved in this stand-in's shares. */
	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
		this.site = site;
	}

	/** Adds a custom entry after the platforms (the logo is not drawn in this plain list). */
	public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
		customLabels.add(label);
		customListeners.add(listener);
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
		this.customizeCallback = customizeCallback;
	}

	public void addHiddenPlatform(String name) {
		hidden.add(name);
	}

	public void show(Context context) {
		final List<String> names = new ArrayList<>();
		for (String name : Arrays.asList(SinaWeibo.NAME, Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME)) {
			if (!hidden.contains(name)) {
				names.add(name);
			}
		}
		List<String> items = new ArrayList<>(names);
		items.addAll(customLabels);
		new AlertDialog.Builder(context).setTitle(title).setItems(items.toArray(new String[0]), (dialog, which) -> {
			if (which >= names.size()) {
				customListeners.get(which - names.size()).onClick(null);
				return;
			}
			Platform platform = new Platform(names.get(which));
			Platform.ShareParams params = new Platform.ShareParams();
			params.setText(text);
			params.setImageUrl(imageUrl);
			if (customizeCallback != null) {
				customizeCallback.onShare(platform, params);
			}
			Log.i("ShareSDK", "share to " + platform.getName() + ": title=" + title + " titleUrl=" + titleUrl
					+ " url=" + url + " site=" + site + " " + params);
			if (callback != null) {
				callback.onComplete(platform, 0, new HashMap<String, Object>());
			}
		}).show();
	}
}
