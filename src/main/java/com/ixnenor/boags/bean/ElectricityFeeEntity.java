package com.ixnenor.boags.bean;

/**
 * Electricity fee balance: existRoom is "1" when the user has a room, amount its balance.
 */
public class ElectricityFeeEntity {
	/**
	 * Compared as text with "1"; null when the answer leaves it out.
	 */
	private String existRoom;
	private String amount;

	public String getExistRoom() {
		return existRoom;
	}

	public void setExistRoom(String existRoom) {
		this.existRoom = existRoom;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
