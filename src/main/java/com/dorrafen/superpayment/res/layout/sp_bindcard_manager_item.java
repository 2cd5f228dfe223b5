/*
 * Builds, entirely in code, one row for a list of bound cards and returns its root view. The top
 * part is a horizontal row: a square bank icon on the left, and a column on the right holding the
 * bank name, a pair of status labels and the card type. A right-aligned card-number line and a 1px
 * divider sit below that row. Callers fill in the content by looking up the child views through
 * the R.id values set here, since this method sets no icon, bank name, card type or card number.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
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

/**
 * 卡列表item
 */
public class sp_bindcard_manager_item {

    /**
     * Every call makes a new, independent view tree, so each list row needs its own call. The
     * root's right and bottom padding are zero, so the content on the right is inset by child
     * margins and padding instead.
     */
    public static View getView(Context context){

        LinearLayout view0 = new LinearLayout(context,null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row is full width and as tall as its
        // content.
        view0.setLayoutParams(new FrameLayout.LayoutParams(-1,-2));
        view0.setBackgroundColor(ResColors.getColor(R.color.white));
        view0.setOrientation(LinearLayout.VERTICAL);
        // Padding order is left, top, right, bottom. Only the left and top are inset here. The
        // card-number line makes up the right inset through its own rightMargin.
        view0.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getPx("0"),ResDimens.getPx("0"));

        // No orientation is set, so this LinearLayout keeps the default horizontal orientation,
        // and the icon and text column sit side by side.
        LinearLayout view00 = new LinearLayout(context,null);
        view00.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));

        WebImageView view000 = new WebImageView(context,null);
        // Width and height both read sp_bankicon_width, so the icon slot is square whatever image
        // is loaded. FIT_CENTER then scales the image inside that square without cropping.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResDimens.getDimen(R.dimen.sp_bankicon_width),ResDimens.getDimen(R.dimen.sp_bankicon_width));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        view000.setLayoutParams(layoutParams);
        view000.setId(R.id.sp_bindcard_manager_item_iv);
        view000.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view00.addView(view000);

        LinearLayout view001 = new LinearLayout(context,null);
        view001.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
        view001.setOrientation(LinearLayout.VERTICAL);
        // The left padding separates the text column from the icon. The right padding keeps the
        // status labels off the row's right edge.
        view001.setPadding(ResDimens.getDimen(R.dimen.sp_margin_s),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));

        LinearLayout view0010 = new LinearLayout(context,null);
        view0010.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));

        TextView view00100 = new TextView(context,null);
        // Zero width with weight 1 gives the bank name all the width the status frame does not
        // use, so the frame is pushed to the far right of the line.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"),-2);
        layoutParams1.weight = 1;
        view00100.setLayoutParams(layoutParams1);
        view00100.setId(R.id.sp_bindcard_manager_item_bankname_tv);
        // With one line and middle ellipsis, a long bank name keeps both its start and its end,
        // and the dots go in the middle.
        view00100.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        view00100.setMaxLines(1);
        // This same branch recurs for every text color in these layouts. If containsInColorStats
        // reports the id, a ColorStateList is used so the color can follow the view's state.
        // Otherwise a single color is applied.
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            view00100.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        }else{
            view00100.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        view00100.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_x));
        view0010.addView(view00100);

        // A FrameLayout stacks its two labels in the same spot, and the caller shows whichever one
        // applies.
        FrameLayout view00101 = new FrameLayout(context,null);
        view00101.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));

        TextView view001010 = new TextView(context,null);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2,-2);
        layoutParams2.gravity = Gravity.RIGHT;
        view001010.setLayoutParams(layoutParams2);
        view001010.setId(R.id.sp_bindcard_manager_item_default_tv);
        view001010.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_defaultbindcard));
        // The label has fixed text and a selector background, so it needs no content from the
        // caller.
        view001010.setText("\u9ed8\u8ba4");
        if (ResColors.containsInColorStats(R.color.sp_selector_color_bindcard)) {
            view001010.setTextColor(ResColors.getColorStateList(R.color.sp_selector_color_bindcard));
        }else{
            view001010.setTextColor(ResColors.getColor(R.color.sp_selector_color_bindcard));
        }
        view001010.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_s));
        view001010.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_sss),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_sss));
        view00101.addView(view001010);

        TextView view001011 = new TextView(context,null);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2,-2);
        layoutParams3.gravity = Gravity.CENTER_VERTICAL;
        view001011.setLayoutParams(layoutParams3);
        view001011.setId(R.id.sp_bindcard_manager_item_unavailable_tv);
        // This label also has fixed text. It starts hidden and the caller reveals it.
        view001011.setText("\u8be5\u5361\u6682\u4e0d\u53ef\u7528");
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            view001011.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        }else{
            view001011.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        view001011.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_s));
        // INVISIBLE rather than GONE keeps this label in the FrameLayout's measurement. The frame
        // is therefore always as wide as the larger label, and toggling either one does not shift
        // the bank name.
        view001011.setVisibility(View.INVISIBLE);
        view00101.addView(view001011);
        view0010.addView(view00101);

        view001.addView(view0010);

        TextView view0011 = new TextView(context,null);
        view0011.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
        view0011.setId(R.id.sp_bindcard_manager_item_cardtype_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
            view0011.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
        }else{
            view0011.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        }
        view0011.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
        view001.addView(view0011);

        view00.addView(view001);

        view0.addView(view00);

        // This line spans the full row width with its text right-aligned. The rightMargin stands
        // in for the root's zero right padding.
        TextView view01 = new TextView(context,null);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1,-2);
        layoutParams4.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        view01.setLayoutParams(layoutParams4);
        view01.setId(R.id.sp_bindcard_manager_item_cardno_tv);
        view01.setGravity(Gravity.RIGHT);
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            view01.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        }else{
            view01.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        view01.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_x));
        view0.addView(view01);

        View view02 = new View(context,null);
        // The 1px height is in raw pixels, not dp, so the divider stays one physical pixel thick
        // on every density. Its id lets a caller reach it, for example to hide it on a list's last
        // row.
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, ResDimens.getPx("1px"));
        layoutParams5.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        view02.setLayoutParams(layoutParams5);
        view02.setId(R.id.sp_bindcard_manager_item_line_view);
        view02.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        view0.addView(view02);

        return view0;
    }
}
