/*
 * Shows the details a buyer needs to pay an order offline and prepares the bill for saving.
 * initViews reads the payment result under "PAYMENT" and the merged trade query under
 * "trade_infos" from SessionStore; only when both exist and the trade list is non-null does it
 * fill the views from the first trade and the offline pay parameters. Each value shown is also
 * copied into offlinePayItem, which OpenBillClickListener hands to OfflinePayBillFragment. The
 * close button goes through FinishPayClickListener.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.OfflinePayItem;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.SingleTradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountUtil;
import com.dorrafen.superpayment.utils.ChineseAmountFormatter;

public class OfflinePayFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private TextView goodsNameView;
    private TextView priceView;
    private TextView orderNoView;
    private TextView bankNameView;
    private TextView openingBankView;
    private TextView brandedCardNoView;
    private TextView brandedCardNameView;
    private TextView offlinePayCodeView;
    private TextView moneyView;
    private Button confirmButton;
    private Button closeButton;
    private PaymentResult paymentResult;
    private SingleTradeInfo singleTradeInfo;
    /**
     * Package-private so OpenBillClickListener can read it; stays null when initViews skips the
     * fill.
     */
    OfflinePayItem offlinePayItem;

    public static OfflinePayFragment newInstance() {
        return new OfflinePayFragment();
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_offline_activity_fragment);

        paymentResult = (PaymentResult) SessionStore.getInstance().get("PAYMENT");
        MultipleTradeMergeQueryResult result = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get("trade_infos");
        // When any part is missing only the layout is inflated: no text is set and neither button
        // gets a listener.
        if (paymentResult != null && result != null && result.getSingleTradeInfos() != null) {

            // Only the first trade is shown; the list must hold at least one entry, since get(0)
            // throws on an empty list.
            singleTradeInfo = result.getSingleTradeInfos().get(0);

            titleBar = (TitleBar) findView(R.id.sp_pmt_offline_activity_fragment_title);
            goodsNameView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_name_tv);
            priceView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_price_tv);
            orderNoView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_orderno_tv);
            bankNameView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_bankName_tv);
            openingBankView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_openingBank_tv);
            brandedCardNoView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_brandedCardNo_tv);
            brandedCardNameView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_brandedCardName_tv);
            offlinePayCodeView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_offlinePayCode_tv);
            moneyView = (TextView) findView(R.id.sp_pmt_offline_activity_fragment_money_tv);
            confirmButton = (Button) findView(R.id.sp_pmt_offline_activity_fragment_export_btn);
            closeButton = (Button) findView(R.id.sp_pmt_offline_activity_fragment_close_btn);

            titleBar.setTitleText("线下支付");
            // Built fresh on each fill, so it holds only the values set below.
            offlinePayItem = new OfflinePayItem();

            String goodsName = this.singleTradeInfo.getGoodsName();
            goodsNameView.setText(goodsName);
            offlinePayItem.setProductName(goodsName);

            String payAmount = this.singleTradeInfo.getPayAmount();
            priceView.setText(AmountUtil.formatAmount(payAmount));
            // The bill amount gets a yen sign in front, while priceView shows the formatted amount
            // alone.
            offlinePayItem.setMoney("￥" + AmountUtil.formatAmount(payAmount));
            // The Chinese amount is built from the raw payAmount, not from the formatted string.
            offlinePayItem.setChineseMoney(ChineseAmountFormatter.toChineseAmount(payAmount));

            String orderNo = this.singleTradeInfo.getMerchOrderNo();
            orderNoView.setText(orderNo);
            offlinePayItem.setOrderNo(orderNo);

            // The bank fields all come from the offline pay parameters of the payment result, not
            // from the trade.
            String bankName = this.paymentResult.getOfflinePayParm().getBankName();
            bankNameView.setText(bankName);
            offlinePayItem.setBankName(bankName);

            String openingBank = this.paymentResult.getOfflinePayParm().getOpeningBank();
            openingBankView.setText(openingBank);
            offlinePayItem.setOpeningBank(openingBank);

            String brandedCardName = this.paymentResult.getOfflinePayParm().getBrandedCardName();
            brandedCardNameView.setText(brandedCardName);
            offlinePayItem.setBrandedCardName(brandedCardName);

            String brandedCardNo = this.paymentResult.getOfflinePayParm().getBrandedCardNo();
            brandedCardNoView.setText(brandedCardNo);
            offlinePayItem.setBrandedCardNo(brandedCardNo);

            String offlinePayCode = this.paymentResult.getOfflinePayParm().getOfflinePayCode();
            offlinePayCodeView.setText(offlinePayCode);
            offlinePayItem.setOfflinePayCode(offlinePayCode);

            // With a buyer charge amount the line shows a fee label and the fee, a bar, then the
            // pay amount in blue; without one only the blue amount. Html.fromHtml turns the font
            // tag into colored text.
            if (this.singleTradeInfo.getBuyerChargeAmount() != null) {
                String fee = AmountUtil.formatAmount(this.singleTradeInfo.getBuyerChargeAmount());
                String money = AmountUtil.formatAmount(this.singleTradeInfo.getPayAmount());
                moneyView.setText(Html.fromHtml(new StringBuilder("含手续费￥").append(fee).append(" | ").append("<font color=#558BF7>￥ ").append(money).append("</font>").toString()));
            } else {
                String money = AmountUtil.formatAmount(this.singleTradeInfo.getPayAmount());
                moneyView.setText(Html.fromHtml(new StringBuilder("<font color=#558BF7>￥ ").append(money).append("</font>").toString()));
            }

            // Set only on this path, so the bill always receives a filled offlinePayItem.
            confirmButton.setOnClickListener(new OpenBillClickListener(this));

            closeButton.setOnClickListener(new FinishPayClickListener(this));
        }
    }
}
