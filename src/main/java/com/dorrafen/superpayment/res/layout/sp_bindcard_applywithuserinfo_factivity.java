/*
 * Builds, entirely in code, the form for entering details before binding a card. A vertical root
 * stacks, in the order they are added, a title bar, an empty FrameLayout, a username row, a
 * divider, a phone row, an agreement row and a button. The username and phone rows are horizontal,
 * with a label of natural width, a weighted middle field that takes the rest of the row and an
 * invisible delete icon. The ids set on the title bar, container, username text, phone field, its
 * clear icon, the checkbox, the agreement text and the button are the handles for finding those
 * views in the returned tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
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
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_bindcard_applywithuserinfo_factivity{
	/**
	 * Returns a new tree on each call and caches nothing, so typed text and the checkbox state
	 * live only in the instance returned.
	 */
	public static View getView(Context context){

		android.widget.FrameLayout.LayoutParams layoutParams;
		LinearLayout.LayoutParams linearLayoutParams;
		
		LinearLayout llroot	 = new LinearLayout(context,null);
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		llroot.setLayoutParams(layoutParams);
		// The root paints R.color.background behind everything, and the two input rows paint their
		// own white background over it.
		llroot.setBackgroundColor(ResColors.getColor(R.color.background));
		llroot.setOrientation(LinearLayout.VERTICAL);
		TitleBar tbview	 = new TitleBar(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height));
		tbview.setLayoutParams(linearLayoutParams);
		tbview.setId(R.id.sp_bindcard_applywithuserinfo_factivity_titlebar);
		llroot.addView(tbview);
		FrameLayout bankcoardcontainer_fl	 = new FrameLayout(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		bankcoardcontainer_fl.setLayoutParams(linearLayoutParams);
		// The container gets no children here, and its id is the only handle for locating it in
		// the returned tree.
		bankcoardcontainer_fl.setId(R.id.sp_bindcard_applywithuserinfo_factivity_bankcoardcontainer_fl);
		llroot.addView(bankcoardcontainer_fl);

		LinearLayout usernameparent_ll	 = new LinearLayout(context,null);
		// No orientation is set, so LinearLayout's default horizontal orientation puts the label,
		// the text and the icon side by side. The row height is fixed at sp_item_height and the
		// children use MATCH_PARENT height, so CENTER_VERTICAL centers their text within that
		// height.
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		usernameparent_ll.setLayoutParams(linearLayoutParams);
		usernameparent_ll.setBackgroundColor(ResColors.getColor(R.color.white));
		TextView usernameLabeltv	 = new TextView(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		usernameLabeltv.setLayoutParams(linearLayoutParams);
		usernameLabeltv.setGravity(Gravity.CENTER_VERTICAL);
		usernameLabeltv.setText(ResStrings.getString(R.string.sp_bindcard_apply_username));
		if(ResColors.containsInColorStats(R.color.sp_textColor)){ 
			usernameLabeltv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			usernameLabeltv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		usernameLabeltv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		// Padding is given as left, top, right, bottom. Only the left side gets sp_margin, which
		// indents the label from the row edge.
		usernameLabeltv.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
		usernameparent_ll.addView(usernameLabeltv);
		TextView usernametv	 = new TextView(context,null);
		// A zero width with weight 1 makes this view take whatever width the label and icon leave.
		// In a 360 px row with an 80 px label and a 40 px icon, it gets 240 px.
		linearLayoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayoutParams.weight = 1;
		usernametv.setLayoutParams(linearLayoutParams);
		usernametv.setId(R.id.sp_bindcard_applywithuserinfo_factivity_username_tv);
		usernametv.setBackgroundDrawable(null);
		usernametv.setGravity(Gravity.CENTER_VERTICAL);
		usernametv.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
		usernameparent_ll.addView(usernametv);
		ImageView usernamedeleteiv	 = new ImageView(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		usernamedeleteiv.setLayoutParams(linearLayoutParams);
		usernamedeleteiv.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
		// INVISIBLE rather than GONE keeps the icon's width reserved, so the weighted text beside
		// it would not resize if the icon were shown.
		usernamedeleteiv.setVisibility(View.INVISIBLE);
		usernamedeleteiv.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
		usernameparent_ll.addView(usernamedeleteiv);
		llroot.addView(usernameparent_ll);

		View dividerView_dividerview	 = new View(context,null);
		// The divider is 1dp tall. Its sp_margin left inset starts the line at the same offset as
		// the row labels' left padding instead of at the screen edge.
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp"));
		linearLayoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		dividerView_dividerview.setLayoutParams(linearLayoutParams);
		dividerView_dividerview.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		llroot.addView(dividerView_dividerview);
		LinearLayout phoneparent_ll	 = new LinearLayout(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
		// Unlike the username row, this row has no top margin, so it sits directly under the
		// divider.
		phoneparent_ll.setLayoutParams(linearLayoutParams);
		phoneparent_ll.setBackgroundColor(ResColors.getColor(R.color.white));
		TextView phoneLabeltv	 = new TextView(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		phoneLabeltv.setLayoutParams(linearLayoutParams);
		phoneLabeltv.setGravity(Gravity.CENTER_VERTICAL);
		phoneLabeltv.setText(ResStrings.getString(R.string.sp_bindcard_applywithuserinfo_phone_label));
		if(ResColors.containsInColorStats(R.color.sp_textColor)){ 
			phoneLabeltv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			phoneLabeltv.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		phoneLabeltv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		phoneLabeltv.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
		phoneparent_ll.addView(phoneLabeltv);
		EditText phonenumet	 = new EditText(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayoutParams.weight = 1;
		phonenumet.setLayoutParams(linearLayoutParams);
		phonenumet.setId(R.id.sp_bindcard_applywithuserinfo_factivity_phonenum_et);
		// Removing the EditText's default background drops its underline, so the field sits flat
		// on the white row like the username text.
		phonenumet.setBackgroundDrawable(null);
		phonenumet.setHint(ResStrings.getString(R.string.sp_bindcard_applywithuserinfo_phone_hint));
		// TYPE_CLASS_PHONE asks the input method for a phone-number keyboard.
		phonenumet.setInputType(InputType.TYPE_CLASS_PHONE);
		// LengthFilter caps the content at 11 characters. A 12th typed character is rejected, and
		// pasting 15 digits into an empty field keeps only the first 11.
		InputFilter [] filters = {new LengthFilter(11)};
		phonenumet.setFilters(filters);
		// This limits the field's displayed height to one line of text.
		phonenumet.setMaxLines(1);
		// The hint color is set as one plain color, without the state-list check used for the text
		// colors.
		phonenumet.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
		phonenumet.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		phonenumet.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
		phoneparent_ll.addView(phonenumet);
		ImageView phonenumcleariv	 = new ImageView(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		phonenumcleariv.setLayoutParams(linearLayoutParams);
		phonenumcleariv.setId(R.id.sp_bindcard_applywithuserinfo_factivity_phonenumclear_iv);
		phonenumcleariv.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
		phonenumcleariv.setVisibility(View.INVISIBLE);
		phonenumcleariv.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
		phoneparent_ll.addView(phonenumcleariv);
		llroot.addView(phoneparent_ll);

		LinearLayout agreementparent_ll	 = new LinearLayout(context,null);
		// No orientation is set, so the default horizontal layout places the checkbox and the
		// agreement text on one line.
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		agreementparent_ll.setLayoutParams(linearLayoutParams);
		CheckBox agreementcb	 = new CheckBox(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		agreementcb.setLayoutParams(linearLayoutParams);
		// The selector drawable replaces the default check mark. The box starts ticked, so the
		// form opens in the agreed state until the user unticks it.
		agreementcb.setButtonDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_agreement_checkbox));
		agreementcb.setId(R.id.sp_bindcard_applywithuserinfo_factivity_agreement_cb);
		agreementcb.setChecked(true);
		agreementcb.setGravity(Gravity.CENTER_VERTICAL);
		agreementcb.setText(ResStrings.getString(R.string.sp_bindcard_apply_checkbox));
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){ 
			agreementcb.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			agreementcb.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		agreementcb.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		// Padding is given as left, top, right, bottom: sp_margin_sss, sp_margin_s, sp_margin_ss
		// and sp_margin.
		agreementcb.setPadding(ResDimens.getDimen(R.dimen.sp_margin_sss), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin));
		agreementparent_ll.addView(agreementcb);
		TextView agreementtv	 = new TextView(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		agreementtv.setLayoutParams(linearLayoutParams);
		agreementtv.setId(R.id.sp_bindcard_applywithuserinfo_factivity_agreement_tv);
		agreementtv.setText(ResStrings.getString(R.string.sp_bindcard_apply_agreement));
		if(ResColors.containsInColorStats(R.color.sp_secondPrimary)){ 
			agreementtv.setTextColor(ResColors.getColorStateList(R.color.sp_secondPrimary));
		}else{
			agreementtv.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
		}
		// Zero left padding lets this text follow straight after the checkbox label. Its top
		// padding (sp_margin_s) and bottom padding (sp_margin) match the checkbox's.
		agreementtv.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_s), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin));
		agreementparent_ll.addView(agreementtv);
		llroot.addView(agreementparent_ll);

		Button nextBtn	 = new Button(context,null);
		linearLayoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayoutParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayoutParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		// The button's top margin uses sp_margin_xx, separating it from the agreement row by a
		// different gap than the rows above use.
		linearLayoutParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
		nextBtn.setLayoutParams(linearLayoutParams);
		nextBtn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
		if(ResColors.containsInColorStats(R.color.white)){ 
			nextBtn.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			nextBtn.setTextColor(ResColors.getColor(R.color.white));
		}
		// COMPLEX_UNIT_PX applies the ResDimens value as raw pixels, with no second scaling.
		nextBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		nextBtn.setId(R.id.sp_bindcard_applywithuserinfo_factivity_next_btn);
		nextBtn.setText(ResStrings.getString(R.string.sp_nextStep));
		llroot.addView(nextBtn);

		return llroot;
	}
}
