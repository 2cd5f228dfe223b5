/*
 * Holds one failed WeChat small-amount password-free binding order as serializable string fields
 * with plain getters and setters; nothing is validated, converted or computed.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 微信小额免密绑定失败订单信息
 */

public class WXTradeInfoItem implements Serializable {
	/**
	 * Buyer and merchant fees are stored as strings, separate from tradeAmount, so no total or net
	 * amount is derived here.
	 */
	private String buyerFee;
	private String failReason;
	/**
	 * 开通状态
	 */
	private String fastPayStatus;
	private String merchOrderNo;
	private String merchantFee;
	private String payResult;
	/**
	 * 交易金额
	 */
	private String tradeAmount;
	/**
	 * tradeNo and merchOrderNo are two independent identifiers; neither is derived from the other.
	 */
	private String tradeNo;
	public String getBuyerFee() {
		return buyerFee;
	}
	public String getFailReason() {
		return failReason;
	}
	public String getFastPayStatus() {
		return fastPayStatus;
	}
	public String getMerchOrderNo() {
		return merchOrderNo;
	}
	public String getMerchantFee() {
		return merchantFee;
	}
	public String getPayResult() {
		return payResult;
	}
	public String getTradeAmount() {
		return tradeAmount;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	public void setBuyerFee(String buyerFee) {
		this.buyerFee = buyerFee;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	public void setFastPayStatus(String fastPayStatus) {
		this.fastPayStatus = fastPayStatus;
	}
	public void setMerchOrderNo(String merchOrderNo) {
		this.merchOrderNo = merchOrderNo;
	}
	public void setMerchantFee(String merchantFee) {
		this.merchantFee = merchantFee;
	}
	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}
	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
}
