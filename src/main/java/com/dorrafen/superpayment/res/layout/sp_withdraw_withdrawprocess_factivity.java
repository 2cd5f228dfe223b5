/*
 * Builds, entirely in code, the view tree for a screen showing a withdrawal that is still being
 * processed, and returns its root. getView stacks a title bar, then a header row with a status
 * icon, a status line and an application-time line, then a white card of label/value rows for
 * destination, amount, serial number, fee and expected arrival time. Colors, dimensions and
 * drawables are read through ResColors, ResDimens and ResDrawables rather than from the Context
 * passed in. The views whose content is meant to change carry ids from R.id, which code holding
 * the returned root uses to find and fill them.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * Holds no state; its only member is the static factory below, so each call builds a fresh,
 * independent tree.
 */
public class sp_withdraw_withdrawprocess_factivity {
    /**
     * Creates every view with the given context and a null attribute set, so no XML attributes or
     * styles apply and each size, margin, color and text is set explicitly below. Nothing is
     * attached to a window here; the caller decides where the returned root goes. Two calls give
     * two trees whose views share the same ids, so lookups should be done within the root that was
     * returned.
     */
    public static View getView(Context context) {

        LinearLayout linfo11 = new LinearLayout(context, null);
        {
            // FrameLayout params filling both dimensions suit a FrameLayout parent; the
            // MATCH_PARENT constant taken from LinearLayout has the same value, since both classes
            // inherit it from ViewGroup.LayoutParams.
            FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linfo11.setLayoutParams(lparams);
        }
        // The page color shows wherever the title bar, header and card do not cover the root; the
        // card later paints its own area white.
        linfo11.setBackgroundColor(ResColors.getColor(R.color.background));
        // Vertical orientation stacks children in the order they are added: title bar, header row,
        // then the card.
        linfo11.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(context, null);
        {
            // Width fills the root; height comes from a dimension resource, in pixels.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_titleBar_height));
            titleBar.setLayoutParams(lparams);
        }
        // The id lets code holding the root reach the title bar with findViewById.
        titleBar.setId(R.id.sp_withdraw_withdrawprocess_titlebar);
        linfo11.addView(titleBar);


        LinearLayout linfo12 = new LinearLayout(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The top margin separates the header row from the title bar.
            lparams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
            linfo12.setLayoutParams(lparams);
        }
        // Horizontal, so the status icon sits to the left of a vertical text column.
        linfo12.setOrientation(LinearLayout.HORIZONTAL);


        ImageView imageo17 = new ImageView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The left margin keeps the icon off the screen edge.
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            imageo17.setLayoutParams(lparams);
        }

        // The icon drawable is fixed and the view gets no id, so it is not meant to be looked up
        // and changed later.
        Drawable imageo17_src = ResDrawables.getDrawable(R.drawable.sp_ic_payprocess);
        imageo17.setImageDrawable(imageo17_src);

        linfo12.addView(imageo17);


        LinearLayout linfo18 = new LinearLayout(context, null);
        {
            // MATCH_PARENT width lets the text column take all space to the right of the icon.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linfo18.setLayoutParams(lparams);
        }
        linfo18.setOrientation(LinearLayout.VERTICAL);


        TextView tviewp19 = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            tviewp19.setLayoutParams(lparams);
        }
        tviewp19.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
        tviewp19.setGravity(Gravity.CENTER_VERTICAL);

        // Fixed status heading, meaning "withdrawal processing"; it has no id.
        tviewp19.setText("提现处理中");

        //文本颜色：若该颜色含色值列表则设置颜色列表，否则设置单一颜色
        if (ResColors.containsInColorStats(R.color.sp_pmt_payproccess)) {
            tviewp19.setTextColor(ResColors.getColorStateList(R.color.sp_pmt_payproccess));
        } else {
            tviewp19.setTextColor(ResColors.getColor(R.color.sp_pmt_payproccess));
        }
        // COMPLEX_UNIT_PX is used because ResDimens.getDimen yields pixels, the same unit the
        // margins above take; the default SP unit would scale that pixel value a second time.
        tviewp19.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        linfo18.addView(tviewp19);


        TextView applytimetv = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            applytimetv.setLayoutParams(lparams);
        }
        // The id lets the screen replace the application-time line; until then the text set next
        // is what shows.
        applytimetv.setId(R.id.sp_withdraw_withdrawprocess_factivity_applytime_tv);
        applytimetv.setText("申请时间: 2016-05-10");

        if (ResColors.containsInColorStats(R.color.sp_textColorHint)) { //含色值列表
            applytimetv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint));
        } else {
            applytimetv.setTextColor(ResColors.getColor(R.color.sp_textColorHint));
        }


        // This line sets no text size, so the TextView default applies, unlike the heading above
        // it.
        linfo18.addView(applytimetv);


        linfo12.addView(linfo18);

        linfo11.addView(linfo12);


        // White card holding the detail rows, separated from the header by the same standard top
        // margin.
        LinearLayout clayour = new LinearLayout(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lparams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
            clayour.setLayoutParams(lparams);
        }

        clayour.setBackgroundColor(ResColors.getColor(R.color.white));
        clayour.setOrientation(LinearLayout.VERTICAL);

        // No orientation is set, so this row uses LinearLayout's default horizontal orientation;
        // the shared item height gives each detail row the same fixed height.
        LinearLayout linbanklayout = new LinearLayout(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
            linbanklayout.setLayoutParams(lparams);
        }

        TextView tviewp20 = new TextView(context, null);
        {
            // Zero width with weight 1 makes the label absorb all spare width, pushing the icon
            // and text after it to the row's right end. Example: on a 1080 px row where the icon
            // and the following text take 400 px including their margins, the label gets 680 px
            // minus its own left margin.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // Centers the label vertically inside the fixed-height row; the row's children follow
            // the same pattern.
            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            tviewp20.setLayoutParams(lparams);
        }

        tviewp20.setText("提现至");

        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            tviewp20.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            tviewp20.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        tviewp20.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        linbanklayout.addView(tviewp20);


        // WebImageView is a project view; here it first shows the default bank drawable, and the
        // id lets later code change the image.
        WebImageView imagep21 = new WebImageView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER_VERTICAL;
            imagep21.setLayoutParams(lparams);
        }
        imagep21.setId(R.id.sp_withdraw_withdrawprocess_factivity_icon_image);

        Drawable imagep21_src = ResDrawables.getDrawable(R.drawable.sp_ic_defaultbank);
        imagep21.setImageDrawable(imagep21_src);

        linbanklayout.addView(imagep21);


        // Margins on both sides space this text from the icon and the screen edge. No text is set,
        // so it stays empty until filled in through its id.
        TextView tviewp22 = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            lparams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
            tviewp22.setLayoutParams(lparams);
        }
        tviewp22.setId(R.id.sp_withdraw_withdrawprocess_factivity_info_tv);


        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            tviewp22.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            tviewp22.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }


        linbanklayout.addView(tviewp22);


        clayour.addView(linbanklayout);


        // Amount row, horizontal by default, following the same weighted-label-plus-value pattern
        // as the row above.
        LinearLayout linatotoallayout = new LinearLayout(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
            linatotoallayout.setLayoutParams(lparams);
        }


        TextView tviewp23 = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            tviewp23.setLayoutParams(lparams);
        }

        // This label sets no text size, so it uses the TextView default, unlike the destination
        // label.
        tviewp23.setText("提现金额");

        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            tviewp23.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            tviewp23.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }


        linatotoallayout.addView(tviewp23);


        // Only a right margin is needed: the weighted label already supplies the gap on the left.
        TextView amounttv = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
            amounttv.setLayoutParams(lparams);
        }
        // No text is set, so the amount stays empty until filled in through this id.
        amounttv.setId(R.id.sp_withdraw_withdrawprocess_amount_tv);


        // The amount uses the primary text color, while labels use the label color.
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            amounttv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            amounttv.setTextColor(ResColors.getColor(R.color.sp_textColor));

        }


        linatotoallayout.addView(amounttv);


        clayour.addView(linatotoallayout);

        //分隔线
        View hlineprogressdet30 = new View(context, null);
        {
            // The divider is 1dp tall, converted to pixels by ResDimens.getPx, and inset from both
            // sides by the standard margin. It has no content, so what it shows comes only from
            // the background set below.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp"));
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            lparams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
            hlineprogressdet30.setLayoutParams(lparams);
        }

        hlineprogressdet30.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));


        // Added between the amount row and the serial-number row, so it separates those two.
        clayour.addView(hlineprogressdet30);

        LinearLayout progresslayout = new LinearLayout(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
            progresslayout.setLayoutParams(lparams);
        }
        // Set explicitly here, though it matches the default.
        progresslayout.setOrientation(LinearLayout.HORIZONTAL);


        TextView tviewp31 = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.WRAP_CONTENT, 1);


            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            tviewp31.setLayoutParams(lparams);
        }

        tviewp31.setText("流水号");

        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            tviewp31.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            tviewp31.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }


        progresslayout.addView(tviewp31);


        TextView numtv = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
            numtv.setLayoutParams(lparams);
        }
        // The serial number starts empty and is filled through this id; it uses the label color,
        // not the value color used by the amount.
        numtv.setId(R.id.sp_withdraw_withdrawprocess_num_tv);


        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            numtv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            numtv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }


        progresslayout.addView(numtv);


        clayour.addView(progresslayout);

        // Fee row, again a fixed-height horizontal label/value pair.
        LinearLayout progresslayoutcharge = new LinearLayout(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
            progresslayoutcharge.setLayoutParams(lparams);
        }

        progresslayoutcharge.setOrientation(LinearLayout.HORIZONTAL);


        TextView tviewp32 = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            tviewp32.setLayoutParams(lparams);
        }

        tviewp32.setText("手续费");

        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            tviewp32.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            tviewp32.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }


        progresslayoutcharge.addView(tviewp32);


        TextView chargetv = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
            chargetv.setLayoutParams(lparams);
        }
        chargetv.setId(R.id.sp_withdraw_withdrawprocess_charge_tv);

        // The fee shows 0.00 unless code holding the root replaces it through its id.
        chargetv.setText("0.00");

        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            chargetv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            chargetv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }


        progresslayoutcharge.addView(chargetv);


        clayour.addView(progresslayoutcharge);

        LinearLayout progresslayout40 = new LinearLayout(context, null);
        {
            // No orientation is set, so this last row is horizontal by default.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
            progresslayout40.setLayoutParams(lparams);
        }


        TextView tviewp41 = new TextView(context, null);
        {
            // This label fills the row height and centers its own text with setGravity below,
            // instead of centering the view with layout gravity as the other labels do; both give
            // vertically centered text.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lparams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
            tviewp41.setLayoutParams(lparams);
        }

        tviewp41.setGravity(Gravity.CENTER_VERTICAL);

        tviewp41.setText("预计到账时间");

        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            tviewp41.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            tviewp41.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }


        progresslayout40.addView(tviewp41);


        TextView arrivetimetv = new TextView(context, null);
        {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER_VERTICAL;
            lparams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
            arrivetimetv.setLayoutParams(lparams);
        }
        arrivetimetv.setId(R.id.sp_withdraw_withdrawprocess_arrivetime_tv);

        // The initial expected arrival text means "after 24 hours"; it can be replaced through the
        // id.
        arrivetimetv.setText("24小时后");

        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            arrivetimetv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        } else {
            arrivetimetv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }


        progresslayout40.addView(arrivetimetv);


        clayour.addView(progresslayout40);


        // The card is added last, after all its rows are in place, making it the third child of
        // the root.
        linfo11.addView(clayour);
        // Returns the root with the whole tree built; attaching it, for example as an activity's
        // content view, is left to the caller.
        return linfo11;
    }
}
