package com.ixnenor.boags.bean;

/**
 * Campus card balance as the goods-info query answers it.
 */
public class YKTGoodsInfo {
	/**
	 * The balance is kept as text, so it is never rounded through floating point.
	 */
	private String balance;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
