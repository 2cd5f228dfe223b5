/*
 * Builds the password-free payment settings screen in code. The root is a vertical LinearLayout
 * with the app background colour, holding a title bar and a white row with a label and a toggle
 * switch. Below that are a limit row (top divider, label, amount text, right arrow) and a tip with
 * a leading icon. The limit row and the tip both start GONE, so only the title bar and the switch
 * row show until their visibility is changed. The views that need later changes carry ids for
 * findViewById on the returned tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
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

public class sp_settings_nonepmtpwdsetting_facitivty {

    public static View getView(Context context) {
        FrameLayout.LayoutParams _fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LinearLayout _LinearLayout = new LinearLayout(context, null);
        _LinearLayout.setLayoutParams(_fl);
        _LinearLayout.setBackgroundColor(ResColors.getColor(R.color.background));
        _LinearLayout.setOrientation(LinearLayout.VERTICAL);
        // The title bar spans the full width and has the height sp_titleBar_height.
        LinearLayout.LayoutParams _tbll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height));
        TitleBar _TitleBar = new TitleBar(context, null);
        _TitleBar.setLayoutParams(_tbll);
        _TitleBar.setId(R.id.sp_settings_nonepmtpwdsetting_factivity_titlebar);
        _LinearLayout.addView(_TitleBar);
        LinearLayout.LayoutParams _rlll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        // The sp_margin top margin leaves a gap of background colour between the title bar and the
        // white switch row.
        _rlll.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        RelativeLayout _RelativeLayout = new RelativeLayout(context, null);
        _RelativeLayout.setLayoutParams(_rlll);
        _RelativeLayout.setBackgroundColor(ResColors.getColor(R.color.white));
        // The label fills the row's height, and its CENTER_VERTICAL gravity centres the text
        // vertically within the fixed item height.
        RelativeLayout.LayoutParams _tv3rlll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        _tv3rlll.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        TextView _tv3 = new TextView(context, null);
        _tv3.setLayoutParams(_tv3rlll);
        _tv3.setGravity(Gravity.CENTER_VERTICAL);
        _tv3.setText(ResStrings.getString(R.string.sp_settings_nonepmtpwdsetting_factivity_label));
        _RelativeLayout.addView(_tv3);
        // The toggle width is 60dp converted to pixels, matching the toggle in the fingerprint
        // settings screen.
        int _ww = ResDimens.getPx("60dp");
        RelativeLayout.LayoutParams _tbrlll = new RelativeLayout.LayoutParams(_ww, RelativeLayout.LayoutParams.WRAP_CONTENT);
        _tbrlll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        _tbrlll.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        _tbrlll.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        _tbrlll.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        ToggleButton _TB = new ToggleButton(context, null);
        _TB.setLayoutParams(_tbrlll);
        _TB.setId(R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb);
        _RelativeLayout.addView(_TB);
        _LinearLayout.addView(_RelativeLayout);
        // The limit row has no top margin, so when shown it sits directly under the switch row as
        // a continuation of the same white block.
        LinearLayout.LayoutParams _rlll1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        RelativeLayout _RelativeLayout1 = new RelativeLayout(context, null);
        _RelativeLayout1.setLayoutParams(_rlll1);
        _RelativeLayout1.setId(R.id.sp_settings_nonepmtpwdsetting_factivity_limite_rl);
        _RelativeLayout1.setBackgroundColor(ResColors.getColor(R.color.white));
        // GONE removes the limit row from layout completely, so the tip below moves up while the
        // row is hidden.
        _RelativeLayout1.setVisibility(View.GONE);
        View _View = new View(context, null);
        // A 1dp divider is pinned to the row's top. Its left inset of sp_margin makes the line
        // start where the text starts.
        RelativeLayout.LayoutParams _v1rlll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp"));
        _v1rlll.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        _v1rlll.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        _View.setLayoutParams(_v1rlll);
        _View.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        _RelativeLayout1.addView(_View);
        RelativeLayout.LayoutParams _tv1rlll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        _tv1rlll.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        TextView _tv1 = new TextView(context, null);
        _tv1.setLayoutParams(_tv1rlll);
        _tv1.setGravity(Gravity.CENTER_VERTICAL);
        _tv1.setText(ResStrings.getString(R.string.sp_settings_nonepmtpwdsetting_factivity_limit));
        _RelativeLayout1.addView(_tv1);
        // The arrow is pinned right and centred vertically. Its id is needed because the amount
        // text is positioned with LEFT_OF against it.
        RelativeLayout.LayoutParams _imrlll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        _imrlll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        _imrlll.addRule(RelativeLayout.CENTER_VERTICAL);
        _imrlll.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        ImageView _im = new ImageView(context, null);
        _im.setLayoutParams(_imrlll);
        _im.setId(R.id.sp_settings_nonepmtpwdsetting_factivity_arrow_iv);
        _im.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right));
        _RelativeLayout1.addView(_im);
        RelativeLayout.LayoutParams _tv2rlll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // This rule places the amount text just left of the arrow, with a gap of sp_margin.
        // RelativeLayout resolves rules by id when it measures, so the order the views are added
        // does not matter, but the arrow's id must match.
        _tv2rlll.addRule(RelativeLayout.LEFT_OF, R.id.sp_settings_nonepmtpwdsetting_factivity_arrow_iv);
        _tv2rlll.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        TextView _tv2 = new TextView(context, null);
        _tv2.setLayoutParams(_tv2rlll);
        _tv2.setId(R.id.sp_settings_nonepmtpwdsetting_amount_tv);
        _tv2.setGravity(Gravity.CENTER_VERTICAL);
        // The amount is a literal starting value. The id on this TextView lets it be found and
        // given a different text.
        _tv2.setText("200元/笔");
        _RelativeLayout1.addView(_tv2);
        _LinearLayout.addView(_RelativeLayout1);
        LinearLayout.LayoutParams _tv_factivity_ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _tv_factivity_ll.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        _tv_factivity_ll.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        _tv_factivity_ll.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        TextView _tv_factivity = new TextView(context, null);
        _tv_factivity.setLayoutParams(_tv_factivity_ll);
        _tv_factivity.setId(R.id.sp_settings_nonepmtpwdsetting_factivity_tip_tv);
        // The padding sets the gap between the tip icon and the tip text. The icon itself is
        // attached at the end of this block.
        _tv_factivity.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
        _tv_factivity.setGravity(Gravity.TOP);//顶边对齐
        _tv_factivity.setText(ResStrings.getString(R.string.sp_settings_nonepmtpwdsetting_factivity_tip));
        if (ResColors.containsInColorStats(R.color.sp_textColorHint)) {
            _tv_factivity.setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint));
        } else {
            _tv_factivity.setTextColor(ResColors.getColor(R.color.sp_textColorHint));
        }
        _tv_factivity.setVisibility(View.GONE);
        // The tip icon is attached at its intrinsic size as the left compound drawable.
        _tv_factivity.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_tip), null, null, null);
        _LinearLayout.addView(_tv_factivity);
        return _LinearLayout;
    }
}
