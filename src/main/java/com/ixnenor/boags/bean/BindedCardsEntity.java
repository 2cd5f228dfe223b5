package com.ixnenor.boags.bean;

/**
 * One bound bank card of the binded_cards list.
 */
public class BindedCardsEntity {
	private String bankName;
	/**
	 * The card number is kept as text, so leading zeros and long numbers stay intact.
	 */
	private String bankCardNo;

	public String getBankName() { return bankName; }
	public void setBankName(String bankName) { this.bankName = bankName; }
	public String getBankCardNo() { return bankCardNo; }
	public void setBankCardNo(String bankCardNo) { this.bankCardNo = bankCardNo; }
}
