/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk, a closed share service that can't be had):
 * a named share target and the parameters handed to it.
 */
package cn.sharesdk.framework;

public class Platform {

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static class ShareParams {
		private String text;
		private String imagePath;
		private String url;

		public void setText(String text) { this.text = text; }
		public String getText() { return text; }
		public void setImagePath(String imagePath) { this.imagePath = imagePath; }
		public String getImagePath() { return imagePath; }
		public void setUrl(String url) { this.url = url; }
		public String getUrl() { return url; }
	}
}
