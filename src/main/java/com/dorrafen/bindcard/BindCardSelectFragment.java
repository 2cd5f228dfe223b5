/*
 * Lists the bound cards stored in the session store under "bindCard" so one can be chosen. It
 * reads them once in onActivityCreated, with no server call, and reports a tapped card to
 * BindCardSelectListener. The list view and the empty-state handling come from BaseListFragment,
 * which forwards row taps to onItemClick, and the list height is set to fit all rows.
 */
package com.dorrafen.bindcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorrafen.adapter.BindCardAdapter;
import com.dorrafen.b.SessionStore;
import com.dorrafen.fragment.BaseListFragment;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

import java.util.ArrayList;
import java.util.List;

public class BindCardSelectFragment extends BaseListFragment<BindCard> {

	private List<BindCard> cards ;
	private BindCardAdapter cardAdapter ;
	private BindCardSelectListener selectListener ;
	public static BindCardSelectFragment newInstance() {
		return new BindCardSelectFragment() ;
	}

	private void loadCards() {
		cards.clear() ;
		QueryBindCard card = (QueryBindCard) SessionStore.getInstance().get("bindCard") ;
		if (card !=null  && card.getCardList() !=null && card.getCardList().size() >0) {
			cards.addAll(card.getCardList()) ;
		}
		cardAdapter.notifyDataSetChanged();
		updateListHeight();
		
	}

	private void updateListHeight() {
		// No extra pixel per row here, unlike the manage list: 3 rows of 120 give 360.
		int height = cardAdapter.getItemHeight() * cardAdapter.getCount() ;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, height)  ;
		getListView().setLayoutParams(params );
	}
	
	@Override
	public void onItemClick(ListView listView 
			, View view , int position, long id) {
		if (getSelectListener() !=null) {
			// Takes the card from the adapter by position rather than from the cards list.
			BindCard card = cardAdapter.getItem(position) ;
			getSelectListener().onBindCardSelected(card);
		}
	}
	
	
	
	
	public void setSelectListener(BindCardSelectListener selectListener) {
		this.selectListener = selectListener;
	}
	
	
	public BindCardSelectListener getSelectListener() {
		return selectListener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getListView().setDivider(null);
		// The list and adapter must exist before loadCards. setAdapter also registers the observer
		// that toggles the empty view.
		cards = new ArrayList<>() ;
		cardAdapter  = new BindCardAdapter(getContext(), cards) ;
		setAdapter(cardAdapter) ;
		loadCards();
	}
	
	
	
	

}
