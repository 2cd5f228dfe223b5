/*
 * Builds a screen for uploading both sides of an identity card, entirely in code, and returns its
 * root view. The tree is a vertical column with a title bar above a scroll area, and that area
 * holds a status line, two image slots, a hidden form of personal details, a hidden agreement row,
 * a submit button and a bottom tip. Every colour, size, string and drawable comes from the
 * ResColors, ResDimens, ResStrings and ResDrawables helpers, keyed by R constants. Ids are set on
 * the views that other code needs to find, fill in or reveal. Nothing is cached, so each call
 * makes a fresh tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.DatetimeEditText;
import com.dorrafen.superpayment.ui.customviews.DeleteEditText;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.lang.reflect.Field;

/**
 * Holds no state; its only member is the static factory below, so callers never create an
 * instance.
 */
public class sp_realname_uploadinfo_factivity {
	/**
	 * Creates each view with the given context, sets its layout params and appearance, and adds it
	 * to its parent. Each parent is attached only after its children, so a container is complete
	 * before it joins the tree. The order of addView calls is the order the views stack on screen,
	 * so moving a block moves it on the page.
	 */
	public static View getView(Context context){
		// The root uses FrameLayout params filling both directions, which suits a FrameLayout
		// parent such as a window's content container.
		LinearLayout rootView71 = new LinearLayout(context,null);
		FrameLayout.LayoutParams rootView71Params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		rootView71.setLayoutParams(rootView71Params);
		rootView71.setBackgroundColor(ResColors.getColor(R.color.background));
		rootView71.setOrientation(LinearLayout.VERTICAL);
		// The title bar has a fixed height taken from a dimension, so the scroll area below it
		// gets all the rest of the height.
		TitleBar titleBar75 = new TitleBar(context,null);
		LinearLayout.LayoutParams titleBar75Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_titleBar_height));
		titleBar75.setLayoutParams(titleBar75Params);
		titleBar75.setId(R.id.sp_realname_uploadinfo_factivity_titlebar);
		rootView71.addView(titleBar75);
		// The scroll view is the second child of the vertical root, so with MATCH_PARENT height it
		// fills whatever the title bar leaves, and only the content inside it scrolls.
		ScrollView scrollView73 = new ScrollView(context,null);
		LinearLayout.LayoutParams scrollView73Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		scrollView73.setLayoutParams(scrollView73Params);
		// A ScrollView takes only one direct child, so this column wraps all the scrolling
		// content. Its params are FrameLayout params because ScrollView is a FrameLayout.
		LinearLayout linearLayout76 = new LinearLayout(context,null);
		FrameLayout.LayoutParams linearLayout76Params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		linearLayout76.setLayoutParams(linearLayout76Params);
		linearLayout76.setOrientation(LinearLayout.VERTICAL);
		// Status line with an id, so other code can replace this fixed starting text.
		TextView textView79 = new TextView(context,null);
		LinearLayout.LayoutParams textView79Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView79Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView79Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView79.setLayoutParams(textView79Params);
		textView79.setId(R.id.sp_realname_upload_certify_status_tv);
		textView79.setText("请上传***的身份证正反面");
		// The same choice repeats for every coloured text below. If ResColors lists the id among
		// its state lists, the whole ColorStateList is applied, so the colour can change with view
		// state. Otherwise a single colour value is used.
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
		textView79.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
		textView79.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
		// COMPLEX_UNIT_PX makes the text size the exact pixel value ResDimens returns, with no
		// further scaling by density or font scale.
		textView79.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout76.addView(textView79);
		// Horizontal row that puts the front and back card slots side by side, each in its own
		// centred column.
		LinearLayout linearLayout78 = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayout78Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout78Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout78.setLayoutParams(linearLayout78Params);
		linearLayout78.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout linearLayout80 = new LinearLayout(context,null);
		// A zero width with weight 1 makes the two columns split the row's width equally. For
		// example, a 1080 px wide row gives each column 540 px, whatever the size of its content.
		LinearLayout.LayoutParams linearLayout80Params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout80Params.weight = 1f;
		linearLayout80.setLayoutParams(linearLayout80Params);
		linearLayout80.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout80.setOrientation(LinearLayout.VERTICAL);
		TextView textView82 = new TextView(context,null);
		LinearLayout.LayoutParams textView82Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView82.setLayoutParams(textView82Params);
		textView82.setText(ResStrings.getString(R.string.sp_realname_idcard));
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
		textView82.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
		textView82.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
		textView82.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout80.addView(textView82);
		// Empty frame with a fixed card width and height, found by its id so other code can place
		// the front-side image in it.
		FrameLayout frameLayout83 = new FrameLayout(context,null);
		LinearLayout.LayoutParams frameLayout83Params = new LinearLayout.LayoutParams(ResDimens.getDimen(R.dimen.sp_realname_idcard_width),ResDimens.getDimen(R.dimen.sp_realname_idcard_height));
		frameLayout83Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		frameLayout83.setLayoutParams(frameLayout83Params);
		frameLayout83.setId(R.id.sp_realname_uploadinfo_idcard_img);
		linearLayout80.addView(frameLayout83);
		linearLayout78.addView(linearLayout80);
		LinearLayout linearLayout81 = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayout81Params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout81Params.weight = 1f;
		linearLayout81.setLayoutParams(linearLayout81Params);
		linearLayout81.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout81.setOrientation(LinearLayout.VERTICAL);
		TextView textView84 = new TextView(context,null);
		LinearLayout.LayoutParams textView84Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView84.setLayoutParams(textView84Params);
		textView84.setText(ResStrings.getString(R.string.sp_realname_idbackcard));
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
		textView84.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
		textView84.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
		textView84.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout81.addView(textView84);
		// Matching fixed-size frame for the back side, with its own id, so the two slots always
		// line up at the same size.
		FrameLayout frameLayout85 = new FrameLayout(context,null);
		LinearLayout.LayoutParams frameLayout85Params = new LinearLayout.LayoutParams(ResDimens.getDimen(R.dimen.sp_realname_idcard_width),ResDimens.getDimen(R.dimen.sp_realname_idcard_height));
		frameLayout85Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
		frameLayout85.setLayoutParams(frameLayout85Params);
		frameLayout85.setId(R.id.sp_realname_uploadinfo_idcardback_img);
		linearLayout81.addView(frameLayout85);
		linearLayout78.addView(linearLayout81);
		linearLayout76.addView(linearLayout78);
		// Tip line that starts GONE and takes no space until other code shows it by id.
		TextView textView77 = new TextView(context,null);
		LinearLayout.LayoutParams textView77Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView77Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView77Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView77.setLayoutParams(textView77Params);
		textView77.setId(R.id.sp_realname_uploadinfo_factivity_tip_tv);
		textView77.setText("请确认并完善你的身份信息");
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
		textView77.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
		textView77.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
		textView77.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		textView77.setVisibility(View.GONE);
		linearLayout76.addView(textView77);
		// The whole details form starts GONE, so none of its rows or separators take space until
		// this block's visibility is changed. Its white background sets the form apart from the
		// screen background.
		LinearLayout linearLayout86 = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayout86Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout86Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout86.setLayoutParams(linearLayout86Params);
		linearLayout86.setId(R.id.sp_realname_uploadinfo_factivity_userinfo_ll);
		linearLayout86.setBackgroundColor(ResColors.getColor(R.color.white));
		linearLayout86.setOrientation(LinearLayout.VERTICAL);
		linearLayout86.setVisibility(View.GONE);
		LinearLayout linearLayout87 = new LinearLayout(context,null);
		// Every form row has the same fixed item height and left margin, so the labels line up in
		// one column and the rows stay level.
		LinearLayout.LayoutParams linearLayout87Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayout87Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout87.setLayoutParams(linearLayout87Params);
		linearLayout87.setId(R.id.sp_realname_uploadinfo_factivity_username_ly);
		linearLayout87.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView93 = new TextView(context,null);
		LinearLayout.LayoutParams textView93Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView93Params.gravity = Gravity.CENTER_VERTICAL;
		textView93.setLayoutParams(textView93Params);
		textView93.setText(ResStrings.getString(R.string.sp_realname_username_large_label));
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
		textView93.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
		textView93.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
		textView93.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout87.addView(textView93);
		// Name input that takes the width the label leaves, through zero width and weight 1.
		DeleteEditText deleteEditText94 = new DeleteEditText(context,null);
		LinearLayout.LayoutParams deleteEditText94Params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),ViewGroup.LayoutParams.MATCH_PARENT);
		deleteEditText94Params.weight = 1f;
		deleteEditText94.setLayoutParams(deleteEditText94Params);
		deleteEditText94.setId(R.id.sp_realname_uploadinfo_factivity_username_et);
		// Removing the default background drops the stock underline; the 1 dp separator views
		// between rows mark the fields instead.
		deleteEditText94.setBackgroundDrawable(null);
		deleteEditText94.setHint(ResStrings.getString(R.string.sp_toast_userNameNotValid));
		// The length filter caps the text at 10 characters. A longer change is cut to fit, so
		// pasting 15 characters keeps only the first 10.
		deleteEditText94.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		deleteEditText94.setSingleLine(true);
		if (ResColors.containsInColorStats(R.color.sp_textColorHint)) {
		deleteEditText94.setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint));
        } else {
		deleteEditText94.setTextColor(ResColors.getColor(R.color.sp_textColorHint));
        }
		deleteEditText94.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		// Left padding only, which puts a margin-sized gap between the label and the typed text
		// while keeping the text at the row's edges on the other sides.
		deleteEditText94.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		linearLayout87.addView(deleteEditText94);
		linearLayout86.addView(linearLayout87);
		// Separator 1 dp high, inset by a margin on both sides, so it does not run the full width
		// of the white block.
		View view88 = new View(context,null);
		LinearLayout.LayoutParams view88Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
		view88Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view88Params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view88.setLayoutParams(view88Params);
		view88.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		linearLayout86.addView(view88);
		LinearLayout linearLayout89 = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayout89Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayout89Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout89.setLayoutParams(linearLayout89Params);
		linearLayout89.setId(R.id.sp_realname_uploadinfo_factivity_certNo_ly);
		linearLayout89.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView99 = new TextView(context,null);
		LinearLayout.LayoutParams textView99Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView99Params.gravity = Gravity.CENTER_VERTICAL;
		textView99.setLayoutParams(textView99Params);
		textView99.setText(ResStrings.getString(R.string.sp_realname_idcard_label));
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
		textView99.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
		textView99.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
		textView99.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout89.addView(textView99);
		// Certificate number input, built the same way as the name row but with its own id and
		// hint.
		DeleteEditText deleteEditText100 = new DeleteEditText(context,null);
		LinearLayout.LayoutParams deleteEditText100Params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),ViewGroup.LayoutParams.MATCH_PARENT);
		deleteEditText100Params.weight = 1f;
		deleteEditText100.setLayoutParams(deleteEditText100Params);
		deleteEditText100.setId(R.id.sp_realname_uploadinfo_factivity_certNo_et);
		deleteEditText100.setBackgroundDrawable(null);
		deleteEditText100.setHint(ResStrings.getString(R.string.sp_toast_nocertno));
		// Caps input at 18 characters. Typing or pasting a 20-character string leaves only the
		// first 18.
		deleteEditText100.setFilters(new InputFilter[] {new InputFilter.LengthFilter(18)});
		deleteEditText100.setSingleLine(true);
		if (ResColors.containsInColorStats(R.color.sp_textColorHint)) {
		deleteEditText100.setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint));
        } else {
		deleteEditText100.setTextColor(ResColors.getColor(R.color.sp_textColorHint));
        }
		deleteEditText100.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		deleteEditText100.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		linearLayout89.addView(deleteEditText100);
		linearLayout86.addView(linearLayout89);
		View view98 = new View(context,null);
		LinearLayout.LayoutParams view98Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
		view98Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view98Params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view98.setLayoutParams(view98Params);
		view98.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		linearLayout86.addView(view98);
		// The validity row has no id of its own. Code reaches its parts through the ids of the
		// date field and the checkbox.
		LinearLayout linearLayout101 = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayout101Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayout101Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout101.setLayoutParams(linearLayout101Params);
		linearLayout101.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView106 = new TextView(context,null);
		LinearLayout.LayoutParams textView106Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView106Params.gravity = Gravity.CENTER_VERTICAL;
		textView106.setLayoutParams(textView106Params);
		textView106.setText(ResStrings.getString(R.string.sp_realname_idcardtime_label));
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
		textView106.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
		textView106.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
		textView106.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout101.addView(textView106);
		// Date field that takes the width left over after the label and the checkbox have their
		// natural widths.
		DatetimeEditText datetimeEditText107 = new DatetimeEditText(context,null);
		LinearLayout.LayoutParams datetimeEditText107Params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),ViewGroup.LayoutParams.MATCH_PARENT);
		datetimeEditText107Params.weight = 1f;
		datetimeEditText107.setLayoutParams(datetimeEditText107Params);
		datetimeEditText107.setId(R.id.sp_realname_uploadinfo_factivity_datetime);
		datetimeEditText107.setBackgroundDrawable(null);
		// This is set as text, not as a hint. Until a date is set, reading the field's text gives
		// this string rather than an empty value.
		datetimeEditText107.setText("请设置时间");
		if (ResColors.containsInColorStats(R.color.sp_textColorHint)) {
		datetimeEditText107.setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint));
        } else {
		datetimeEditText107.setTextColor(ResColors.getColor(R.color.sp_textColorHint));
        }
		datetimeEditText107.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		datetimeEditText107.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		linearLayout101.addView(datetimeEditText107);
		// Checkbox beside the date field. Its height matches the row, and its width wraps its
		// content, so the date field absorbs any change in the checkbox's width.
		CheckBox checkBox108 = new CheckBox(context,null);
		LinearLayout.LayoutParams checkBox108Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
		checkBox108.setLayoutParams(checkBox108Params);
		checkBox108.setId(R.id.sp_realname_uploadinfo_factivity_longtime_cb);
		// With the stock button image removed, the compound drawable set below is the only check
		// image shown.
		checkBox108.setButtonDrawable(null);
		checkBox108.setText("长期");
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
		checkBox108.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
		checkBox108.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
		// The drawable is placed left of the text at its intrinsic size.
		checkBox108.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_selector_agreement_checkbox),null,null,null);
		// Right padding keeps the checkbox text off the row's right edge, because the row has a
		// left margin but no right margin.
		checkBox108.setPadding(ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));
		linearLayout101.addView(checkBox108);
		linearLayout86.addView(linearLayout101);
		View view92 = new View(context,null);
		LinearLayout.LayoutParams view92Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
		view92Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view92Params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view92.setLayoutParams(view92Params);
		view92.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		linearLayout86.addView(view92);
		LinearLayout linearLayout109 = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayout109Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayout109Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout109.setLayoutParams(linearLayout109Params);
		linearLayout109.setId(R.id.sp_realname_uploadinfo_factivity_address_ly);
		linearLayout109.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView114 = new TextView(context,null);
		LinearLayout.LayoutParams textView114Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView114Params.gravity = Gravity.CENTER_VERTICAL;
		textView114.setLayoutParams(textView114Params);
		textView114.setText(ResStrings.getString(R.string.sp_realname_address_label));
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
		textView114.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
		textView114.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
		textView114.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout109.addView(textView114);
		// Address input, a plain EditText rather than the deleting variant, with no length filter,
		// so its length is unbounded.
		EditText editText115 = new EditText(context,null);
		LinearLayout.LayoutParams editText115Params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),ViewGroup.LayoutParams.MATCH_PARENT);
		editText115Params.weight = 1f;
		editText115.setLayoutParams(editText115Params);
		editText115.setId(R.id.sp_realname_uploadinfo_factivity_address_et);
		editText115.setBackgroundDrawable(null);
		// Requests truncation at the end for text too long for the single line.
		editText115.setEllipsize(TextUtils.TruncateAt.END);
		editText115.setHint(ResStrings.getString(R.string.sp_toast_addressnull));
		editText115.setSingleLine(true);
		if (ResColors.containsInColorStats(R.color.sp_textColorHint)) {
		editText115.setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint));
        } else {
		editText115.setTextColor(ResColors.getColor(R.color.sp_textColorHint));
        }
		editText115.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		editText115.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		linearLayout109.addView(editText115);
		linearLayout86.addView(linearLayout109);
		View view111 = new View(context,null);
		LinearLayout.LayoutParams view111Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
		view111Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view111Params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		view111.setLayoutParams(view111Params);
		view111.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
		linearLayout86.addView(view111);
		// Profession row. The EditText and the Spinner both have weight 1, but the EditText starts
		// GONE.
		LinearLayout linearLayout104 = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayout104Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		linearLayout104Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout104.setLayoutParams(linearLayout104Params);
		linearLayout104.setId(R.id.sp_realname_upgradefail_profession_ly);
		linearLayout104.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView110 = new TextView(context,null);
		LinearLayout.LayoutParams textView110Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView110Params.gravity = Gravity.CENTER_VERTICAL;
		textView110.setLayoutParams(textView110Params);
		textView110.setText(ResStrings.getString(R.string.sp_realname_job_label));
		if (ResColors.containsInColorStats(R.color.sp_textColor)) {
		textView110.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
		textView110.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
		textView110.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout104.addView(textView110);
		// Hidden text field that shares the row with the spinner below.
		EditText editText112 = new EditText(context,null);
		LinearLayout.LayoutParams editText112Params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),ViewGroup.LayoutParams.MATCH_PARENT);
		editText112Params.weight = 1f;
		editText112.setLayoutParams(editText112Params);
		editText112.setId(R.id.sp_realname_upgradefail_profession_sp);
		editText112.setBackgroundDrawable(null);
		editText112.setHint("学生");
		if (ResColors.containsInColorStats(R.color.sp_textColorHint)) {
		editText112.setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint));
        } else {
		editText112.setTextColor(ResColors.getColor(R.color.sp_textColorHint));
        }
		editText112.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		// Because this field is GONE it takes no weight, so the spinner gets the row's whole
		// remaining width. If it is shown, the two split that width equally.
		editText112.setVisibility(View.GONE);
		editText112.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		linearLayout104.addView(editText112);
		// The spinner is built in dropdown mode, so its choices open in a popup list anchored to
		// it rather than in a dialog.
		Spinner spinner103 = new Spinner(context,Spinner.MODE_DROPDOWN);
		LinearLayout.LayoutParams spinner103Params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),ViewGroup.LayoutParams.MATCH_PARENT);
		spinner103Params.weight = 1f;
		spinner103.setLayoutParams(spinner103Params);
		spinner103.setId(R.id.sp_realname_upgradefail_downlist_sp);
		spinner103.setBackgroundDrawable(null);
		// setPopupBackgroundDrawable exists only from API 16, so it is called only when the
		// running SDK is at least that level.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
		spinner103.setPopupBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_right_hubble1));
        } else {
        // Older platforms have no setter, so the popup background is set through the private field
        try {
            // The field lookup, access change or read can throw on a platform whose Spinner
            // differs. The empty catch below lets the popup keep its default background instead of
            // stopping the view from being built.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            Object popupWindow = popup.get(spinner103);
            // The cast is done only when the stored popup is a ListPopupWindow. For any other type
            // the background is left unchanged.
            if (popupWindow != null && popupWindow instanceof ListPopupWindow) {
                ((ListPopupWindow) popupWindow).setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_right_hubble1));
            }
        } catch (Exception e) {
        }
        }
		spinner103.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"));
		linearLayout104.addView(spinner103);
		// Arrow image that starts GONE beside the spinner. Its padding shrinks the drawable inside
		// the row's full height.
		ImageView imageView105 = new ImageView(context,null);
		LinearLayout.LayoutParams imageView105Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
		imageView105.setLayoutParams(imageView105Params);
		imageView105.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_arrow_up_down));
		imageView105.setVisibility(View.GONE);
		imageView105.setPadding(ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getDimen(R.dimen.sp_margin_s));
		linearLayout104.addView(imageView105);
		linearLayout86.addView(linearLayout104);
		linearLayout76.addView(linearLayout86);
		// Agreement row that starts GONE, holding a checkbox and the agreement title text.
		LinearLayout linearLayout116 = new LinearLayout(context,null);
		LinearLayout.LayoutParams linearLayout116Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout116.setLayoutParams(linearLayout116Params);
		linearLayout116.setId(R.id.sp_realname_uploadinfo_factivity_agreement_ly);
		linearLayout116.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout116.setVisibility(View.GONE);
		CheckBox checkBox117 = new CheckBox(context,null);
		LinearLayout.LayoutParams checkBox117Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		checkBox117Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		checkBox117Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		checkBox117.setLayoutParams(checkBox117Params);
		checkBox117.setId(R.id.sp_realname_uploadinfo_factivity_agreement_cb);
		checkBox117.setButtonDrawable(null);
		// The checkbox starts checked, so once the row is shown, agreement is already ticked until
		// the user clears it.
		checkBox117.setChecked(true);
		checkBox117.setText("同意");
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
		checkBox117.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
		checkBox117.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
		checkBox117.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		// The checkbox itself is visible, so showing the parent row by its id is enough to show
		// it.
		checkBox117.setVisibility(View.VISIBLE);
		checkBox117.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_selector_agreement_checkbox),null,null,null);
		linearLayout116.addView(checkBox117);
		TextView textView118 = new TextView(context,null);
		LinearLayout.LayoutParams textView118Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView118Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView118.setLayoutParams(textView118Params);
		textView118.setId(R.id.sp_realname_uploadinfo_factivity_agreement_tv);
		textView118.setGravity(Gravity.LEFT);
		textView118.setText("《易极付账户协议》");
		if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
		textView118.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        } else {
		textView118.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
		textView118.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		linearLayout116.addView(textView118);
		linearLayout76.addView(linearLayout116);
		// Submit button spanning the width inside the side margins, with a larger top margin than
		// the rows above it.
		Button button74 = new Button(context,null);
		LinearLayout.LayoutParams button74Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
		button74Params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		button74Params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		button74Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
		button74.setLayoutParams(button74Params);
		// The gray shape drawable is the button's background; the white text colour follows the
		// same state-list check as the other text.
		button74.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_gray_button));
		if (ResColors.containsInColorStats(R.color.white)) {
		button74.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
		button74.setTextColor(ResColors.getColor(R.color.white));
        }
		button74.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
		button74.setId(R.id.sp_realname_uploadinfo_factivity_btn);
		button74.setText(ResStrings.getString(R.string.sp_realname_uploadready_btn));
		linearLayout76.addView(button74);
		// Bottom tip centred horizontally through its layout gravity, with an icon drawn left of
		// the text.
		TextView textView119 = new TextView(context,null);
		LinearLayout.LayoutParams textView119Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		textView119Params.gravity = Gravity.CENTER_HORIZONTAL;
		textView119Params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
		textView119.setLayoutParams(textView119Params);
		textView119.setId(R.id.sp_realname_uploadinfo_buttom_msg_tv);
		// Sets the gap between the tip icon and the tip text.
		textView119.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
		textView119.setText(ResStrings.getString(R.string.sp_realname_tip));
		if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
		textView119.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
		textView119.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
		textView119.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_tip),null,null,null);
		linearLayout76.addView(textView119);
		// The filled column becomes the scroll view's only child, and the scroll view then joins
		// the root under the title bar.
		scrollView73.addView(linearLayout76);
		rootView71.addView(scrollView73);
		// Returns the root with the whole tree attached. The caller places it and finds the
		// working views by their ids.
		return rootView71;
	}
}
