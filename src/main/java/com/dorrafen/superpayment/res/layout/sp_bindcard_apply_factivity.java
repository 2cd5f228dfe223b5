/*
 * Builds in code the card-binding application screen as one vertical LinearLayout whose children
 * stack in the order added. From top to bottom these are a title bar, a card number container, a
 * group holding the name and ID-number rows, a divider, a phone row, an agreement row and a
 * next-step button. The group, divider and phone row start GONE, and the agreement row and all
 * three clear icons start INVISIBLE. The calling screen must therefore look these up by id and
 * show them as its flow needs. Sizes, colors, strings and drawables come from ResDimens,
 * ResColors, ResStrings and ResDrawables.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * 绑卡申请页布局
 */
public class sp_bindcard_apply_factivity {

    public static android.view.View getView(Context context) {
        android.widget.LinearLayout rootLinearLayout1 = new android.widget.LinearLayout(context, null);
        android.widget.FrameLayout.LayoutParams rootLinearLayout1layoutParams = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
        rootLinearLayout1.setLayoutParams(rootLinearLayout1layoutParams);
        // The input rows paint their own white background, so this root color shows in the gaps
        // left by the top margins and below the last child.
        rootLinearLayout1.setBackgroundColor(ResColors.getColor(R.color.background));
        rootLinearLayout1.setOrientation(android.widget.LinearLayout.VERTICAL);
        com.dorrafen.superpayment.ui.customviews.TitleBar titleBar1 = new com.dorrafen.superpayment.ui.customviews.TitleBar(context, null);
        // The title bar's height is fixed by sp_titleBar_height rather than wrapping its content.
        android.widget.LinearLayout.LayoutParams titleBar1layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height));
        titleBar1.setLayoutParams(titleBar1layoutParams);
        titleBar1.setId(R.id.sp_bindcard_apply_factivity_titlebar);
        rootLinearLayout1.addView(titleBar1);
        android.widget.FrameLayout frameLayout1 = new android.widget.FrameLayout(context, null);
        android.widget.LinearLayout.LayoutParams frameLayout1layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        frameLayout1layoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        frameLayout1.setLayoutParams(frameLayout1layoutParams);
        // The container is left empty here for the caller to fill by id. With WRAP_CONTENT and no
        // children it has zero height, but its sp_margin top margin still adds a gap under the
        // title bar.
        frameLayout1.setId(R.id.sp_bindcard_apply_factivity_cardnumcontainer_fl);
        rootLinearLayout1.addView(frameLayout1);
        android.widget.LinearLayout linearLayout1 = new android.widget.LinearLayout(context, null);
        android.widget.LinearLayout.LayoutParams linearLayout1layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(linearLayout1layoutParams);
        linearLayout1.setId(R.id.sp_bindcard_apply_factivity_moreinfo_ll);
        linearLayout1.setOrientation(android.widget.LinearLayout.VERTICAL);
        // This group holds the name and ID-number rows. While GONE it takes no space, and neither
        // field can be reached until the caller makes the group visible.
        linearLayout1.setVisibility(View.GONE);
        android.widget.LinearLayout linearLayout2 = new android.widget.LinearLayout(context, null);
        // Each input row has the fixed height sp_item_height and a white fill. The top margin on
        // this first row separates the group from the card number container.
        android.widget.LinearLayout.LayoutParams linearLayout2layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        linearLayout2layoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        linearLayout2.setLayoutParams(linearLayout2layoutParams);
        linearLayout2.setBackgroundColor(ResColors.getColor(R.color.white));
        linearLayout2.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        android.widget.TextView textView1 = new android.widget.TextView(context, null);
        android.widget.LinearLayout.LayoutParams textView1layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_VERTICAL centers the wrap-content label inside the fixed-height row. The left
        // margin indents it from the screen edge.
        textView1layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView1layoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView1.setLayoutParams(textView1layoutParams);
        textView1.setText(ResStrings.getString(R.string.sp_bindcard_apply_username));
        // The color is chosen the same way in every label here: the state list when ResColors has
        // one for the id, otherwise a plain color.
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textView1.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textView1.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        linearLayout2.addView(textView1);
        android.widget.EditText editText1 = new android.widget.EditText(context, null);
        // Zero width with weight 1 gives the edit text all the width left after the label and the
        // clear icon. For example, in a 1080 px row with a label taking 240 px including its
        // margin and an icon of 96 px, the edit text gets 744 px.
        android.widget.LinearLayout.LayoutParams editText1layoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        editText1layoutParams.gravity = Gravity.CENTER_VERTICAL;
        editText1layoutParams.weight = 1.0f;
        editText1.setLayoutParams(editText1layoutParams);
        editText1.setId(R.id.sp_bindcard_apply_factivity_username_et);
        // A null background removes the EditText's default background drawable, so the row's white
        // fill shows behind the text.
        editText1.setBackgroundDrawable(null);
        editText1.setHint(ResStrings.getString(R.string.sp_bindcard_apply_username_hint));
        editText1.setMaxLines(1);
        editText1.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        editText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        // Left padding of sp_margin separates the typed text from the label. The other three sides
        // use the value for "0", so the text starts right at the padding.
        editText1.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        linearLayout2.addView(editText1);
        android.widget.ImageView imageView1 = new android.widget.ImageView(context, null);
        android.widget.LinearLayout.LayoutParams imageView1layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        imageView1.setLayoutParams(imageView1layoutParams);
        imageView1.setId(R.id.sp_bindcard_apply_factivity_usernameclear_iv);
        imageView1.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        // INVISIBLE keeps the icon's width reserved in the row. Showing it later does not narrow
        // the weighted edit text, and the id lets the caller toggle it.
        imageView1.setVisibility(View.INVISIBLE);
        // Equal sp_margin_ss padding on all four sides surrounds the drawable inside the icon's
        // bounds. The view fills the row height, and its width is the drawable width plus both
        // paddings.
        imageView1.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        linearLayout2.addView(imageView1);
        linearLayout1.addView(linearLayout2);
        android.view.View view1 = new android.view.View(context, null);
        // A one-pixel divider between the two rows, indented by sp_margin so it starts in line
        // with the labels rather than at the screen edge.
        android.widget.LinearLayout.LayoutParams view1layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
        view1layoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        view1.setLayoutParams(view1layoutParams);
        view1.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        linearLayout1.addView(view1);
        android.widget.LinearLayout linearLayout3 = new android.widget.LinearLayout(context, null);
        android.widget.LinearLayout.LayoutParams linearLayout3layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        // No orientation is set, and a LinearLayout defaults to horizontal, so this row lays out
        // like the name row. It has no top margin and sits directly under the divider.
        linearLayout3.setLayoutParams(linearLayout3layoutParams);
        linearLayout3.setBackgroundColor(ResColors.getColor(R.color.white));
        android.widget.TextView textView2 = new android.widget.TextView(context, null);
        android.widget.LinearLayout.LayoutParams textView2layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        textView2layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView2layoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView2.setLayoutParams(textView2layoutParams);
        textView2.setText(ResStrings.getString(R.string.sp_bindcard_apply_certno));
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textView2.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        linearLayout3.addView(textView2);
        android.widget.EditText editText2 = new android.widget.EditText(context, null);
        android.widget.LinearLayout.LayoutParams editText2layoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        editText2layoutParams.gravity = Gravity.CENTER_VERTICAL;
        editText2layoutParams.weight = 1.0f;
        editText2.setLayoutParams(editText2layoutParams);
        editText2.setId(R.id.sp_bindcard_apply_factivity_certno_et);
        editText2.setBackgroundDrawable(null);
        {
            // 证件号只允许输入数字和X
            android.text.method.NumberKeyListener methodNumberKeyListener = new android.text.method.NumberKeyListener() {
                public int getInputType() {
                    return android.text.InputType.TYPE_CLASS_TEXT;
                }

                protected char[] getAcceptedChars() {
                    return "1234567890Xx".toCharArray();
                }
            };
            editText2.setKeyListener(methodNumberKeyListener);
        }
        editText2.setHint(ResStrings.getString(R.string.sp_bindcard_apply_certno_hint));
        // LengthFilter caps the ID number at 18 characters; a 19th typed character is dropped.
        editText2.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(18)});
        editText2.setMaxLines(1);
        editText2.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        editText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        editText2.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        linearLayout3.addView(editText2);
        android.widget.ImageView imageView2 = new android.widget.ImageView(context, null);
        android.widget.LinearLayout.LayoutParams imageView2layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        imageView2.setLayoutParams(imageView2layoutParams);
        imageView2.setId(R.id.sp_bindcard_apply_factivity_certnoclear_iv);
        imageView2.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        imageView2.setVisibility(View.INVISIBLE);
        imageView2.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        linearLayout3.addView(imageView2);
        linearLayout1.addView(linearLayout3);
        // The group is added to the root only after both rows are inside it, so the two rows
        // appear and disappear together.
        rootLinearLayout1.addView(linearLayout1);
        android.view.View view2 = new android.view.View(context, null);
        android.widget.LinearLayout.LayoutParams view2layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
        view2layoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        view2.setLayoutParams(view2layoutParams);
        view2.setId(R.id.sp_bindcard_apply_factivity_line);
        view2.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        // The divider is a direct child of the root with its own id. It starts GONE and can be
        // shown apart from the group above.
        view2.setVisibility(View.GONE);
        rootLinearLayout1.addView(view2);
        android.widget.LinearLayout linearLayout4 = new android.widget.LinearLayout(context, null);
        android.widget.LinearLayout.LayoutParams linearLayout4layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        linearLayout4.setLayoutParams(linearLayout4layoutParams);
        linearLayout4.setId(R.id.sp_bindcard_apply_factivity_phonenum_ll);
        linearLayout4.setBackgroundColor(ResColors.getColor(R.color.white));
        // The phone row also starts GONE. Unlike the name and ID rows, it sits directly in the
        // root, so its visibility is controlled on its own.
        linearLayout4.setVisibility(View.GONE);
        android.widget.TextView textView3 = new android.widget.TextView(context, null);
        android.widget.LinearLayout.LayoutParams textView3layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        textView3layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView3layoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView3.setLayoutParams(textView3layoutParams);
        textView3.setText(ResStrings.getString(R.string.sp_bindcard_apply_phonenum));
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            textView3.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            textView3.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        linearLayout4.addView(textView3);
        android.widget.EditText editText3 = new android.widget.EditText(context, null);
        android.widget.LinearLayout.LayoutParams editText3layoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        editText3layoutParams.gravity = Gravity.CENTER_VERTICAL;
        editText3layoutParams.weight = 1.0f;
        editText3.setLayoutParams(editText3layoutParams);
        editText3.setId(R.id.sp_bindcard_apply_factivity_phonenum_et);
        editText3.setBackgroundDrawable(null);
        editText3.setHint(ResStrings.getString(R.string.sp_bindcard_apply_phonenum_hint));
        // TYPE_CLASS_PHONE asks for a phone-number keyboard. The LengthFilter on the next line
        // caps the entry at 11 characters, so a 12th is dropped.
        editText3.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        editText3.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(11)});
        editText3.setMaxLines(1);
        editText3.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        editText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        editText3.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        linearLayout4.addView(editText3);
        android.widget.ImageView imageView3 = new android.widget.ImageView(context, null);
        android.widget.LinearLayout.LayoutParams imageView3layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        imageView3.setLayoutParams(imageView3layoutParams);
        imageView3.setId(R.id.sp_bindcard_apply_factivity_phonenumclear_iv);
        imageView3.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        imageView3.setVisibility(View.INVISIBLE);
        imageView3.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        linearLayout4.addView(imageView3);
        rootLinearLayout1.addView(linearLayout4);
        android.widget.LinearLayout linearLayout5 = new android.widget.LinearLayout(context, null);
        android.widget.LinearLayout.LayoutParams linearLayout5layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout5.setLayoutParams(linearLayout5layoutParams);
        linearLayout5.setId(R.id.sp_bindcard_apply_factivity_agreement_ll);
        // INVISIBLE keeps the agreement row's height in the layout. The next-step button below
        // therefore stays in the same place when the row is shown.
        linearLayout5.setVisibility(View.INVISIBLE);
        android.widget.CheckBox checkBox1 = new android.widget.CheckBox(context, null);
        android.widget.LinearLayout.LayoutParams checkBox1layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        checkBox1layoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        checkBox1.setLayoutParams(checkBox1layoutParams);
        // The selector drawable replaces the default check mark. The box starts checked, so the
        // caller reads it as agreed unless the user unticks it.
        checkBox1.setButtonDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_agreement_checkbox));
        checkBox1.setId(R.id.sp_bindcard_apply_factivity_protocol_cb);
        checkBox1.setChecked(true);
        checkBox1.setGravity(Gravity.CENTER_VERTICAL);
        checkBox1.setText(ResStrings.getString(R.string.sp_bindcard_apply_checkbox));
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            checkBox1.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            checkBox1.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        checkBox1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        // Padding is given as left, top, right, bottom: sp_margin_sss, sp_margin_s, sp_margin_ss
        // and sp_margin. The extra bottom padding adds space above the button.
        checkBox1.setPadding(ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin));
        linearLayout5.addView(checkBox1);
        android.widget.TextView textView4 = new android.widget.TextView(context, null);
        android.widget.LinearLayout.LayoutParams textView4layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        textView4.setLayoutParams(textView4layoutParams);
        textView4.setId(R.id.sp_bindcard_apply_factivity_protocol_tv);
        textView4.setText(ResStrings.getString(R.string.sp_bindcard_apply_agreement));
        // Zero left padding puts the agreement text right after the checkbox text. Its top padding
        // is sp_margin rather than the checkbox's sp_margin_s, so the two texts may not share a
        // baseline.
        textView4.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin));
        linearLayout5.addView(textView4);
        rootLinearLayout1.addView(linearLayout5);
        android.widget.Button button1 = new android.widget.Button(context, null);
        // The button spans the full width less sp_margin on each side and has the row height
        // sp_item_height. A small sp_margin_sss top margin separates it from the agreement row.
        android.widget.LinearLayout.LayoutParams button1layoutParams = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        button1layoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        button1layoutParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        button1layoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
        button1.setLayoutParams(button1layoutParams);
        // The sp_shape_button drawable replaces the default button background, and white text is
        // set over it.
        button1.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
        if (ResColors.containsInColorStats(R.color.white)) {
            button1.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
            button1.setTextColor(ResColors.getColor(R.color.white));
        }
        button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        button1.setId(R.id.sp_bindcard_apply_factivity_next_btn);
        button1.setText(ResStrings.getString(R.string.sp_nextStep));
        rootLinearLayout1.addView(button1);
        // The root is returned unattached; the caller attaches it and finds the widgets by the ids
        // set above.
        return rootLinearLayout1;
    }

}
