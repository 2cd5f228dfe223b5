/*
 * Forwards list row taps to the owning BaseListFragment's onItemClick, passing the fragment's list
 * view in place of the AdapterView parent.
 */
package com.dorrafen.fragment;

import android.view.View;
import android.widget.AdapterView;

class ItemClickDispatcher  implements AdapterView.OnItemClickListener {

	final BaseListFragment fragment;
	
	ItemClickDispatcher(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.onItemClick(fragment.listView, view, position, id);
		
	}
	
}
