package com.ixnenor.boags.newxifu.ui;

import com.ixnenor.boags.ui.WebViewActivity;

/**
 * The web page of the "url" extra on the whole screen, without a title bar (the page has its own).
 */
public class NoTitleWebViewActivity extends WebViewActivity {

	/**
	 * WebViewActivity asks this hook, and false drops its title bar.
	 */
	@Override
	protected boolean hasTitleBar() {
		return false;
	}
}
