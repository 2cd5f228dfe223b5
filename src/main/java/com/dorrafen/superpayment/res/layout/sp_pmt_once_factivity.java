/*
 * Builds the whole view tree of a payment form screen in code and returns it unattached. A
 * full-screen RelativeLayout stacks its blocks with BELOW rules: a title bar, two empty
 * FrameLayouts, a hidden block of three input rows, and a consent row with a checkbox and a
 * separate text. A separate white panel is pinned to the parent's bottom and holds an amount line
 * and a pay button. Every color, size, string and drawable except the two consent texts is looked
 * up by R id through ResColors, ResDimens, ResStrings and ResDrawables. Each BELOW rule names the
 * id of the block above it, so those ids and the rules must stay in step.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * Holds no fields. Each call to getView builds a fresh set of views, so two calls never share a
 * view.
 */
public class sp_pmt_once_factivity {

    /**
     * Creates every view with a null attribute set, so nothing comes from XML styles and each look
     * is set explicitly below. The root gets FrameLayout params of -1 by -1. Throughout, -1 is
     * MATCH_PARENT and -2 is WRAP_CONTENT.
     */
    public static View getView(Context context) {
        RelativeLayout sp_pmt_once_factivity = new RelativeLayout(context, null);
        sp_pmt_once_factivity.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The root's background color is what shows between the white blocks and in the margins
        // between them.
        sp_pmt_once_factivity.setBackgroundColor(ResColors.getColor(R.color.background));
        TitleBar sp_pmt_once_factivity_titlebar = new TitleBar(context, null);
        // The title bar spans the full width with a fixed height from sp_titleBar_height. It has
        // no rule, so it sits at the top left of the root.
        sp_pmt_once_factivity_titlebar.setLayoutParams(new RelativeLayout.LayoutParams(-1, (int) ResDimens.getDimen(R.dimen.sp_titleBar_height)));
        // This id is the anchor of the next block's BELOW rule. Without it the rule finds no
        // anchor and the block would overlap the title bar.
        sp_pmt_once_factivity_titlebar.setId(R.id.sp_pmt_once_factivity_titlebar);
        sp_pmt_once_factivity.addView(sp_pmt_once_factivity_titlebar);
        FrameLayout sp_pmt_once_factivity_tradeinfo_fl = new FrameLayout(context, null);
        // Full width with wrap_content height. While this FrameLayout has no children it measures
        // zero high, so only its top margin takes space.
        RelativeLayout.LayoutParams sp_pmt_once_factivity_tradeinfo_fl_params = new RelativeLayout.LayoutParams(-1, -2);
        // First link of the vertical chain. Each block is placed BELOW the id of the one before:
        // title bar, trade info, card number info, user info, then the protocol row.
        sp_pmt_once_factivity_tradeinfo_fl_params.addRule(RelativeLayout.BELOW, R.id.sp_pmt_once_factivity_titlebar);
        sp_pmt_once_factivity_tradeinfo_fl_params.topMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_tradeinfo_fl.setLayoutParams(sp_pmt_once_factivity_tradeinfo_fl_params);
        sp_pmt_once_factivity_tradeinfo_fl.setId(R.id.sp_pmt_once_factivity_tradeinfo_fl);
        sp_pmt_once_factivity.addView(sp_pmt_once_factivity_tradeinfo_fl);
        // Second empty FrameLayout, built like the first. Its id anchors the user info block, and
        // through it the protocol row whenever that block is GONE.
        FrameLayout sp_pmt_once_factivity_cardnoinfo_fl = new FrameLayout(context, null);
        RelativeLayout.LayoutParams sp_pmt_once_factivity_cardnoinfo_fl_params = new RelativeLayout.LayoutParams(-1, -2);
        sp_pmt_once_factivity_cardnoinfo_fl_params.addRule(RelativeLayout.BELOW, R.id.sp_pmt_once_factivity_tradeinfo_fl);
        sp_pmt_once_factivity_cardnoinfo_fl_params.topMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_cardnoinfo_fl.setLayoutParams(sp_pmt_once_factivity_cardnoinfo_fl_params);
        sp_pmt_once_factivity_cardnoinfo_fl.setId(R.id.sp_pmt_once_factivity_cardnoinfo_fl);
        sp_pmt_once_factivity.addView(sp_pmt_once_factivity_cardnoinfo_fl);
        // White vertical card holding three input rows, each followed by a 1px divider except the
        // last.
        LinearLayout sp_pmt_once_factivity_userinfo_ll = new LinearLayout(context, null);
        RelativeLayout.LayoutParams sp_pmt_once_factivity_userinfo_ll_params = new RelativeLayout.LayoutParams(-1, -2);
        sp_pmt_once_factivity_userinfo_ll_params.addRule(RelativeLayout.BELOW, R.id.sp_pmt_once_factivity_cardnoinfo_fl);
        sp_pmt_once_factivity_userinfo_ll_params.topMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_userinfo_ll.setLayoutParams(sp_pmt_once_factivity_userinfo_ll_params);
        sp_pmt_once_factivity_userinfo_ll.setId(R.id.sp_pmt_once_factivity_userinfo_ll);
        sp_pmt_once_factivity_userinfo_ll.setBackgroundColor(ResColors.getColor(R.color.white));
        sp_pmt_once_factivity_userinfo_ll.setOrientation(LinearLayout.VERTICAL);
        // Starts GONE. RelativeLayout follows a GONE anchor's own BELOW rule, so the protocol row
        // then sits directly under the card number FrameLayout. Making this block VISIBLE pushes
        // the protocol row down by its height.
        sp_pmt_once_factivity_userinfo_ll.setVisibility(View.GONE);
        // A row has a fixed sp_item_height and LinearLayout's default horizontal orientation. From
        // left to right it holds a label, an edit field and a clear icon.
        LinearLayout sp_pmt_once_factivity_userinfo_ll_usename = new LinearLayout(context, null);
        sp_pmt_once_factivity_userinfo_ll_usename.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ResDimens.getDimen(R.dimen.sp_item_height)));
        TextView sp_pmt_once_factivity_userinfo_ll_usename_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_pmt_once_factivity_userinfo_ll_usename_tv_params = new LinearLayout.LayoutParams(-2, -2);
        // CENTER_VERTICAL in the layout params centers the wrap_content label within the fixed row
        // height. The left margin indents it from the card edge.
        sp_pmt_once_factivity_userinfo_ll_usename_tv_params.gravity = Gravity.CENTER_VERTICAL;
        sp_pmt_once_factivity_userinfo_ll_usename_tv_params.leftMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_userinfo_ll_usename_tv.setLayoutParams(sp_pmt_once_factivity_userinfo_ll_usename_tv_params);
        sp_pmt_once_factivity_userinfo_ll_usename_tv.setText(ResStrings.getString(R.string.sp_pmt_once_usename_label));
        // The same color resource is applied one of two ways. If ResColors reports it in its
        // state-list set, a ColorStateList is used; otherwise a single color int is used. The
        // pattern repeats for every text color below.
        if (ResColors.containsInColorStats(R.color.sp_textColor)) sp_pmt_once_factivity_userinfo_ll_usename_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        else sp_pmt_once_factivity_userinfo_ll_usename_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        // COMPLEX_UNIT_PX takes the ResDimens value as raw pixels, so TextView does no further
        // scaling. Every setTextSize here uses that unit.
        sp_pmt_once_factivity_userinfo_ll_usename_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_pmt_once_factivity_userinfo_ll_usename.addView(sp_pmt_once_factivity_userinfo_ll_usename_tv);
        EditText sp_pmt_once_factivity_username_et = new EditText(context, null);
        // The width comes from getPx("0dp") and the weight from the next line. The field's width
        // then comes from the weight, which gives it all the row width left after the label and
        // the clear icon.
        LinearLayout.LayoutParams sp_pmt_once_factivity_username_et_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        sp_pmt_once_factivity_username_et_params.weight = (float) 1;
        sp_pmt_once_factivity_username_et.setLayoutParams(sp_pmt_once_factivity_username_et_params);
        sp_pmt_once_factivity_username_et.setId(R.id.sp_pmt_once_factivity_username_et);
        // Removing the default EditText background also removes its underline and its built-in
        // padding. That is why padding is set explicitly a few lines down.
        sp_pmt_once_factivity_username_et.setBackgroundDrawable(null);
        sp_pmt_once_factivity_username_et.setHint(ResStrings.getString(R.string.sp_pmt_once_username_hint));
        // Limits the field to one visible line. Unlike the other two fields, this one sets no
        // gravity of its own.
        sp_pmt_once_factivity_username_et.setMaxLines((int) 1);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) sp_pmt_once_factivity_username_et.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        else sp_pmt_once_factivity_username_et.setTextColor(ResColors.getColor(R.color.sp_textColor));
        sp_pmt_once_factivity_username_et.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        sp_pmt_once_factivity_username_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        // Left padding of sp_margin keeps the typed text clear of the label. The other three sides
        // come from getPx("0").
        sp_pmt_once_factivity_username_et.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin), (int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"));
        sp_pmt_once_factivity_userinfo_ll_usename.addView(sp_pmt_once_factivity_username_et);
        // The clear icon is wrap_content wide and as tall as the row. It uses the shared
        // sp_ic_delete drawable.
        ImageView sp_pmt_once_factivity_usernameclear_iv = new ImageView(context, null);
        sp_pmt_once_factivity_usernameclear_iv.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        sp_pmt_once_factivity_usernameclear_iv.setId(R.id.sp_pmt_once_factivity_usernameclear_iv);
        sp_pmt_once_factivity_usernameclear_iv.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        // INVISIBLE rather than GONE keeps the icon's width reserved. The weighted field therefore
        // keeps the same width when the icon is shown or hidden.
        sp_pmt_once_factivity_usernameclear_iv.setVisibility(View.INVISIBLE);
        // Equal sp_margin_ss padding on all four sides widens the touch area and shrinks the image
        // inside the full-height bounds.
        sp_pmt_once_factivity_usernameclear_iv.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss));
        sp_pmt_once_factivity_userinfo_ll_usename.addView(sp_pmt_once_factivity_usernameclear_iv);
        sp_pmt_once_factivity_userinfo_ll.addView(sp_pmt_once_factivity_userinfo_ll_usename);
        View sp_pmt_once_factivity_userinfo_ll_divider_usename = new View(context, null);
        // Full-width divider one pixel high, from the string "1px" passed to getPx. It uses
        // sp_lineColor to separate this row from the next.
        sp_pmt_once_factivity_userinfo_ll_divider_usename.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ResDimens.getPx("1px")));
        sp_pmt_once_factivity_userinfo_ll_divider_usename.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        sp_pmt_once_factivity_userinfo_ll.addView(sp_pmt_once_factivity_userinfo_ll_divider_usename);
        // Second row, built like the first with its own label, hint, ids and clear icon.
        LinearLayout sp_pmt_once_factivity_userinfo_ll_certno = new LinearLayout(context, null);
        sp_pmt_once_factivity_userinfo_ll_certno.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ResDimens.getDimen(R.dimen.sp_item_height)));
        TextView sp_pmt_once_factivity_userinfo_ll_certno_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_pmt_once_factivity_userinfo_ll_certno_tv_params = new LinearLayout.LayoutParams(-2, -2);
        sp_pmt_once_factivity_userinfo_ll_certno_tv_params.gravity = Gravity.CENTER_VERTICAL;
        sp_pmt_once_factivity_userinfo_ll_certno_tv_params.leftMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_userinfo_ll_certno_tv.setLayoutParams(sp_pmt_once_factivity_userinfo_ll_certno_tv_params);
        sp_pmt_once_factivity_userinfo_ll_certno_tv.setText(ResStrings.getString(R.string.sp_pmt_once_certno_label));
        if (ResColors.containsInColorStats(R.color.sp_textColor)) sp_pmt_once_factivity_userinfo_ll_certno_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        else sp_pmt_once_factivity_userinfo_ll_certno_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        sp_pmt_once_factivity_userinfo_ll_certno_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_pmt_once_factivity_userinfo_ll_certno.addView(sp_pmt_once_factivity_userinfo_ll_certno_tv);
        EditText sp_pmt_once_factivity_certno_et = new EditText(context, null);
        LinearLayout.LayoutParams sp_pmt_once_factivity_certno_et_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        sp_pmt_once_factivity_certno_et_params.weight = (float) 1;
        sp_pmt_once_factivity_certno_et.setLayoutParams(sp_pmt_once_factivity_certno_et_params);
        sp_pmt_once_factivity_certno_et.setId(R.id.sp_pmt_once_factivity_certno_et);
        sp_pmt_once_factivity_certno_et.setBackgroundDrawable(null);
        // Centers the text vertically inside the field's match-parent height, so it lines up with
        // the vertically centered label.
        sp_pmt_once_factivity_certno_et.setGravity(Gravity.CENTER_VERTICAL);
        sp_pmt_once_factivity_certno_et.setHint(ResStrings.getString(R.string.sp_pmt_once_certno_hint));
        sp_pmt_once_factivity_certno_et.setMaxLines((int) 1);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) sp_pmt_once_factivity_certno_et.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        else sp_pmt_once_factivity_certno_et.setTextColor(ResColors.getColor(R.color.sp_textColor));
        sp_pmt_once_factivity_certno_et.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        sp_pmt_once_factivity_certno_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_pmt_once_factivity_certno_et.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin), (int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"));
        sp_pmt_once_factivity_userinfo_ll_certno.addView(sp_pmt_once_factivity_certno_et);
        ImageView sp_pmt_once_factivity_certnoclear_iv = new ImageView(context, null);
        sp_pmt_once_factivity_certnoclear_iv.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        sp_pmt_once_factivity_certnoclear_iv.setId(R.id.sp_pmt_once_factivity_certnoclear_iv);
        sp_pmt_once_factivity_certnoclear_iv.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        sp_pmt_once_factivity_certnoclear_iv.setVisibility(View.INVISIBLE);
        sp_pmt_once_factivity_certnoclear_iv.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss));
        sp_pmt_once_factivity_userinfo_ll_certno.addView(sp_pmt_once_factivity_certnoclear_iv);
        sp_pmt_once_factivity_userinfo_ll.addView(sp_pmt_once_factivity_userinfo_ll_certno);
        View sp_pmt_once_factivity_userinfo_ll_divider_certno = new View(context, null);
        sp_pmt_once_factivity_userinfo_ll_divider_certno.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ResDimens.getPx("1px")));
        sp_pmt_once_factivity_userinfo_ll_divider_certno.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        sp_pmt_once_factivity_userinfo_ll.addView(sp_pmt_once_factivity_userinfo_ll_divider_certno);
        // Third and last row. No divider follows it, so the card ends at the bottom of this row.
        LinearLayout sp_pmt_once_factivity_userinfo_ll_phonenum = new LinearLayout(context, null);
        sp_pmt_once_factivity_userinfo_ll_phonenum.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ResDimens.getDimen(R.dimen.sp_item_height)));
        TextView sp_pmt_once_factivity_userinfo_ll_phonenum_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_pmt_once_factivity_userinfo_ll_phonenum_tv_params = new LinearLayout.LayoutParams(-2, -2);
        sp_pmt_once_factivity_userinfo_ll_phonenum_tv_params.gravity = Gravity.CENTER_VERTICAL;
        sp_pmt_once_factivity_userinfo_ll_phonenum_tv_params.leftMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_userinfo_ll_phonenum_tv.setLayoutParams(sp_pmt_once_factivity_userinfo_ll_phonenum_tv_params);
        sp_pmt_once_factivity_userinfo_ll_phonenum_tv.setText(ResStrings.getString(R.string.sp_pmt_once_phonenum_label));
        if (ResColors.containsInColorStats(R.color.sp_textColor)) sp_pmt_once_factivity_userinfo_ll_phonenum_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        else sp_pmt_once_factivity_userinfo_ll_phonenum_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        sp_pmt_once_factivity_userinfo_ll_phonenum_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_pmt_once_factivity_userinfo_ll_phonenum.addView(sp_pmt_once_factivity_userinfo_ll_phonenum_tv);
        EditText sp_pmt_once_factivity_phonenum_et = new EditText(context, null);
        LinearLayout.LayoutParams sp_pmt_once_factivity_phonenum_et_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        sp_pmt_once_factivity_phonenum_et_params.weight = (float) 1;
        sp_pmt_once_factivity_phonenum_et.setLayoutParams(sp_pmt_once_factivity_phonenum_et_params);
        sp_pmt_once_factivity_phonenum_et.setId(R.id.sp_pmt_once_factivity_phonenum_et);
        sp_pmt_once_factivity_phonenum_et.setBackgroundDrawable(null);
        sp_pmt_once_factivity_phonenum_et.setGravity(Gravity.CENTER_VERTICAL);
        sp_pmt_once_factivity_phonenum_et.setHint(ResStrings.getString(R.string.sp_pmt_once_phonenum_hint));
        // TYPE_CLASS_PHONE asks the input method for a phone-number keypad. Only this field sets
        // an input type.
        sp_pmt_once_factivity_phonenum_et.setInputType(InputType.TYPE_CLASS_PHONE);
        sp_pmt_once_factivity_phonenum_et.setMaxLines((int) 1);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) sp_pmt_once_factivity_phonenum_et.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        else sp_pmt_once_factivity_phonenum_et.setTextColor(ResColors.getColor(R.color.sp_textColor));
        sp_pmt_once_factivity_phonenum_et.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        sp_pmt_once_factivity_phonenum_et.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_pmt_once_factivity_phonenum_et.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin), (int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"));
        sp_pmt_once_factivity_userinfo_ll_phonenum.addView(sp_pmt_once_factivity_phonenum_et);
        ImageView sp_pmt_once_factivity_phonenumclear_iv = new ImageView(context, null);
        sp_pmt_once_factivity_phonenumclear_iv.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        sp_pmt_once_factivity_phonenumclear_iv.setId(R.id.sp_pmt_once_factivity_phonenumclear_iv);
        sp_pmt_once_factivity_phonenumclear_iv.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        sp_pmt_once_factivity_phonenumclear_iv.setVisibility(View.INVISIBLE);
        sp_pmt_once_factivity_phonenumclear_iv.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss), (int) ResDimens.getDimen(R.dimen.sp_margin_ss));
        sp_pmt_once_factivity_userinfo_ll_phonenum.addView(sp_pmt_once_factivity_phonenumclear_iv);
        sp_pmt_once_factivity_userinfo_ll.addView(sp_pmt_once_factivity_userinfo_ll_phonenum);
        // The user info card is attached to the root only after all its rows and dividers were
        // added to it. Because it is still GONE, it takes no space when the root is laid out.
        sp_pmt_once_factivity.addView(sp_pmt_once_factivity_userinfo_ll);
        LinearLayout sp_pmt_once_factivity_protocol_ll = new LinearLayout(context, null);
        // Full width with wrap_content height. Unlike the blocks above it, this row has no top
        // margin, and it has no id, so no block is anchored below it.
        RelativeLayout.LayoutParams sp_pmt_once_factivity_protocol_ll_params = new RelativeLayout.LayoutParams(-1, -2);
        sp_pmt_once_factivity_protocol_ll_params.addRule(RelativeLayout.BELOW, R.id.sp_pmt_once_factivity_userinfo_ll);
        sp_pmt_once_factivity_protocol_ll.setLayoutParams(sp_pmt_once_factivity_protocol_ll_params);
        // Wrap_content checkbox indented by sp_margin. Its button image is the
        // sp_selector_agreement_checkbox drawable instead of the platform default.
        CheckBox sp_pmt_once_factivity_protocol_cb = new CheckBox(context, null);
        LinearLayout.LayoutParams sp_pmt_once_factivity_protocol_cb_params = new LinearLayout.LayoutParams(-2, -2);
        sp_pmt_once_factivity_protocol_cb_params.leftMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_protocol_cb.setLayoutParams(sp_pmt_once_factivity_protocol_cb_params);
        sp_pmt_once_factivity_protocol_cb.setButtonDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_agreement_checkbox));
        sp_pmt_once_factivity_protocol_cb.setId(R.id.sp_pmt_once_factivity_protocol_cb);
        // The checkbox starts checked, so the consent is already given when the screen first
        // shows.
        sp_pmt_once_factivity_protocol_cb.setChecked(true);
        // This label is a literal Chinese string rather than a ResStrings lookup, as is the text
        // beside it.
        sp_pmt_once_factivity_protocol_cb.setText("同意相关");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) sp_pmt_once_factivity_protocol_cb.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        else sp_pmt_once_factivity_protocol_cb.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        // Top and bottom padding of sp_margin set the row's height. The right padding of zero lets
        // this text run straight into the next TextView, so the two read as one line.
        sp_pmt_once_factivity_protocol_cb.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_sss), (int) ResDimens.getDimen(R.dimen.sp_margin), (int) ResDimens.getPx("0"), (int) ResDimens.getDimen(R.dimen.sp_margin));
        sp_pmt_once_factivity_protocol_ll.addView(sp_pmt_once_factivity_protocol_cb);
        // A separate TextView in sp_textColorNotice, so this part can be styled and targeted apart
        // from the checkbox label. Its id is its only handle.
        TextView sp_pmt_once_factivity_protocol_tv = new TextView(context, null);
        sp_pmt_once_factivity_protocol_tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        sp_pmt_once_factivity_protocol_tv.setId(R.id.sp_pmt_once_factivity_protocol_tv);
        sp_pmt_once_factivity_protocol_tv.setText("《服务协议》");
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) sp_pmt_once_factivity_protocol_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        else sp_pmt_once_factivity_protocol_tv.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        // Its left padding matches the checkbox's left text padding of sp_margin_sss, and its top
        // and bottom padding match too, so the two texts align vertically.
        sp_pmt_once_factivity_protocol_tv.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_sss), (int) ResDimens.getDimen(R.dimen.sp_margin), (int) ResDimens.getDimen(R.dimen.sp_margin), (int) ResDimens.getDimen(R.dimen.sp_margin));
        sp_pmt_once_factivity_protocol_ll.addView(sp_pmt_once_factivity_protocol_tv);
        sp_pmt_once_factivity.addView(sp_pmt_once_factivity_protocol_ll);
        LinearLayout sp_pmt_once_factivity_bottom_ll = new LinearLayout(context, null);
        // The bottom panel is pinned with ALIGN_PARENT_BOTTOM alone and does not depend on the
        // BELOW chain above. It is a white vertical column with sp_margin of bottom padding.
        RelativeLayout.LayoutParams sp_pmt_once_factivity_bottom_ll_params = new RelativeLayout.LayoutParams(-1, -2);
        sp_pmt_once_factivity_bottom_ll_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        sp_pmt_once_factivity_bottom_ll.setLayoutParams(sp_pmt_once_factivity_bottom_ll_params);
        sp_pmt_once_factivity_bottom_ll.setBackgroundColor(ResColors.getColor(R.color.white));
        sp_pmt_once_factivity_bottom_ll.setOrientation(LinearLayout.VERTICAL);
        sp_pmt_once_factivity_bottom_ll.setPadding((int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"), (int) ResDimens.getDimen(R.dimen.sp_margin));
        // A 1px sp_lineColor line across the top of the panel separates it from the root
        // background above.
        View sp_pmt_once_factivity_bottom_ll_divider_top = new View(context, null);
        sp_pmt_once_factivity_bottom_ll_divider_top.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ResDimens.getPx("1px")));
        sp_pmt_once_factivity_bottom_ll_divider_top.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        sp_pmt_once_factivity_bottom_ll.addView(sp_pmt_once_factivity_bottom_ll_divider_top);
        LinearLayout sp_pmt_once_factivity_amount_ll = new LinearLayout(context, null);
        // Wrap_content on both axes. Together with CENTER_HORIZONTAL layout gravity, this centers
        // the label and amount as one group in the panel.
        LinearLayout.LayoutParams sp_pmt_once_factivity_amount_ll_params = new LinearLayout.LayoutParams(-2, -2);
        sp_pmt_once_factivity_amount_ll_params.gravity = Gravity.CENTER_HORIZONTAL;
        sp_pmt_once_factivity_amount_ll_params.topMargin = (int) ResDimens.getDimen(R.dimen.sp_margin_ss);
        sp_pmt_once_factivity_amount_ll.setLayoutParams(sp_pmt_once_factivity_amount_ll_params);
        sp_pmt_once_factivity_amount_ll.setBackgroundColor(ResColors.getColor(R.color.white));
        sp_pmt_once_factivity_amount_ll.setOrientation(LinearLayout.HORIZONTAL);
        TextView sp_pmt_once_factivity_amount_label_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_pmt_once_factivity_amount_label_tv_params = new LinearLayout.LayoutParams(-2, -2);
        sp_pmt_once_factivity_amount_label_tv_params.gravity = Gravity.CENTER_VERTICAL;
        // The right margin puts sp_margin of space between the amount label and the amount value.
        sp_pmt_once_factivity_amount_label_tv_params.rightMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_amount_label_tv.setLayoutParams(sp_pmt_once_factivity_amount_label_tv_params);
        sp_pmt_once_factivity_amount_label_tv.setText(ResStrings.getString(R.string.sp_pmt_tradeinfo_amount));
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) sp_pmt_once_factivity_amount_label_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        else sp_pmt_once_factivity_amount_label_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        sp_pmt_once_factivity_amount_label_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_pmt_once_factivity_amount_ll.addView(sp_pmt_once_factivity_amount_label_tv);
        // The amount TextView is given no text here, and its id is its only handle. It uses
        // sp_accent color and the larger sp_textSize_big, while the label uses sp_textSize.
        TextView sp_pmt_once_factivity_amount_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_pmt_once_factivity_amount_tv_params = new LinearLayout.LayoutParams(-2, -2);
        sp_pmt_once_factivity_amount_tv_params.gravity = Gravity.CENTER_VERTICAL;
        sp_pmt_once_factivity_amount_tv.setLayoutParams(sp_pmt_once_factivity_amount_tv_params);
        sp_pmt_once_factivity_amount_tv.setId(R.id.sp_pmt_once_factivity_amount_tv);
        if (ResColors.containsInColorStats(R.color.sp_accent)) sp_pmt_once_factivity_amount_tv.setTextColor(ResColors.getColorStateList(R.color.sp_accent));
        else sp_pmt_once_factivity_amount_tv.setTextColor(ResColors.getColor(R.color.sp_accent));
        sp_pmt_once_factivity_amount_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_big));
        sp_pmt_once_factivity_amount_ll.addView(sp_pmt_once_factivity_amount_tv);
        sp_pmt_once_factivity_bottom_ll.addView(sp_pmt_once_factivity_amount_ll);
        Button sp_pmt_once_factivity_paynow_btn = new Button(context, null);
        // The pay button spans the panel width minus sp_margin on each side. Its height is
        // sp_item_height, and it sits sp_margin_ss below the amount row.
        LinearLayout.LayoutParams sp_pmt_once_factivity_paynow_btn_params = new LinearLayout.LayoutParams(-1, (int) ResDimens.getDimen(R.dimen.sp_item_height));
        sp_pmt_once_factivity_paynow_btn_params.leftMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_paynow_btn_params.rightMargin = (int) ResDimens.getDimen(R.dimen.sp_margin);
        sp_pmt_once_factivity_paynow_btn_params.topMargin = (int) ResDimens.getDimen(R.dimen.sp_margin_ss);
        sp_pmt_once_factivity_paynow_btn.setLayoutParams(sp_pmt_once_factivity_paynow_btn_params);
        // The sp_shape_button drawable replaces the platform button background. The text is set to
        // white, and sp_textSize_xx is applied in raw pixels.
        sp_pmt_once_factivity_paynow_btn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
        if (ResColors.containsInColorStats(R.color.white)) sp_pmt_once_factivity_paynow_btn.setTextColor(ResColors.getColorStateList(R.color.white));
        else sp_pmt_once_factivity_paynow_btn.setTextColor(ResColors.getColor(R.color.white));
        sp_pmt_once_factivity_paynow_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        sp_pmt_once_factivity_paynow_btn.setId(R.id.sp_pmt_once_factivity_paynow_btn);
        sp_pmt_once_factivity_paynow_btn.setText(ResStrings.getString(R.string.sp_pmt_payNow));
        sp_pmt_once_factivity_bottom_ll.addView(sp_pmt_once_factivity_paynow_btn);
        sp_pmt_once_factivity.addView(sp_pmt_once_factivity_bottom_ll);
        // Returns the root with its full subtree and no parent. The caller must attach it before
        // any of it is drawn.
        return sp_pmt_once_factivity;
    }
}
