/*
 * Shows the result of a combined payment that may cover several trades. initViews reads the
 * payment result and user info from SessionStore, builds a list header, and picks its sections by
 * processing or success status. It then loads the trade-number string from the session and starts
 * a merged trade query; TradeQueryCallback fills the header views and the list through the
 * package-visible fields. The title-bar finish button goes through onFinishClicked, which may show
 * a promote dialog or a micro-pay options dialog before closing. Back closes at once, and the
 * listener classes in this package call back into onFinishClicked and showFragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.adapter.TradeInfoAdapter2;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.ChoiceDialog;
import com.dorrafen.log.Logger;
import com.dorrafen.mpay.MultipleTradeMergeQuery;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.SettingStore;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ResourceHelper;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

/**
 * 组合支付结果页面Fragment
 *
 */
public class CombinedPayResultFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView processTipTv;
    private View headerView;
    /**
     * Package-visible header views are written by TradeQueryCallback.onSuccess. They stay null
     * until initViews has run with an attached activity.
     */
    TextView successAmountTv;
    TextView paySuccessAmountTv;
    TextView paySuccessNumberTv;
    TextView progressAmountTv;
    TextView progressNumberTv;
    LinearLayout bottomLayout;
    /**
     * Static, so the last trade-number string loaded is shared by every instance of this fragment.
     */
    private static String tradeNos;
    TextView successAmountNumberTv;
    private TextView statusSuccessTv;
    private TextView statusProcessTv;
    private RelativeLayout progressAmountLayout;
    private RelativeLayout successAmountLayout;
    /**
     * Holds the query response once TradeQueryCallback succeeds and stays null before that.
     */
    MultipleTradeMergeQueryResult tradeQueryResult;
    ListView listView;
    /**
     * A new adapter is created by TradeQueryCallback on each successful query.
     */
    TradeInfoAdapter2 adapter;
    /**
     * 组合支付结果
     */
    PaymentResult paymentResult;
    /**
     * UserInfo model class
     */
    UserInfo userInfo;
    /**
     * 是否支付成功
     */
    private boolean paySuccess;

    /**
     * Starts the merged query and returns at once; the response arrives in TradeQueryCallback. An
     * exception thrown while starting the request is logged and not rethrown, so the page then
     * shows no trade details.
     */
    private void requestTradeInfo(String tradeNoList) {
        try {
            MultipleTradeMergeQuery.execute(tradeNoList, new TradeQueryCallback(this, getContext()));
        } catch (Exception e) {
            Logger.fatal("PaymentResultCombinedPayActivityFragment", ("requestTradeInfo: " + e.getMessage()), e);
        }
    }

    public static CombinedPayResultFragment newInstance() {
        return new CombinedPayResultFragment();
    }

    private void loadTradeNos() {
        // getActivity() is null when the fragment is detached, and in that case no query starts.
        // The value under "tradeNOS" is passed to the query unchanged.
        if (getActivity() != null) {
            tradeNos = (String) SessionStore.getInstance().get("tradeNOS");
            requestTradeInfo(tradeNos);
        }
    }

    /**
     * Logs an action code that depends on paySuccess, then chooses among closing, the promote
     * dialog and the options dialog. With no user info in the session it closes straight away.
     */
    final void onFinishClicked() {
        if (paySuccess) {
            AppInitializer.getInstance(getActivity()).logAction("831");
        } else {
            AppInitializer.getInstance(getActivity()).logAction("851");
        }
        if (userInfo == null) {
            getActivity().finish();
            return;
        }
        String microPayStatus = userInfo.getMicroPayStatus();
        // The promote check runs before the micro-pay check. A promoteAccount of "1" therefore
        // shows the quota dialog even when the micro-pay status is already "1".
        if (paymentResult != null && paymentResult.getPromoteAccount() != null && paymentResult.getPromoteAccount().equals("1")) {
            showPromoteDialog();
            return;
        }
        // If the reminder is disabled for this user, or micro-pay status is already "1", the page
        // closes. Otherwise the user is offered the options dialog. A null status counts as
        // not "1".
        if (SettingStore.hasKey("micropay_prompt_" + userInfo.getUserId()) || "1".equals(microPayStatus)) {
            getActivity().finish();
        } else {
            showOptionsDialog();
        }
    }

    /**
     * Resets promoteAccount to "0" and stores the result back under "PAYMENT" before showing the
     * dialog. A later finish click on the same result then skips this dialog and goes on to the
     * micro-pay check. The balance quota string is put into the message as it is.
     */
    private void showPromoteDialog() {
        paymentResult.setPromoteAccount("0");
        SessionStore.getInstance().put("PAYMENT", paymentResult);
        String balanceQuota = paymentResult.getBalanceQuota();
        new AlertDialogBuilder(getContext ()).setMessage((("余额支付额度剩余" + balanceQuota) + "元,建议您提升余额支付额度")).setPositiveButton("提升额度", new UpgradeQuotaClickListener(this)).setNegativeButton("关闭", new CloseDialogClickListener(this)).setHelpButton(true, new AccountDescriptionClickListener(this)).create().show();
    }

    /**
     * The choice dialog gets a transparent window background. OptionDialogListener dismisses it
     * and decides between opening the micro-pay switch and closing.
     */
    private void showOptionsDialog() {
        ChoiceDialog optionDialog = new ChoiceDialog(getActivity());
        optionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        optionDialog.setOnChoiceListener(new OptionDialogListener(this, optionDialog));
        optionDialog.show();

    }

    /**
     * Skips both dialogs of onFinishClicked: it logs a code by paySuccess, closes the activity and
     * returns true in every case.
     */
    @Override
    public boolean handleBackPressed() {
        if (paySuccess) {
            AppInitializer.getInstance(getContext()).logAction("832");
        } else {
            AppInitializer.getInstance(getContext()).logAction("852");
        }
        getActivity().finish();
        return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_result_combined_pay_factivity);
        // When no activity is attached, only the layout is inflated and none of the fields below
        // are set.
        if (getActivity() != null) {
            paymentResult = (PaymentResult) SessionStore.getInstance().get("PAYMENT");
            userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
            headerView = ResourceHelper.inflateLayout(getActivity(), R.layout.sp_pmt_result_combined_pay_listview_head, null);
            successAmountTv = (TextView) headerView.findViewById(R.id.sp_pmt_result_success_process_factivity_amount_tv);
            successAmountNumberTv = (TextView) headerView.findViewById(R.id.sp_pmt_result_success_process_factivity_amount_number_tv);
            paySuccessAmountTv = (TextView) headerView.findViewById(R.id.sp_pmt_resultpay_success_factivity_amount_tv);
            paySuccessNumberTv = (TextView) headerView.findViewById(R.id.sp_pmt_resultpay_success_factivity_number_tv);
            progressAmountTv = (TextView) headerView.findViewById(R.id.sp_pmt_resultpay_progress_factivity_amount_tv);
            progressNumberTv = (TextView) headerView.findViewById(R.id.sp_pmt_resultpay_progress_factivity_number_tv);
            processTipTv = (TextView) headerView.findViewById(R.id.sp_pmt_result_success_process_factivity_statusprocess_tip_tv);
            bottomLayout = (LinearLayout) headerView.findViewById(R.id.sp_pmt_result_success_process_factivity_buttom_ly);
            statusSuccessTv = (TextView) headerView.findViewById(R.id.sp_pmt_result_success_process_factivity_statussuccess_tv);
            statusProcessTv = (TextView) headerView.findViewById(R.id.sp_pmt_result_success_process_factivity_statusprocess_tv);
            successAmountLayout = (RelativeLayout) headerView.findViewById(R.id.sp_pmt_resultpay_success_factivity_amount_ly);
            progressAmountLayout = (RelativeLayout) headerView.findViewById(R.id.sp_pmt_resultpay_progress_factivity_amount_ly);
            // Processing is tested first, so a result matching both tests is shown as processing.
            // A result matching neither leaves paySuccess false and the header sections as the
            // layout sets them.
            if (PaymentUtil.isPaymentProcessing(paymentResult)) {
                paySuccess = false;
                processTipTv.setVisibility(View.VISIBLE);
                statusSuccessTv.setVisibility(View.GONE);
                statusProcessTv.setVisibility(View.VISIBLE);
                successAmountLayout.setVisibility(View.GONE);
                progressAmountLayout.setVisibility(View.GONE);
                TradeStatusUtil.tradePayProcessing(getActivity());
            } else if (PaymentUtil.isPaymentSuccess(paymentResult)) {
                paySuccess = true;
                statusSuccessTv.setVisibility(View.VISIBLE);
                statusProcessTv.setVisibility(View.GONE);
                processTipTv.setVisibility(View.GONE);
                successAmountLayout.setVisibility(View.VISIBLE);
                progressAmountLayout.setVisibility(View.VISIBLE);
                TradeStatusUtil.tradePaySuccess(getActivity());
            }
            titleBar = (TitleBar) findView(R.id.sp_pmt_resultpay_factivity_titlebar);
            listView = (ListView) findView(R.id.sp_pmt_result_combined_pay_factivity_lv);
            // The header is added here, and the adapter is set only later by TradeQueryCallback
            // after the query returns.
            listView.addHeaderView(headerView);
            titleBar.setTitleText(R.string.sp_pmt_trade_result_info);
            titleBar.setRightText(R.string.sp_finish);
            titleBar.setLeftTextVisible(false);
            titleBar.setRightOnClickListener(new FinishClickListener2(this));
            // Runs last, so every header view and listView is assigned before the callback can use
            // them.
            loadTradeNos();
        }
    }
}
