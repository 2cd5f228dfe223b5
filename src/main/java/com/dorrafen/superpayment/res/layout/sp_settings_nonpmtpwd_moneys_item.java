/*
 * Builds a single row of a selectable amount list. An outer FrameLayout wraps a fixed-height white
 * RelativeLayout. Inside it, the amount text sits on the left, a selection icon sits on the right
 * and starts invisible, and a thin divider is pinned to the top. The text, icon and divider each
 * carry an id, so code holding a row can set its amount, show the selection mark or hide the
 * divider.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_settings_nonpmtpwd_moneys_item {

    public static View getView(Context context) {
        // The outer frame wraps its content, so its height equals the inner row's sp_item_height.
        FrameLayout.LayoutParams _fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout _FrameLayout = new FrameLayout(context, null);
        _FrameLayout.setLayoutParams(_fl);
        FrameLayout.LayoutParams _ffl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        RelativeLayout _RelativeLayout = new RelativeLayout(context, null);
        _RelativeLayout.setLayoutParams(_ffl);
        _RelativeLayout.setBackgroundColor(ResColors.getColor(R.color.white));
        RelativeLayout.LayoutParams _tvrlll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The text is centred vertically in the row. It has sp_margin padding on the left and
        // right and zero padding above and below.
        _tvrlll.addRule(RelativeLayout.CENTER_VERTICAL);
        TextView _tv = new TextView(context, null);
        _tv.setLayoutParams(_tvrlll);
        _tv.setId(R.id.sp_settings_nonpmtpwd_moneys_item_money_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            _tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            _tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        _tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        _tv.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        _RelativeLayout.addView(_tv);
        RelativeLayout.LayoutParams _imrlll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        _imrlll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        _imrlll.addRule(RelativeLayout.CENTER_VERTICAL);
        _imrlll.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        ImageView _im = new ImageView(context, null);
        _im.setLayoutParams(_imrlll);
        _im.setId(R.id.sp_settings_nonpmtpwd_moneys_item_select_iv);
        _im.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_btndefault));
        // INVISIBLE keeps the icon's measured space. So showing or hiding the selection mark never
        // shifts anything else in the row, as GONE would.
        _im.setVisibility(View.INVISIBLE);
        _RelativeLayout.addView(_im);
        // The 1dp divider along the row's top is inset on the left by sp_margin, so the line
        // starts at the text rather than at the screen edge.
        RelativeLayout.LayoutParams _linerlll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp"));
        _linerlll.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        _linerlll.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        View _Liner = new View(context, null);
        _Liner.setLayoutParams(_linerlll);
        _Liner.setId(R.id.sp_settings_nonpmtpwd_moneys_item_select_line_view);
        _Liner.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        _RelativeLayout.addView(_Liner);
        _FrameLayout.addView(_RelativeLayout);
        return _FrameLayout;
    }
}
