package com.ixnenor.boags.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ixnenor.boags.R;

/**
 * Second step of password recovery: the SMS code sent to the number of RetrievePwd is typed here
 * (and may be sent again after a minute), then RetrievePwdFinish takes the number and the code.
 */
public class RetrievePwdNext extends VerifyCodeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a "mobile" extra the number is empty, and a resend then posts an empty mobile.
		showNumber(getIntent().hasExtra("mobile") ? getIntent().getStringExtra("mobile") : "", R.string.retrieve_pwd_title);
	}

	@Override
	protected String resendPath() {
		return "/app/v4/verifycode_forget";
	}

	@Override
	protected void onNext(String verifycode) {
		Intent intent = new Intent(this, RetrievePwdFinish.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		// This is the number that showNumber stored, not a fresh read of the extra.
		intent.putExtra("mobile", mobile);
		intent.putExtra("verifycode", verifycode);
		startActivity(intent);
	}
}
