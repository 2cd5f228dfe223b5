/*
 * Shows the details of a submitted withdrawal. Every value comes from SessionStore keys written by
 * WithdrawBindCardFragment.saveWithdrawInfo. fillWithdrawInfo runs once at the end of initViews,
 * after all views are found. Leaving by the close button or by back press goes through
 * finishWithdrawProcess, which reports through TradeStatusUtil.withrawProcess and finishes the
 * activity.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.ConfirmWithdraw;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.b.SessionStore;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WithdrawProcessFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private WebImageView iconView;
    private TextView applyTimeView, amountView, tokenView, chargeView,
            arriveTimeView, infoView;

    public static WithdrawProcessFragment newInstance() {
        return new WithdrawProcessFragment();
    }

    /**
     * Shared by WithdrawProcessCloseListener and handleBackPressed, so both exits report the
     * status before the activity ends.
     */
    final void finishWithdrawProcess() {
        TradeStatusUtil.withrawProcess(getActivity());
        this.getActivity()
                .finish();
    }

    /**
     * Views keep their layout defaults unless all six session values are present; a partial set
     * fills nothing.
     */
    private void fillWithdrawInfo() {
        String bankUrl = (String) SessionStore.getInstance()
                                                .get("WITHDRAW_BANKURL");
        ConfirmWithdraw bankInfo = (ConfirmWithdraw) SessionStore.getInstance()
                                                                    .get("WITHDRAW_BANK_INFO");
        String withdrawToken = (String) SessionStore.getInstance()
                                                         .get("WITHDRAW_TOKEN");
        String expectTime = (String) SessionStore.getInstance()
                                                      .get("WITHDRAW_EXPECT_TIME");
        String userName = (String) SessionStore.getInstance()
                                                    .get("WITHDRAW_USERNAME");
        String bankName = (String) SessionStore.getInstance()
                                                    .get("WITHDRAW_BANKNAME");
        if (bankUrl != null && bankInfo != null && withdrawToken != null
                && expectTime != null && bankName != null && userName != null) {
            iconView.setUrl(bankUrl);
            String cardNo = bankInfo.getCardNo();
            // Only the last four card characters are shown; for example "1234567890123456" gives
            // "3456". The line reads bank name, the tail in parentheses, then the user's name. A
            // card number shorter than four characters makes substring throw.
            String cardTail = cardNo.substring(cardNo.length() - 4);
            infoView.setText(bankName + "  (" + cardTail + ")  " + userName);
            // The apply time is the device's current time when the screen fills, not a stored
            // value.
            applyTimeView.setText(currentTimeString());
            String applyAmount = bankInfo.getApplyAmount();
            // Amount and fee both come from the ConfirmWithdraw object, not from the sending
            // fragment's fields. Each is shown with a "¥" prefix after formatMoneyFixed.
            amountView.setText("¥" + PaymentUtil.formatMoneyFixed(applyAmount));
            tokenView.setText(withdrawToken);
            String charge = bankInfo.getCharge();
            chargeView.setText("¥" + PaymentUtil.formatMoneyFixed(charge));
            arriveTimeView.setText(expectTime);
        }
    }

    private String currentTimeString() {
        Date date = new Date();
        // The pattern gives year-month-day and a 24-hour hour and minute, in the default locale
        // and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    @Override
    public boolean handleBackPressed() {
        finishWithdrawProcess();
        return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_withdraw_withdrawprocess_factivity);
        titleBar = (TitleBar) findView(R.id.sp_withdraw_withdrawprocess_titlebar);
        iconView = (WebImageView) findView(R.id.sp_withdraw_withdrawprocess_factivity_icon_image);
        applyTimeView = (TextView) findView(R.id.sp_withdraw_withdrawprocess_factivity_applytime_tv);
        infoView = (TextView) findView(R.id.sp_withdraw_withdrawprocess_factivity_info_tv);
        amountView = (TextView) findView(R.id.sp_withdraw_withdrawprocess_amount_tv);
        tokenView = (TextView) findView(R.id.sp_withdraw_withdrawprocess_num_tv);
        chargeView = (TextView) findView(R.id.sp_withdraw_withdrawprocess_charge_tv);
        arriveTimeView = (TextView) findView(R.id.sp_withdraw_withdrawprocess_arrivetime_tv);
        titleBar.setRightText(getString2(R.string.sp_close));
        titleBar.setTitleText(getString2(R.string.sp_withdraw_label));
        titleBar.setRightText(getString2(R.string.sp_close));
        titleBar.setRightOnClickListener(new WithdrawProcessCloseListener(this));
        titleBar.setLeftTextVisible(false);
        // Must follow the findView calls above, because fillWithdrawInfo writes into those views.
        fillWithdrawInfo();

    }
}
