/*
 * Builds each swipe row's menu with one red item titled "解绑" and a garbage icon, 240 wide, with a
 * white title at size 18. The row's view type is read, but every row gets the same menu.
 */
package com.dorrafen.bindcard;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenu;
import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuCreator;
import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator{

	final BindCardListFragment fragment ;
	
	DeleteMenuCreator(BindCardListFragment fragment) {
		this.fragment = fragment ;
	}
	
	@Override
	public void create(SwipeMenu menu) {
		int viewType = menu.getViewType();
		SwipeMenuItem delete = new SwipeMenuItem(
				fragment.getContext());
		delete.setBackground(new ColorDrawable(Color.RED));
		// set item width
		delete.setWidth(240);
		// set item title
		delete.setTitle("解绑");
		delete.setIcon(R.drawable.sp_ic_garbage);
		// set item title font color
		delete.setTitleColor(Color.WHITE);
		// set item title fontsize
		delete.setTitleSize(18);
		// add to menu
		menu.addMenuItem(delete);
		
	}
}
