/*
 * Builds a card list screen as a single SwipeMenuListView, returned directly as the root with no
 * wrapping layout, and its id is the handle for finding it.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuListView;

public class sp_bindcard_bindcardlist_fragment{
	public static View getView(Context context){

		android.widget.FrameLayout.LayoutParams layoutParams;
		
		SwipeMenuListView cardlistlv	 = new SwipeMenuListView(context,null);
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		cardlistlv.setLayoutParams(layoutParams);
		cardlistlv.setId(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv);
		// Passing null removes the divider drawn between list rows.
		cardlistlv.setDivider(null);
		return cardlistlv;
	}
}
