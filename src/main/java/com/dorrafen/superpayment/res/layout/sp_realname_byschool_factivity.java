/*
 * Builds a form screen in code and returns it from getView as one vertical LinearLayout. Under a
 * title bar come white rows for a name, a certificate number, a graduation year and a
 * certificate-number row that starts hidden, then a finish button. Labels here are fixed Chinese
 * literals rather than ResStrings lookups, except for the hints and the button text. The screen
 * that uses the layout reaches the fields, clear icons, hidden row and button by their R ids after
 * attaching the tree. Nothing here keeps state or adds listeners, and each call returns a new
 * tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputFilter;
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
import com.dorrafen.superpayment.ui.customviews.DeleteEditText;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * Has no fields and is never instantiated here; getView is its only member and is static.
 */
public class sp_realname_byschool_factivity {

	/**
	 * Views are added in on-screen order, because the vertical root stacks children in insertion
	 * order. Every view is built with a null AttributeSet, so only the calls below change its
	 * default style.
	 */
	public static View getView(Context context) {
		LinearLayout ILinearLayout = new LinearLayout(context, null);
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
		ITitleBar.setId(R.id.sp_realname_byschool_factivity_titlebar);
		ILinearLayout.addView(ITitleBar);

		// The first row sets horizontal orientation explicitly and has a top margin that separates
		// it from the title bar.
		LinearLayout ILinearLayout2 = new LinearLayout(context, null);
		LinearLayout.LayoutParams lILayoutParams21 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height));
		lILayoutParams21.topMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ILinearLayout2.setLayoutParams(lILayoutParams21);
		ILinearLayout2.setBackgroundColor(ResColors.getColor(R.color.white));
		ILinearLayout2.setOrientation(LinearLayout.HORIZONTAL);

		TextView ITextView = new TextView(context, null);
		// The label's height is sp_item_height, the same as the row's, so the result matches
		// MATCH_PARENT here.
		LinearLayout.LayoutParams lILayoutParams1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height));
		lILayoutParams1.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ITextView.setLayoutParams(lILayoutParams1);
		ITextView.setGravity(Gravity.CENTER_VERTICAL);
		// The label's width is WRAP_CONTENT, so its trailing spaces widen it. The number of spaces
		// in each label sets where that row's value starts.
		ITextView.setText("姓名           ");
		ILinearLayout2.addView(ITextView);

		TextView ITextView2 = new TextView(context, null);
		LinearLayout.LayoutParams lILayoutParams3 = new LinearLayout.LayoutParams(
				(int) ResDimens.getPx("0dp"),
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams3.weight = 1;
		ITextView2.setLayoutParams(lILayoutParams3);
		ITextView2.setId(R.id.sp_realname_byschool_factivity_username_tv);
		ITextView2.setBackgroundDrawable(null);
		ITextView2.setGravity(Gravity.CENTER_VERTICAL);
		// The name shown is this fixed literal until code using the username_tv id sets it.
		ITextView2.setText("大明星");
		// This TextView sets no text size or color, unlike the other fields, so it keeps TextView
		// defaults; only its left padding is non-zero.
		ITextView2.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin),
				(int) ResDimens.getPx("0"),
				(int) ResDimens.getPx("0"),
				(int) ResDimens.getPx("0"));
		ILinearLayout2.addView(ITextView2);

		ILinearLayout.addView(ILinearLayout2);

		// A one-pixel divider (1dp converted to px), indented by sp_margin, separates the name and
		// certificate rows.
		View IView = new View(context, null);
		LinearLayout.LayoutParams lILayoutParams5 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getPx("1dp"));
		lILayoutParams5.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		IView.setLayoutParams(lILayoutParams5);
		IView.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));

		ILinearLayout.addView(IView);

		// This row never calls setOrientation and relies on LinearLayout's default horizontal
		// orientation.
		LinearLayout ILinearLayout3 = new LinearLayout(context, null);
		ILinearLayout3.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height)));
		ILinearLayout3.setBackgroundColor(ResColors.getColor(R.color.white));

		TextView ITextView3 = new TextView(context, null);
		LinearLayout.LayoutParams lILayoutParams4 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams4.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ITextView3.setLayoutParams(lILayoutParams4);
		ITextView3.setGravity(Gravity.CENTER_VERTICAL);
		ITextView3.setText("证件号码    ");
		ILinearLayout3.addView(ITextView3);

		EditText IEditText = new EditText(context, null);
		LinearLayout.LayoutParams lILayoutParams6 = new LinearLayout.LayoutParams(
				(int) ResDimens.getPx("0dp"),
				ViewGroup.LayoutParams.MATCH_PARENT);
		// A zero width with weight 1 gives the field whatever width the label and clear icon
		// leave. For example, 1080 px minus a 180 px label, its 30 px margin and a 90 px icon
		// leaves 780 px.
		lILayoutParams6.weight = 1;
		IEditText.setLayoutParams(lILayoutParams6);
		IEditText.setId(R.id.sp_realname_byschool_factivity_certno_et);
		IEditText.setBackgroundDrawable(null);
		IEditText.setGravity(Gravity.CENTER_VERTICAL);
		IEditText.setHint(ResStrings.getString(R.string.sp_realname_cert_hint));
		// LengthFilter(20) caps the text at 20 characters. Typing beyond that is dropped, and a
		// pasted 25-character string keeps only its first 20.
		IEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20)});
		IEditText.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
		IEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) ResDimens.getDimen(R.dimen.sp_textSize));
		IEditText.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin),
				(int) ResDimens.getPx("0"),
				(int) ResDimens.getPx("0"),
				(int) ResDimens.getPx("0"));
		ILinearLayout3.addView(IEditText);

		ImageView IImageView = new ImageView(context, null);
		IImageView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		IImageView.setId(R.id.sp_realname_byschool_factivity_certno_clear_img);
		IImageView.setImageDrawable(ResDrawables
				.getDrawable(R.drawable.sp_ic_delete));
		// INVISIBLE rather than GONE keeps the icon's width reserved, so the weighted field does
		// not change width when the icon appears.
		IImageView.setVisibility(View.INVISIBLE);
		IImageView.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_ss),
				(int) ResDimens.getDimen(R.dimen.sp_margin_ss),
				(int) ResDimens.getDimen(R.dimen.sp_margin_ss),
				(int) ResDimens.getDimen(R.dimen.sp_margin_ss));
		ILinearLayout3.addView(IImageView);

		ILinearLayout.addView(ILinearLayout3);

		// The top margin opens a new white group for the graduation-year and hidden certificate
		// rows.
		LinearLayout ILinearLayout4 = new LinearLayout(context, null);
		LinearLayout.LayoutParams lILayoutParams16 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height));
		lILayoutParams16.topMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ILinearLayout4.setLayoutParams(lILayoutParams16);
		ILinearLayout4.setBackgroundColor(ResColors.getColor(R.color.white));
		ILinearLayout4.setOrientation(LinearLayout.HORIZONTAL);

		TextView ITextView4 = new TextView(context, null);
		LinearLayout.LayoutParams lILayoutParams17 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams17.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ITextView4.setLayoutParams(lILayoutParams17);
		ITextView4.setGravity(Gravity.CENTER_VERTICAL);
		ITextView4.setText("毕业年份    ");
		ILinearLayout4.addView(ITextView4);

		// Despite its year_et id, this is a TextView; its hint shows while its text is empty.
		TextView ITextView5 = new TextView(context, null);
		LinearLayout.LayoutParams lILayoutParams18 = new LinearLayout.LayoutParams(
				(int) ResDimens.getPx("0dp"),
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams18.weight = 1;
		ITextView5.setLayoutParams(lILayoutParams18);
		ITextView5.setId(R.id.sp_realname_byschool_factivity_year_et);
		ITextView5.setBackgroundDrawable(null);
		// LEFT plus CENTER_VERTICAL keeps the text at the start of the row and vertically centred.
		ITextView5.setGravity(Gravity.LEFT
				| Gravity.CENTER_VERTICAL);
		ITextView5.setHint("例2009年毕业,输入2009");
		ITextView5.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		ITextView5.setHintTextColor(ResColors
				.getColor(R.color.sp_textColorHint));
		ITextView5.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) ResDimens.getDimen(R.dimen.sp_textSize));
		ITextView5.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin),
				(int) ResDimens.getPx("0"),
				(int) ResDimens.getPx("0"),
				(int) ResDimens.getPx("0"));
		ILinearLayout4.addView(ITextView5);

		ImageView IImageView2 = new ImageView(context, null);
		IImageView2.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		IImageView2.setId(R.id.sp_realname_byschool_factivity_year_clear_img);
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

		// This divider separates the year row from the row below it.
		View IView2 = new View(context, null);
		LinearLayout.LayoutParams lILayoutParams11 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getPx("1dp"));
		lILayoutParams11.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		IView2.setLayoutParams(lILayoutParams11);
		IView2.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		ILinearLayout.addView(IView2);

		// The row starts INVISIBLE, not GONE, so it still takes sp_item_height. The button below
		// therefore stays in the same place when code holding the num_ly id later makes the row
		// visible.
		LinearLayout ILinearLayout5 = new LinearLayout(context, null);
		ILinearLayout5.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height)));
		ILinearLayout5
				.setId(R.id.sp_realname_byschool_factivity_num_ly);
		ILinearLayout5.setBackgroundColor(ResColors.getColor(R.color.white));
		ILinearLayout5.setOrientation(LinearLayout.HORIZONTAL);
		ILinearLayout5.setVisibility(View.INVISIBLE);

		TextView ITextView6 = new TextView(context, null);
		LinearLayout.LayoutParams lILayoutParams12 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams12.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		ITextView6.setLayoutParams(lILayoutParams12);
		ITextView6.setGravity(Gravity.CENTER_VERTICAL);
		ITextView6.setText("学历证编号");
		ILinearLayout5.addView(ITextView6);

		// The field uses the DeleteEditText type and is sized by weight like the other fields. It
		// has the same 20-character LengthFilter as the certificate field.
		DeleteEditText IEditText2 = new DeleteEditText(context, null);
		LinearLayout.LayoutParams lILayoutParams13 = new LinearLayout.LayoutParams(
				(int) ResDimens.getPx("0dp"),
				ViewGroup.LayoutParams.MATCH_PARENT);
		lILayoutParams13.weight = 1;
		IEditText2.setLayoutParams(lILayoutParams13);
		IEditText2.setId(R.id.sp_realname_byschool_factivity_num_et);
		IEditText2.setBackgroundDrawable(null);
		IEditText2
				.setHint("请输入学历证编号");
		IEditText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		IEditText2.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
		IEditText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ResDimens.getDimen(R.dimen.sp_textSize));
		IEditText2.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin), (int) ResDimens.getPx("0"),
				(int) ResDimens.getPx("0"), (int) ResDimens.getPx("0"));
		ILinearLayout5.addView(IEditText2);

		// This row also gets its own clear icon, which starts INVISIBLE like the others.
		ImageView IImageView3 = new ImageView(context, null);
		IImageView3.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		IImageView3
				.setId(R.id.sp_realname_byschool_factivity_num_clear_img);
		IImageView3.setImageDrawable(ResDrawables
				.getDrawable(R.drawable.sp_ic_delete));
		IImageView3.setVisibility(View.INVISIBLE);
		IImageView3
				.setPadding((int) ResDimens.getDimen(R.dimen.sp_margin_ss),
						(int) ResDimens.getDimen(R.dimen.sp_margin_ss),
						(int) ResDimens.getDimen(R.dimen.sp_margin_ss),
						(int) ResDimens.getDimen(R.dimen.sp_margin_ss));
		ILinearLayout5.addView(IImageView3);

		ILinearLayout.addView(ILinearLayout5);

		// The button spans the width minus sp_margin on both sides. Its top gap is sp_margin,
		// where the mobile form uses sp_margin_xx.
		Button IButton = new Button(context, null);
		LinearLayout.LayoutParams lILayoutParams19 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getDimen(R.dimen.sp_item_height));
		lILayoutParams19.leftMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		lILayoutParams19.rightMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		lILayoutParams19.topMargin = (int) ResDimens
				.getDimen(R.dimen.sp_margin);
		IButton.setLayoutParams(lILayoutParams19);
		IButton.setBackgroundDrawable(ResDrawables
				.getDrawable(R.drawable.sp_shape_button));

		// Text color is a state list if ResColors reports one for white, otherwise a single color.
		if (ResColors.containsInColorStats(R.color.white)) {
			IButton.setTextColor(ResColors
					.getColorStateList(R.color.white));
		} else {
			IButton.setTextColor(ResColors
					.getColor(R.color.white));
		}
		IButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) ResDimens.getDimen(R.dimen.sp_textSize_xx));
		// The complete_btn id lets the owning screen attach the finish action.
		IButton.setId(R.id.sp_realname_byschool_factivity_complete_btn);
		IButton.setText(ResStrings.getString(R.string.sp_finish));
		ILinearLayout.addView(IButton);

		return ILinearLayout;
	}

}
