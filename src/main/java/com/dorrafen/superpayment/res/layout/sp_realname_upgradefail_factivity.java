/*
 * Builds one screen's view tree in code rather than inflating XML. The root is a RelativeLayout
 * holding a title bar at the top, a middle FrameLayout, a ListView that starts hidden, and a
 * bottom bar. The bottom bar holds a text line ("view the verification methods already passed")
 * and a "submit for review" button. Each child gets an R.id value, and the RelativeLayout rules
 * place the middle area between the title bar and the bottom bar by those ids. Every call creates
 * fresh views, so callers get an independent tree and must look children up by the same ids to
 * fill or react to them.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_realname_upgradefail_factivity {

    /**
     * Returns the unattached root. Its FrameLayout.LayoutParams ask for full width and height, so
     * the root is meant to be added to a FrameLayout-based container.
     */
    public static View getView(Context context) {
        RelativeLayout sp_realname_upgradefail_ly0 = new RelativeLayout(context, null);
        FrameLayout.LayoutParams sp_realname_upgradefail_ly0_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        sp_realname_upgradefail_ly0.setLayoutParams(sp_realname_upgradefail_ly0_params);
        // Paints the whole screen with the shared background color, so gaps between the white
        // children show through in that color.
        sp_realname_upgradefail_ly0.setBackgroundColor(ResColors.getColor(R.color.background));

        TitleBar mTitleBar = new TitleBar(context, null);
        // Height comes from the shared sp_titleBar_height dimension. ResDimens.getDimen values are
        // used as pixel sizes throughout this layout.
        RelativeLayout.LayoutParams mTitleBar_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens
            .getDimen(R.dimen.sp_titleBar_height));

        mTitleBar.setLayoutParams(mTitleBar_params);
        // This id is the anchor for the BELOW rule on the middle frame; without it that rule would
        // have nothing to attach to.
        mTitleBar.setId(R.id.sp_realname_upgradefail_factivity_titlebar);
        sp_realname_upgradefail_ly0.addView(mTitleBar);

        FrameLayout sp_realnameupgradefail_chooseway_fl = new FrameLayout(context, null);
        RelativeLayout.LayoutParams sp_realnameupgradefail_chooseway_fl_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);

        // The bottom bar's id is set further down, but RelativeLayout resolves anchor ids among
        // its children when it measures, not when addView is called. The rule holds as long as the
        // bottom bar carries this id by layout time.
        sp_realnameupgradefail_chooseway_fl_params.addRule(RelativeLayout.ABOVE, R.id.sp_realname_upgradefail_buttom_ly);
        // With both an ABOVE and a BELOW anchor, the WRAP_CONTENT height is bounded by the gap
        // between the title bar and the bottom bar. Tall content cannot push into either bar.
        sp_realnameupgradefail_chooseway_fl_params.addRule(RelativeLayout.BELOW, R.id.sp_realname_upgradefail_factivity_titlebar);
        sp_realnameupgradefail_chooseway_fl.setLayoutParams(sp_realnameupgradefail_chooseway_fl_params);
        // The id lets the caller find this empty frame and put the screen's main content into it.
        sp_realnameupgradefail_chooseway_fl.setId(R.id.sp_realnameupgradefail_chooseway_fl);
        sp_realname_upgradefail_ly0.addView(sp_realnameupgradefail_chooseway_fl);

        // The list shares the middle area with the frame. It carries its own white background so
        // it hides what lies under it once shown.
        ListView sp_realname_upgradefail_chooseway_lv = new ListView(context, null);
        RelativeLayout.LayoutParams sp_realname_upgradefail_chooseway_lv_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);

        // Only an ABOVE rule is set here, so the list's top edge is the parent's top rather than
        // the title bar's bottom edge.
        sp_realname_upgradefail_chooseway_lv_params.addRule(RelativeLayout.ABOVE, R.id.sp_realname_upgradefail_buttom_ly);
        sp_realname_upgradefail_chooseway_lv.setLayoutParams(sp_realname_upgradefail_chooseway_lv_params);
        sp_realname_upgradefail_chooseway_lv.setId(R.id.sp_realname_upgradefail_chooseway_lv);
        sp_realname_upgradefail_chooseway_lv.setBackgroundColor(ResColors.getColor(R.color.white));
        // GONE means the list takes no space and is not drawn until code holding its id changes
        // the visibility.
        sp_realname_upgradefail_chooseway_lv.setVisibility(View.GONE);
        sp_realname_upgradefail_ly0.addView(sp_realname_upgradefail_chooseway_lv);

        LinearLayout sp_realname_upgradefail_buttom_ly = new LinearLayout(context, null);
        RelativeLayout.LayoutParams sp_realname_upgradefail_buttom_ly_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);

        // Pins the bar to the parent's bottom edge. The frame and the list above depend on its id
        // to know where to stop.
        sp_realname_upgradefail_buttom_ly_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        sp_realname_upgradefail_buttom_ly.setLayoutParams(sp_realname_upgradefail_buttom_ly_params);
        sp_realname_upgradefail_buttom_ly.setId(R.id.sp_realname_upgradefail_buttom_ly);
        // Vertical orientation stacks the text line over the submit button in the order they are
        // added.
        sp_realname_upgradefail_buttom_ly.setOrientation(LinearLayout.VERTICAL);
        sp_realname_upgradefail_ly0.addView(sp_realname_upgradefail_buttom_ly);

        TextView sp_realname_upgradefail_otherway_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_upgradefail_otherway_tv_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);

        // The text keeps its own width, with only a left and a small top margin, so it sits at the
        // left edge of the bar.
        sp_realname_upgradefail_otherway_tv_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_otherway_tv_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        sp_realname_upgradefail_otherway_tv.setLayoutParams(sp_realname_upgradefail_otherway_tv_params);
        sp_realname_upgradefail_otherway_tv.setId(R.id.sp_realname_upgradefail_otherway_tv);
        sp_realname_upgradefail_otherway_tv.setText("查看已通过的验证方式");
        // If ResColors lists this color among its state lists, the whole ColorStateList is applied
        // so the color can follow view states; otherwise a single color int is set. The same check
        // repeats for every text color in this file.
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            sp_realname_upgradefail_otherway_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        } else {
            sp_realname_upgradefail_otherway_tv.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        sp_realname_upgradefail_buttom_ly.addView(sp_realname_upgradefail_otherway_tv);

        Button sp_realname_upgradefail_factivity_commit_btn = new Button(context, null);
        LinearLayout.LayoutParams sp_realname_upgradefail_factivity_commit_btn_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            ResDimens.getDimen(R.dimen.sp_item_height));

        // The button fills the width minus a margin on each side. Its height is the shared item
        // height, and a smaller bottom margin separates it from the screen edge.
        sp_realname_upgradefail_factivity_commit_btn_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_factivity_commit_btn_params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_factivity_commit_btn_params.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        sp_realname_upgradefail_factivity_commit_btn_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_factivity_commit_btn.setLayoutParams(sp_realname_upgradefail_factivity_commit_btn_params);
        // Uses the gray button shape, unlike the other button shapes used elsewhere in this
        // package.
        sp_realname_upgradefail_factivity_commit_btn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_gray_button));
        if (ResColors.containsInColorStats(R.color.white)) {
            sp_realname_upgradefail_factivity_commit_btn.setTextColor(ResColors.getColorStateList(R.color.white));
        } else {
            sp_realname_upgradefail_factivity_commit_btn.setTextColor(ResColors.getColor(R.color.white));
        }
        // The size is passed in COMPLEX_UNIT_PX because getDimen already yields a pixel value.
        // Passing it as sp would scale it a second time by the font scale.
        sp_realname_upgradefail_factivity_commit_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
        sp_realname_upgradefail_factivity_commit_btn.setId(R.id.sp_realname_upgradefail_factivity_commit_btn);
        sp_realname_upgradefail_factivity_commit_btn.setText("提交审核");
        sp_realname_upgradefail_buttom_ly.addView(sp_realname_upgradefail_factivity_commit_btn);

        // Only the root is returned; the caller reaches every child through the ids set above.
        return sp_realname_upgradefail_ly0;
    }

}
