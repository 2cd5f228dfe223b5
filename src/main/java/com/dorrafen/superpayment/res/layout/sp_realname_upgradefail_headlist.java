/*
 * Builds in code a list header: an outer vertical LinearLayout that wraps a white block. The block
 * holds a status title with an icon drawn above its text, a one-dp divider, and an empty text
 * view. The returned root carries no id; the white block and its title and data children do, so a
 * caller can fill the data line after adding the header to a list. Each call returns a new,
 * unattached tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_realname_upgradefail_headlist {

    public static View getView(Context context) {
        LinearLayout sp_realname_upgradefail_top_ly = new LinearLayout(context, null);
        // The root uses AbsListView.LayoutParams because a view placed inside a ListView, for
        // example as a header row, is measured with the list's own params type.
        AbsListView.LayoutParams sp_realname_upgradefail_top_ly_params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);

        sp_realname_upgradefail_top_ly.setLayoutParams(sp_realname_upgradefail_top_ly_params);
        sp_realname_upgradefail_top_ly.setOrientation(LinearLayout.VERTICAL);

        LinearLayout sp_realname_upgradefail_top_ly1 = new LinearLayout(context, null);
        LinearLayout.LayoutParams sp_realname_upgradefail_top_ly1_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The equal top and bottom margins leave a strip of the list's background above and below
        // the white block.
        sp_realname_upgradefail_top_ly1_params.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_top_ly1_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_top_ly1.setLayoutParams(sp_realname_upgradefail_top_ly1_params);
        // The id sits on this inner white block, not on the returned outer layout.
        sp_realname_upgradefail_top_ly1.setId(R.id.sp_realname_upgradefail_top_ly);
        sp_realname_upgradefail_top_ly1.setBackgroundColor(ResColors.getColor(R.color.white));
        sp_realname_upgradefail_top_ly1.setOrientation(LinearLayout.VERTICAL);
        sp_realname_upgradefail_top_ly.addView(sp_realname_upgradefail_top_ly1);

        TextView sp_realname_upgradefail_title_tv = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_upgradefail_title_tv_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);

        // Only a top margin is set. The block's divider, which follows the title, adds its own top
        // margin to space the two.
        sp_realname_upgradefail_title_tv_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_title_tv.setLayoutParams(sp_realname_upgradefail_title_tv_params);
        sp_realname_upgradefail_title_tv.setId(R.id.sp_realname_upgradefail_title_tv);
        // Sets the gap between the icon and the text. The icon itself is attached a few lines
        // below as the top compound drawable.
        sp_realname_upgradefail_title_tv.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin));
        // CENTER_HORIZONTAL centers both the text and the top icon within the full-width view.
        sp_realname_upgradefail_title_tv.setGravity(Gravity.CENTER_HORIZONTAL);
        sp_realname_upgradefail_title_tv.setText("校验失败");
        // A ColorStateList is used when ResColors lists this color among its state lists;
        // otherwise a plain color int is set.
        if (ResColors.containsInColorStats(R.color.sp_withdraw_fail)) {
            sp_realname_upgradefail_title_tv.setTextColor(ResColors.getColorStateList(R.color.sp_withdraw_fail));
        } else {
            sp_realname_upgradefail_title_tv.setTextColor(ResColors.getColor(R.color.sp_withdraw_fail));
        }
        // The drawable goes in the top slot only, so it shows above the text. The intrinsic-bounds
        // variant sizes it from the drawable's own width and height, with no explicit bounds
        // needed.
        sp_realname_upgradefail_title_tv.setCompoundDrawablesWithIntrinsicBounds(null, ResDrawables.getDrawable(R.drawable.sp_ic_realname_apply_fail), null,
            null);
        sp_realname_upgradefail_top_ly1.addView(sp_realname_upgradefail_title_tv);

        View sp_realname_upgradefail_top_i_divide = new View(context, null);
        // The divider is a plain View whose only job is to show the line color at a height of
        // getPx("1dp").
        LinearLayout.LayoutParams sp_realname_upgradefail_top_i_divide_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResDimens
            .getPx("1dp"));

        sp_realname_upgradefail_top_i_divide_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_top_i_divide.setLayoutParams(sp_realname_upgradefail_top_i_divide_params);
        sp_realname_upgradefail_top_i_divide.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        sp_realname_upgradefail_top_ly1.addView(sp_realname_upgradefail_top_i_divide);

        // No text is set here; the line stays empty until code that finds it by its id supplies
        // the content.
        TextView sp_realname_upgradefail_data = new TextView(context, null);
        LinearLayout.LayoutParams sp_realname_upgradefail_data_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Margins are set on the left, top and bottom but not the right, so long text can run up
        // to the block's right edge.
        sp_realname_upgradefail_data_params.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_data_params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_data_params.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        sp_realname_upgradefail_data.setLayoutParams(sp_realname_upgradefail_data_params);
        sp_realname_upgradefail_data.setId(R.id.sp_realname_upgradefail_data);
        sp_realname_upgradefail_top_ly1.addView(sp_realname_upgradefail_data);

        return sp_realname_upgradefail_top_ly;
    }

}
