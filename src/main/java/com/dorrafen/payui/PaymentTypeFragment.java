/*
 * Lets the user choose how to pay. A child BindCardListFragment2 shows the bound cards, and
 * onCardSelected records each pick in paymentType, which getPaymentType returns. initViews wires
 * the add-card and show-more views to listeners that call openAddCard and collapseBindCards. It
 * also hides those views based on the partner config and the bound-card list cached in
 * SessionStore.
 */
package com.dorrafen.payui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrafen.callback.FragmentNavigator;
import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.bindcard.BindCardListFragment2;
import com.dorrafen.bindcard.BindCardSelectListener2;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardApplyFragment;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardWithUserInfoFragment;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.PaymentUtil;

public class PaymentTypeFragment extends BaseFragment implements BindCardSelectListener2 {
    private ImageView showMoreIcon;
    private BindCardListFragment2 bindCardChooseFragment;
    private QueryBindCard bindCardResult;
    private LinearLayout addCardLayout;
    private View addCardText;
    private PaymentType paymentType;

    public static PaymentTypeFragment newInstance() {
        return new PaymentTypeFragment();
    }

    private void hideAddCardIfBalanceOnly() {
        UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
        if (userInfo != null && partnerConfig != null) {
            String channel = partnerConfig.getPayChannel();
            // These are substring checks: a channel containing "balancePay" but neither
            // "deductCredit" nor "deductDebit" hides the row, while one that also contains
            // "deductDebit" keeps it.
            if (channel.contains("balancePay") && !(channel.contains("deductCredit") || channel.contains("deductDebit"))) {
                addCardLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setupBindCardChooseFragment() {
        FragmentManager fm = getChildFragmentManager();
        // Looks for an existing child first, so children the manager already holds, for example
        // after recreation, are not added twice.
        bindCardChooseFragment = (BindCardListFragment2) fm.findFragmentById(R.id.sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl);

        if (bindCardChooseFragment == null) {
            bindCardChooseFragment = BindCardListFragment2.newInstance();
            FragmentTransaction ftsx = fm.beginTransaction();
            ftsx.add(R.id.sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl, bindCardChooseFragment);
            ftsx.commit();
        }
    }

    /**
     * Asks the child list to refresh its cards, then hides the show-more icon so the action is
     * offered only once.
     */
    final void collapseBindCards() {
        bindCardChooseFragment.refreshCards();
        showMoreIcon.setVisibility(View.GONE);
    }

    /**
     * Logs action "813" and then opens a binding screen through the host activity, which must
     * implement FragmentNavigator. This fragment must be nested in a parent fragment, because the
     * parent's class is passed on to the next screen.
     */
    final void openAddCard() {
        AppInitializer.getInstance(getActivity()).logAction("813");
        Class parentActivity = this.getParentFragment().getClass();
        final UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // A cached user whose certification is valid goes to the screen that reuses their user
        // info; otherwise, including when no user is cached, the apply screen opens.
        if (userInfo != null && PaymentUtil.isCertifyValid(userInfo)) {
            ((FragmentNavigator) getActivity()).showFragment(BindCardWithUserInfoFragment.newInstance(parentActivity));
        } else {
            ((FragmentNavigator) getActivity()).showFragment(BindCardApplyFragment.newInstance(parentActivity, null));
        }
    }

    @Override
    public void onCardSelected(BindCard paymentMethod) {
        // A null card is rejected at once rather than being recorded.
        if (paymentMethod == null) {
            throw new IllegalArgumentException();
        }
        if (paymentType == null) {
            paymentType = new PaymentType();
        }
        // A card without a pact number gives type 2 with no bound card, and one with a pact number
        // gives type 3 and keeps the card; the same PaymentType object is reused for every
        // selection.
        if (paymentMethod.getPactNo() == null) {
            paymentType.setType(2);
            paymentType.setBindCard(null);
        } else {
            paymentType.setType(3);
            paymentType.setBindCard(paymentMethod);
        }
    }

    /**
     * Returns null until the first card selection arrives.
     */
    public PaymentType getPaymentType() {
        return this.paymentType;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_pmttypechoose_fragment);
        this.addCardLayout = (LinearLayout) findView(R.id.sp_pmt_pmttypechoose_fragment_addcard_ll);
        this.addCardText = findView(R.id.sp_pmt_pmttypechoose_fragment_addcard_tv);
        this.showMoreIcon = (ImageView) findView(R.id.sp_pmt_pmttypechoose_fragment_showmore_iv);

        addCardText.setOnClickListener(new AddCardClickListener(this));
        showMoreIcon.setOnClickListener(new ShowMoreClickListener(this));

        QueryPartnerConfig partnerConfig = (QueryPartnerConfig) SessionStore.getInstance().get("partnerConfig");
        // With no partner config, or one that PaymentUtil treats as balance pay, both the add-card
        // row and the show-more icon are hidden.
        if (partnerConfig == null || PaymentUtil.isBalancePay(partnerConfig)) {
            addCardLayout.setVisibility(View.GONE);
            showMoreIcon.setVisibility(View.GONE);
        }

        bindCardResult = (QueryBindCard) SessionStore.getInstance().get("bindCard");
        // Show-more is only useful for more than three bound cards, so with zero to three cards,
        // or no cached result, the icon is hidden.
        if (bindCardResult == null || bindCardResult.getCardList() == null || bindCardResult.getCardList().size() <= 3) {
            showMoreIcon.setVisibility(View.GONE);
        }

        setupBindCardChooseFragment();
        // Runs after the views are looked up because it hides addCardLayout, and only when both a
        // cached user and a partner config exist.
        hideAddCardIfBalanceOnly();
    }
}
