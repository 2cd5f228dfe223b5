/*
 * Builds in code the screen where a password is set and then typed again, and returns a vertical
 * LinearLayout that fills its parent. From top to bottom the tree holds a title bar, a tip label,
 * an empty captcha container, a group with the set-password and confirm-password rows split by a
 * divider, a hint line with an icon, and a full-width OK button. Each call creates every view
 * fresh and attaches the root to nothing. Only the views given an id here can be found again in
 * the returned tree with findViewById; the rest are reachable only through their parents. Colours,
 * sizes, strings and drawables all come through the ResColors, ResDimens, ResStrings and
 * ResDrawables helpers rather than from XML.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_bindcard_confirmandset_factivity {
    public static View getView(Context context){
        // The root carries FrameLayout params, which only take effect when it is added to a
        // FrameLayout parent. In this file -1 and -2 passed to LayoutParams are the Android
        // MATCH_PARENT and WRAP_CONTENT values.
        LinearLayout rootLayoutY = new LinearLayout(context, null);
        FrameLayout.LayoutParams rootLayoutY_lp = new FrameLayout.LayoutParams(-1, -1);
        rootLayoutY.setLayoutParams(rootLayoutY_lp);

        rootLayoutY.setBackgroundColor(ResColors.getColor(R.color.background));
        rootLayoutY.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(context, null);
        // The title bar gets a fixed height from a dimension. It is added first, so it stays at
        // the top of the vertical stack.
        LinearLayout.LayoutParams titleBar_lp = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height));
        titleBar.setLayoutParams(titleBar_lp);
        titleBar.setId(R.id.sp_bindcard_confirmandset_factivity_titlebar);
        rootLayoutY.addView(titleBar);

        // This label gets no text here, so its content has to be set later through its id. It has
        // equal margins on all four sides.
        TextView textView = new TextView(context, null);
        LinearLayout.LayoutParams textView_lp = new LinearLayout.LayoutParams(-1, -2);
        textView_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView_lp.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView.setLayoutParams(textView_lp);
        textView.setId(R.id.sp_bindcard_confirmandset_factivity_tip_tv);
        // When ResColors reports the colour in its state-list set, the TextView gets a
        // ColorStateList, so its text colour can change with view state; otherwise it gets a
        // single int colour. Every text colour below repeats the same check.
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            textView.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        rootLayoutY.addView(textView);

        // The captcha container is an empty wrap-content FrameLayout, so it takes no height until
        // something is added to it through its id. Its place between the tip and the password
        // group fixes where that content appears.
        FrameLayout frameLayout = new FrameLayout(context, null);
        LinearLayout.LayoutParams frameLayout_lp = new LinearLayout.LayoutParams(-1, -2);
        frameLayout.setLayoutParams(frameLayout_lp);
        frameLayout.setId(R.id.sp_bindcard_confirmandset_captchacontainer_fl);
        rootLayoutY.addView(frameLayout);

        // This vertical group holds the section label and both password rows. It has no id, so the
        // rows' children that carry ids are looked up directly.
        LinearLayout linearLayout = new LinearLayout(context, null);
        LinearLayout.LayoutParams linearLayout_lp = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setLayoutParams(linearLayout_lp);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView textView2 = new TextView(context, null);
        LinearLayout.LayoutParams textView2_lp = new LinearLayout.LayoutParams(-2, -2);
        textView2_lp.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView2_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        // The larger top margin, sp_margin_x, separates this label from the content above. The
        // label has no right margin because it only wraps its text.
        textView2_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_x);
        textView2.setLayoutParams(textView2_lp);
        textView2.setText(ResStrings.getString(R.string.sp_bindcard_confirmandset));
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            textView2.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        linearLayout.addView(textView2);

        // Each password row is a fixed-height white LinearLayout with the default horizontal
        // orientation: label, then a flexible edit field, then a clear icon.
        LinearLayout linearLayout2 = new LinearLayout(context, null);
        LinearLayout.LayoutParams linearLayout2_lp = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        linearLayout2.setLayoutParams(linearLayout2_lp);
        linearLayout2.setBackgroundColor(ResColors.getColor(R.color.white));

        TextView textView3 = new TextView(context, null);
        LinearLayout.LayoutParams textView3_lp = new LinearLayout.LayoutParams(-2, -2);
        textView3_lp.gravity = Gravity.CENTER_VERTICAL;
        textView3.setLayoutParams(textView3_lp);
        textView3.setText(ResStrings.getString(R.string.sp_bindcard_confirmandset_setpwd_label));
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textView3.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textView3.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        // Only left padding is set; the vertical centring comes from the layout gravity above.
        textView3.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        linearLayout2.addView(textView3);

        EditText editText = new EditText(context, null);
        // Zero width plus weight 1 makes the field take whatever width the label and clear icon
        // leave free. A non-zero width here would be applied first, with the weight added on top.
        LinearLayout.LayoutParams editText_lp = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        editText_lp.weight = 1;
        editText.setLayoutParams(editText_lp);
        editText.setId(R.id.sp_bindcard_confirmandset_factivity_setpwd_et);
        // Removing the background drops the EditText's default underline, so the white row and the
        // divider give the look.
        editText.setBackgroundDrawable(null);
        editText.setHint(ResStrings.getString(R.string.sp_password_setting_hing));
        // The input type is passed as raw flag bits. The confirm field uses the same value, and
        // the two must stay identical so that both fields show and accept text the same way.
        editText.setInputType(0x00000081);
        editText.setMaxLines(1);
        editText.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        editText.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        linearLayout2.addView(editText);

        ImageView imageView = new ImageView(context, null);
        LinearLayout.LayoutParams imageView_lp = new LinearLayout.LayoutParams(-2, -1);
        imageView.setLayoutParams(imageView_lp);

        imageView.setId(R.id.sp_bindcard_confirmandset_factivity_pwdclear_iv);
        imageView.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        // INVISIBLE rather than GONE keeps the icon's width reserved, so the edit field does not
        // resize when the icon is shown. The icon's id lets it be toggled and clicked later.
        imageView.setVisibility(View.INVISIBLE);
        imageView.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        linearLayout2.addView(imageView);

        linearLayout.addView(linearLayout2);

        View view = new View(context, null);
        // A one-dp divider sits between the two rows. Its left margin matches the labels' left
        // padding, so it starts in line with the label text.
        LinearLayout.LayoutParams view_lp = new LinearLayout.LayoutParams(-1, ResDimens.getPx("1dp"));
        view_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        view.setLayoutParams(view_lp);

        view.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        linearLayout.addView(view);

        LinearLayout linearLayout3 = new LinearLayout(context, null);
        LinearLayout.LayoutParams linearLayout3_lp = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        linearLayout3.setLayoutParams(linearLayout3_lp);
        linearLayout3.setBackgroundColor(ResColors.getColor(R.color.white));

        // Unlike the set-password label, this one gets no text size and no layout gravity, so it
        // uses the TextView defaults.
        TextView textView4 = new TextView(context, null);
        LinearLayout.LayoutParams textView4_lp = new LinearLayout.LayoutParams(-2, -2);
        textView4.setLayoutParams(textView4_lp);
        textView4.setText(ResStrings.getString(R.string.sp_bindcard_confirmandset_confirm_label));
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textView4.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textView4.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        textView4.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        linearLayout3.addView(textView4);

        // This field mirrors the set-password field; only its id and hint differ.
        EditText editText2 = new EditText(context, null);
        LinearLayout.LayoutParams editText2_lp = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        editText2_lp.weight = 1;
        editText2.setLayoutParams(editText2_lp);
        editText2.setId(R.id.sp_bindcard_confirmandset_factivity_confirmpwd_et);
        editText2.setBackgroundDrawable(null);
        editText2.setHint(ResStrings.getString(R.string.sp_bindcard_confirmandset_confirm_hint));
        editText2.setInputType(0x00000081);
        editText2.setMaxLines(1);
        editText2.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        editText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        editText2.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"),
            ResDimens.getPx("0"));
        linearLayout3.addView(editText2);

        ImageView imageView2 = new ImageView(context, null);
        LinearLayout.LayoutParams imageView2_lp = new LinearLayout.LayoutParams(-2, -1);
        imageView2.setLayoutParams(imageView2_lp);

        imageView2.setId(R.id.sp_bindcard_confirmandset_factivity_confirmclear_iv);
        imageView2.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        imageView2.setVisibility(View.INVISIBLE);
        imageView2.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        linearLayout3.addView(imageView2);

        linearLayout.addView(linearLayout3);
        // The password group is added to the root only after both rows are filled. That keeps the
        // root's order as title, tip, captcha container, password group.
        rootLayoutY.addView(linearLayout);

        TextView textView5 = new TextView(context, null);
        LinearLayout.LayoutParams textView5_lp = new LinearLayout.LayoutParams(-2, -2);
        textView5_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView5_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView5.setLayoutParams(textView5_lp);

        // The hint line draws the tip icon to the left of the text as a compound drawable, with
        // sp_margin_ss between icon and text, instead of using a separate ImageView.
        textView5.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
        textView5.setText(ResStrings.getString(R.string.sp_password_tip));
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            textView5.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            textView5.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        textView5.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_tip), null, null, null);
        rootLayoutY.addView(textView5);

        // The full-width button has side margins and a larger top gap, sp_margin_xx. It is added
        // last, so it sits under the hint line, and its id is the only handle for attaching a
        // click handler.
        Button button = new Button(context, null);
        LinearLayout.LayoutParams button_lp = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        button_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        button_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        button_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
        button.setLayoutParams(button_lp);

        button.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
        if (ResColors.containsInColorStats(R.color.white)) {
            button.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
            button.setTextColor(ResColors.getColor(R.color.white));
        }
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        button.setId(R.id.sp_bindcard_confirmandset_factivity_next_btn);
        button.setText(ResStrings.getString(R.string.sp_ok));
        rootLayoutY.addView(button);

        // The root goes back unattached; the caller decides where it is added.
        return rootLayoutY;
    }
}
