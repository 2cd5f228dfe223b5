/*
 * Builds a full-screen vertical layout with a title bar of height sp_titleBar_height on top and a
 * WebView under it. Both views get ids so code can look them up, for example to set the title or
 * load a page.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_webview_factivity {

    public static View getView(Context context) {
			LinearLayout root1 = new LinearLayout(context, null);
			root1.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
			root1.setOrientation(LinearLayout.VERTICAL);

				TitleBar widget2 = new TitleBar(context, null);
				widget2.setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
				widget2.setId(R.id.sp_webview_factivity_title_tb);
				root1.addView(widget2);

				WebView widget3 = new WebView(context, null);
				// With MATCH_PARENT height after the title bar, the WebView fills the space left
				// below the bar.
				widget3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
				widget3.setId(R.id.sp_webview_factivity_webview_wv);
				root1.addView(widget3);

		return root1;
    }

}
