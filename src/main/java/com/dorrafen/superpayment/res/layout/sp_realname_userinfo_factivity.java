/*
 * Builds in code a scrolling account-details screen. It shows a title bar, a profile row with an
 * avatar, a name and a certificate-number line, then three label-and-value rows for account class,
 * certificate validity with a badge, and certification time. Below them are an "update certificate
 * validity" button, an "upgrade account" button and a short hint line. Each value view starts with
 * sample text and carries an R.id so a caller can find it and replace the text. Every call creates
 * a new tree, and the root is a ScrollView, so the whole column, title bar included, scrolls when
 * it is taller than the screen.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_realname_userinfo_factivity {

    /**
     * Returns the unattached ScrollView root. Its FrameLayout.LayoutParams at full width and
     * height assume a FrameLayout-based container.
     */
    public static View getView(Context context) {
        // A ScrollView accepts a single direct child and throws if given a second one. Every
        // visible element therefore goes into the one LinearLayout column created next.
        ScrollView sp_realname_userinfo_ly0 = new ScrollView(context, null);
        FrameLayout.LayoutParams sp_realname_userinfo_ly0_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        sp_realname_userinfo_ly0.setLayoutParams(sp_realname_userinfo_ly0_params);
        // The background color shows in the gaps left by the top margins between the white rows.
        sp_realname_userinfo_ly0.setBackgroundColor(ResColors.getColor(R.color.background));

        LinearLayout sp_realname_userinfo_ly01 = new LinearLayout(context, null);
        // ScrollView is a FrameLayout, so its child takes FrameLayout.LayoutParams. The
        // WRAP_CONTENT height lets the column grow past the viewport, which is what makes
        // scrolling possible.
        FrameLayout.LayoutParams sp_realname_userinfo_ly01_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        sp_realname_userinfo_ly01.setLayoutParams(sp_realname_userinfo_ly01_params);
        sp_realname_userinfo_ly01.setOrientation(LinearLayout.VERTICAL);
        sp_realname_userinfo_ly0.addView(sp_realname_userinfo_ly01);

        // The title bar is added inside the scrolling column, not fixed above it, so it scrolls
        // away with the content.
        TitleBar mTitleBar = new TitleBar(context, null);
        LinearLayout.LayoutParams mTitleBar_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height));

        mTitleBar.setLayoutParams(mTitleBar_params);
        mTitleBar.setId(R.id.sp_realname_userinfo_factivity_titlebar);
        sp_realname_userinfo_ly01.addView(mTitleBar);

        // Horizontal profile card with the same margin as padding on all four sides, so the avatar
        // and text sit inside a white border.
        LinearLayout sp_realname_userinfo_ly4 = new LinearLayout(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_ly4_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        sp_realname_userinfo_ly4_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_ly4.setLayoutParams(sp_realname_userinfo_ly4_params);
        sp_realname_userinfo_ly4.setBackgroundColor(ResColors.getColor(R.color.white));
        sp_realname_userinfo_ly4.setOrientation(LinearLayout.HORIZONTAL);
        sp_realname_userinfo_ly4.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin), ResDimens
            .getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin));
        sp_realname_userinfo_ly01.addView(sp_realname_userinfo_ly4);

        ImageView sp_realname_userinfo_factivity_profile_img = new ImageView(context, null);
        // The avatar is a fixed square of getPx("60dp") on each side, so any drawable set on it is
        // fitted into that box.
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_profile_img_params = new LinearLayout.LayoutParams(ResDimens.getPx("60dp"), ResDimens
            .getPx("60dp"));

        // Inside a horizontal LinearLayout only the vertical part of CENTER takes effect, so the
        // avatar is vertically centered against the text column beside it.
        sp_realname_userinfo_factivity_profile_img_params.gravity = Gravity.CENTER;
        sp_realname_userinfo_factivity_profile_img.setLayoutParams(sp_realname_userinfo_factivity_profile_img_params);
        sp_realname_userinfo_factivity_profile_img.setId(R.id.sp_realname_userinfo_factivity_profile_img);
        // Starts with the generic user icon from ResDrawables; a caller can swap it through the
        // image's id.
        sp_realname_userinfo_factivity_profile_img.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_user));
        sp_realname_userinfo_ly4.addView(sp_realname_userinfo_factivity_profile_img);

        // This vertical column stacks the name over the certificate line to the right of the
        // avatar. MATCH_PARENT width lets it take the rest of the row.
        LinearLayout sp_realname_userinfo_ly5 = new LinearLayout(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_ly5_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        sp_realname_userinfo_ly5.setLayoutParams(sp_realname_userinfo_ly5_params);
        sp_realname_userinfo_ly5.setOrientation(LinearLayout.VERTICAL);
        sp_realname_userinfo_ly4.addView(sp_realname_userinfo_ly5);

        TextView sp_realname_userinfo_factivity_username_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_username_tv_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);

        // A left margin separates the name from the avatar. A top margin on top of the card
        // padding pushes the name down toward the avatar's center.
        sp_realname_userinfo_factivity_username_tv_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_username_tv_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_username_tv.setLayoutParams(sp_realname_userinfo_factivity_username_tv_params);
        sp_realname_userinfo_factivity_username_tv.setId(R.id.sp_realname_userinfo_factivity_username_tv);
        sp_realname_userinfo_factivity_username_tv.setText("大明星");
        // The color check selects a ColorStateList when ResColors lists this color among its state
        // lists, and a plain color int otherwise. The same pattern repeats for every text view in
        // this method.
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            sp_realname_userinfo_factivity_username_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            sp_realname_userinfo_factivity_username_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        // Pixel unit, because getDimen already returns pixels. Declaring sp would apply the user
        // font scale a second time.
        sp_realname_userinfo_factivity_username_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        sp_realname_userinfo_ly5.addView(sp_realname_userinfo_factivity_username_tv);

        TextView sp_realname_userinfo_factivity_certno_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_certno_tv_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);

        // A smaller top margin keeps this line close to the name, and the bottom margin balances
        // the name's top margin.
        sp_realname_userinfo_factivity_certno_tv_params.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_certno_tv_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        // The label color and the smaller base text size set this line apart from the larger name
        // above it.
        sp_realname_userinfo_factivity_certno_tv_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        sp_realname_userinfo_factivity_certno_tv.setLayoutParams(sp_realname_userinfo_factivity_certno_tv_params);
        sp_realname_userinfo_factivity_certno_tv.setId(R.id.sp_realname_userinfo_factivity_certno_tv);
        sp_realname_userinfo_factivity_certno_tv.setText("证件号码: 500xxxxxxxxxx32");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            sp_realname_userinfo_factivity_certno_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            sp_realname_userinfo_factivity_certno_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        sp_realname_userinfo_factivity_certno_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_realname_userinfo_ly5.addView(sp_realname_userinfo_factivity_certno_tv);

        LinearLayout sp_realname_userinfo_ly3 = new LinearLayout(context, null);
        // Each detail row has a fixed height equal to the shared item height, so labels and values
        // are centered within that height rather than sizing the row.
        LinearLayout.LayoutParams sp_realname_userinfo_ly3_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen
                .sp_item_height));

        // Only this first detail row gets a top margin, which separates the detail group from the
        // profile card. The rows after it are separated by the one-dp dividers instead.
        sp_realname_userinfo_ly3_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_ly3.setLayoutParams(sp_realname_userinfo_ly3_params);
        sp_realname_userinfo_ly3.setBackgroundColor(ResColors.getColor(R.color.white));
        sp_realname_userinfo_ly3.setOrientation(LinearLayout.HORIZONTAL);
        sp_realname_userinfo_ly01.addView(sp_realname_userinfo_ly3);

        TextView sp_realname_userinfo_factivity_level_txt = new TextView(context, null);
        // The label is as tall as the row. Its CENTER_VERTICAL text gravity then centers the text
        // inside its own box.
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_level_txt_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ResDimens
                .getDimen(R.dimen.sp_item_height));

        sp_realname_userinfo_factivity_level_txt_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_level_txt.setLayoutParams(sp_realname_userinfo_factivity_level_txt_params);
        sp_realname_userinfo_factivity_level_txt.setGravity(Gravity.CENTER_VERTICAL);
        sp_realname_userinfo_factivity_level_txt.setText("当前账户类别");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            sp_realname_userinfo_factivity_level_txt.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            sp_realname_userinfo_factivity_level_txt.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        sp_realname_userinfo_factivity_level_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_realname_userinfo_ly3.addView(sp_realname_userinfo_factivity_level_txt);

        TextView sp_realname_userinfo_factivity_level_tv = new TextView(context, null);
        // A zero base width with weight 1 gives this view all the width left after the label and
        // the margins. For example, in a 1080px row with a 300px label and 48px margins on each
        // side, the value gets 1080 - 48 - 300 - 48 = 684px.
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_level_tv_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LayoutParams
            .WRAP_CONTENT);

        // This view wraps its height, so the layout gravity is what centers it vertically inside
        // the taller row.
        sp_realname_userinfo_factivity_level_tv_params.gravity = Gravity.CENTER_VERTICAL;
        sp_realname_userinfo_factivity_level_tv_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_level_tv_params.weight = 1;
        sp_realname_userinfo_factivity_level_tv.setLayoutParams(sp_realname_userinfo_factivity_level_tv_params);
        sp_realname_userinfo_factivity_level_tv.setId(R.id.sp_realname_userinfo_factivity_level_tv);
        // RIGHT text gravity pushes the value against the right margin inside its wide weighted
        // box. The label stays on the left, and the value sits at the row's right edge.
        sp_realname_userinfo_factivity_level_tv.setGravity(Gravity.RIGHT);
        sp_realname_userinfo_factivity_level_tv.setText("二类");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            sp_realname_userinfo_factivity_level_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            sp_realname_userinfo_factivity_level_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        sp_realname_userinfo_factivity_level_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_realname_userinfo_ly3.addView(sp_realname_userinfo_factivity_level_tv);

        // A one-dp divider between rows. Its left margin matches the labels' indent, so the line
        // starts under the text and not at the screen edge.
        View sp_realname_userinfo_i_1 = new View(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_i_1_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp"));

        sp_realname_userinfo_i_1_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_i_1.setLayoutParams(sp_realname_userinfo_i_1_params);
        sp_realname_userinfo_i_1.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        sp_realname_userinfo_ly01.addView(sp_realname_userinfo_i_1);

        // No top margin here, so this row sits directly under the divider and the rows read as one
        // block.
        LinearLayout sp_realname_userinfo_ly31 = new LinearLayout(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_ly31_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen
                .sp_item_height));

        sp_realname_userinfo_ly31.setLayoutParams(sp_realname_userinfo_ly31_params);
        sp_realname_userinfo_ly31.setBackgroundColor(ResColors.getColor(R.color.white));
        sp_realname_userinfo_ly31.setOrientation(LinearLayout.HORIZONTAL);
        sp_realname_userinfo_ly01.addView(sp_realname_userinfo_ly31);

        // Same label pattern as the account-class row: full row height with vertically centered
        // text.
        TextView sp_realname_userinfo_factivity_validate_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_validate_tv_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ResDimens
                .getDimen(R.dimen.sp_item_height));

        sp_realname_userinfo_factivity_validate_tv_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_validate_tv.setLayoutParams(sp_realname_userinfo_factivity_validate_tv_params);
        sp_realname_userinfo_factivity_validate_tv.setGravity(Gravity.CENTER_VERTICAL);
        sp_realname_userinfo_factivity_validate_tv.setText("证件有效期");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            sp_realname_userinfo_factivity_validate_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            sp_realname_userinfo_factivity_validate_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        sp_realname_userinfo_factivity_validate_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_realname_userinfo_ly31.addView(sp_realname_userinfo_factivity_validate_tv);

        TextView sp_realname_userinfo_factivity_validatetime_icon_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_validatetime_icon_tv_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);

        // In a horizontal row only the vertical part of CENTER applies. The badge sits vertically
        // centered, right after the label with a small left gap.
        sp_realname_userinfo_factivity_validatetime_icon_tv_params.gravity = Gravity.CENTER;
        sp_realname_userinfo_factivity_validatetime_icon_tv_params.leftMargin = ResDimens.getPx("5dp");
        sp_realname_userinfo_factivity_validatetime_icon_tv.setLayoutParams(sp_realname_userinfo_factivity_validatetime_icon_tv_params);
        sp_realname_userinfo_factivity_validatetime_icon_tv.setId(R.id.sp_realname_userinfo_factivity_validatetime_icon_tv);
        // White text on the button shape, with 3dp padding on every side, draws a small filled tag
        // next to the label.
        sp_realname_userinfo_factivity_validatetime_icon_tv.setText("已过期");
        if (ResColors.containsInColorStats(R.color.white)) {
            sp_realname_userinfo_factivity_validatetime_icon_tv.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
            sp_realname_userinfo_factivity_validatetime_icon_tv.setTextColor(ResColors.getColor(R.color.white));
        }
        sp_realname_userinfo_factivity_validatetime_icon_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_ss));
        // Set to VISIBLE explicitly; code holding the badge's id can hide it with GONE so the row
        // shows only the label and the date.
        sp_realname_userinfo_factivity_validatetime_icon_tv.setVisibility(View.VISIBLE);
        sp_realname_userinfo_factivity_validatetime_icon_tv.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
        sp_realname_userinfo_factivity_validatetime_icon_tv.setPadding(ResDimens.getPx("3dp"), ResDimens.getPx("3dp"), ResDimens.getPx("3dp"),
            ResDimens.getPx("3dp"));
        sp_realname_userinfo_ly31.addView(sp_realname_userinfo_factivity_validatetime_icon_tv);

        TextView sp_realname_userinfo_factivity_validatetime_tv = new TextView(context, null);
        // Like the account-class value, zero width plus weight 1 lets the date take the rest of
        // the row, now measured after both the label and the badge. When the badge is GONE, the
        // date box widens by the badge's width and margin.
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_validatetime_tv_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),
            LayoutParams.WRAP_CONTENT);

        sp_realname_userinfo_factivity_validatetime_tv_params.gravity = Gravity.CENTER_VERTICAL;
        sp_realname_userinfo_factivity_validatetime_tv_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_validatetime_tv_params.weight = 1;
        sp_realname_userinfo_factivity_validatetime_tv.setLayoutParams(sp_realname_userinfo_factivity_validatetime_tv_params);
        sp_realname_userinfo_factivity_validatetime_tv.setId(R.id.sp_realname_userinfo_factivity_validatetime_tv);
        // RIGHT gravity keeps the date against the right margin whatever width is left over.
        sp_realname_userinfo_factivity_validatetime_tv.setGravity(Gravity.RIGHT);
        sp_realname_userinfo_factivity_validatetime_tv.setText("2016年3月30日");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            sp_realname_userinfo_factivity_validatetime_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            sp_realname_userinfo_factivity_validatetime_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        sp_realname_userinfo_factivity_validatetime_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_realname_userinfo_ly31.addView(sp_realname_userinfo_factivity_validatetime_tv);

        // A second divider, indented like the first, between the validity row and the
        // certification-time row.
        View sp_realname_userinfo_i_2 = new View(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_i_2_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp"));

        sp_realname_userinfo_i_2_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_i_2.setLayoutParams(sp_realname_userinfo_i_2_params);
        sp_realname_userinfo_i_2.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        sp_realname_userinfo_ly01.addView(sp_realname_userinfo_i_2);

        // No orientation is set, so this row uses LinearLayout's default horizontal orientation,
        // the same as the two rows above that set it explicitly.
        LinearLayout sp_realname_userinfo_ly32 = new LinearLayout(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_ly32_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen
                .sp_item_height));

        sp_realname_userinfo_ly32.setLayoutParams(sp_realname_userinfo_ly32_params);
        sp_realname_userinfo_ly32.setBackgroundColor(ResColors.getColor(R.color.white));
        sp_realname_userinfo_ly01.addView(sp_realname_userinfo_ly32);

        // Label for the certification-time row, built the same way as the other labels.
        TextView sp_realname_userinfo_factivity_certify_txt = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_certify_txt_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ResDimens
                .getDimen(R.dimen.sp_item_height));

        sp_realname_userinfo_factivity_certify_txt_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_certify_txt.setLayoutParams(sp_realname_userinfo_factivity_certify_txt_params);
        sp_realname_userinfo_factivity_certify_txt.setGravity(Gravity.CENTER_VERTICAL);
        sp_realname_userinfo_factivity_certify_txt.setText("认证时间");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            sp_realname_userinfo_factivity_certify_txt.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            sp_realname_userinfo_factivity_certify_txt.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        sp_realname_userinfo_factivity_certify_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_realname_userinfo_ly32.addView(sp_realname_userinfo_factivity_certify_txt);

        // Weighted, right-aligned value view following the same zero-width plus weight pattern as
        // the rows above.
        TextView sp_realname_userinfo_factivity_certifytime_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_factivity_certifytime_tv_params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),
            LayoutParams.WRAP_CONTENT);

        sp_realname_userinfo_factivity_certifytime_tv_params.gravity = Gravity.CENTER_VERTICAL;
        sp_realname_userinfo_factivity_certifytime_tv_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_factivity_certifytime_tv_params.weight = 1;
        sp_realname_userinfo_factivity_certifytime_tv.setLayoutParams(sp_realname_userinfo_factivity_certifytime_tv_params);
        sp_realname_userinfo_factivity_certifytime_tv.setId(R.id.sp_realname_userinfo_factivity_certifytime_tv);
        sp_realname_userinfo_factivity_certifytime_tv.setGravity(Gravity.RIGHT);
        sp_realname_userinfo_factivity_certifytime_tv.setText("2016年3月5日");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            sp_realname_userinfo_factivity_certifytime_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            sp_realname_userinfo_factivity_certifytime_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        sp_realname_userinfo_factivity_certifytime_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_realname_userinfo_ly32.addView(sp_realname_userinfo_factivity_certifytime_tv);

        // Holds the two buttons and the hint line. It has no background, so the screen background
        // shows behind them.
        LinearLayout sp_realname_userinfo_buttom_ly = new LinearLayout(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_buttom_ly_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        sp_realname_userinfo_buttom_ly.setLayoutParams(sp_realname_userinfo_buttom_ly_params);
        sp_realname_userinfo_buttom_ly.setId(R.id.sp_realname_userinfo_buttom_ly);
        // CENTER gravity on a vertical LinearLayout centers children horizontally. This matters
        // for any child narrower than the full width.
        sp_realname_userinfo_buttom_ly.setGravity(Gravity.CENTER);
        sp_realname_userinfo_buttom_ly.setOrientation(LinearLayout.VERTICAL);
        sp_realname_userinfo_ly01.addView(sp_realname_userinfo_buttom_ly);

        Button sp_realname_userinfo_refreshvalidatetime_btn = new Button(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_refreshvalidatetime_btn_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens
                .getDimen(R.dimen.sp_item_height));

        // Full width minus a margin on each side. The larger top margin from sp_margin_xx
        // separates the action area from the detail rows.
        sp_realname_userinfo_refreshvalidatetime_btn_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_refreshvalidatetime_btn_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_refreshvalidatetime_btn_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
        sp_realname_userinfo_refreshvalidatetime_btn.setLayoutParams(sp_realname_userinfo_refreshvalidatetime_btn_params);
        sp_realname_userinfo_refreshvalidatetime_btn.setId(R.id.sp_realname_userinfo_refreshvalidatetime_btn);
        // A white button shape with notice-colored text. It appears lighter than the filled
        // upgrade button below.
        sp_realname_userinfo_refreshvalidatetime_btn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button_white));
        sp_realname_userinfo_refreshvalidatetime_btn.setText("更新证件有效期");
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            sp_realname_userinfo_refreshvalidatetime_btn.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        } else {
            sp_realname_userinfo_refreshvalidatetime_btn.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        // Button text uses the larger size in pixel units, for the same reason as the other sizes
        // here.
        sp_realname_userinfo_refreshvalidatetime_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        sp_realname_userinfo_buttom_ly.addView(sp_realname_userinfo_refreshvalidatetime_btn);

        // The upgrade button uses the ordinary margin on top, so it sits closer to the first
        // button than that button sits to the rows above.
        Button sp_realname_userinfo_upgradelevel_btn = new Button(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_upgradelevel_btn_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens.getDimen(R
                .dimen.sp_item_height));

        sp_realname_userinfo_upgradelevel_btn_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_upgradelevel_btn_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_upgradelevel_btn_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_userinfo_upgradelevel_btn.setLayoutParams(sp_realname_userinfo_upgradelevel_btn_params);
        // The filled button shape with white text. The same shape backs the expiry badge, so the
        // badge and this button share a look.
        sp_realname_userinfo_upgradelevel_btn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
        if (ResColors.containsInColorStats(R.color.white)) {
            sp_realname_userinfo_upgradelevel_btn.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
            sp_realname_userinfo_upgradelevel_btn.setTextColor(ResColors.getColor(R.color.white));
        }
        sp_realname_userinfo_upgradelevel_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        // The id is set after the layout params and colors; the order of these setter calls does
        // not change the result.
        sp_realname_userinfo_upgradelevel_btn.setId(R.id.sp_realname_userinfo_upgradelevel_btn);
        sp_realname_userinfo_upgradelevel_btn.setText("升级账户");
        sp_realname_userinfo_buttom_ly.addView(sp_realname_userinfo_upgradelevel_btn);

        TextView sp_realname_userinfo_buttom_txt = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_userinfo_buttom_txt_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // A small top margin ties this hint line to the upgrade button above it.
        sp_realname_userinfo_buttom_txt_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        sp_realname_userinfo_buttom_txt.setLayoutParams(sp_realname_userinfo_buttom_txt_params);
        sp_realname_userinfo_buttom_txt.setId(R.id.sp_realname_userinfo_buttom_tv);
        // MATCH_PARENT width with CENTER_HORIZONTAL gravity centers the text across the screen, as
        // the parent's gravity cannot do for a full-width child.
        sp_realname_userinfo_buttom_txt.setGravity(Gravity.CENTER_HORIZONTAL);
        sp_realname_userinfo_buttom_txt.setText("去升级账户, 提升余额支付额度~");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            sp_realname_userinfo_buttom_txt.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            sp_realname_userinfo_buttom_txt.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        sp_realname_userinfo_buttom_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        sp_realname_userinfo_buttom_ly.addView(sp_realname_userinfo_buttom_txt);

        // The ScrollView is returned, not the inner column. Callers attach the scroll root and
        // still reach every child through the ids set above.
        return sp_realname_userinfo_ly0;
    }

}
