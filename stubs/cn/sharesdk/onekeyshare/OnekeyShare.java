/*
 * Stand-in for ShareSDK's one-key share panel (cn.sharesdk, a closed share service that can't be had).
 * There are no share platforms here: show() offers only the caller's own logo entry, as a plain
 * dialog whose button runs the caller's listener.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class OnekeyShare {

	private String title;
	private String text;
	private String logoLabel;
	private View.OnClickListener logoListener;

	/**
	 * Ignored here; the real panel puts these in the share and calls the callback.
	 */
	public void setImagePath(String imagePath) { }
	public void setImageUrl(String imageUrl) { }
	public void setTitle(String title) { this.title = title; }
	public void setTitleUrl(String titleUrl) { }
	public void setText(String text) { this.text = text; }
	public void setUrl(String url) { }
	public void setSite(String site) { }
	public void setSiteUrl(String siteUrl) { }
	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) { }

	public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
		this.logoLabel = label;
		this.logoListener = listener;
	}

	public void show(Context context) {
		AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(text);
		if (logoListener != null) {
			b.setPositiveButton(logoLabel, (d, w) -> logoListener.onClick(null));
		}
		b.show();
	}
}
