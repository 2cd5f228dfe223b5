/*
 * Handles a tap on a swipe-menu item in the bound card list: it logs an action code through
 * AppInitializer, looks up the card at the tapped position in the owning fragment's cards list,
 * and hands it to the fragment's action listener. Returning true reports the click as handled.
 */
package com.dorrafen.bindcard;

import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenu;
import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuListView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.utils.AppInitializer;

class BindCardMenuClickListener implements
        SwipeMenuListView.OnMenuItemClickListener {
    final BindCardListFragment fragment;

    BindCardMenuClickListener(BindCardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        AppInitializer.getInstance(fragment.getActivity()).logAction("864");
        // position must be inside fragment.cards, or get throws IndexOutOfBoundsException.
        BindCard card = fragment.cards.get(position);
        menu.getViewType();
        fragment.getActionListener().onAction(card);
        return true;
    }
}
