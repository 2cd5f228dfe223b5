/*
 * Builds the payment-type chooser as a scrolling view. A ScrollView holds one white vertical
 * LinearLayout, because a ScrollView accepts only a single direct child. Inside it sit, in order,
 * an empty container a caller fills by id, an "add card" row of an icon and a label with a right
 * arrow, a one-pixel divider, and a show-more image at the end. The row, its label and the
 * show-more image carry ids so callers can attach click handling or change them. Sizes and colors
 * come from ResDimens and ResColors, and images from ResDrawables.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_pmt_pmttypechoose_fragment {
    /**
     * A new tree is built on each call. The locals below are scratch slots holding either resource
     * ids or resolved values, overwritten for each widget.
     */
    public static View getView(Context context) {
        int colorId = 0x0;
        int dimenId = 0x0;
        int colorTemp = 0x0;
        int colorInt = 0x0;
        int paddingDimen = 0x0;
        int horizontalPadding = 0x0;
        int verticalPadding = 0x0;


        ScrollView scroll0 = new ScrollView(context, null);
        scroll0.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
        );


        LinearLayout linearLayout0 = new LinearLayout(context, null);
        // ScrollView is a FrameLayout subclass, which is why FrameLayout params are used. The
        // WRAP_CONTENT height lets the content grow taller than the viewport and scroll.
        linearLayout0.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        colorTemp = R.color.white;
        colorInt = ResColors.getColor(colorTemp);
        linearLayout0.setBackgroundColor(colorInt);
        linearLayout0.setOrientation(LinearLayout.VERTICAL);

        // This empty container has WRAP_CONTENT height, so it stays collapsed until a caller adds
        // views to it by id.
        FrameLayout frameLayout0 = new FrameLayout(context, null);
        frameLayout0.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        frameLayout0.setId(R.id.sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl);

        linearLayout0.addView(frameLayout0);

        LinearLayout linearLayout1 = new LinearLayout(context, null);
        // The add-card row has a fixed sp_item_height. It is padded by sp_margin horizontally and
        // not at all vertically, so its children rely on gravity for vertical centering.
        linearLayout1.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height)
                )
        );
        linearLayout1.setId(R.id.sp_pmt_pmttypechoose_fragment_addcard_ll);
        paddingDimen = R.dimen.sp_margin;
        horizontalPadding = ResDimens.getDimen(paddingDimen);
               verticalPadding = ResDimens.getPx("0");
        linearLayout1.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );

        ImageView imageView0 = new ImageView(context, null);
        // The icon is a fixed 18dp square, and CENTER_VERTICAL centers it inside the fixed-height
        // row.
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(
                ResDimens.getPx("18dp"), ResDimens.getPx("18dp")
        );
        layoutParams0.gravity = Gravity.CENTER_VERTICAL;
        imageView0.setLayoutParams(layoutParams0);
        imageView0.setImageDrawable(
                ResDrawables.getDrawable(R.drawable.sp_ic_addcard)
        );

        linearLayout1.addView(imageView0);

        TextView textView0 = new TextView(context, null);
        // With MATCH_PARENT width the label takes the rest of the row after the icon and its
        // sp_margin_s left margin. As a result, the right compound arrow lands at the row's far
        // right edge.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        int leftMargin    = R.dimen.sp_margin_s;

        layoutParams1.leftMargin = ResDimens.getDimen(leftMargin);
        textView0.setLayoutParams(layoutParams1);
        textView0.setId(R.id.sp_pmt_pmttypechoose_fragment_addcard_tv);
        textView0.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));

        textView0.setGravity(Gravity.CENTER_VERTICAL);
        // This label is set from a literal string rather than looked up through ResStrings.
        textView0.setText("添加银行卡");
        colorId = R.color.sp_textColor;
        if (ResColors.containsInColorStats(colorId)) {
            textView0.setTextColor(ResColors.getColorStateList(colorId));
        } else {
            textView0.setTextColor(ResColors.getColor(colorId));
        }
        dimenId = R.dimen.sp_textSize;
        textView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(dimenId));
        // Only the right-hand compound drawable is set. It is given its intrinsic bounds, and
        // setCompoundDrawablePadding spaces it by sp_margin from the text.
        textView0.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right), null
        );

        linearLayout1.addView(textView0);

        linearLayout0.addView(linearLayout1);

        View view0 = new View(context, null);
        view0.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px")
                )
        );
        colorId = R.color.sp_lineColor;
        colorInt = ResColors.getColor(colorId);
        view0.setBackgroundColor(colorInt);

        linearLayout0.addView(view0);

        // The show-more image spans the full width and is padded by sp_margin_ss on every side,
        // which gives it a larger touch area than the drawable alone.
        ImageView imageView1 = new ImageView(context, null);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        imageView1.setLayoutParams(layoutParams2);
        imageView1.setId(R.id.sp_pmt_pmttypechoose_fragment_showmore_iv);
        imageView1.setImageDrawable(
                ResDrawables.getDrawable(R.drawable.sp_ic_btnhide)
        );
        paddingDimen = R.dimen.sp_margin_ss;
        horizontalPadding = ResDimens.getDimen(paddingDimen);
        verticalPadding = ResDimens.getDimen(paddingDimen);
        imageView1.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );

        linearLayout0.addView(imageView1);

        // The LinearLayout is the ScrollView's only child, and the ScrollView is the root that is
        // returned.
        scroll0.addView(linearLayout0);
        return scroll0;
    }

}
