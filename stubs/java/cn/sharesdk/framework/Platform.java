// Local stand-in for ShareSDK's Platform, for running this app under Robolectric.
package cn.sharesdk.framework;

/** A share target, known by its NAME (e.g. Wechat.NAME). */
public class Platform {
	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** What is shared to a platform; the customize callback may change it. */
	public static class ShareParams {
		private String text;
		private String imageUrl;

		public void setText(String text) {
			this.text = text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		@Override
		public String toString() {
			return "text=" + text + " imageUrl=" + imageUrl;
		}
	}
}
