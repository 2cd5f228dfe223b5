package com.ixnenor.boags.ui.alter_phone;

import android.content.Intent;
import android.os.Bundle;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.RetcodeHandler;
import com.ixnenor.boags.ui.VerifyCodeActivity;
import com.ixnenor.boags.ui.borrow.BorrowJieJuRunActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * Changing the number on this phone: the SMS code sent to the current number ("strNumber") is
 * typed here (and may be sent again after a minute), then AlterNewPhoneActivity asks for the new
 * number. From a loan ("isborrow", BorrowWayActivity) the code confirms the loan, which is applied
 * for with the loan's extras, and the loan receipt comes next.
 */
public class AlterPhoneVolidateActivity extends VerifyCodeActivity {

	boolean isborrow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isborrow = getIntent().getBooleanExtra("isborrow", false);
		showNumber(getIntent().hasExtra("strNumber") ? getIntent().getStringExtra("strNumber") : "",
				isborrow ? R.string.borrow_verify_title : R.string.title_alter_phone);
	}

	@Override
	protected String resendPath() {
		// In loan mode the code comes from the loan service. Otherwise the forgot-password code
		// path is used.
		return isborrow ? "/loan/app/v3/create_verifycode" : "/app/v4/verifycode_forget";
	}

	/** Applies for the loan with the extras of BorrowWayActivity and the code; the receipt follows. */
	public void applyLoan(String verifycode) {
		Intent extras = getIntent();
		AsyncHttpClient client = Config.getHttpClientWithParams(this, true);
		RequestParams params = Config.addOSInfo(getApplicationContext());
		// Each key is copied as BorrowWayActivity sent it. The pay password travels as one of
		// these extras.
		for (String key : new String[] { "apply_amount", "card_no", "repayment_type", "installments", "pay_passwd" }) {
			params.put(key, extras.getStringExtra(key));
		}
		params.put("verifycode", verifycode);
		client.post(Config.BASE_URL + "/loan/app/v3/apply", params, new RetcodeHandler(this) {
			@Override
			protected void onOk(JSONObject response) throws Exception {
				JSONObject data = response.getJSONObject("data");
				Intent intent = new Intent(AlterPhoneVolidateActivity.this, BorrowJieJuRunActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				// optString gives "" for a missing key, but a missing "data" still throws above.
				intent.putExtra("order_no", data.optString("order_no"));
				intent.putExtra("status", data.optString("status"));
				intent.putExtra("loan_receipt", data.optString("loan_receipt"));
				intent.putExtra("retmsg", response.optString("retmsg"));
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onNext(String verifycode) {
		if (isborrow) {
			if (!Config.hasInternet(this)) {
				Config.showNetWorkWarring(this);
			} else {
				Config.showProgress(this, R.string.loading);
				applyLoan(verifycode);
			}
			// Loan mode waits here for the server. The plain change posts nothing and passes the
			// code on.
			return;
		}
		Intent intent = new Intent(this, AlterNewPhoneActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		// The number the code was sent to.
		intent.putExtra("oldMobile", mobile);
		intent.putExtra("verifycode", verifycode);
		startActivity(intent);
	}
}
