/*
 * Static helpers for the payment flow. They cover status checks on result and user models,
 * pay-channel checks on the partner configuration, amount arithmetic and formatting, and masking
 * of card and phone numbers. Most status checks compare fixed strings and return false for a null
 * model, while both channel checks throw on a null configuration.
 */
package com.dorrafen.superpayment.utils;

import android.text.TextUtils;

import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.SdkConfig;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.ReceivingConfirmPayResult;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PaymentUtil {


    /**
     * Adds BigDecimals built from each double's string form, so 0.1 plus 0.2 yields 0.3 rather
     * than 0.30000000000000004.
     */
    public static double addAmounts(double amount1,double amount2){
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(amount1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(amount2));
        return bigDecimal1.add(bigDecimal2).doubleValue();
    }

    public static String getSdkVersion(){
        return "2.0";
    }




    /**
     * Groups thousands and always prints two decimals using the default locale's symbols, so
     * 1234.5 gives 1,234.50. Values below 1 have no leading zero, so 0.5 gives .50.
     */
    public static String formatAmount(double amount){
        return new DecimalFormat("#,###.00").format(amount);
    }

    public static boolean isVerifyCodeError(ApiError apiError) {
        return "VERIFY_CODE_FAIL".equals(apiError.getCode())
                || "PARAMETER_ERROR".equals(apiError.getCode())
                || "VERIFY_COUNT_OVER".equals(apiError.getCode())
                || "VERIFY_CODE_VALIDATE_FAIL".equals(apiError.getCode());
    }

    public static boolean isCardAvailable(BindCard bindCard){
        return bindCard != null && "1".equals(bindCard.getAvailable());
    }

    public static boolean isPaymentSuccessProcess(PaymentResult paymentResult){
        return paymentResult != null && "success_process".equals(paymentResult.getTradeStatus());
    }



    /**
     * Matches by substring: balancePay must appear and none of the four other channel names may
     * appear.
     */
    public static boolean isBalancePay(QueryPartnerConfig partnerConfig) {
        if (partnerConfig == null) {
            throw new IllegalStateException("PartnerConfig must not be null!");
        }
        final String payMethods = partnerConfig.getPayChannel();
        return payMethods.contains("balancePay")
                && !payMethods.contains("deductCredit")
                && !payMethods.contains("deductDebit")
                && !payMethods.contains("UNIONPLUGINPAY-WEIXIN")
                && !payMethods.contains("UNIONPLUGINPAY-UNION");
    }


    /**
     * Throws when no fingerprint limit is configured. Otherwise both values are compared as
     * floats, so an amount equal to the limit passes.
     */
    public static boolean isUnderFingerprintLimit(QueryPartnerConfig partnerConfig,MultipleTradeMergeQueryResult multipleTradeMergeQueryResult) {
        if (partnerConfig.getFingerprintMaxAmount() == null || TextUtils.isEmpty(partnerConfig.getFingerprintMaxAmount())) {
            throw new RuntimeException("No Fingerprint config");
        }
        float fingerPrintMaxAmount = Float.parseFloat(partnerConfig.getFingerprintMaxAmount());
        float buyerTotalAmount = Float.parseFloat(multipleTradeMergeQueryResult.getBuyerTotalAmount());
        return buyerTotalAmount <= fingerPrintMaxAmount;
    }

    public static boolean isReceivingConfirmed(ReceivingConfirmPayResult receivingConfirmPayResult){
        return receivingConfirmPayResult != null && "success".equals(receivingConfirmPayResult.getTradeStatus());
    }

    public static boolean isTradeWaitPay(TradeInfo tradeInfo) {
        return tradeInfo != null && isWaitPayStatus(tradeInfo.getTradeStatus());
    }



    public static boolean hasPayPassword(UserInfo userInfo){
        return userInfo != null && "1".equals(userInfo.getHavePayPassword());
    }



    public static boolean isWithinMicroLimit(UserInfo userInfo,String amount){
        // Requires micro pay to be enabled, a non-null amount, and a non-negative result from
        // comparing the user's micro maximum against the amount.
        return isMicroPayEnabled(userInfo) && amount != null && AmountUtil.compareAmounts(userInfo.getMicroMaxAmount(),amount) >= 0;
    }

    public static boolean isPhoneNumber(String phone){
        return phone.length() == 11;
    }



    public static boolean isAboveBaseAmount(String amount,QueryPartnerConfig partnerConfig){
        // Requires a base amount that does not compare equal to 0, and an amount whose comparison
        // against that base returns exactly 1.
        return amount != null && partnerConfig != null && AmountUtil.compareAmounts("0",partnerConfig.getBaseAmount()) != 0 && AmountUtil.compareAmounts(amount,partnerConfig.getBaseAmount()) == 1;
    }



    public static boolean isPaymentSuccess(PaymentResult paymentResult){
        return paymentResult != null && "success".equals(paymentResult.getTradeStatus());
    }

    public static boolean isUnionDeduct(QueryPartnerConfig partnerConfig){
        if (partnerConfig == null) {
            throw new IllegalStateException("PartnerConfig must not be null!");
        }
        String payChannel = partnerConfig.getPayChannel();
        // True only when a deduct channel and a union plugin channel both appear in payChannel.
        return (payChannel.contains("deductCredit")||payChannel.contains("deductDebit")) && (payChannel.contains("UNIONPLUGINPAY-WEIXIN")||payChannel.contains("UNIONPLUGINPAY-UNION"));
    }

    public static boolean isReceivingProcessing(ReceivingConfirmPayResult receivingConfirmPayResult){
        return receivingConfirmPayResult != null && "processing".equals(receivingConfirmPayResult.getTradeStatus());
    }

    public static boolean isIdCardNumber(String idCard){
        return idCard.length()==18 || idCard.length() ==15;
    }

    public static boolean isCertifyValid(UserInfo userInfo){
        return userInfo != null && ("AUTHORIZED".equals(userInfo.getCertifyStatus()) || "OVERDUE".equals(userInfo.getCertifyStatus()));
    }

    /**
     * DEBIT and CREDIT map to display labels, and any other type is returned unchanged. A null
     * type throws.
     */
    public static String translateCardType(String type) {
        String cardType = type;
        if(cardType.equals("DEBIT")){
            cardType = "借记卡";
        }else if(cardType.equals("CREDIT")){
            cardType = "信用卡";
        }
        return cardType;
    }

    public static boolean isPaymentProcessing(PaymentResult paymentResult){
        return paymentResult != null && "processing".equals(paymentResult.getTradeStatus());
    }

    public static boolean isMicroPayEnabled(UserInfo userInfo) {
        return userInfo != null && "1".equals(userInfo.getMicroPayStatus());
    }

    /**
     * Returns the last four characters only when AmountFormatter.isDigits accepts them. Null
     * input, input shorter than four or a non-digit ending returns the input unchanged.
     */
    public static String getCardTail(String cardNo){
        if(cardNo == null || cardNo.length() < 4){
            return cardNo;
        }
        String nub = cardNo.substring(cardNo.length()-4,cardNo.length());
        if(!AmountFormatter.isDigits(nub)){
            return cardNo;
        }
        return nub;
    }

    /**
     * Keeps the first three and last four characters of an 11-character number, so 12345678901
     * becomes 123****8901. Other lengths are returned as they are.
     */
    public static String maskPhone(String phone){
        if(phone == null || phone.length() != 11){
            return phone;
        }
        return phone.substring(0,3) + "****" + phone.substring(phone.length()-4,phone.length());
    }



    /**
     * Encrypts with the first 16 characters of the configured secret key; a shorter key makes
     * substring throw.
     */
    public static String encryptWithSessionKey(String content){
        SdkConfig sdkConfig = SdkConfig.getInstance();
        String str = sdkConfig.getSecretKey().substring(0,16);
        return CryptoUtil.encrypt(str,content);
    }



    /**
     * Length is measured after trimming surrounding whitespace.
     */
    public static boolean isSixDigitCode(String code){
        return code.trim().length()==6;
    }

    public static boolean isWaitPayStatus(String tradeStatus){
        return tradeStatus != null && "WAIT_PAY".equals(tradeStatus);
    }

    /**
     * Uses the default locale's number format with at least two and up to three fraction digits,
     * so 1234.5 gives 1,234.50 in an English locale.
     */
    public static String formatMoneyFixed(String amount){
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        return numberFormat.format(Double.parseDouble(amount));
    }

    public static boolean isLongCommaText(String text){
        return text.contains(",") && text.length() > 21;
    }
}
