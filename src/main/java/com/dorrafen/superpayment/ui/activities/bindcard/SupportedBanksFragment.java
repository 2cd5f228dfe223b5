/*
 * Shows the banks supported for binding as two tabs, debit and credit, each backed by a child list
 * fragment built for a purpose value. onCreate takes purpose from the arguments, and initViews may
 * override it from the session store or set a default. initViews then wires the tabs and clicks
 * the debit tab, so the debit list appears first. Each tab switch restyles both tabs and replaces
 * the container's child fragment; each list fragment is created once and reused.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.payui.CreditCardFragment;
import com.dorrafen.payui.DebitCardFragment;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AppInitializer;

public class SupportedBanksFragment extends BaseActivityFragment {
    private TitleBar titleBar;

    private RelativeLayout debitTab;

    private RelativeLayout creditTab;

    private FrameLayout cardListContainer;

    private TextView debitTabText;
    private View debitTabLine;

    private TextView creditTabText;

    private View creditTabLine;

    private DebitCardFragment debitListFragment;

    private CreditCardFragment creditListFragment;

    /**
     * Used both as the bundle key and as the session store key read in initViews.
     */
    private static final String ARGS_PURPOSE = "PURPOSE";

    private String purpose;

    public static SupportedBanksFragment newInstance(String purpose){
        SupportedBanksFragment fragment = new SupportedBanksFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PURPOSE,purpose);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skipped when detached; otherwise it greys the label and hides the underline while keeping
     * its space, since INVISIBLE is used rather than GONE.
     */
    private void deselectTab(TextView tab, View tabLine) {
        if (getActivity() != null) {
            tab.setTextColor(getColor(R.color.sp_textColorLabel));
            tabLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Skipped when detached; otherwise it colours the label with the secondary colour and shows
     * the underline.
     */
    private void selectTab(TextView tab, View tabLine) {
        if (getActivity() != null) {
            tab.setTextColor(getColor(R.color.sp_secondPrimary));
            tabLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示贷记卡列表
     */
    final void showCreditList() {
        if (getActivity() != null) {
            selectTab(creditTabText, creditTabLine);
            deselectTab(debitTabText, debitTabLine);
            // Created on first use and kept, so later switches reuse the same instance with the
            // purpose it was first built with.
            if (creditListFragment == null) {
                creditListFragment = CreditCardFragment.newInstance(purpose);
            }
            // replace removes whichever list is in the container, so only one list is shown at a
            // time.
            getChildFragmentManager().beginTransaction().replace(R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl, creditListFragment)
                    .commit();
        }
    }

    /**
     * 展示借记卡列表
     */
    final void showDebitList() {
        if (getActivity() != null) {
            selectTab(debitTabText, debitTabLine);
            deselectTab(creditTabText, creditTabLine);
            if (debitListFragment == null) {
                debitListFragment = DebitCardFragment.newInstance(purpose);
            }
            getChildFragmentManager().beginTransaction().replace(R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl, debitListFragment)
                    .commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            // get(...).toString() lets any non-empty stored value through; a null or empty value
            // leaves purpose null.
            if(getArguments().get(ARGS_PURPOSE)!=null && !TextUtils.isEmpty(getArguments().get(ARGS_PURPOSE).toString())){
                purpose = getArguments().getString(ARGS_PURPOSE);
            }
        }
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_bindcard_supportedbanks_factivity);

        // Order of precedence: any value in the session store under "PURPOSE" wins, then the
        // argument, then "DEDUCT" when neither gave a non-empty value. For example, no session
        // value and no argument gives "DEDUCT", while a session value replaces even a non-empty
        // argument.
        Object object = SessionStore.getInstance().get(ARGS_PURPOSE);
        if (object != null){
            purpose = (String) SessionStore.getInstance().get(ARGS_PURPOSE);
        }else if (TextUtils.isEmpty(purpose)){
            purpose = "DEDUCT";
        }

        titleBar = (TitleBar) findView(R.id.sp_bindcard_supportedbanks_factivity_titlebar);
        debitTab = (RelativeLayout) findView(R.id.sp_bindcard_supportedbanks_factivity_debit_rl);
        creditTab = (RelativeLayout) findView(R.id.sp_bindcard_supportedbanks_factivity_credit_rl);
        cardListContainer = (FrameLayout) findView(R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl);
        debitTabText = (TextView) findView(R.id.sp_bindcard_supportedbanks_factivity_debit_tv);
        debitTabLine = findView(R.id.sp_bindcard_supportedbanks_factivity_debitline_view);
        creditTabText = (TextView) findView(R.id.sp_bindcard_supportedbanks_factivity_credit_tv);
        creditTabLine = findView(R.id.sp_bindcard_supportedbanks_factivity_creditline_view);

        titleBar.setTitleText("支持银行卡列表");
        debitTab.setOnClickListener(new DebitTabClickListener(this));
        creditTab.setOnClickListener(new CreditTabClickListener(this));

        // performClick runs DebitTabClickListener right away, so the debit tab is selected and its
        // list replacement is queued before initViews returns.
        debitTab.performClick();
        AppInitializer.getInstance(getActivity()).logAction("888");
    }
}
