/*
 * Builds the fingerprint-payment settings screen entirely in code, with no XML inflation. The root
 * is a vertical LinearLayout whose children stack in the order they are added: a title bar, a
 * centred fingerprint icon, a label, a one-line agreement notice, a white row holding a toggle
 * switch, and a tip with a leading icon. Sizes, colours, drawables and most strings come from the
 * ResDimens, ResColors, ResDrawables and ResStrings helpers. The title bar, the agreement text and
 * the switch get ids, so code holding the returned tree can reach them with findViewById. Each
 * call builds a new tree that is not yet attached to any parent.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.togglebutton.ToggleButton;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_settings_fingerprint {

    public static View getView(Context context) {
        // The root fills its parent in both directions, and its children are stacked from the top
        // in the order of the addView calls below.
        FrameLayout.LayoutParams _fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LinearLayout _LinearLayout = new LinearLayout(context, null);
        _LinearLayout.setLayoutParams(_fl);
        _LinearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams _titlebar_ll = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height));
        TitleBar _TitleBar = new TitleBar(context, null);
        _TitleBar.setLayoutParams(_titlebar_ll);
        // The id is the only handle for finding this TitleBar in the returned tree with
        // findViewById.
        _TitleBar.setId(R.id.sp_settings_fingerprint_titlebar);
        _LinearLayout.addView(_TitleBar);

        LinearLayout.LayoutParams _iv_logo_fingerprint_ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This gravity is the child's layout gravity inside the vertical LinearLayout. With
        // WRAP_CONTENT width, it centres the icon horizontally on the screen.
        _iv_logo_fingerprint_ll.gravity = Gravity.CENTER_HORIZONTAL;
        _iv_logo_fingerprint_ll.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
        ImageView _iv_logo_fingerprint = new ImageView(context, null);
        _iv_logo_fingerprint.setLayoutParams(_iv_logo_fingerprint_ll);
        _iv_logo_fingerprint.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_fingerprint));
        _LinearLayout.addView(_iv_logo_fingerprint);

        LinearLayout.LayoutParams _tv_fingerprint_ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _tv_fingerprint_ll.gravity = Gravity.CENTER_HORIZONTAL;
        _tv_fingerprint_ll.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        TextView _tv_fingerprint = new TextView(context, null);
        _tv_fingerprint.setLayoutParams(_tv_fingerprint_ll);
        _tv_fingerprint.setGravity(Gravity.CENTER);
        _tv_fingerprint.setText(ResStrings.getString(R.string.sp_settings_fingerprint_label));
        // A colour id registered as a state list is applied as a ColorStateList, so
        // state-dependent colours take effect. Otherwise the single int colour is used. Every
        // coloured text in these layouts follows this same pattern.
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            _tv_fingerprint.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            _tv_fingerprint.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        // COMPLEX_UNIT_PX applies the dimension as raw pixels, so the text size gets no further
        // scaling from the user's font-size setting.
        _tv_fingerprint.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        _LinearLayout.addView(_tv_fingerprint);

        // Both notice texts sit inside one WRAP_CONTENT RelativeLayout, and that layout is centred
        // horizontally, so the pair is centred as a single line.
        LinearLayout.LayoutParams _switch_rl_ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _switch_rl_ll.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
        _switch_rl_ll.gravity = Gravity.CENTER_HORIZONTAL;

        RelativeLayout _RelativeLayout = new RelativeLayout(context, null);
        _RelativeLayout.setLayoutParams(_switch_rl_ll);

        RelativeLayout.LayoutParams _tv_title_2_rl_ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView _tv_title_2 = new TextView(context, null);
        _tv_title_2.setLayoutParams(_tv_title_2_rl_ll);
       // The id must be set, because the next TextView's RIGHT_OF rule refers to it.
       // RelativeLayout resolves that rule among its own children only.
       _tv_title_2.setId( R.id.sp_settings_fingerprint_title_2);
        _tv_title_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        // This text and the agreement title below are literals set directly, not read through
        // ResStrings.
        _tv_title_2.setText("开通即视为同意");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            _tv_title_2.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            _tv_title_2.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        _RelativeLayout.addView(_tv_title_2);


        RelativeLayout.LayoutParams _tv_protocal_rl_ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This rule places the agreement text directly right of the prefix text. If the id did not
        // match a sibling, RelativeLayout would ignore the rule and both texts would overlap at
        // the top-left.
        _tv_protocal_rl_ll.addRule(RelativeLayout.RIGHT_OF,R.id.sp_settings_fingerprint_title_2);
        TextView _tv_protocal = new TextView(context, null);
        _tv_protocal.setLayoutParams(_tv_protocal_rl_ll);
        _tv_protocal.setId( R.id.sp_settings_fingerprint_protocal);
        _tv_protocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        _tv_protocal.setText("《指纹相关协议》");
        // The agreement title uses the notice colour, which sets it apart from the label-coloured
        // prefix text beside it.
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            _tv_protocal.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        } else {
            _tv_protocal.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        _RelativeLayout.addView(_tv_protocal);

        _LinearLayout.addView(_RelativeLayout);

        // The switch row has the fixed height sp_item_height and a white background, which sets it
        // apart from the page behind it.
        LinearLayout.LayoutParams _switch_ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        _switch_ll.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        RelativeLayout _RelativeLayout_switch = new RelativeLayout(context, null);
        _RelativeLayout_switch.setLayoutParams(_switch_ll);
        _RelativeLayout_switch.setBackgroundColor(ResColors.getColor(R.color.white));

        RelativeLayout.LayoutParams _tv_label_rl_ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        _tv_label_rl_ll.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        TextView _tv_label = new TextView(context, null);
        _tv_label.setLayoutParams(_tv_label_rl_ll);
        _tv_label.setGravity(Gravity.CENTER_VERTICAL);
        _tv_label.setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_choosetype_fingerprint_label));
        _RelativeLayout_switch.addView(_tv_label);

        // The toggle's width is fixed at 60dp, converted to pixels, and its height wraps. The
        // sp_margin_ss margins above and below keep it inside the fixed-height row.
        int h60dp = ResDimens.getPx("60dp");
        RelativeLayout.LayoutParams _tb_switch_rl_ll = new RelativeLayout.LayoutParams(h60dp, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This rule pins the toggle to the row's right edge. The label has no rule, so it stays at
        // the left, and the two share the row without overlapping.
        _tb_switch_rl_ll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        _tb_switch_rl_ll.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        _tb_switch_rl_ll.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        _tb_switch_rl_ll.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        ToggleButton _tb_switch = new ToggleButton(context, null);

        _tb_switch.setLayoutParams(_tb_switch_rl_ll);
        _tb_switch.setId(R.id.sp_settings_fingerprint_switch_tb );

        _RelativeLayout_switch.addView(_tb_switch);
        _LinearLayout.addView(_RelativeLayout_switch);

        LinearLayout.LayoutParams _tv_tip_ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _tv_tip_ll.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        _tv_tip_ll.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        _tv_tip_ll.topMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        TextView _tv_tip = new TextView(context, null);
        _tv_tip.setLayoutParams(_tv_tip_ll);
        // The padding sets the gap between the tip icon and the text. The icon itself is attached
        // at its intrinsic size as the left compound drawable near the end of this block.
        _tv_tip.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_sss));
        _tv_tip.setText("开启后, 可使用指纹传感器验证指纹快速完成付款");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            _tv_tip.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            _tv_tip.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        _tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        _tv_tip.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_tip), null, null, null);
        _LinearLayout.addView(_tv_tip);

        return _LinearLayout;
    }
}
