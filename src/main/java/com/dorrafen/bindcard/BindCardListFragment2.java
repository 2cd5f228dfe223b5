/*
 * Shows a short list of payment choices for a checkout: an optional balance entry followed by the
 * available bound cards, all read from SessionStore. onActivityCreated reads the trade total,
 * partner config and user info from the session, decides whether balance pay is enabled and
 * whether the balance falls short of the total, then builds the adapter and calls loadCards to
 * fill displayCards and loadTopCards to show at most three of them. showCards copies a list into
 * the adapter's backing list, sizes the ListView to fit, and reports the selected card to a parent
 * fragment that implements BindCardSelectListener2. refreshCards later shows the full list.
 */
package com.dorrafen.bindcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorrafen.adapter.BindCardChooseAdapter;
import com.dorrafen.fragment.BaseListFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.PaymentUtil;

import java.util.ArrayList;
import java.util.List;

public class BindCardListFragment2 extends BaseListFragment<BindCard> {

    /**
     * Backing list handed to the adapter; showCards clears and refills it in place so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    private List<BindCard> cards;
    private BindCardChooseAdapter adapter;
    private QueryPartnerConfig partnerConfig;
    private UserInfo      userInfo;
    MultipleTradeMergeQueryResult tradeInfos;
    private String        totalAmount;
    private String        balance;
    /**
     * Parent fragment, set only when it implements the interface; while null, no selection is
     * reported.
     */
    private BindCardSelectListener2 listener;
    private boolean payRequired = false;//是否需要调用网银
    private List<BindCard> displayCards = new ArrayList<BindCard>();//需要显示的卡片列表
    /**
     * Row reported when cards are shown; onItemClick updates it so later showCards calls report
     * the row the user picked.
     */
    private int selectedIndex = 0;//默认选中的第一项
    /**
     * Static, so one value is shared by every instance and keeps its last setting;
     * onActivityCreated only reassigns it when both partner config and user info exist, before
     * loadCards reads it.
     */
    private static boolean balanceEnabled = false;//是否支持余额支付


    /**
     * 通知选中某一项
     */
    private void notifyCardSelected(int index) {
        // Indexes at or past the adapter's count are ignored, e.g. asking for index 1 when only
        // one row is shown reports nothing.
        if (listener != null) {
            if (index < adapter.getCount()) {
                BindCard card = adapter.getItem(index);
                listener.onCardSelected(card);
            }
        }
    }

    private void showCards(List<BindCard> cards) {
        this.cards.clear();
        if (cards != null && cards.size() > 0) {
            this.cards.addAll(cards);
        }
        adapter.notifyDataSetChanged();
        // One item height per row, plus one pixel per row, plus one more; e.g. an item height of
        // 120 with 3 cards gives 120*3 + 3 + 1 = 364.
        int height = (getDimen(R.dimen.sp_item_height) * this.cards.size())
                + this.cards.size() + 1;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        getListView().setLayoutParams(params);
        // When online payment is needed, row 0 (the balance entry) can't be chosen, so the default
        // index 0 is shifted to 1; with a balance row and two cards, the first card is reported.
        if (payRequired && selectedIndex == 0){
            notifyCardSelected(selectedIndex+1);
        }else{
            notifyCardSelected(selectedIndex);
        }

    }

    public static BindCardListFragment2 newInstance() {
        return new BindCardListFragment2();
    }

    /**
     * 加载卡片信息
     */
    private void loadCards() {
        // Rebuilt from scratch on each call so repeated loads don't duplicate entries.
        displayCards.clear();
        UserInfo userInfo = (UserInfo) SessionStore
                .getInstance().get("user_info");
        if (balanceEnabled && userInfo != null) {
            // Balance is shown as a synthetic BindCard: the bank name holds the label, the card
            // number holds the amount text (0.00 when the balance is null), and the small icon
            // holds a drawable resource id as a string.
            BindCard card = new BindCard();
            card.setBankName("余额");
            card.setCardNo("剩余￥"
                    + (userInfo.getBalance() != null ? userInfo
                    .getBalance().toString() : "0.00"));
            card.setSmallIcon(String
                    .valueOf(R.drawable.sp_ic_balance));
            displayCards.add(card);
        }

        QueryBindCard card = (QueryBindCard) SessionStore.getInstance().get("bindCard");
        if (card != null) {
            if (card.getCardList() != null && card.getCardList().size() > 0) {
                for (BindCard bindCard : card.getCardList()) {
                    // Null entries and cards that PaymentUtil.isCardAvailable rejects are skipped;
                    // the session list's order is kept.
                    if (bindCard != null && PaymentUtil.isCardAvailable(bindCard)) {
                        displayCards.add(bindCard);
                    }
                }

            }
        }

    }


    /**
     * 显示前三张卡片
     */
    private void loadTopCards() {

        List<BindCard> topCards = new ArrayList<BindCard>(3);

        // Takes the first three entries, or fewer when displayCards is shorter; an empty list
        // still goes through showCards, which collapses the list and reports nothing.
        for (int i = 0; i < 3; i++) {
            if (i < displayCards.size()) {
                topCards.add(displayCards.get(i));
            } else {
                break;
            }
        }

        showCards(topCards);
    }

    @Override
    public void onItemClick(ListView l, View v, int position, long id) {
        //如果需要调用网银，并且选择项是第一项（余额）的话，不作处理。
        if (payRequired && position == 0){
            return;
        }

        // Stored so later showCards calls, such as from refreshCards, keep reporting the row the
        // user picked.
        this.selectedIndex = position;
        adapter.setSelectedPosition(position);
        notifyCardSelected(selectedIndex);

    }

    /**
     * 显示所有信息
     */
    public void refreshCards() {
        // Shows every entry rather than the first three; showCards copies from displayCards into
        // the separate backing list, so clearing that list leaves displayCards intact.
        showCards(this.displayCards);
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getParentFragment() instanceof BindCardSelectListener2) {
            listener = (BindCardSelectListener2) getParentFragment();
        }

        // Without trade info, totalAmount stays null, which keeps payRequired false.
        tradeInfos = (MultipleTradeMergeQueryResult) SessionStore
                .getInstance().get("trade_infos");
        if (tradeInfos != null) {
            totalAmount = tradeInfos.getBuyerTotalAmount();
        }
        partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get(
                "partnerConfig");

        // Without partner config nothing below runs, so no adapter is set and no cards are loaded.
        if (partnerConfig != null){
            userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

            if (userInfo != null) {
                // Balance pay needs the partner's pay channel to contain balancePay and a
                // non-empty account level other than 0; balance is read only in that case.
                if (partnerConfig.getPayChannel()
                        .contains("balancePay")) {
                    String accountLevel = userInfo.getAccountLevel();
                    if (!TextUtils.isEmpty(accountLevel)
                            && !"0".equals(accountLevel)) {
                        balanceEnabled = true;
                        balance         = userInfo.getBalance();
                    } else {
                        balanceEnabled = false;
                    }
                } else {
                    balanceEnabled = false;
                }
            }
            // 判断是否需要调用网银支付,如果总价减去余额大于0，则需要调用网银支付。
            if (totalAmount != null && balance != null) {
                // Both strings must parse as numbers or parseDouble throws NumberFormatException;
                // e.g. total 100.00 with balance 30.00 gives 70 > 0, so payRequired is true, while
                // an exact match leaves it false.
                if ((Double.parseDouble(totalAmount) - Double.parseDouble(balance))>0){
                    payRequired = true;
                }
            }
            getListView().setDivider(null);
            cards = new ArrayList<BindCard>();
            // The adapter gets payRequired at construction, so payRequired must be decided before
            // this point.
            adapter = new BindCardChooseAdapter(getActivity(), cards, payRequired);
            setAdapter(adapter);
            // loadCards must run first because loadTopCards reads the displayCards it fills.
            loadCards();
            loadTopCards();


        }



    }
}
