/*
 * Builds in code a block whose RelativeLayout root wraps its content and stacks a white 50dp input
 * row above an info row. The input row lays out a label, an edit field that takes the free width,
 * a clear icon kept INVISIBLE and a note icon kept GONE. The info row places a small WebImageView
 * and two notice-coloured texts left to right, chained by RIGHT_OF rules, with a supported-banks
 * text pinned to the right edge. The RelativeLayout rules find their anchors by id, so those ids
 * must stay set for the rows to land where they do.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_bindcard_inputnum_fragment {

    public static View getView(Context context) {
        RelativeLayout rootLayoutRy = new RelativeLayout(context, null);
        // The root's height wraps its content, so the block takes only the height of its two rows.
        // Its FrameLayout params only take effect when it is added to a FrameLayout parent.
        FrameLayout.LayoutParams rootLayoutRy_lp = new FrameLayout.LayoutParams(-1, -2);
        rootLayoutRy.setLayoutParams(rootLayoutRy_lp);

        LinearLayout linearLayout = new LinearLayout(context, null);
        RelativeLayout.LayoutParams linearLayout_lp = new RelativeLayout.LayoutParams(-1, ResDimens.getPx("50dp"));
        linearLayout_lp.addRule(RelativeLayout.BELOW, R.id.sp_bindcard_inputnum_fragment_tip_tv);
        linearLayout.setLayoutParams(linearLayout_lp);

        // This id is the anchor for the info row's BELOW rule. Without it the info row has nothing
        // to sit under and would start at the top of the root.
        linearLayout.setId(R.id.sp_bindcard_inputnum_fragment_ly);
        linearLayout.setBackgroundColor(ResColors.getColor(R.color.white));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(context, null);
        LinearLayout.LayoutParams textView_lp = new LinearLayout.LayoutParams(-2, -2);
        textView_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        // The label's left margin gives its inset; the edit field gets its own inset through
        // padding instead.
        textView.setLayoutParams(textView_lp);

        textView.setText(ResStrings.getString(R.string.sp_bindcard_inputnum_label));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        linearLayout.addView(textView);

        EditText editText = new EditText(context, null);
        // Zero width plus weight 1 lets the field take whatever width the label and the visible
        // icons leave free.
        LinearLayout.LayoutParams editText_lp = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1);
        editText_lp.weight = 1;
        editText.setLayoutParams(editText_lp);
        editText.setId(R.id.sp_bindcard_inputnum_fragment_cardnum_et);
        editText.setBackgroundDrawable(null);
        editText.setHint(ResStrings.getString(R.string.sp_bindcard_inputnum_hint));
        // The input type is passed as raw flag bits, so any change has to be made to the number
        // itself. That number decides which keyboard opens.
        editText.setInputType(0x00000002);
        editText.setMaxLines(1);
        editText.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        editText.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
        linearLayout.addView(editText);

        ImageView imageView = new ImageView(context, null);
        LinearLayout.LayoutParams imageView_lp = new LinearLayout.LayoutParams(-2, -1);
        imageView.setLayoutParams(imageView_lp);
        imageView.setId(R.id.sp_bindcard_inputnum_fragment_clear_iv);
        imageView.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
        // The clear icon is INVISIBLE, so its width stays reserved and the field does not jump.
        // The note icon below is GONE and takes no width until shown; showing it narrows the edit
        // field.
        imageView.setVisibility(View.INVISIBLE);
        imageView.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        linearLayout.addView(imageView);

        ImageView imageView2 = new ImageView(context, null);
        LinearLayout.LayoutParams imageView2_lp = new LinearLayout.LayoutParams(-2, -1);
        // This right margin takes effect only when the note icon is visible, since a GONE view
        // takes no space.
        imageView2_lp.rightMargin = ResDimens.getDimen(R.dimen.sp_margin_sss);
        imageView2.setLayoutParams(imageView2_lp);
        imageView2.setId(R.id.sp_bindcard_inputnum_fragment_question_iv);
        imageView2.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_note));
        imageView2.setVisibility(View.GONE);
        imageView2.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
        linearLayout.addView(imageView2);

        rootLayoutRy.addView(linearLayout);

        RelativeLayout relativeLayout = new RelativeLayout(context, null);
        RelativeLayout.LayoutParams relativeLayout_lp = new RelativeLayout.LayoutParams(-1, -2);
        // Places the info row under the input row through that row's id.
        relativeLayout_lp.addRule(RelativeLayout.BELOW, R.id.sp_bindcard_inputnum_fragment_ly);
        relativeLayout.setLayoutParams(relativeLayout_lp);

        WebImageView webImageView = new WebImageView(context, null);
        // The 18dp square icon is centred vertically and anchors the name text's RIGHT_OF rule, so
        // its id has to stay set.
        RelativeLayout.LayoutParams wiv_lp = new RelativeLayout.LayoutParams(ResDimens.getPx("18dp"), ResDimens.getPx("18dp"));
        wiv_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        wiv_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        webImageView.setLayoutParams(wiv_lp);
        webImageView.setId(R.id.sp_bindcard_inputnum_fragment_icon_iv);
        relativeLayout.addView(webImageView);

        TextView textView2 = new TextView(context, null);
        RelativeLayout.LayoutParams textView2_lp = new RelativeLayout.LayoutParams(-2, -2);
        textView2_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        textView2_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        // The chain runs icon, then card name, then card type. When the name text is empty it has
        // no width, so the type text starts at sp_margin + 18dp + sp_margin_ss + sp_margin_ss from
        // the left edge.
        textView2_lp.addRule(RelativeLayout.RIGHT_OF, R.id.sp_bindcard_inputnum_fragment_icon_iv);
        textView2.setLayoutParams(textView2_lp);
        textView2.setId(R.id.sp_bindcard_inputnum_factivity_cardname_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        } else {
            textView2.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        relativeLayout.addView(textView2);

        TextView textView3 = new TextView(context, null);
        RelativeLayout.LayoutParams textView3_lp = new RelativeLayout.LayoutParams(-2, -2);
        textView3_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        textView3_lp.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        textView3_lp.addRule(RelativeLayout.RIGHT_OF, R.id.sp_bindcard_inputnum_factivity_cardname_tv);
        textView3.setLayoutParams(textView3_lp);
        textView3.setId(R.id.sp_bindcard_inputnum_factivity_cardtype_tv);
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            textView3.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        } else {
            textView3.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        relativeLayout.addView(textView3);

        TextView textView4 = new TextView(context, null);
        RelativeLayout.LayoutParams textView4_lp = new RelativeLayout.LayoutParams(-2, -2);
        // This text is pinned to the parent's right edge on its own. No LEFT_OF rule ties the
        // chain to it, so the two are placed independently.
        textView4_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textView4_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        textView4.setLayoutParams(textView4_lp);
        textView4.setId(R.id.sp_bindcard_inputnum_factivity_querysupportbank_tv);
        textView4.setText(ResStrings.getString(R.string.sp_bindcard_supportbank));
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            textView4.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        } else {
            textView4.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
        // The vertical padding makes this text taller, which adds to the height of the
        // wrap-content info row. The right padding keeps the text off the edge.
        textView4.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss));
        relativeLayout.addView(textView4);

        rootLayoutRy.addView(relativeLayout);

        return rootLayoutRy;
    }

}
