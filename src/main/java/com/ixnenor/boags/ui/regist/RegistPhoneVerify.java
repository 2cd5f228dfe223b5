package com.ixnenor.boags.ui.regist;

import android.content.Intent;
import android.os.Bundle;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.VerifyCodeActivity;

/**
 * The SMS code sent to a phone number is typed here (and may be sent again after a minute).
 * In registration the number comes from RegistActivity and RegistStudentIDBind takes the number and
 * the code on. In card binding (a "bank_mobile" extra, from BankCardVerifyActivity) the code went
 * to the card's phone, and the pay-password screen takes every extra on with the code.
 */
public class RegistPhoneVerify extends VerifyCodeActivity {

	boolean isBankCard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A "bank_mobile" extra wins over "mobile"; with neither, the number shown is empty.
		isBankCard = getIntent().hasExtra("bank_mobile");
		String number = "";
		if (isBankCard) {
			number = getIntent().getStringExtra("bank_mobile");
		} else if (getIntent().hasExtra("mobile")) {
			number = getIntent().getStringExtra("mobile");
		}
		showNumber(number, isBankCard ? R.string.bank_phone_verify_title : R.string.regist_title);
	}

	@Override
	protected String resendPath() {
		return isBankCard ? "/app/v4/verifycode_bank_mobile" : "/app/v4/verifycode";
	}

	@Override
	protected void onNext(String verifycode) {
		Intent intent;
		if (isBankCard) {
			// In card binding the incoming intent is copied, so every extra it carried goes on and
			// only the target class changes.
			intent = new Intent(getIntent());
			intent.setClassName(this, "com.ixnenor.boags.ui.PayPasswordSetActivity");
		} else {
			intent = new Intent(this, RegistStudentIDBind.class);
			intent.putExtra("mobile", mobile);
		}
		// Both paths carry the typed code on as "verifycode".
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.putExtra("verifycode", verifycode);
		startActivity(intent);
	}
}
