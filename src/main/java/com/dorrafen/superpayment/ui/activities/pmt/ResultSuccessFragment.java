/*
 * Payment success page. onCreate reports the successful trade and loads the user and payment
 * result from the session. initViews fills the page from the first trade in the stored merged
 * trade result and stamps it with the current device time. Finishing goes through
 * checkPromoteAndFinish, which may show one of two dialogs before the activity ends: a
 * balance-quota dialog when the payment result asks for promotion, or a choice dialog offering
 * micro-pay. QuotaChoiceListener, RaiseLimitDialogListener, DialogCloseClickListener and
 * AccountDescriptionClickListener2 handle those dialogs, reading userInfo or calling showFragment
 * on this fragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.ChoiceDialog;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.SettingStore;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.b.SessionStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ResultSuccessFragment extends BaseActivityFragment {
	private MultipleTradeMergeQueryResult tradeMergeResult;
	private TitleBar titleBar;
	private TextView productNameTv;
	private TextView amountTv;
	private TextView sellerNameTv;
	private TextView tradeNoTv;
	private TextView timeTv;
	private List<SingleTradeInfo> singleTradeInfos;
	/**
	 * Package-visible so QuotaChoiceListener can build the per-user prompt key. When the session
	 * holds no user it is null, and finishing skips both dialogs.
	 */
	UserInfo userInfo;
	/**
	 * Cached so that checkPromoteAndFinish and showQuotaDialog work on the same object that
	 * showQuotaDialog later writes back to the session.
	 */
	private PaymentResult paymentResult;

	public static ResultSuccessFragment newInstance() {
		return new ResultSuccessFragment();
	}

	/**
	 * finish操作回调,弹出选择dialog
	 */
	final void checkPromoteAndFinish() {
		// The finish action is logged before deciding, so it is recorded even when a dialog
		// interrupts finishing.
		AppInitializer.getInstance(getActivity()).logAction("831");
		if (null != userInfo) {
			String microPayStatus = userInfo.getMicroPayStatus();

			//需要提升账户时，提示余额支付额度
			if (null!=paymentResult && null!=paymentResult.getPromoteAccount() && paymentResult.getPromoteAccount().equals("1")) {
				// The quota dialog takes priority over the micro-pay choice. Returning here keeps
				// the activity open until a dialog button decides.
				showQuotaDialog();
				return;
			}

			//用户未开启小额免密支付且未关闭提示时，弹出对话框
			if (!SettingStore.hasKey("micropay_prompt_" + userInfo.getUserId()) && !"1".equals(microPayStatus)) {
				showChoiceDialog();
				return;
			}
		}
		// Reached when there is no user, or when no promotion is pending and micro-pay is already
		// on ("1") or its prompt was turned off for this user.
		getActivity().finish();
	}

	/**
	 * 弹出额度相关的dialog
	 */
	private void showQuotaDialog() {
		// Resetting the promote flag to "0" and writing the result back means a later finish tap
		// skips this dialog. For example, with the flag at "1" the first tap shows this dialog and
		// the next tap goes on to the micro-pay check.
		paymentResult.setPromoteAccount("0");
		SessionStore.getInstance().put("PAYMENT", paymentResult);
		String balanceQuota = paymentResult.getBalanceQuota();
		new AlertDialogBuilder(getContext())
				.setMessage("余额支付额度剩余" + balanceQuota + "元,建议您提升余额支付额度")
				.setPositiveButton("提升额度", new RaiseLimitDialogListener(this)) //添加确认按钮，并添加监听器
				.setNegativeButton("关闭", new DialogCloseClickListener(this)) //添加取消
				.setDescriptionLink(true, new AccountDescriptionClickListener2(this)) //添加账户说明链接
				.create()//创建对话框
				.show();
	}

	private void showChoiceDialog() {
		ChoiceDialog dialog = new ChoiceDialog(getActivity());
		// A ColorDrawable of 0 is fully transparent, so only the dialog's own layout is visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// The listener gets the dialog so it can dismiss it before acting on the choice.
		dialog.setOnChoiceListener(new QuotaChoiceListener(this, dialog));
		dialog.show();
	}

	@Override
	public boolean handleBackPressed() {
		// Back logs its own action code and finishes directly, bypassing the quota and micro-pay
		// prompts. Returning true marks the back press as handled.
		AppInitializer.getInstance(getActivity()).logAction("832");
		getActivity().finish();
		return true;
	}

	@Override
	public void initViews() {
		inflateLayout(R.layout.sp_pmt_resultsuccess_factivity);
		
		// Requires a merged trade result with at least one trade in the session, since the page
		// reads its fields from index 0.
		tradeMergeResult = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
		titleBar = (TitleBar) findView(R.id.sp_pmt_resultsuccess_factivity_titlebar);
		productNameTv = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_productname_tv);
		amountTv = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_amount_tv);
		sellerNameTv = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_sellername_tv);
		tradeNoTv = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_tradeno_tv);
		timeTv = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_time_tv);

		titleBar.setTitleText(R.string.sp_pmt_trade_result_info);
		titleBar.setRightText(R.string.sp_finish);
		titleBar.setLeftTextVisible(false);
		titleBar.setRightOnClickListener(new FinishClickListener3(this));

		singleTradeInfos = tradeMergeResult.getSingleTradeInfos();
		productNameTv.setText(singleTradeInfos.get(0).getGoodsName());
		// The amount goes through AmountFormatter and is shown with a yuan sign in front.
		String amount = AmountFormatter.format(singleTradeInfos.get(0).getPayAmount());
		amountTv.setText(String.format("¥ %s", amount));
		sellerNameTv.setText(singleTradeInfos.get(0).getSellerRealName());
		tradeNoTv.setText(singleTradeInfos.get(0).getMerchOrderNo());

		// Shows the time this page was built, taken from the device clock, not a time from the
		// trade record.
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		timeTv.setText(df.format(date));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The trade-success hook runs once, when the fragment is created and before its views
		// exist.
		TradeStatusUtil.tradePaySuccess(getActivity());
		
		userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
		paymentResult = (PaymentResult) SessionStore.getInstance().get("PAYMENT");
	}
}
