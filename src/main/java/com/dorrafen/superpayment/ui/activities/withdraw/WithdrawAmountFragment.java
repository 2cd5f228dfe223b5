/*
 * Withdrawal screen for a user without a usable bound card: it shows the balance as a hint in the
 * amount field and offers adding a card. Everything depends on the UserInfo stored under
 * "user_info"; without it only a toast appears and no view is wired. A certificate remind alert
 * may be shown once per fragment instance before the views are set up.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardWithUserInfoFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AlertUtil;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.DecimalInputFilter;
import com.dorrafen.superpayment.utils.ToastUtils;

public class WithdrawAmountFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private LinearLayout addCardLayout;
    private EditText amountEdit;
    private ImageView clearImage;
    private Button nextButton;
    private UserInfo userInfo;
    private String balance;
    /**
     * Keeps the remind alert to at most one showing for this instance, even if initViews runs
     * again.
     */
    private boolean hasShownRemind = false;

    public static WithdrawAmountFragment newInstance() {
        return new WithdrawAmountFragment();
    }

    /**
     * Marks the purpose as "WITHDRAW" in SessionStore and shows the binding form, handing it
     * WithdrawBindCardFragment.class.
     */
    final void goToBindCard() {
        SessionStore.getInstance()
                     .put("PURPOSE", "WITHDRAW");
        showFragment(BindCardWithUserInfoFragment.newInstance(WithdrawBindCardFragment.class));
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_withdraw_withdraw_factivity);
        userInfo = (UserInfo) SessionStore.getInstance()
                                          .get("user_info");
        if (userInfo == null) {
            ToastUtils.showShortToast(getContext(),
                          getString2(R.string.sp_toast_noneuserinfo));
        } else {
            // Only a remind flag of "1" triggers an alert. Status "UR" shows the rejection with
            // its fail reason and "UN" shows the expiry notice with the license validity time. Any
            // other status shows nothing but still sets the guard.
            if (userInfo.getRemind()
                        .equals("1") && !hasShownRemind) {
                if (userInfo.getUpdateValidityStatus()
                            .equals("UR")) {
                    AlertUtil.showCertUpdateRejected(getActivity(),
                                   userInfo.getFailReason());
                } else if (userInfo.getUpdateValidityStatus()
                                   .equals("UN")) {
                    AlertUtil.showAccountExpiring(getActivity(),
                                   userInfo.getLicenseValidTime());
                }
                hasShownRemind = true;
            }
            titleBar = (TitleBar) findView(R.id.sp_withdraw_withdraw_factivity_titlebar);
            addCardLayout = (LinearLayout) findView(R.id.sp_withdraw_withdraw_factivity_addcard_ll);
            amountEdit = (EditText) findView(R.id.sp_withdraw_withdraw_inputamount_et);
            clearImage = (ImageView) findView(R.id.sp_withdraw_inputamount_clear_img);
            nextButton = (Button) findView(R.id.sp_withdraw_withdraw_next_btn);
            titleBar.setTitleText(getString2(R.string.sp_withdraw_label));
            amountEdit.addTextChangedListener(new ClearableTextWatcher(amountEdit,
                                                                                  clearImage));
            // DecimalInputFilter limits what can be typed, and setFilters replaces any filters the
            // field had before.
            InputFilter[] filters = {new DecimalInputFilter()};
            amountEdit.setFilters(filters);
            // The balance goes into the hint exactly as stored, without the formatMoneyFixed step
            // that WithdrawBindCardFragment applies.
            balance = userInfo.getBalance();
            amountEdit.setHint("可提现余额为" + balance + "元");
            addCardLayout.setOnClickListener(new AmountNextClickListener(this));
        }
    }

}
