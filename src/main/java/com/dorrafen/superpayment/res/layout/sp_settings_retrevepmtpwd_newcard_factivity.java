/*
 * Builds in code the view tree for a screen that asks for a name, a certificate number and a phone
 * number, and returns its root. getView stacks these pieces in a vertical LinearLayout: a title
 * bar, an empty frame, a block holding the name and certificate rows, a hidden divider, the phone
 * row and a next button. Each input row is a white horizontal strip holding a label, an EditText
 * that takes the spare width, and a clear icon that starts invisible. Widgets that need to be
 * found later get R.id values. All colors, sizes, strings and drawables come from the ResColors,
 * ResDimens, ResStrings and ResDrawables helpers.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_settings_retrevepmtpwd_newcard_factivity {

	/**
	 * Creates a new tree on every call and keeps no state, so each screen instance gets its own
	 * views; the context is handed to every view constructor.
	 */
	public static View getView(Context context) {

		LinearLayout ll_all = new LinearLayout(context, null);
		// The root carries FrameLayout.LayoutParams that fill the parent both ways, which matches
		// a FrameLayout parent; a parent of another kind would have to convert them when the view
		// is added.
		LayoutParams ll_all_lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		ll_all.setLayoutParams(ll_all_lp);
		ll_all.setBackgroundColor(ResColors.getColor(R.color.background));
		ll_all.setOrientation(LinearLayout.VERTICAL);

		com.dorrafen.superpayment.ui.customviews.TitleBar titleBar = new com.dorrafen.superpayment.ui.customviews.TitleBar(
				context, null);
		// Children of ll_all use LinearLayout.LayoutParams because ll_all is a LinearLayout; the
		// MATCH_PARENT constant is shared through ViewGroup.LayoutParams, so using the FrameLayout
		// name for it is harmless.
		LinearLayout.LayoutParams titleBar_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				ResDimens.getDimen(R.dimen.sp_titleBar_height));
		titleBar.setLayoutParams(titleBar_lp);
		titleBar.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_titlebar);
		ll_all.addView(titleBar);

		// The frame gets an id but no children and wraps its height, so it adds no height until
		// something is put into it; its top margin of sp_margin still applies while it is empty.
		FrameLayout fl_certcontainer = new FrameLayout(context, null);
		LinearLayout.LayoutParams fl_certcontainer_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		fl_certcontainer_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		fl_certcontainer.setLayoutParams(fl_certcontainer_lp);
		fl_certcontainer
				.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_cardnumcontainer_fl);
		ll_all.addView(fl_certcontainer);

		// Grouping the name row, its divider and the certificate row in one container with an id
		// lets all three be shown or hidden together.
		LinearLayout ll_moreinfo = new LinearLayout(context, null);
		LinearLayout.LayoutParams ll_moreinfo_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ll_moreinfo.setLayoutParams(ll_moreinfo_lp);
		ll_moreinfo.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_moreinfo_ll);
		ll_moreinfo.setOrientation(LinearLayout.VERTICAL);

		// Every input row has the fixed height sp_item_height, so the label, field and icon all
		// center inside the same strip.
		LinearLayout ll_name = new LinearLayout(context, null);
		LinearLayout.LayoutParams ll_name_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				ResDimens.getDimen(R.dimen.sp_item_height));
		ll_name_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		ll_name.setLayoutParams(ll_name_lp);
		ll_name.setBackgroundColor(ResColors.getColor(R.color.white));
		ll_name.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv_name = new TextView(context, null);
		LinearLayout.LayoutParams tv_name_lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv_name_lp.gravity = Gravity.CENTER_VERTICAL;
		tv_name_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv_name.setLayoutParams(tv_name_lp);
		tv_name.setText(ResStrings.getString(R.string.sp_bindcard_apply_username));
		// When ResColors reports a color state list for this id, that list is used so the text
		// color can follow view states; otherwise a single color is set.
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
			tv_name.setTextColor(ResColors
					.getColorStateList(R.color.sp_textColor));
		} else {
			tv_name.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		// The size is given in raw pixels, so the value from ResDimens.getDimen is applied without
		// any further scaling.
		tv_name.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				ResDimens.getDimen(R.dimen.sp_textSize));
		ll_name.addView(tv_name);

		EditText et_name = new EditText(context, null);
		// The zero width together with weight 1 makes the field take whatever width the label and
		// clear icon leave in the row.
		LinearLayout.LayoutParams et_name_lp = new LinearLayout.LayoutParams(
				ResDimens.getPx("0dp"), LayoutParams.MATCH_PARENT);
		et_name_lp.gravity = Gravity.CENTER_VERTICAL;
		et_name_lp.weight = 1f;
		et_name.setLayoutParams(et_name_lp);
		et_name.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_username_et);
		// Removing the background drops the default EditText underline. setPadding runs after this
		// call, so the explicit left inset is the padding that stays.
		et_name.setBackgroundDrawable(null);
		et_name.setHint(ResStrings.getString(R.string.sp_settings_retrievepmtpwd_newcard_username_hint));
		et_name.setMaxLines(1);
		et_name.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
		et_name.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				ResDimens.getDimen(R.dimen.sp_textSize));
		et_name.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
				ResDimens.getPx("0"), ResDimens.getPx("0"),
				ResDimens.getPx("0"));
		ll_name.addView(et_name);

		// The clear icon fills the row height and wraps its width, so its tap area is the drawable
		// plus sp_margin_ss padding on each side.
		ImageView iv_name_clear = new ImageView(context, null);
		iv_name_clear.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		iv_name_clear
				.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_usernameclear_iv);
		iv_name_clear.setImageDrawable(ResDrawables
				.getDrawable(R.drawable.sp_ic_delete));
		// INVISIBLE instead of GONE keeps the icon's width reserved, so the field beside it does
		// not change size when the icon is shown.
		iv_name_clear.setVisibility(View.INVISIBLE);
		iv_name_clear.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss));
		ll_name.addView(iv_name_clear);

		ll_moreinfo.addView(ll_name);

		// The 1px divider is inset by sp_margin on the left, which is the same left margin the
		// labels use, so the line starts under the label text.
		View v_name = new View(context, null);
		LinearLayout.LayoutParams v_name_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
		v_name_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		v_name.setLayoutParams(v_name_lp);
		v_name.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		ll_moreinfo.addView(v_name);

		// No orientation is set, so this row uses LinearLayout's default horizontal layout like
		// the name row. It has no top margin, so it sits directly under the divider.
		LinearLayout ll_certno = new LinearLayout(context, null);
		ll_certno.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				ResDimens.getDimen(R.dimen.sp_item_height)));
		ll_certno.setBackgroundColor(ResColors.getColor(R.color.white));

		TextView tv_certno = new TextView(context, null);
		LinearLayout.LayoutParams tv_certno_lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv_certno_lp.gravity = Gravity.CENTER_VERTICAL;
		tv_certno_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv_certno.setLayoutParams(tv_certno_lp);
		tv_certno.setText(ResStrings.getString(R.string.sp_bindcard_apply_certno));
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
			tv_certno
					.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		} else {
			tv_certno.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		tv_certno.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				ResDimens.getDimen(R.dimen.sp_textSize));
		ll_certno.addView(tv_certno);

		EditText et_certno = new EditText(context, null);
		LinearLayout.LayoutParams et_certno_lp = new LinearLayout.LayoutParams(
				ResDimens.getPx("0dp"), LayoutParams.MATCH_PARENT);
		et_certno_lp.gravity = Gravity.CENTER_VERTICAL;
		et_certno_lp.weight = 1f;
		et_certno.setLayoutParams(et_certno_lp);
		et_certno.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_certno_et);
		et_certno.setBackgroundDrawable(null);
		// certificate numbers: digits plus the check character X/x
		et_certno.setKeyListener(new NumberKeyListener() {

			// Reporting plain text makes the soft keyboard show letters, so X can be typed, while
			// getAcceptedChars still limits the accepted keys. A later setInputType call on this
			// field would install another key listener and lose this limit.
			@Override
			public int getInputType() {
				return InputType.TYPE_CLASS_TEXT;
			}

			@Override
			protected char[] getAcceptedChars() {
				char[] number = new char[]{'0', '1', '2', '3', '4', '5', '6',
						'7', '8', '9', 'X', 'x'};
				return number;
			}
		});

		et_certno.setHint(ResStrings.getString(R.string.sp_settings_restrievepmtpwd_newcard_certno_hint));
		// setFilters replaces the field's whole filter list with one cap of 18 characters; text
		// longer than that is cut at 18.
		et_certno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
		et_certno.setMaxLines(1);
		et_certno.setHintTextColor(ResColors
				.getColor(R.color.sp_textColorHint));
		et_certno.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				ResDimens.getDimen(R.dimen.sp_textSize));
		et_certno.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
				ResDimens.getPx("0"), ResDimens.getPx("0"),
				ResDimens.getPx("0"));
		ll_certno.addView(et_certno);

		ImageView iv_certno_clear = new ImageView(context, null);
		iv_certno_clear.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		iv_certno_clear
				.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_certnoclear_iv);
		iv_certno_clear.setImageDrawable(ResDrawables
				.getDrawable(R.drawable.sp_ic_delete));
		iv_certno_clear.setVisibility(View.INVISIBLE);
		iv_certno_clear.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss));
		ll_certno.addView(iv_certno_clear);

		ll_moreinfo.addView(ll_certno);

		// ll_moreinfo is added to the root only after both of its rows are in place, so it lands
		// below the frame and above the hidden divider.
		ll_all.addView(ll_moreinfo);

		View v_moreinfo = new View(context, null);
		LinearLayout.LayoutParams v_moreinfo_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
		v_moreinfo_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		v_moreinfo.setLayoutParams(v_moreinfo_lp);
		// This divider starts GONE, so it takes no space; it only appears once its visibility is
		// changed through this id.
		v_moreinfo.setId(R.id.sp_bindcard_apply_factivity_line);
		v_moreinfo.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		v_moreinfo.setVisibility(View.GONE);
		ll_all.addView(v_moreinfo);

		LinearLayout ll_phonenum = new LinearLayout(context, null);
		LinearLayout.LayoutParams ll_phonenum_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				ResDimens.getDimen(R.dimen.sp_item_height));
		// The top margin leaves a background-colored gap of sp_margin between the certificate
		// block and the phone row.
		ll_phonenum_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		ll_phonenum.setLayoutParams(ll_phonenum_lp);
		ll_phonenum
				.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenum_ll);
		ll_phonenum.setBackgroundColor(ResColors.getColor(R.color.white));

		TextView tv_phonenum = new TextView(context, null);
		LinearLayout.LayoutParams tv_phonenum_lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv_phonenum_lp.gravity = Gravity.CENTER_VERTICAL;
		tv_phonenum_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		tv_phonenum.setLayoutParams(tv_phonenum_lp);
		tv_phonenum.setText(ResStrings.getString(R.string.sp_bindcard_apply_phonenum));
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
			tv_phonenum.setTextColor(ResColors
					.getColorStateList(R.color.sp_textColor));
		} else {
			tv_phonenum.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		tv_phonenum.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				ResDimens.getDimen(R.dimen.sp_textSize));
		ll_phonenum.addView(tv_phonenum);

		EditText et_phonenum = new EditText(context, null);
		LinearLayout.LayoutParams et_phonenum_lp = new LinearLayout.LayoutParams(
				ResDimens.getPx("0dp"), LayoutParams.MATCH_PARENT);
		et_phonenum_lp.gravity = Gravity.CENTER_VERTICAL;
		et_phonenum_lp.weight = 1f;
		et_phonenum.setLayoutParams(et_phonenum_lp);
		et_phonenum
				.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenum_et);
		et_phonenum.setBackgroundDrawable(null);
		et_phonenum.setHint(ResStrings.getString(R.string.sp_settings_retrievepmtpwd_phonenum_hint));
		// The phone input type brings up a dial-pad style keyboard, and the filter on the next
		// line caps the entry at 11 characters.
		et_phonenum.setInputType(InputType.TYPE_CLASS_PHONE);
		et_phonenum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		et_phonenum.setMaxLines(1);
		et_phonenum.setHintTextColor(ResColors
				.getColor(R.color.sp_textColorHint));
		et_phonenum.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				ResDimens.getDimen(R.dimen.sp_textSize));
		et_phonenum.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
				ResDimens.getPx("0"), ResDimens.getPx("0"),
				ResDimens.getPx("0"));
		ll_phonenum.addView(et_phonenum);

		ImageView iv_phonenum_clear = new ImageView(context, null);
		iv_phonenum_clear.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		iv_phonenum_clear
				.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenumclear_iv);
		iv_phonenum_clear.setImageDrawable(ResDrawables
				.getDrawable(R.drawable.sp_ic_delete));
		iv_phonenum_clear.setVisibility(View.INVISIBLE);
		iv_phonenum_clear.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss),
				ResDimens.getDimen(R.dimen.sp_margin_ss));
		ll_phonenum.addView(iv_phonenum_clear);

		ll_all.addView(ll_phonenum);

		Button btn_next = new Button(context, null);
		LinearLayout.LayoutParams btn_next_lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				ResDimens.getDimen(R.dimen.sp_item_height));
		// The left and right margins of sp_margin inset the button so its edges line up with the
		// labels. sp_margin_x sets the larger gap above it.
		btn_next_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		btn_next_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		btn_next_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin_x);
		btn_next.setLayoutParams(btn_next_lp);
		btn_next.setBackgroundDrawable(ResDrawables
				.getDrawable(R.drawable.sp_shape_button));
		// The button text color follows the same state-list-or-single-color rule as the labels,
		// here keyed on R.color.white.
		if (ResColors.containsInColorStats(R.color.white)) {
			btn_next.setTextColor(ResColors
					.getColorStateList(R.color.white));
		} else {
			btn_next.setTextColor(ResColors.getColor(R.color.white));
		}
		btn_next.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				ResDimens.getDimen(R.dimen.sp_textSize_xx));
		btn_next.setId(R.id.sp_settings_retrievepmtpwd_newcard_factivity_next_btn);
		btn_next.setText(ResStrings.getString(R.string.sp_nextStep));
		ll_all.addView(btn_next);

		// The caller receives only the root; widgets inside it are reached through the ids set
		// above.
		return ll_all;
	}
}
