/*
 * Builds in code the card-management screen: a vertical root that fills its parent, with a title
 * bar on top and a SuperScrollView below it. Inside the scroll view a single vertical column holds
 * an empty container for the card list and a white add-card entry with an icon on each side.
 * Nothing is filled in or wired here; the ids set here are the handles for the title bar, the
 * scroll view, the list container and the entry.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.SuperScrollView;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_bindcard_manager_factivity {

    public static View getView(Context context) {
        LinearLayout rootLayoutY = new LinearLayout(context, null);
        FrameLayout.LayoutParams rootLayoutY_lp = new FrameLayout.LayoutParams(-1, -1);
        rootLayoutY.setLayoutParams(rootLayoutY_lp);

        rootLayoutY.setBackgroundColor(ResColors.getColor(R.color.background));

        rootLayoutY.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(context, null);
        LinearLayout.LayoutParams titleBar_lp = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height));
        titleBar.setLayoutParams(titleBar_lp);

        titleBar.setId(R.id.sp_bindcard_manager_factivity_titlebar);
        rootLayoutY.addView(titleBar);

        SuperScrollView superScrollView = new SuperScrollView(context, null);
        // Match-parent height inside the vertical root takes the space left after the title bar.
        // This works because the title bar is added first with a fixed height.
        LinearLayout.LayoutParams superScrollView_lp = new LinearLayout.LayoutParams(-1, -1);
        superScrollView.setLayoutParams(superScrollView_lp);
        superScrollView.setId(R.id.sp_bindcard_manager_factivity_content_ssv);

        LinearLayout linearLayout = new LinearLayout(context, null);
        // The column's height wraps its content, so it grows with whatever the list container
        // receives. Its FrameLayout params take effect only if SuperScrollView lays out its child
        // as a FrameLayout.
        FrameLayout.LayoutParams linearLayout_lp = new FrameLayout.LayoutParams(-1, -2);
        linearLayout.setLayoutParams(linearLayout_lp);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout frameLayout = new FrameLayout(context, null);
        LinearLayout.LayoutParams frameLayout_lp = new LinearLayout.LayoutParams(-1, -2);
        frameLayout_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        frameLayout.setLayoutParams(frameLayout_lp);

        // The list container is empty and wraps its height, so it takes no space until cards are
        // added to it through its id.
        frameLayout.setId(R.id.sp_bindcard_manager_factivity_cardlistContainer_fl);
        linearLayout.addView(frameLayout);

        TextView textView = new TextView(context, null);
        LinearLayout.LayoutParams textView_lp = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
        // The bottom margin, sp_margin_xxx, leaves space under the entry at the end of the scroll
        // content.
        textView_lp.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
        textView_lp.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        textView.setLayoutParams(textView_lp);

        textView.setId(R.id.sp_bindcard_manager_factivity_addcard_rl);
        textView.setBackgroundColor(ResColors.getColor(R.color.white));
        textView.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_s));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(ResStrings.getString(R.string.sp_bindcard_apply_title));
        // The add-card entry is one TextView. Its left compound drawable is the add icon and its
        // right is the arrow, each spaced from the text by sp_margin_s.
        textView.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_addcard), null, ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right), null);
        textView.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        linearLayout.addView(textView);
        // The column is the scroll view's only child.
        superScrollView.addView(linearLayout);
        rootLayoutY.addView(superScrollView);
        return rootLayoutY;
    }

}
