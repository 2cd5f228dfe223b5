/*
 * Builds a vertical form in code: a title bar, a read-only name row, a thin divider, a
 * certificate-number input row with a clear icon, and a finish button. The root is a vertical
 * LinearLayout, so the order of the addView calls alone fixes the top-to-bottom order, and no
 * BELOW rules or anchor ids are needed. Ids are set on the title bar, the name value, the input,
 * its clear icon and the button. Styling comes from the Res* helpers, and the label and hint texts
 * are written inline.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Stateless holder for the static factory below; each call builds a new view tree.
 */
public class sp_realname_bydriver_factivity {

    /**
     * Views are built with ctx and a null attribute set, so every property comes from the setters
     * below, and the returned tree has no parent.
     */
    public static View getView(Context ctx) {
        LinearLayout root = new LinearLayout(ctx, null);
        root.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(ResColors.getColor(R.color.background));
        // Orientation 1 is vertical, so children stack in the order they are added.
        root.setOrientation(1);
        TitleBar titleBar = new TitleBar(ctx, null);
        android.widget.LinearLayout.LayoutParams titleBarParams = new android.widget.LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height));
        titleBar.setLayoutParams(titleBarParams);
        titleBar.setId(R.id.sp_realname_bydriver_factivity_titlebar);
        root.addView(titleBar);
        LinearLayout nameRow = new LinearLayout(ctx, null);
        android.widget.LinearLayout.LayoutParams nameRowParams = new android.widget.LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        // The top margin leaves a gap of root background between the title bar and the first white
        // row.
        nameRowParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        nameRow.setLayoutParams(nameRowParams);
        nameRow.setBackgroundColor(ResColors.getColor(R.color.white));
        nameRow.setOrientation(0);
        TextView nameLabel = new TextView(ctx, null);
        android.widget.LinearLayout.LayoutParams nameLabelParams = new android.widget.LinearLayout.LayoutParams(-2, -1);
        nameLabelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        nameLabel.setLayoutParams(nameLabelParams);
        nameLabel.setGravity(16);
        nameLabel.setText("姓名        ");
        // Uses the ColorStateList overload when sp_textColor is registered as a state list,
        // otherwise the plain color int; each text color here follows this pattern.
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            nameLabel.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            nameLabel.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        // Unit 0 is COMPLEX_UNIT_PX, so the dimen value is applied as raw pixels.
        nameLabel.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        nameRow.addView(nameLabel);
        TextView userNameText = new TextView(ctx, null);
        // Zero width with weight 1 gives the name value all the width left after the label.
        android.widget.LinearLayout.LayoutParams userNameParams = new android.widget.LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        userNameParams.weight = 1.0F;
        userNameText.setLayoutParams(userNameParams);
        // The name is a TextView rather than an EditText, so it is shown but not editable here.
        userNameText.setId(R.id.sp_realname_bydriver_username_tv);
        userNameText.setBackgroundDrawable(null);
        userNameText.setGravity(16);
        // The hint shows only while the TextView has no text. No hint color is set, so the default
        // hint color applies.
        userNameText.setHint("大明星");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            userNameText.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            userNameText.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        userNameText.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        userNameText.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        nameRow.addView(userNameText);
        root.addView(nameRow);
        View divider = new View(ctx, null);
        // A 1dp-high line indented by one standard margin. The indent lets the root background
        // show at its left end, and the line separates the two rows.
        android.widget.LinearLayout.LayoutParams dividerParams = new android.widget.LinearLayout.LayoutParams(-1, ResDimens.getPx("1dp"));
        dividerParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        root.addView(divider);
        LinearLayout certNoRow = new LinearLayout(ctx, null);
        // No orientation is set, so the LinearLayout default, horizontal, applies.
        certNoRow.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
        certNoRow.setBackgroundColor(ResColors.getColor(R.color.white));
        TextView certNoLabel = new TextView(ctx, null);
        android.widget.LinearLayout.LayoutParams certNoLabelParams = new android.widget.LinearLayout.LayoutParams(-2, -1);
        certNoLabelParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        certNoLabel.setLayoutParams(certNoLabelParams);
        certNoLabel.setGravity(16);
        certNoLabel.setText("证件号码");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            certNoLabel.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            certNoLabel.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        certNoLabel.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        certNoRow.addView(certNoLabel);
        EditText certNoInput = new EditText(ctx, null);
        // Same zero-width, weight-1 sizing, so the input fills the space between the label and the
        // clear icon.
        android.widget.LinearLayout.LayoutParams certNoInputParams = new android.widget.LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        certNoInputParams.weight = 1.0F;
        certNoInput.setLayoutParams(certNoInputParams);
        certNoInput.setId(R.id.sp_realname_bydriver_factivity_certno_et);
        // Clearing the EditText background removes its default underline against the white row.
        certNoInput.setBackgroundDrawable(null);
        certNoInput.setHint("请输入身份证号码");
        certNoInput.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        certNoInput.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize));
        certNoInput.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        certNoRow.addView(certNoInput);
        ImageView certNoClear = new ImageView(ctx, null);
        certNoClear.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, -1));
        certNoClear.setId(R.id.sp_realname_bydriver_factivity_certno_clear_img);
        certNoClear.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        // 4 is INVISIBLE rather than GONE, so the icon keeps its width and the input does not
        // resize when it is shown.
        certNoClear.setVisibility(4);
        certNoClear.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        certNoRow.addView(certNoClear);
        root.addView(certNoRow);
        Button completeButton = new Button(ctx, null);
        // Full width minus equal side margins, one item row tall, with a standard top gap below
        // the certificate row.
        android.widget.LinearLayout.LayoutParams completeButtonParams = new android.widget.LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        completeButtonParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        completeButtonParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        completeButtonParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        completeButton.setLayoutParams(completeButtonParams);
        completeButton.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
        if (ResColors.containsInColorStats(R.color.white)) {
            completeButton.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
            completeButton.setTextColor(ResColors.getColor(R.color.white));
        }
        // Larger sp_textSize_xx, applied as raw pixels.
        completeButton.setTextSize(0, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        completeButton.setId(R.id.sp_realname_bydriver_complete_btn);
        completeButton.setText(ResStrings.getString(R.string.sp_finish));
        root.addView(completeButton);
        return root;
    }
}
