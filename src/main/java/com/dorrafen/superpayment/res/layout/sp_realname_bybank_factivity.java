/*
 * Builds the real-name-by-bank-card screen entirely in code, without XML inflation, as a
 * full-screen RelativeLayout. Its rows are stacked by BELOW rules chained through view ids: title
 * bar, then the name row, the certificate-number row, two empty frame containers, and finally the
 * finish button. getView returns a new, unattached tree on each call. Colors, sizes, drawables and
 * the button label are resolved through the Res* helpers, while the label and hint texts are
 * written inline. Several views start INVISIBLE or GONE, and nothing in this method makes them
 * visible.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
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
 * Stateless holder for the static factory below, so every getView call creates fresh views.
 */
public class sp_realname_bybank_factivity {

    /**
     * Each view is constructed with ctx and a null attribute set, so no XML style applies and
     * every property comes from the explicit setters that follow.
     */
    public static View getView(Context ctx) {
        RelativeLayout root = new RelativeLayout(ctx, null);
        // -1 is MATCH_PARENT for both width and height, given as FrameLayout params for the parent
        // the root is placed in.
        root.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(ResColors.getColor(R.color.background));
        TitleBar titleBar = new TitleBar(ctx, null);
        // Height comes from the title-bar dimen; the id set next is the anchor for the name row's
        // BELOW rule.
        android.widget.RelativeLayout.LayoutParams titleBarParams = new android.widget.RelativeLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height));
        titleBar.setLayoutParams(titleBarParams);
        titleBar.setId(R.id.sp_realname_bybank_factivity_titlebar);
        root.addView(titleBar);
        LinearLayout nameRow = new LinearLayout(ctx, null);
        android.widget.RelativeLayout.LayoutParams nameRowParams = new android.widget.RelativeLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        // Rule 3 is RelativeLayout.BELOW, so the name row sits under the title bar with an extra
        // standard margin above it.
        nameRowParams.addRule(3, R.id.sp_realname_bybank_factivity_titlebar);
        nameRowParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        nameRow.setLayoutParams(nameRowParams);
        // This id anchors the certificate-number row, so changing or removing it breaks the
        // vertical chain.
        nameRow.setId(R.id.sp_realname_bybank_factivity_ly);
        nameRow.setBackgroundColor(ResColors.getColor(R.color.white));
        // 0 is horizontal orientation: label on the left, value on the right.
        nameRow.setOrientation(0);
        TextView nameLabel = new TextView(ctx, null);
        // WRAP_CONTENT width (-2) with MATCH_PARENT height (-1) lets gravity 16 (CENTER_VERTICAL)
        // centre the label text within the row height.
        android.widget.LinearLayout.LayoutParams nameLabelParams = new android.widget.LinearLayout.LayoutParams(-2, -1);
        nameLabelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        nameLabel.setLayoutParams(nameLabelParams);
        nameLabel.setGravity(16);
        nameLabel.setText("\u59D3\u540D        ");
        // If sp_textColor is registered as a state list, the ColorStateList overload is used;
        // otherwise the plain color int is used. Every text color in this method follows the same
        // two-way pattern.
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            nameLabel.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            nameLabel.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimen value is applied as raw pixels with
        // no further scaling.
        nameLabel.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        nameRow.addView(nameLabel);
        TextView userNameText = new TextView(ctx, null);
        // Zero width with weight 1 gives the value all the row width left after the wrap-content
        // label.
        android.widget.LinearLayout.LayoutParams userNameParams = new android.widget.LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        userNameParams.weight = 1.0F;
        userNameText.setLayoutParams(userNameParams);
        // The name is shown in a read-only TextView with no initial text, so it stays blank until
        // text is set on this id.
        userNameText.setId(R.id.sp_realname_bybank_username_tv);
        userNameText.setBackgroundDrawable(null);
        userNameText.setGravity(16);
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            userNameText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            userNameText.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        userNameText.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        // Left padding of one standard margin separates the value from its label; the other three
        // sides are zero.
        userNameText.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        nameRow.addView(userNameText);
        root.addView(nameRow);
        LinearLayout idCardRow = new LinearLayout(ctx, null);
        android.widget.RelativeLayout.LayoutParams idCardRowParams = new android.widget.RelativeLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        // Placed BELOW the name row with a 1dp gap, so the root background shows through as a thin
        // separator between the two white rows.
        idCardRowParams.addRule(3, R.id.sp_realname_bybank_factivity_ly);
        idCardRowParams.topMargin = ResDimens.getPx("1dp");
        idCardRow.setLayoutParams(idCardRowParams);
        idCardRow.setId(R.id.sp_realname_bybank_idcard_ly);
        idCardRow.setBackgroundColor(ResColors.getColor(R.color.white));
        // idCardRow gets no orientation, so the LinearLayout default, horizontal, applies,
        // matching the name row.
        TextView certNoLabel = new TextView(ctx, null);
        android.widget.LinearLayout.LayoutParams certNoLabelParams = new android.widget.LinearLayout.LayoutParams(-2, -1);
        certNoLabelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        certNoLabel.setLayoutParams(certNoLabelParams);
        certNoLabel.setGravity(16);
        certNoLabel.setText("\u8BC1\u4EF6\u53F7\u7801");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            certNoLabel.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            certNoLabel.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        certNoLabel.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        idCardRow.addView(certNoLabel);
        // The input uses the same zero-width, weight-1 sizing, so it fills the space between the
        // label on its left and the clear icon on its right.
        EditText certNoInput = new EditText(ctx, null);
        android.widget.LinearLayout.LayoutParams certNoInputParams = new android.widget.LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        certNoInputParams.weight = 1.0F;
        certNoInput.setLayoutParams(certNoInputParams);
        certNoInput.setId(R.id.sp_realname_bybank_factivity_certno_et);
        // Clearing the default EditText background removes its underline, so the field blends into
        // the white row.
        certNoInput.setBackgroundDrawable(null);
        certNoInput.setHint("\u8BF7\u8F93\u5165\u8EAB\u4EFD\u8BC1\u53F7\u7801");
        certNoInput.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        certNoInput.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        certNoInput.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        idCardRow.addView(certNoInput);
        ImageView certNoClear = new ImageView(ctx, null);
        certNoClear.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, -1));
        certNoClear.setId(R.id.sp_realname_bybank_factivity_certno_clear_img);
        certNoClear.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        // 4 is INVISIBLE rather than GONE, so the icon still reserves its width and the input does
        // not resize when the icon is shown.
        certNoClear.setVisibility(4);
        // The sp_margin_ss padding on all four sides shrinks the drawn icon inside its full-height
        // box.
        certNoClear.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        idCardRow.addView(certNoClear);
        root.addView(idCardRow);
        // Empty container placed BELOW the certificate row. With WRAP_CONTENT height and no
        // children it measures zero height, so on its own it adds only its top margin.
        FrameLayout supportBankFrame = new FrameLayout(ctx, null);
        android.widget.RelativeLayout.LayoutParams supportBankParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        supportBankParams.addRule(3, R.id.sp_realname_bybank_idcard_ly);
        supportBankParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        supportBankFrame.setLayoutParams(supportBankParams);
        supportBankFrame.setId(R.id.sp_realname_bybank_supportbank_fl);
        root.addView(supportBankFrame);
        FrameLayout otherSupportBankFrame = new FrameLayout(ctx, null);
        android.widget.RelativeLayout.LayoutParams otherSupportBankParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        // Chained below the first frame; its id is the anchor for both the finish button and the
        // hint bubble.
        otherSupportBankParams.addRule(3, R.id.sp_realname_bybank_supportbank_fl);
        otherSupportBankParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        otherSupportBankFrame.setLayoutParams(otherSupportBankParams);
        otherSupportBankFrame.setId(R.id.sp_realname_bybank_other_supportbank_fl);
        root.addView(otherSupportBankFrame);
        // Vertical column (orientation 1) for the card-number row and the bank-info row. It has no
        // id and no position rule, so it is laid out from the parent's top edge plus its top
        // margin. It starts GONE (8), so it takes no space.
        LinearLayout cardSection = new LinearLayout(ctx, null);
        android.widget.RelativeLayout.LayoutParams cardSectionParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        cardSectionParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        cardSection.setLayoutParams(cardSectionParams);
        cardSection.setOrientation(1);
        cardSection.setVisibility(8);
        LinearLayout cardNoRow = new LinearLayout(ctx, null);
        // The card-number row sets no orientation, so it is horizontal. Its label below sets no
        // text size, so the TextView default size applies to it.
        android.widget.LinearLayout.LayoutParams cardNoRowParams = new android.widget.LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        cardNoRow.setLayoutParams(cardNoRowParams);
        cardNoRow.setBackgroundColor(ResColors.getColor(R.color.white));
        TextView cardNoLabel = new TextView(ctx, null);
        android.widget.LinearLayout.LayoutParams cardNoLabelParams = new android.widget.LinearLayout.LayoutParams(-2, -1);
        cardNoLabelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        cardNoLabel.setLayoutParams(cardNoLabelParams);
        cardNoLabel.setGravity(16);
        cardNoLabel.setText("\u94F6\u884C\u5361\u53F7");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            cardNoLabel.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            cardNoLabel.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        cardNoRow.addView(cardNoLabel);
        EditText cardNoInput = new EditText(ctx, null);
        android.widget.LinearLayout.LayoutParams cardNoInputParams = new android.widget.LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        cardNoInputParams.weight = 1.0F;
        cardNoInput.setLayoutParams(cardNoInputParams);
        cardNoInput.setId(R.id.sp_realname_bybank_factivity_cardno_et);
        cardNoInput.setBackgroundDrawable(null);
        cardNoInput.setHint("\u8BF7\u8F93\u5165\u5176\u4ED6\u94F6\u884C\u5361\u53F7 (\u53EF\u9009\u586B)");
        cardNoInput.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        cardNoInput.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        cardNoInput.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        cardNoRow.addView(cardNoInput);
        ImageView cardNoClear = new ImageView(ctx, null);
        cardNoClear.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, -1));
        cardNoClear.setId(R.id.sp_realname_bybank_factivity_cardno_clear_img);
        cardNoClear.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        // INVISIBLE, as with the certificate clear icon, so the input width stays fixed when the
        // icon appears.
        cardNoClear.setVisibility(4);
        cardNoClear.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        cardNoRow.addView(cardNoClear);
        cardSection.addView(cardNoRow);
        LinearLayout bankInfoRow = new LinearLayout(ctx, null);
        android.widget.LinearLayout.LayoutParams bankInfoRowParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        bankInfoRowParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        bankInfoRow.setLayoutParams(bankInfoRowParams);
        bankInfoRow.setOrientation(0);
        // This row is also GONE, inside an already GONE section, so showing the section alone
        // still leaves this row hidden.
        bankInfoRow.setVisibility(8);
        ImageView bankIcon = new ImageView(ctx, null);
        // The icon is square: both width and height use sp_bankicon_width.
        android.widget.LinearLayout.LayoutParams bankIconParams = new android.widget.LinearLayout.LayoutParams(ResDimens.getDimen(R.dimen.sp_bankicon_width), ResDimens.getDimen(R.dimen.sp_bankicon_width));
        bankIconParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        bankIcon.setLayoutParams(bankIconParams);
        bankIcon.setId(R.id.sp_realname_bybank_factivity_bankicon_img);
        bankInfoRow.addView(bankIcon);
        TextView bankInfoText = new TextView(ctx, null);
        android.widget.LinearLayout.LayoutParams bankInfoParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        // Layout gravity 16 centres the text vertically against the icon within the wrap-content
        // row.
        bankInfoParams.gravity = 16;
        bankInfoText.setLayoutParams(bankInfoParams);
        bankInfoText.setId(R.id.sp_realname_bybank_bankinfo_tv);
        bankInfoText.setText("招商银行    储蓄卡");
        if (ResColors.containsInColorStats(R.color.sp_textColorRemark)) {
            bankInfoText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorRemark));
        } else {
            bankInfoText.setTextColor(ResColors.getColor(R.color.sp_textColorRemark));
        }
        bankInfoRow.addView(bankInfoText);
        TextView tipText = new TextView(ctx, null);
        android.widget.LinearLayout.LayoutParams tipParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        // 21 is CENTER_VERTICAL (16) | RIGHT (5). In a horizontal LinearLayout only the vertical
        // part of a child's layout gravity takes effect, so the tip is vertically centred and sits
        // directly after the bank text.
        tipParams.gravity = 21;
        tipText.setLayoutParams(tipParams);
        tipText.setId(R.id.sp_realname_bybank_tip_tv);
        tipText.setText("不同的银行卡是不同的校验方式");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            tipText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            tipText.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        bankInfoRow.addView(tipText);
        cardSection.addView(bankInfoRow);
        root.addView(cardSection);
        Button completeButton = new Button(ctx, null);
        // Full width minus equal left and right margins, one item row tall.
        android.widget.RelativeLayout.LayoutParams completeButtonParams = new android.widget.RelativeLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        completeButtonParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        completeButtonParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        // Anchored BELOW the second frame rather than the card section, so the card section's
        // visibility never moves the button.
        completeButtonParams.addRule(3, R.id.sp_realname_bybank_other_supportbank_fl);
        completeButtonParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        completeButton.setLayoutParams(completeButtonParams);
        completeButton.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
        if (ResColors.containsInColorStats(R.color.white)) {
            completeButton.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
            completeButton.setTextColor(ResColors.getColor(R.color.white));
        }
        // Uses the larger sp_textSize_xx, again applied as raw pixels.
        completeButton.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        completeButton.setId(R.id.sp_realname_bybank_complete_btn);
        completeButton.setText(ResStrings.getString(R.string.sp_finish));
        root.addView(completeButton);
        TextView hintBubble = new TextView(ctx, null);
        android.widget.RelativeLayout.LayoutParams hintBubbleParams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        // Rule 2 is ABOVE and rule 11 is ALIGN_PARENT_RIGHT: the bubble's bottom edge is tied to
        // the top of the second frame, at the right side of the screen.
        hintBubbleParams.addRule(2, R.id.sp_realname_bybank_other_supportbank_fl);
        hintBubbleParams.addRule(11);
        // With ABOVE, a bottom margin of -35dp moves the bubble's bottom edge 35dp below the
        // frame's top, so the bubble overlaps the frame instead of sitting fully above it.
        hintBubbleParams.bottomMargin = ResDimens.getPx("-35dp");
        hintBubbleParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        hintBubble.setLayoutParams(hintBubbleParams);
        hintBubble.setId(R.id.sp_bindcard_inputnum_fragment_tip_tv);
        hintBubble.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_right_hubble1));
        hintBubble.setText("不同银行的卡是不同的校验");
        if (ResColors.containsInColorStats(R.color.white)) {
            hintBubble.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
            hintBubble.setTextColor(ResColors.getColor(R.color.white));
        }
        // GONE, so the bubble takes no space and is not drawn until its visibility changes.
        hintBubble.setVisibility(8);
        root.addView(hintBubble);
        // Full-size view added last, so it draws over every earlier sibling. It starts GONE; when
        // shown, its R.color.alpha background covers the whole screen.
        View dimOverlay = new View(ctx, null);
        dimOverlay.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
        dimOverlay.setId(R.id.sp_realname_bybank_bgcolor);
        dimOverlay.setBackgroundColor(ResColors.getColor(R.color.alpha));
        dimOverlay.setVisibility(8);
        root.addView(dimOverlay);
        // The returned root has no parent; the caller attaches it.
        return root;
    }
}
