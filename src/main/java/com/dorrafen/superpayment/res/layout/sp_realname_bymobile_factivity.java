/*
 * Builds a real-name form screen in code and returns it from getView as one vertical LinearLayout.
 * The stack is a title bar, a name row, a divider, a certificate-number row, a mobile-number row
 * and a full-width finish button. Sizes, colors, strings and drawables all come through ResColors,
 * ResDimens, ResStrings and ResDrawables by R id. The views a screen needs to reach get ids, so it
 * can look them up with findViewById after attaching the tree. Nothing here adds listeners or
 * keeps state, so each call builds a fresh, independent view tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

/**
 * Has no fields and is never instantiated here; getView is its only member and is static.
 */
public class sp_realname_bymobile_factivity {

	/**
	 * Children are added in the order they appear on screen, because a vertical LinearLayout
	 * stacks them in insertion order. Each view gets a null AttributeSet, so it starts from its
	 * default style and only the calls below change it.
	 */
	public static View getView(Context context) {
		LinearLayout ILinearLayout = new LinearLayout(context, null);
		// The root's params are FrameLayout ones that fill both directions, so it fills a
		// FrameLayout parent.
		ILinearLayout.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ILinearLayout.setBackgroundColor(ResColors
				.getColor(R.color.background));
		ILinearLayout.setOrientation(LinearLayout.VERTICAL);

		TitleBar ITitleBar = new TitleBar(context, null);
		ITitleBar.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_titleBar_height)));
		// The id lets the owning screen find the title bar and set its text or actions.
		ITitleBar.setId(R.id.sp_realname_bymobile_factivity_titlebar);
		ILinearLayout.addView(ITitleBar);

		// This row never calls setOrientation, so it relies on LinearLayout's default horizontal
		// orientation to put the label and value side by side.
		LinearLayout ILinearLayout2 = new LinearLayout(context, null);
		LinearLayout.LayoutParams lILayoutParams2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height));
		// The top margin leaves a gap above the first white row, and the root's background color
		// shows through it.
		lILayoutParams2.topMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ILinearLayout2.setLayoutParams(lILayoutParams2);
		ILinearLayout2.setBackgroundColor(ResColors.getColor(R.color.white));

		TextView ITextView = new TextView(context, null);
		// The label wraps its text width but fills the row height, so CENTER_VERTICAL centres the
		// text within sp_item_height.
		LinearLayout.LayoutParams lILayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ITextView.setLayoutParams(lILayoutParams);
		ITextView.setGravity(Gravity.CENTER_VERTICAL);
		ITextView.setText(ResStrings
				.getString(R.string.sp_realname_username_label));
		ILinearLayout2.addView(ITextView);

		TextView ITextView2 = new TextView(context, null);
		// A zero width with weight 1 makes the value take all width the label leaves. For example,
		// a 1080 px row with a 200 px label and a 30 px left margin gives the value 850 px.
		LinearLayout.LayoutParams lILayoutParams3 = new LinearLayout.LayoutParams(
				(int) ResDimens.getPx("0dp"),
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams3.weight = 1;
		ITextView2.setLayoutParams(lILayoutParams3);
		ITextView2.setId(R.id.sp_realname_bymobile_factivity_username_tv);
		ITextView2.setBackgroundDrawable(null);
		ITextView2.setGravity(Gravity.CENTER_VERTICAL);
 		// The shown name is this fixed literal until code holding the username_tv id replaces it.
 		ITextView2.setText("大明星");
 		// The color is applied as a state list when ResColors reports the id among its state
 		// lists; otherwise a single color is used.
 		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
 			ITextView2.setTextColor(ResColors
 					.getColorStateList(R.color.sp_textColorLabel));
		} else {
			ITextView2.setTextColor(ResColors
					.getColor(R.color.sp_textColorLabel));
		}
 		ITextView2.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
 		// The unit is PX because getDimen's result is already in pixels, so the size is not scaled
 		// a second time.
 		ITextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)ResDimens.getDimen(R.dimen.sp_textSize));
 		// Only the left padding is non-zero; it spaces the value from its label.
 		ITextView2.setPadding((int)ResDimens.getDimen(R.dimen.sp_margin), (int)ResDimens.getPx("0"), (int)ResDimens.getPx("0"), (int)ResDimens.getPx("0"));

		ILinearLayout2.addView(ITextView2);

		ILinearLayout.addView(ILinearLayout2);

		// This one-pixel-high divider (1dp converted to px) is indented by sp_margin on the left,
		// so it starts level with the label text rather than at the screen edge.
		View IView = new View(context, null);
		LinearLayout.LayoutParams lILayoutParams5 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getPx("1dp"));
		lILayoutParams5.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		IView.setLayoutParams(lILayoutParams5);
		IView.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));

		ILinearLayout.addView(IView);

		// This row has no top margin, so it sits directly under the divider and forms one white
		// group with the name row.
		LinearLayout ILinearLayout3 = new LinearLayout(context, null);
		ILinearLayout3.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height)));
		ILinearLayout3.setBackgroundColor(ResColors.getColor(R.color.white));
		ILinearLayout3.setOrientation(LinearLayout.HORIZONTAL);

		TextView ITextView3 = new TextView(context, null);
		LinearLayout.LayoutParams lILayoutParams6 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams6.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ITextView3.setLayoutParams(lILayoutParams6);
		ITextView3.setGravity(Gravity.CENTER_VERTICAL);
		ITextView3.setText(ResStrings
				.getString(R.string.sp_realname_cert_label));
		ILinearLayout3.addView(ITextView3);

		// Unlike the mobile field below, this field sets no input type, so it takes ordinary text
		// entry.
		EditText IEditText2 = new EditText(context, null);
		LinearLayout.LayoutParams lILayoutParams7 = new LinearLayout.LayoutParams(
				(int) ResDimens.getPx("0dp"),
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams7.weight = 1;
		IEditText2.setLayoutParams(lILayoutParams7);
		IEditText2.setId(R.id.sp_realname_bymobile_certno_et);
		IEditText2.setBackgroundDrawable(null);
		IEditText2.setHint(ResStrings.getString(R.string.sp_realname_cert_hint));
		IEditText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)ResDimens.getDimen(R.dimen.sp_textSize));
		IEditText2.setPadding((int)ResDimens.getDimen(R.dimen.sp_margin), (int)ResDimens.getPx("0"), (int)ResDimens.getPx("0"), (int)ResDimens.getPx("0"));

		ILinearLayout3.addView(IEditText2);

		// The clear icon starts INVISIBLE rather than GONE, so it keeps its width. The weighted
		// field beside it therefore does not resize when the icon is later shown.
		ImageView IImageView = new ImageView(context, null);
		IImageView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		IImageView.setId(R.id.sp_realname_bymobile_certno_clear_img);
		IImageView.setImageDrawable(ResDrawables
				.getDrawable(R.drawable.sp_ic_delete));
		IImageView.setVisibility(View.INVISIBLE);
		IImageView.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_ss),
				(int) ResDimens.getDimen(R.dimen.sp_margin_ss),
				(int) ResDimens.getDimen(R.dimen.sp_margin_ss),
				(int) ResDimens.getDimen(R.dimen.sp_margin_ss));

		ILinearLayout3.addView(IImageView);

		ILinearLayout.addView(ILinearLayout3);

		// The top margin starts a new group, separated from the certificate row by a
		// background-colored gap.
		LinearLayout ILinearLayout4 = new LinearLayout(context, null);
		LinearLayout.LayoutParams lILayoutParams11 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height));
		lILayoutParams11.topMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ILinearLayout4.setLayoutParams(lILayoutParams11);
		ILinearLayout4.setBackgroundColor(ResColors.getColor(R.color.white));
		ILinearLayout4.setOrientation(LinearLayout.HORIZONTAL);

		TextView ITextView4 = new TextView(context, null);
		LinearLayout.LayoutParams lILayoutParams12 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams12.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ITextView4.setLayoutParams(lILayoutParams12);
		ITextView4.setGravity(Gravity.CENTER_VERTICAL);
		ITextView4.setText(ResStrings
				.getString(R.string.sp_realname_mobile_label));
		ILinearLayout4.addView(ITextView4);

		EditText IEditText3 = new EditText(context, null);
		LinearLayout.LayoutParams lILayoutParams13 = new LinearLayout.LayoutParams(
				(int) ResDimens.getPx("0dp"),
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams13.weight = 1;
		IEditText3.setLayoutParams(lILayoutParams13);
		IEditText3.setId(R.id.sp_realname_bymobile_mobileno_et);
		IEditText3.setBackgroundDrawable(null);
		IEditText3.setHint(ResStrings
				.getString(R.string.sp_realname_mobile_hint));
		// TYPE_CLASS_PHONE asks the input method for a phone-number keypad.
		IEditText3.setInputType(EditorInfo.TYPE_CLASS_PHONE);
		IEditText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)ResDimens.getDimen(R.dimen.sp_textSize));
		IEditText3.setPadding((int)ResDimens.getDimen(R.dimen.sp_margin), (int)ResDimens.getPx("0"), (int)ResDimens.getPx("0"), (int)ResDimens.getPx("0"));
		ILinearLayout4.addView(IEditText3);

		ImageView IImageView2 = new ImageView(context, null);
		IImageView2.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		IImageView2.setId(R.id.sp_realname_bymobile_mobileno_clear_img);
		IImageView2.setImageDrawable(ResDrawables
				.getDrawable(R.drawable.sp_ic_delete));
		IImageView2.setVisibility(View.INVISIBLE);
		IImageView2
				.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_ss),
						(int) ResDimens.getDimen(R.dimen.sp_margin_ss),
						(int) ResDimens.getDimen(R.dimen.sp_margin_ss),
						(int) ResDimens.getDimen(R.dimen.sp_margin_ss));
		ILinearLayout4.addView(IImageView2);

		ILinearLayout.addView(ILinearLayout4);

		// The button spans the width minus sp_margin on each side, with a taller sp_margin_xx gap
		// above it.
		Button IButton = new Button(context, null);
		LinearLayout.LayoutParams lILayoutParams15 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height));
		lILayoutParams15.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		lILayoutParams15.rightMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		lILayoutParams15.topMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin_xx);
		IButton.setLayoutParams(lILayoutParams15);
		IButton.setBackgroundDrawable(ResDrawables
				.getDrawable(R.drawable.sp_shape_button));
		// As with the name text, white is applied as a state list if ResColors has one for it.
		if (ResColors.containsInColorStats(R.color.white)) {
			IButton.setTextColor(ResColors
					.getColorStateList(R.color.white));
		} else {
			IButton.setTextColor(ResColors
					.getColor(R.color.white));
		}
		IButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) ResDimens.getDimen(R.dimen.sp_textSize_xx));
		// The owning screen needs this id to attach the finish click handler.
		IButton.setId(R.id.sp_realname_bymobile_factivity_complete_btn);
		IButton.setText(ResStrings.getString(R.string.sp_finish));
		ILinearLayout.addView(IButton);

		return ILinearLayout;
	}

}
