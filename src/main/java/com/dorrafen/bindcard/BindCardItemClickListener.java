/*
 * Passes the tapped row's card to the list fragment's select listener, or does nothing when none
 * is set. The row position is used directly as the index into cards.
 */
package com.dorrafen.bindcard;

import android.view.View;
import android.widget.AdapterView;

import com.dorrafen.superpayment.model.BindCard;

class BindCardItemClickListener implements AdapterView.OnItemClickListener  {

	final BindCardListFragment fragment ;
	
	BindCardItemClickListener(BindCardListFragment fragment) {
		this.fragment = fragment ;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.getSelectListener() != null) {
			BindCard card = fragment.cards.get(position) ;
			fragment.getSelectListener().onCardSelected(card);
		}
	}

}
