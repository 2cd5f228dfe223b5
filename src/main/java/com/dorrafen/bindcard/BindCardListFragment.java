/*
 * Shows the user's bound cards in a swipe list whose rows open an unbind menu. onActivityCreated
 * builds the list and adapter, then requests the cards through QueryBindCardCallback. The callback
 * stores the reply in the session store under "bindCard" and calls loadBindCards, which refills
 * the list from there. The list is sized to fit all rows, and an open row menu is closed by
 * reading the swipe list's private touched-row field through reflection. Taps, menu clicks and
 * swipes go to listeners set by the host.
 */
package com.dorrafen.bindcard;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrafen.adapter.BindCardManagerAdapter;
import com.dorrafen.b.SessionStore;
import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.log.Logger;
import com.dorrafen.mpay.QueryBindCardRequest;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuLayout;
import com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuListView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BindCardListFragment extends BaseFragment {

	private SwipeMenuListView listView ;
	/**
	 * Package-visible so the item click listener can index it. It is created in onActivityCreated,
	 * so it is null before that.
	 */
	List<BindCard> cards ;
	private BindCardManagerAdapter adapter ;
	private BindCardAction actionListener ;
	private BindCardCallback selectListener ;
	private SwipeMenuListView.OnSwipeListener swipeListener ;
	private UserInfo mUserInfo;
	private Field touchViewField;
	
	public static BindCardListFragment newInstance() {
		return new BindCardListFragment() ;
	}
	
	/**
	 * Reads the session store rather than a reply argument, so it shows whatever was stored last.
	 * A missing or empty entry leaves an empty list.
	 */
	final void loadBindCards() {
		cards.clear() ;
		QueryBindCard card = (QueryBindCard) SessionStore.getInstance().get("bindCard") ;
		if (card !=null ) {
			String pactNo = card.getDefaultPactNo() ;
			// Passes the default card's pact number to the adapter before the rows are redrawn.
			adapter.setPactNo(pactNo);
			if (card.getCardList() != null && card.getCardList().size() > 0) {
				cards.addAll(card.getCardList());
			}
		}
		adapter.notifyDataSetChanged();
		updateListHeight();
	}
	
	private void setupMenu() {
		DeleteMenuCreator creator = new DeleteMenuCreator(this) ;
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new BindCardMenuClickListener(this));
		// Applies a swipe listener that was set before the view existed.
		if (swipeListener != null ) {
			listView.setOnSwipeListener(swipeListener);
		}
	}
	
	private void closeOpenMenu() {
		// The field is looked up once and cached for later calls.
		if (touchViewField == null ) {
			findTouchViewField();
		}
		try {
			// Reads the row last touched; when no row has been touched it is null and nothing
			// closes.
			SwipeMenuLayout  swipeView = (SwipeMenuLayout) touchViewField.get(listView);
			if (swipeView != null && swipeView.isOpen()) {
				swipeView.smoothCloseMenu(); 
				Logger.debug("BindCardListFragment", "resetListView-->close");
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Walks up from the runtime class to SwipeMenuListView, which declares mTouchView, because
	 * getDeclaredField does not see inherited fields.
	 */
	private void findTouchViewField() {
		if (touchViewField == null) {
			try {
				Logger.debug("BindCardListFragment", "getTouchViewField");
				Class clazz = listView.getClass();
				while(clazz !=  SwipeMenuListView.class && clazz != Object.class) {
					clazz = clazz.getSuperclass();
				}
				touchViewField = clazz.getDeclaredField("mTouchView");
				touchViewField.setAccessible(true);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void setSwipeListener(SwipeMenuListView.OnSwipeListener swipeListener) {
		this.swipeListener = swipeListener;
		// Before initViews it is only stored, and setupMenu applies it later.
		if(listView !=null )  {
			listView.setOnSwipeListener(swipeListener);
		}
	}
	
	public void setSelectListener(BindCardCallback selectListener) {
		this.selectListener = selectListener;
	}
	
	public void setActionListener(BindCardAction actionListener) {
		this.actionListener = actionListener;
	}
	
	
	
	public void highlightDefaultCard(String defaultPactNo) {
		// Marks the row whose pact number equals defaultPactNo as selected and clears the mark on
		// every other row.
		for (int i=0 ;  i < listView.getCount() ; i ++ ) {
			String pactNo = cards.get(i).getPactNo() ;
			TextView defaultIv = (TextView) listView.getChildAt(i)
					.findViewById(R.id.sp_bindcard_manager_item_default_tv);
			if (defaultPactNo.equals(pactNo)) {
				defaultIv.setSelected(true);
			}else {
				defaultIv.setSelected(false);
			}
		}
	}
	
	public BindCardAction getActionListener() {
		return actionListener;
	}

	@Override
	public void initViews() {
		inflateLayout(R.layout.sp_bindcard_bindcardlist_fragment);
		listView =  (SwipeMenuListView) findView(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv);
	}
	
	
	public BindCardCallback getSelectListener() {
		return selectListener;
	}

	public  void requestBindCards() {
		if (mUserInfo != null) {
			String userId = mUserInfo.getUserId();
			// An empty id is only logged; the request is still sent.
			if (userId == null || userId.length() == 0) {
				Logger.debug("BindCardListFragment", "用户id不存在");
			}
			// Always queries with purpose "DEDUCT".
			QueryBindCardRequest.queryBindCards("DEDUCT" , userId
					, new QueryBindCardCallback(this , getContext())) ;
		}
	}
	
	public void resetListView() {
		Logger.debug("BindCardListFragment", "resetListView");
		closeOpenMenu() ;
	}
	

	public void updateListHeight() {
		// Adds one pixel per row. For example, 3 rows of 120 give (120 + 1) * 3 = 363.
		int Height = (adapter.getItemHeight() + 1) * adapter.getCount() ;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, Height)  ;
		listView.setLayoutParams(params );
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupMenu() ;
		listView.setOnItemClickListener(new BindCardItemClickListener(this));
		// The request below ends in loadBindCards, which needs cards and the adapter, so both are
		// built first.
		cards = new ArrayList<>() ;
		adapter = new BindCardManagerAdapter(getContext() , cards) ;
		listView.setAdapter(adapter);
		mUserInfo = (UserInfo) SessionStore.getInstance().get("user_info");
		String userType  = (String) SessionStore.getInstance().get("userType");
		// An INNER user with no session info gets a toast and no request. Otherwise
		// requestBindCards runs, and it does nothing when user info is null.
		if (mUserInfo == null  && userType != null && userType.equals("INNER")) {
			ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noneuserinfo));
		}else {
			requestBindCards();
		}
	}
	
}
