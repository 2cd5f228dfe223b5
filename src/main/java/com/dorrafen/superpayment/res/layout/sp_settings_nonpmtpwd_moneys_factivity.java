/*
 * Builds a screen shell for choosing an amount: a vertical LinearLayout with a title bar, then an
 * empty FrameLayout set below it by an sp_margin top margin. The frame has no children of its own
 * and wraps its content height. It takes up space only once views are added to it through its id.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_settings_nonpmtpwd_moneys_factivity {

    public static View getView(Context context) {
        FrameLayout.LayoutParams _fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LinearLayout _LinearLayout = new LinearLayout(context, null);
        _LinearLayout.setLayoutParams(_fl);
        _LinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams _tbll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height));
        TitleBar _TitleBar = new TitleBar(context, null);
        _TitleBar.setLayoutParams(_tbll);
        _TitleBar.setId(R.id.sp_settings_nonpmtpwd_moneys_titlebar);
        _LinearLayout.addView(_TitleBar);
        LinearLayout.LayoutParams _fll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _fll.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        FrameLayout _FrameLayout = new FrameLayout(context, null);
        _FrameLayout.setLayoutParams(_fll);
        // This id is the only handle for finding the empty container, so anything that fills it
        // must look it up through this id.
        _FrameLayout.setId(R.id.sp_settings_nonpmtpwd_moneys_factivity_contentContainer_fl);
        _LinearLayout.addView(_FrameLayout);
        return _LinearLayout;
    }


}
