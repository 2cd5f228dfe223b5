/*
 * Builds in code the view tree for a form that collects a bank card number, a name, a certificate
 * number and a phone number, and ends with a button. A vertical root stacks a title bar, a prompt,
 * the card-number row, a second prompt, the name row, a divider, the certificate row, the phone
 * row and the button. Each entry row is a label, an input that takes the remaining width, and a
 * delete icon that starts hidden. Ids are set on the title bar, inputs, icons, phone row and
 * button so the caller can find them; no listeners are attached here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_settings_retrievepwd_factivity {
	/**
	 * Holds no state: each call creates a new, unattached tree from the given context. The caller
	 * adds it to a parent and wires up behaviour through the ids set below.
	 */
	public static View getView(Context ctx) {
		LinearLayout root = new LinearLayout(ctx, null);
		// The root fills its parent in both directions. The params are FrameLayout ones, which
		// suits a FrameLayout parent.
		root.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		root.setBackgroundColor(ResColors.getColor(R.color.background));
		root.setOrientation(LinearLayout.VERTICAL);

		{
			TitleBar titleBar = new TitleBar(ctx, null);
			titleBar.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResDimens.getDimen(R.dimen.sp_titleBar_height)));
			// Height comes from sp_titleBar_height. The id is the only handle the caller has to
			// configure the title bar.
			titleBar.setId(R.id.sp_settings_retrievepwd_factivity_titlebar);

			root.addView(titleBar);
		}
		{
			TextView label = new TextView(ctx, null);
			LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			labelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			labelParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			labelParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			label.setLayoutParams(labelParams);

			// This prompt is a literal string, while the row labels below come from ResStrings. It
			// asks for the cardholder's own bank card number.
			label.setText("请输入持卡人本人的银行卡号");
			// When the colour resource is registered as a state list, state-dependent colours are
			// used. Otherwise a single colour is used. The same check is repeated for every label
			// and the button.
			if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
				label.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
			} else {
				label.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
			}
			root.addView(label);
		}
		{
			LinearLayout row = new LinearLayout(ctx, null);
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResDimens.getDimen(R.dimen.sp_item_height));
			// The top margin separates this white row from the prompt above it against the root's
			// background colour.
			rowParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			row.setLayoutParams(rowParams);

			row.setBackgroundColor(ResColors.getColor(R.color.white));

			row.setOrientation(LinearLayout.HORIZONTAL);
			{
				TextView label = new TextView(ctx, null);
				label.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				label.setGravity(Gravity.CENTER_VERTICAL);
				label.setText(ResStrings.getString(R.string.sp_settings_retrievepwd_cardno_label));
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					label.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
				} else {
					label.setTextColor(ResColors.getColor(R.color.sp_textColor));
				}
				// Only the left side gets sp_margin. The other three sides use getPx("0"), which
				// is zero, so the label is centred vertically by gravity alone.
				label.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				row.addView(label);
			}
			{
				EditText input = new EditText(ctx, null);
				// A width of zero plus weight 1 lets the input take whatever width the label and
				// icon, both wrap_content, leave in the row.
				LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
						ResDimens.getPx("0dp"),
						LinearLayout.LayoutParams.MATCH_PARENT);
				inputParams.weight = 1;
				input.setLayoutParams(inputParams);

				input.setId(R.id.sp_settings_retrievepwd_factivity_cardno_et);
				// Removing the background drops the default EditText underline, so the input
				// blends into the row's white background.
				input.setBackgroundDrawable(null);
				// The number class brings up a numeric keypad and restricts typing to digits. No
				// length filter is set for the card number.
				input.setInputType(InputType.TYPE_CLASS_NUMBER);
				input.setMaxLines(1);
				input.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
				// COMPLEX_UNIT_PX is needed because getDimen returns pixels. The plain
				// setTextSize(float) would read the value as sp and scale it again.
				input.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ResDimens.getDimen(R.dimen.sp_textSize));
				input.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				row.addView(input);
			}
			{
				ImageView clearIcon = new ImageView(ctx, null);
				clearIcon.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				clearIcon.setId(R.id.sp_settings_retrievepwd_factivity_cardnoclear_iv);
				clearIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
				// INVISIBLE rather than GONE keeps the icon's width reserved. The weighted input
				// therefore does not resize when the icon is later shown.
				clearIcon.setVisibility(View.INVISIBLE);
				// The equal sp_margin_ss padding on all sides shrinks the drawn icon inside the
				// full row height and enlarges its touch area.
				clearIcon.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss));
				row.addView(clearIcon);
			}
			root.addView(row);
		}
		{
			TextView label = new TextView(ctx, null);
			LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			labelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			labelParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			labelParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			label.setLayoutParams(labelParams);

			// This second literal prompt asks for the information registered with the bank card.
			// It introduces the name, certificate and phone rows that follow.
			label.setText("请输入银行卡预留信息");
			if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
				label.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
			} else {
				label.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
			}
			root.addView(label);
		}
		{
			LinearLayout row = new LinearLayout(ctx, null);
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResDimens.getDimen(R.dimen.sp_item_height));
			// As with the card row, the top margin opens a gap below the prompt. The certificate
			// row further down has none.
			rowParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			row.setLayoutParams(rowParams);

			row.setBackgroundColor(ResColors.getColor(R.color.white));

			row.setOrientation(LinearLayout.HORIZONTAL);
			{
				TextView label = new TextView(ctx, null);
				label.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				label.setGravity(Gravity.CENTER_VERTICAL);
				// The label text comes from a string named for the bind-card screen, so both
				// screens share it.
				label.setText(ResStrings.getString(R.string.sp_bindcard_apply_username));
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					label.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
				} else {
					label.setTextColor(ResColors.getColor(R.color.sp_textColor));
				}
				label.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				row.addView(label);
			}
			{
				EditText input = new EditText(ctx, null);
				LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
						ResDimens.getPx("0dp"),
						LinearLayout.LayoutParams.MATCH_PARENT);
				inputParams.weight = 1;
				input.setLayoutParams(inputParams);

				// This input sets no input type, hint or length filter, so any text is accepted.
				// That differs from the numeric card and phone inputs.
				input.setId(R.id.sp_settings_retrievepwd_factivity_username_et);
				input.setBackgroundDrawable(null);
				input.setMaxLines(1);
				input.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
				input.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ResDimens.getDimen(R.dimen.sp_textSize));
				input.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				row.addView(input);
			}
			{
				ImageView clearIcon = new ImageView(ctx, null);
				clearIcon.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				// The id is what lets the caller toggle this icon and clear the name field when it
				// is tapped.
				clearIcon.setId(R.id.sp_settings_retrievepwd_factivity_usernameclear_iv);
				clearIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
				clearIcon.setVisibility(View.INVISIBLE);
				clearIcon.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss));
				row.addView(clearIcon);
			}
			root.addView(row);
		}
		{
			// The divider is a 1dp line inset on the left by sp_margin and running to the right
			// edge. It separates the name row from the certificate row.
			View divider = new View(ctx, null);
			LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResDimens.getPx("1dp"));
			dividerParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			divider.setLayoutParams(dividerParams);

			divider.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
			root.addView(divider);
		}
		{
			LinearLayout row = new LinearLayout(ctx, null);
			// No top margin is set, so this row sits directly under the divider. Together with the
			// name row it forms one white block.
			row.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResDimens.getDimen(R.dimen.sp_item_height)));
			row.setBackgroundColor(ResColors.getColor(R.color.white));

			row.setOrientation(LinearLayout.HORIZONTAL);
			{
				TextView label = new TextView(ctx, null);
				label.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				label.setGravity(Gravity.CENTER_VERTICAL);
				label.setText(ResStrings.getString(R.string.sp_settings_certno));
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					label.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
				} else {
					label.setTextColor(ResColors.getColor(R.color.sp_textColor));
				}
				label.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				row.addView(label);
			}
			{
				EditText input = new EditText(ctx, null);
				LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
						ResDimens.getPx("0dp"),
						LinearLayout.LayoutParams.MATCH_PARENT);
				inputParams.weight = 1;
				input.setLayoutParams(inputParams);

				input.setId(R.id.sp_settings_retrievepwd_factivity_certno_et);
				input.setBackgroundDrawable(null);
				// certificate numbers: digits plus the X check character
				input.setKeyListener(new NumberKeyListener() {
					@Override
					protected char[] getAcceptedChars() {
						char[] accepted = "1234567890Xx".toCharArray();
						return accepted;
					}

					@Override
					public int getInputType() {
						return InputType.TYPE_CLASS_TEXT;
					}
				});
				input.setHint(ResStrings.getString(R.string.sp_settings_restrievepmtpwd_newcard_certno_hint));
				// setFilters replaces any existing filters with a single length cap. Once 18
				// characters are present, further input is cut off.
				input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						18) });
				input.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
				input.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ResDimens.getDimen(R.dimen.sp_textSize));
				input.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				row.addView(input);
			}
			{
				ImageView clearIcon = new ImageView(ctx, null);
				clearIcon.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				clearIcon.setId(R.id.sp_settings_retrievepwd_factivity_certno_iv);
				clearIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
				clearIcon.setVisibility(View.INVISIBLE);
				clearIcon.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss));
				row.addView(clearIcon);
			}
			root.addView(row);
		}
		{
			LinearLayout row = new LinearLayout(ctx, null);
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResDimens.getDimen(R.dimen.sp_item_height));
			rowParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
			row.setLayoutParams(rowParams);

			// The id is on the whole row rather than only its children. The caller can then reach
			// the label, input and icon as one unit, for example to change their visibility
			// together.
			row.setId(R.id.sp_settings_retrievepwd_factivity_phonenum_ll);
			row.setBackgroundColor(ResColors.getColor(R.color.white));

			row.setOrientation(LinearLayout.HORIZONTAL);
			{
				TextView label = new TextView(ctx, null);
				label.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				label.setGravity(Gravity.CENTER_VERTICAL);
				label.setText(ResStrings.getString(R.string.sp_settings_phonenum));
				if (ResColors.containsInColorStats(R.color.sp_textColor)) {
					label.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
				} else {
					label.setTextColor(ResColors.getColor(R.color.sp_textColor));
				}
				label.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				row.addView(label);
			}
			{
				EditText input = new EditText(ctx, null);
				LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
						ResDimens.getPx("0dp"),
						LinearLayout.LayoutParams.MATCH_PARENT);
				inputParams.weight = 1;
				input.setLayoutParams(inputParams);

				input.setId(R.id.sp_settings_retrievepwd_factivity_phonenum_et);
				input.setBackgroundDrawable(null);
				// The hint string is shared with the bind-card screen. Its colour comes from
				// sp_textColorHint, set just below.
				input.setHint(ResStrings.getString(R.string.sp_bindcard_apply_phonenum_hint));
				input.setInputType(InputType.TYPE_CLASS_NUMBER);
				// Digits only from the number input type, capped at 11 characters by the length
				// filter. A twelfth digit is dropped.
				input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						11) });
				input.setMaxLines(1);
				input.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
				input.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ResDimens.getDimen(R.dimen.sp_textSize));
				input.setPadding(ResDimens.getDimen(R.dimen.sp_margin),
						ResDimens.getPx("0"), ResDimens.getPx("0"),
						ResDimens.getPx("0"));
				row.addView(input);
			}
			{
				ImageView clearIcon = new ImageView(ctx, null);
				clearIcon.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				clearIcon.setId(R.id.sp_settings_retrievepwd_factivity_phonenum_iv);
				clearIcon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
				clearIcon.setVisibility(View.INVISIBLE);
				clearIcon.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss),
						ResDimens.getDimen(R.dimen.sp_margin_ss));
				row.addView(clearIcon);
			}
			root.addView(row);
		}
		{
			Button button = new Button(ctx, null);
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					ResDimens.getDimen(R.dimen.sp_item_height));
			buttonParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
			buttonParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
			// The button uses sp_margin_xxx above it instead of the sp_margin used between rows.
			// Its side margins keep it inset from the screen edges.
			buttonParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
			button.setLayoutParams(buttonParams);

			// The drawable replaces the default button background. Pressed or disabled looks
			// depend entirely on what sp_shape_button defines.
			button.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));

			if (ResColors.containsInColorStats(R.color.white)) {
				button.setTextColor(ResColors.getColorStateList(R.color.white));
			} else {
				button.setTextColor(ResColors.getColor(R.color.white));
			}
			// The size is given in pixels for the same reason as the inputs, but it uses
			// sp_textSize_xx.
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ResDimens.getDimen(R.dimen.sp_textSize_xx));
			// The caller uses this id to attach the click handling that submits the form.
			button.setId(R.id.sp_settings_retrievepwd_factivity_next_btn);
			button.setText(ResStrings.getString(R.string.sp_nextStep));
			root.addView(button);
		}
		// The root is returned without a parent. The caller must attach it, for example as the
		// activity's content.
		return root;
	}
}
