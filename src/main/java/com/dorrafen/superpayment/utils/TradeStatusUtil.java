/*
 * Builds the result Intents that report a payment or withdrawal outcome and sets them on the
 * activity. Every outcome carries an int under resultCode and a text under resultMessage; only
 * outcomes built by getTradeStatus can add resultMessageExtra, a brace-wrapped string of quoted
 * key-value pairs. The setters always pass Activity.RESULT_OK, so the caller must read resultCode,
 * not the activity result code, to tell success from failure. Only tradePayFail, withdrawFail and
 * withrawProcesses return early on a null activity; the rest dereference it.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.superpayment.model.SingleTradeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeStatusUtil {
	/**
	 * Code ranges: -100 for an order in a bad state, -1 to -20 for failed queries, 0 for a cancel,
	 * 10 to 12 for payment outcomes and 31 to 33 for withdrawal outcomes.
	 */
	public static final int TRADE_STATUS_INVALID = -100;
    public static final int QUERY_PARTNER_INVALID = -1;
    public static final int QUERY_TRADE_INFO_INVALID = -2;
    public static final int QUERY_USER_INFO_INVALID = -3;
    public static final int QUERY_BIND_CARD_INVALID = -4;
    public static final int QUERY_PARTNER_UNSUPPORTED = -5;
    public static final int QUERY_UNION_INVALID = -10;
    public static final int QUERY_WEIXIN_INVALID = -20;
    public static final int TRADE_PAY_CANCELED = 0;
    public static final int TRADE_PAY_SUCCESS = 10;
    public static final int TRADE_PAY_PROCESSING = 11;
    public static final int TRADE_PAY_FAIL = 12;
    public static final int WITHDRAW_PROCESSING = 31;
    public static final int WITHDRAW_FAIL = 32;
    public static final int WITHDRAW_CANCELED = 33;
    
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT_MESSAGE = "resultMessage";
    public static final String RESULT_MESSAGE_EXTRA = "resultMessageExtra";
    
    /**
     * This and the other query-failure builders put the code and message in directly, giving the
     * same Intent that getTradeStatus would build with a null extra.
     */
    public static Intent getBindCardInvalidData() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, QUERY_BIND_CARD_INVALID);
        intent.putExtra(RESULT_MESSAGE, "查询用户绑卡失败");
        return intent;
    }
    public static Intent getPartnerUnsupportedData() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, QUERY_PARTNER_UNSUPPORTED);
        intent.putExtra(RESULT_MESSAGE, "商户渠道不支持该支付模式");
        return intent;
    }
    public static Intent getQueryPartnerInvalidData() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, QUERY_PARTNER_INVALID);
        intent.putExtra(RESULT_MESSAGE, "查询商户信息失败");
        return intent;
    }
    public static Intent getTradeInfoInvalidData() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, QUERY_TRADE_INFO_INVALID);
        intent.putExtra(RESULT_MESSAGE, "查询交易信息失败");
        return intent;
    }
    public static Intent getTradePayCanceled() {
        return getTradeStatus(TRADE_PAY_CANCELED, "用户取消支付", null);
    }
    /**
     * Pairs with a null or empty key or value are skipped, and the rest are joined. For example, a
     * map of reason to timeout gives {"reason":"timeout"}. Pair order follows the map's iteration
     * order, and if no pair survives, resultMessageExtra is not set at all.
     */
    private static Intent getTradeStatus(int code, String msg, Map<String, String> extra) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, code);
        intent.putExtra(RESULT_MESSAGE, msg);
        if (extra != null && extra.size() > 0) {
            StringBuilder buffer = new StringBuilder();
            for (String key : extra.keySet()) {
                String value = extra.get(key);
                if (key == null || key.length() == 0
                        || value == null || value.length() == 0)
                    continue;
                // A separator goes in before every pair except the first, so there is no leading
                // or trailing comma.
                if (buffer.length() != 0)
                    buffer.append(", ");
                buffer.append('"').append(key).append('"').append(':')
                        .append('"').append(value).append('"');
            }
            if (buffer.length() != 0)
                intent.putExtra(RESULT_MESSAGE_EXTRA, "{" + buffer + "}");
        }
        return intent;
    }
    public static Intent 	getTradeStatusInvalidData() {
        return getTradeStatus(TRADE_STATUS_INVALID, "订单状态异常", null);
    }
    public static Intent getUnionInvalidData() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, QUERY_UNION_INVALID);
        intent.putExtra(RESULT_MESSAGE, "查询银联失败");
        return intent;
    }
    public static Intent getUserInfoInvalidData() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, QUERY_USER_INFO_INVALID);
        intent.putExtra(RESULT_MESSAGE, "查询用户信息失败");
        return intent;
    }
    public static Intent getWeixinInvalidData() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, QUERY_WEIXIN_INVALID);
        intent.putExtra(RESULT_MESSAGE, "查询微信失败");
        return intent;
    }
    private static Intent getWithdrawStatus(int code, String msg, Map<String, String> extra) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CODE, code);
        intent.putExtra(RESULT_MESSAGE, msg);
        //there is no extra for withdraw
        return intent;
    }
    public static void queryBindCardInvalid(Activity self) {
        self.setResult(Activity.RESULT_OK, getBindCardInvalidData());
    }
    public static void queryPartnerInvalid(Activity self) {
        self.setResult(Activity.RESULT_OK, getQueryPartnerInvalidData());
    }
    public static void queryPartnerUnsupported(Activity self) {
        self.setResult(Activity.RESULT_OK, getPartnerUnsupportedData());
    }
    public static void queryTradeInfoInvalid(Activity self) {
        self.setResult(Activity.RESULT_OK, getTradeInfoInvalidData());
    }
    public static void queryUnionInvalid(Activity self) {
        self.setResult(Activity.RESULT_OK, getUnionInvalidData());
    }
    public static void queryUserInfoInvalid(Activity self) {
        self.setResult(Activity.RESULT_OK, getUserInfoInvalidData());
    }
    public static void queryWeixinInvalid(Activity self) {
        self.setResult(Activity.RESULT_OK, getWeixinInvalidData());
    }
    /**
     * setTradeStatus keeps any extras while setWithdrawStatus drops them, so the choice between
     * them decides whether a reason or order reaches the caller.
     */
    private static void setTradeStatus(Activity self, int code, String msg, Map<String, String> extra) {
    	self.setResult(Activity.RESULT_OK, getTradeStatus(code, msg, extra));
    }
    private static void setWithdrawStatus(Activity self, int code, String msg, Map<String, String> extra) {
    	self.setResult(Activity.RESULT_OK, getWithdrawStatus(code, msg, extra));
    }
    public static void tradePayCanceled(Activity self) {
        setTradeStatus(self, TRADE_PAY_CANCELED, "用户取消支付", null);
    }
    public static void tradePayFail(Activity self, String payStatus) {
        if (self == null)
            return;
        Map<String, String> map = new HashMap<String, String>();
        // payStatus becomes the reason; if it is null or empty, getTradeStatus drops the pair and
        // no extra is attached.
        map.put("reason", payStatus);
        setTradeStatus(self, TRADE_PAY_FAIL, "支付失败", map);
    }
    public static void tradePayProcessing(Activity self) {
    	setTradeStatus(self, TRADE_PAY_PROCESSING, "支付处理中", null);
    }
    public static void tradePaySuccess(Activity self) {
    	setTradeStatus(self, TRADE_PAY_SUCCESS, "支付成功", null);
    }
    public static void  tradeStatusInvalid(Activity self) {
    	setTradeStatus(self, TRADE_STATUS_INVALID, "订单状态异常", null);
    }
    public static void withdrawCanceled(Activity self) {
        // Goes through the trade path, which here gives the same Intent as the withdraw path
        // because the extra is null.
        setTradeStatus(self, WITHDRAW_CANCELED, "用户取消提现", null);
    }
    public static void withdrawFail(Activity self, String payStatus) {
        if (self == null)
            return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("reason", payStatus);
        // The reason map does not reach the caller: setWithdrawStatus builds the Intent from the
        // code and message alone.
        setWithdrawStatus(self, WITHDRAW_FAIL, "提现失败", map);
    }
    public static void withrawProcess(Activity self) {
        setWithdrawStatus(self, WITHDRAW_PROCESSING, "提现处理中", null);
    }
    public static void withrawProcesses(Activity self, List<SingleTradeInfo> info) {
        if (self == null)
            return;
        Map<String, String> map = new HashMap<String, String>();
        // Each item whose fastPayStatus is WAIT_PAY writes the same two keys, so the last match
        // wins. Items with orders 1 (WAIT_PAY), 2 (other) and 3 (WAIT_PAY) leave merchOrderNo 3.
        // With no match the map stays empty and no extra is set, and a null list throws
        // NullPointerException.
        for (int i = 0; i < info.size(); i++) {
            if ("WAIT_PAY".equals(info.get(i).getFastPayStatus())) {
                map.put("fastPayStatus", info.get(i).getFastPayStatus());
                map.put("merchOrderNo", info.get(i).getMerchOrderNo());
            }
        }
        // Sent through the trade path with WITHDRAW_PROCESSING, so unlike withrawProcess, the
        // pending order can appear in resultMessageExtra.
        setTradeStatus(self, WITHDRAW_PROCESSING, "支付处理中", map);
    }
}
