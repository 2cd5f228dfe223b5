/*
 * Holds bank card details, and bankCardNumAddSpace attaches a TextWatcher that regroups typed
 * characters into blocks of four separated by spaces. The watcher's three callbacks share state in
 * order: beforeTextChanged records the old length and space count, onTextChanged copies the new
 * text and decides whether to reformat, and afterTextChanged rewrites the text and moves the
 * cursor.
 */
package com.ixnenor.boags.bean;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.ixnenor.boags.views.EditTextWithDel;

import org.json.JSONObject;

public class BankCard {
	private String name, bankName;
	private String cardNumber, tailNumber;// 完整的卡号,不完整的卡号
	private int verifyType;// 身份认证方式
	private String bankType;// 储蓄卡或者信用卡
	private JSONObject card_bin;
	/**
	 * Starts as an empty string rather than null.
	 */
	private String logo_url = "";
	private String maintain_bank;

	/** 输入卡号时每四位插入一个空格 */
	public void bankCardNumAddSpace(final EditTextWithDel et) {
		et.addTextChangedListener(new TextWatcher() {
			int beforeTextLength = 0;
			int onTextLength = 0;
			private char[] tempChar;
			boolean isChanged = false;

			int location = 0;// 记录光标的位置

			private StringBuffer buffer = new StringBuffer();
			int konggeNumberB = 0;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				onTextLength = s.length();
				buffer.append(s.toString());
				if (onTextLength != beforeTextLength) {
					// Reformats only when the length changed and is over three; the isChanged ==
					// false test also means the nested call caused by setText below, which sees
					// isChanged still true, sets it to false and does not reformat again.
					if (onTextLength > 3 && isChanged == false) {
						isChanged = true;
					} else {
						isChanged = false;
					}
				} else {
					isChanged = false;
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				beforeTextLength = s.length();

				// Cleared here so that onTextChanged leaves only the new text in the buffer.
				if (buffer.length() > 0) {
					buffer.delete(0, buffer.length());
				}
				konggeNumberB = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == ' ') {
						konggeNumberB++;
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (isChanged) {
					location = et.getSelectionEnd();
					int index = 0;
					// All spaces are stripped first, so the grouping is rebuilt from the other
					// characters alone.
					while (index < buffer.length()) {
						if (buffer.charAt(index) == ' ') {
							buffer.deleteCharAt(index);
						} else {
							index++;
						}
					}

					index = 0;
					int konggeNumberC = 0;
					while (index < buffer.length()) {
						// The indexes count spaces already inserted, so a space lands after every
						// four characters, at most five spaces; "12345678" becomes "1234 5678".
						if (index == 4 || index == 9 || index == 14
								|| index == 19 || index == 24) {
							buffer.insert(index, ' ');
							konggeNumberC++;
						}
						index++;
					}

					// The cursor moves right by the number of added spaces: typing a fifth digit
					// after "1234" gives "1234 5", one space added, so the cursor goes from 5 to
					// 6.
					if (konggeNumberC > konggeNumberB) {
						location += (konggeNumberC - konggeNumberB);
					}

					tempChar = new char[buffer.length()];
					buffer.getChars(0, buffer.length(), tempChar, 0);
					String str = buffer.toString();
					// Clamped so that setSelection never gets an index outside the new text.
					if (location > str.length()) {
						location = str.length();
					} else if (location < 0) {
						location = 0;
					}

					// setText re-enters this watcher, which is why isChanged is cleared only after
					// it returns.
					et.setText(str);
					Editable etable = et.getText();
					Selection.setSelection(etable, location);
					isChanged = false;
				}

			}
		});
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankType() {
		return bankType;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public JSONObject getCard_bin() {
		return card_bin;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public String getMaintain_bank() {
		return maintain_bank;
	}

	public String getName() {
		return name;
	}

	public String getTailNumber() {
		return tailNumber;
	}

	public int getVerifyType() {
		return verifyType;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCard_bin(JSONObject card_bin) {
		this.card_bin = card_bin;
	}

	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}

	public void setMaintain_bank(String maintain_bank) {
		this.maintain_bank = maintain_bank;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTailNumber(String tailNumber) {
		this.tailNumber = tailNumber;
	}

	public void setVerifyType(int verifyType) {
		this.verifyType = verifyType;
	}

}
