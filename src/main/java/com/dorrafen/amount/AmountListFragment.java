/*
 * Shows six fixed amounts, 50 to 500, in a divider-less list and reports taps to an
 * AmountSelectListener. Each time the screen resumes, it highlights the amount stored in the
 * session's user info. The list and adapter are created only in onActivityCreated, so onItemClick
 * and onResume rely on that having run first.
 */
package com.dorrafen.amount;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorrafen.adapter.MoneyOptionAdapter;
import com.dorrafen.fragment.BaseListFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：金额选择列表界面
 *
 */

public class AmountListFragment extends BaseListFragment<String> {

    private List<String> items;
    private MoneyOptionAdapter adapter;
    private AmountSelectListener listener;


    public static AmountListFragment newInstance() {
        return new AmountListFragment();
    }

    @Override
    public void onItemClick(ListView l, View v, int position, long id) {
        // A tap on the row already marked as selected is ignored. Other taps only notify the
        // listener; this method never changes the highlight itself.
        if (adapter.getSelectedIndex() != position) {
            String item = items.get(position);
            if (getListener() != null) {
                getListener().onAmountSelected(item);
            }
        }
    }

    public void setListener(AmountSelectListener listener) {
        this.listener = listener;
    }

    public void selectAmount(String amount) {
        // The adapter is null until onActivityCreated, so calls made before then are dropped
        // rather than remembered.
        if(adapter!=null) {
            adapter.selectMoney(amount);
        }
    }

    public AmountSelectListener getListener() {
        return listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getListView().setDivider(null);
        items = new ArrayList<String>();

        adapter = new MoneyOptionAdapter(getContext(), items, 0);
        setAdapter(adapter);

        items.add("50");
        items.add("100");
        items.add("150");
        items.add("200");
        items.add("300");
        items.add("500");
        // Redraws the list after the six amounts are added to the list handed to the adapter.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the highlight follows the session's current user info.
        // When no user info is stored, the existing selection is left as it is.
        UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        if (userInfo != null) {
            adapter.selectMoney(userInfo.getMicroMaxAmount());
        }
    }
}
