/*
 * Screen where the user picks one of their bound cards, or adds a new one, to start recovering the
 * payment password. onCreate reads the target fragment class from the arguments set by
 * newInstance. initViews then inflates the layout, reads the bound-card query result from the
 * session store, wires the add-card view and embeds a card-list child fragment. Picking a card
 * goes through ChooseBindCardSelectListener to RetrievePayPwdFragment, and the add-card view leads
 * to NewCardFragment; both carry targetClass forward.
 */
package com.dorrafen.paypwd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.bindcard.BindCardSelectFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class ChooseBindCardFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView tipsView;
    private TextView addCardView;
    private BindCardSelectFragment cardListFragment;
    private QueryBindCard bindCardInfo;
    /**
     * Fragment class carried through the recovery flow. It is read by ChooseBindCardSelectListener
     * and passed on by goAddCard.
     */
    Class<? extends Fragment> targetClass;

    /**
     * Stores targetClass in the argument Bundle, which works because Class is Serializable;
     * onCreate reads it back under the same "targetClass" key.
     */
    public static ChooseBindCardFragment newInstance(Class<? extends Fragment> targetClass) {
        final ChooseBindCardFragment chooseBindCardFragment = new ChooseBindCardFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("targetClass", targetClass);
        chooseBindCardFragment.setArguments(bundle);
        return chooseBindCardFragment;
    }

    /**
     * Each call puts a fresh BindCardSelectFragment in the card-list container, replacing whatever
     * was there. That instance's selections reach this fragment through
     * ChooseBindCardSelectListener.
     */
    private void showCardList() {
        this.cardListFragment = BindCardSelectFragment.newInstance();
        cardListFragment.setSelectListener(new ChooseBindCardSelectListener(this));
        final FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.sp_settings_retrievepmtpwd_chooosebindcard_factivity_cardlist_fl, this.cardListFragment);
        fragmentTransaction.commit();
    }

    /**
     * Opens NewCardFragment with the same targetClass; ChooseBindCardClickListener calls this on a
     * tap.
     */
    final void goAddCard() {
        this.showFragment(NewCardFragment.newInstance(this.targetClass));
    }

    @Override
    public void initViews() {
        this.inflateLayout(R.layout.sp_settings_retrievepmtpwd_choosebindcard_factivity);
        final SessionStore sessionStore = SessionStore.getInstance();
        // The session may have no "bindCard" entry. A null here makes the check below hide the
        // tips and keep only the add-card entry.
        this.bindCardInfo = (QueryBindCard) sessionStore.get("bindCard");
        this.titleBar = (TitleBar) this.findView(R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_titlebar);
        this.tipsView = (TextView) this.findView(R.id.sp_settings_retrievepmtpwd_chooosebindcard_factivity_tips_tv);
        this.addCardView = (TextView) this.findView(R.id.sp_settings_retrievepmtpwd_choosebindcard_factivity_addcard_rl);
        this.titleBar.setTitleText(R.string.sp_settings_retrievepmtpwd);
        this.addCardView.setOnClickListener(new ChooseBindCardClickListener(this));
        this.showCardList();
        // With at least one bound card the add-card entry is hidden. A null result, a null list or
        // an empty list hides the tips text instead.
        if (this.bindCardInfo != null && this.bindCardInfo.getCardList() != null
                && this.bindCardInfo.getCardList().size() > 0) {
            this.addCardView.setVisibility(View.GONE);
        } else {
            this.tipsView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Restores targetClass from the Bundle written by newInstance; the raw Class cast matches
        // the Serializable stored there.
        this.targetClass = (Class) getArguments().getSerializable("targetClass");
    }

}
