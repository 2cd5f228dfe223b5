/*
 * Builds the payment screen's view tree in code and returns its root, a full-screen
 * RelativeLayout. From top to bottom it holds a title bar, a label, an empty trade-info container,
 * a second label, and a pay-type container that stretches down to a control panel pinned to the
 * bottom. The panel holds a divider, an amount row and a pay button. Each RelativeLayout BELOW or
 * ABOVE rule names the id set on an earlier sibling, so the ids are what tie the vertical chain
 * together. The containers and the amount text are left empty for callers to fill, finding them by
 * id. Colors, sizes, strings and drawables all come from the ResColors, ResDimens, ResStrings and
 * ResDrawables lookups.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_pmt_payment_fragment {
    /**
     * Each call builds a brand-new tree from the given context, so no view is shared between two
     * returned roots.
     */
    public static View getView(Context context) {
        // These locals are reused for every widget. They hold either a resource id or the color or
        // pixel value resolved from it, and each one is overwritten before it is read again.
        int colorId = 0x0;
        int dimenId = 0x0;
        int colorTemp = 0x0;
        int colorInt = 0x0;
        int paddingDimen = 0x0;
        int horizontalPadding = 0x0;
        int verticalPadding = 0x0;


        RelativeLayout relativeLayout0 = new RelativeLayout(context, null);
        // The root carries FrameLayout.LayoutParams, so it is sized to fill a FrameLayout parent.
        relativeLayout0.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        colorTemp = R.color.background;
        colorInt = ResColors.getColor(colorTemp);
        relativeLayout0.setBackgroundColor(colorInt);

        TitleBar titleBar = new TitleBar(context, null);
        titleBar.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResDimens.getDimen(R.dimen.sp_titleBar_height)
                )
        );
        // The first label's BELOW rule looks up this id, which places the label under the bar.
        titleBar.setId(R.id.sp_pmt_payment_fragment_title_titlebar);

        relativeLayout0.addView(titleBar);

        TextView textView0 = new TextView(context, null);
        RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // paddingDimen holds a dimension id, not pixels. It is resolved once per side, giving the
        // same sp_margin on all four margins.
        paddingDimen = R.dimen.sp_margin;

        layoutParams0.addRule(RelativeLayout.BELOW, R.id.sp_pmt_payment_fragment_title_titlebar);
        layoutParams0.leftMargin = ResDimens.getDimen(paddingDimen);
        layoutParams0.topMargin = ResDimens.getDimen(paddingDimen);
        layoutParams0.rightMargin = ResDimens.getDimen(paddingDimen);
        layoutParams0.bottomMargin = ResDimens.getDimen(paddingDimen);
        textView0.setLayoutParams(layoutParams0);
        textView0.setId(R.id.sp_pmt_payment_fragment_payinfo_tv);

        textView0.setText(ResStrings.getString(R.string.sp_pmt_tradeInfo));
        colorId = R.color.sp_textColorLabel;
        // When the color id has a state list registered, the state list is used so the text color
        // can change with view state. Otherwise a single color int is applied. The same choice
        // recurs for every text color below.
        if (ResColors.containsInColorStats(colorId)) {
            textView0.setTextColor(ResColors.getColorStateList(colorId));
        } else {
            textView0.setTextColor(ResColors.getColor(colorId));
        }
        dimenId = R.dimen.sp_textSize;
        // getDimen's result is also written straight into margins and padding, so it is already in
        // pixels. Passing COMPLEX_UNIT_PX keeps it from being scaled by density a second time.
        textView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(dimenId));

        relativeLayout0.addView(textView0);

        // This is an empty container for trade details. Its height is WRAP_CONTENT, so until a
        // caller adds children it takes no space and the next label sits just below the first.
        FrameLayout frameLayout0 = new FrameLayout(context, null);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        layoutParams1.addRule(RelativeLayout.BELOW, R.id.sp_pmt_payment_fragment_payinfo_tv);
        frameLayout0.setLayoutParams(layoutParams1);
        frameLayout0.setId(R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl);
        frameLayout0.setVisibility(View.VISIBLE);

        relativeLayout0.addView(frameLayout0);

        TextView textView1 = new TextView(context, null);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        paddingDimen = R.dimen.sp_margin;

        // Anchoring to the container's id means that when the container grows, this label and the
        // pay-type area below it move down with it.
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl);
        layoutParams2.leftMargin = ResDimens.getDimen(paddingDimen);
        layoutParams2.topMargin = ResDimens.getDimen(paddingDimen);
        layoutParams2.rightMargin = ResDimens.getDimen(paddingDimen);
        layoutParams2.bottomMargin = ResDimens.getDimen(paddingDimen);
        textView1.setLayoutParams(layoutParams2);
        textView1.setId(R.id.sp_pmt_payment_fragment_paytype_tv);

        textView1.setText(ResStrings.getString(R.string.sp_pmt_tradeInfo_type));
        colorId = R.color.sp_textColorLabel;
        if (ResColors.containsInColorStats(colorId)) {
            textView1.setTextColor(ResColors.getColorStateList(colorId));
        } else {
            textView1.setTextColor(ResColors.getColor(colorId));
        }
        dimenId = R.dimen.sp_textSize;
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(dimenId));

        relativeLayout0.addView(textView1);

        // This is the bottom control panel. ALIGN_PARENT_BOTTOM pins it to the root's bottom edge,
        // and its id is the anchor for the pay-type container's ABOVE rule.
        LinearLayout linearLayout0 = new LinearLayout(context, null);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout0.setLayoutParams(layoutParams3);
        linearLayout0.setId(R.id.sp_pmt_payment_fragment_controller_ll);
        colorTemp = R.color.white;
        colorInt = ResColors.getColor(colorTemp);
        linearLayout0.setBackgroundColor(colorInt);
        linearLayout0.setOrientation(LinearLayout.VERTICAL);
        // Only the bottom edge gets padding (sp_margin), so the divider added next touches the
        // panel's top edge.
        linearLayout0.setPadding(
                ResDimens.getPx("0"),
                ResDimens.getPx("0"),
                ResDimens.getPx("0"),
                ResDimens.getDimen(R.dimen.sp_margin)
        );

        View view0 = new View(context, null);
        // The height of getPx("1px") makes a one-pixel full-width line in the line color across
        // the top of the panel.
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px")
        );
        view0.setLayoutParams(layoutParams4);
        colorId = R.color.sp_lineColor;
        colorInt = ResColors.getColor(colorId);
        view0.setBackgroundColor(colorInt);

        linearLayout0.addView(view0);

        // This wrapper is centered horizontally in the panel and pads the amount row by
        // sp_margin_ss on every side.
        LinearLayout linearLayout1 = new LinearLayout(context, null);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams5.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(layoutParams5);
        paddingDimen = R.dimen.sp_margin_ss;
        horizontalPadding = ResDimens.getDimen(paddingDimen);
        verticalPadding = ResDimens.getDimen(paddingDimen);
        linearLayout1.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );

        // The amount row places a label and the amount value side by side, centered vertically
        // against each other.
        LinearLayout linearLayout2 = new LinearLayout(context, null);
        linearLayout2.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        colorTemp = R.color.white;
        colorInt = ResColors.getColor(colorTemp);
        linearLayout2.setBackgroundColor(colorInt);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView2 = new TextView(context, null);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams6.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView2.setLayoutParams(layoutParams6);

        textView2.setText(ResStrings.getString(R.string.sp_pmt_tradeinfo_amount));
        colorId = R.color.sp_textColorLabel;
        if (ResColors.containsInColorStats(colorId)) {
            textView2.setTextColor(ResColors.getColorStateList(colorId));
        } else {
            textView2.setTextColor(ResColors.getColor(colorId));
        }
        dimenId = R.dimen.sp_textSize;
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(dimenId));

        linearLayout2.addView(textView2);

        // The amount view gets no text here. Callers find it by its id to show the amount, which
        // is drawn in the accent color at the big text size.
        TextView textView3 = new TextView(context, null);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams7.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView3.setLayoutParams(layoutParams7);
        textView3.setId(R.id.sp_pmt_payment_fragment_amount_tv);
        colorId = R.color.sp_accent;
        if (ResColors.containsInColorStats(colorId)) {
            textView3.setTextColor(ResColors.getColorStateList(colorId));
        } else {
            textView3.setTextColor(ResColors.getColor(colorId));
        }
        dimenId = R.dimen.sp_textSize_big;
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(dimenId));

        linearLayout2.addView(textView3);

        linearLayout1.addView(linearLayout2);

        linearLayout0.addView(linearLayout1);

        Button btn_payNow = new Button(context, null);
        // The pay button spans the panel width minus sp_margin on each side, and its height is
        // fixed at sp_item_height.
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height)
        );
        // The name says left, but this dimension id is used for both the left and right margins
        // below.
        int leftMargin    = R.dimen.sp_margin;

        layoutParams8.leftMargin = ResDimens.getDimen(leftMargin);
        layoutParams8.rightMargin = ResDimens.getDimen(leftMargin);
        btn_payNow.setLayoutParams(layoutParams8);
        btn_payNow.setBackgroundDrawable(
                ResDrawables.getDrawable(R.drawable.sp_shape_button)
        );
        colorTemp = R.color.white;
        // White text is resolved the same way: a state list if one exists, otherwise a single
        // color.
        if (ResColors.containsInColorStats(colorTemp)) {
            btn_payNow.setTextColor(ResColors.getColorStateList(colorTemp));
        } else {
            btn_payNow.setTextColor(ResColors.getColor(colorTemp));
        }
        dimenId = R.dimen.sp_textSize_xx;
        btn_payNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(dimenId));
        // Callers use this id to find the button and attach its click handling.
        btn_payNow.setId(R.id.sp_pmt_payment_fragment_payNow_btn);

        btn_payNow.setText(ResStrings.getString(R.string.sp_pmt_payNow));

        linearLayout0.addView(btn_payNow);

        relativeLayout0.addView(linearLayout0);

        FrameLayout frameLayout1 = new FrameLayout(context, null);
        // The pay-type container has both an ABOVE and a BELOW rule. Its MATCH_PARENT height is
        // therefore bounded to the space between the pay-type label and the bottom panel, and it
        // fills that gap.
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );

        layoutParams9.addRule(RelativeLayout.ABOVE, R.id.sp_pmt_payment_fragment_controller_ll);
        layoutParams9.addRule(RelativeLayout.BELOW, R.id.sp_pmt_payment_fragment_paytype_tv);
        frameLayout1.setLayoutParams(layoutParams9);
        frameLayout1.setId(R.id.sp_pmt_payment_fragment_pmtTypeChooseContainer_fl);

        relativeLayout0.addView(frameLayout1);
        // The caller receives only the root. Every other view is reached through the ids set
        // above.
        return relativeLayout0;
    }

}
