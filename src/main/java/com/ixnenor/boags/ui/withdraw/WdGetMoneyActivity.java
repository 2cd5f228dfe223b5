/*
 * Shows the balance passed in and lets the user pick a card, keeping its number from the picker's
 * result. withdraw checks the card first and then the amount through amount(), and posts the card
 * number, amount and pay password. The data of a success answer (amount, time, bank name) goes to
 * WdResultActivity and this screen closes; other answers show retmsg.
 */
package com.ixnenor.boags.ui.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Withdraw to a bank card: the card is chosen in WdBankCardListActivity (result 1000), the amount
 * may not pass the balance the caller hands in ("canUseBalance"), and the pay password confirms;
 * WdResultActivity shows the outcome.
 */
public class WdGetMoneyActivity extends WdDepositBaseActivity {

	static final int REQ_CARD = 1;

	/**
	 * May be null or empty, in which case amount() applies no upper limit.
	 */
	private String balance;
	private String bankNum;
	private TextView tvCard;
	private EditText etAmount;
	private EditText etPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wd_get_money);
		balance = getIntent().getStringExtra("canUseBalance");
		((TextView) findViewById(R.id.tv_wd_balance)).setText(getString(R.string.wd_can_use_balance, balance));
		tvCard = (TextView) findViewById(R.id.tv_wd_card);
		etAmount = (EditText) findViewById(R.id.et_wd_amount);
		etPassword = (EditText) findViewById(R.id.et_wd_password);
		tvCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), WdBankCardListActivity.class);
				// Passes the card number chosen so far, or an empty string before any choice.
				intent.putExtra(WdBankCardListActivity.EXTRA_SEL_BANKTAILNUM, bankNum == null ? "" : bankNum);
				startActivityForResult(intent, REQ_CARD);
			}
		});
		findViewById(R.id.title_back_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_wd_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				withdraw();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1000 with data updates the card; the label reads as the name followed
		// by the tail number in brackets.
		if (requestCode == REQ_CARD && resultCode == 1000 && data != null) {
			bankNum = data.getStringExtra("bankNum");
			tvCard.setText(data.getStringExtra("bankName") + " (" + data.getStringExtra("bankTailNum") + ")");
		}
	}

	/** The amount typed, or null when it is no amount of at most two decimals within the balance. */
	final BigDecimal amount() {
		try {
			// A blank or non-numeric text makes the constructor throw NumberFormatException, which
			// the catch below turns into null.
			BigDecimal v = new BigDecimal(etAmount.getText().toString().trim());
			// Rejects zero, negatives and more than two decimals: "10.5" has scale 1 and passes,
			// while "10.505", "10.500" (scale 3) and "0" fail.
			if (v.signum() <= 0 || v.scale() > 2) return null;
			// With a balance of "100.00", "100" passes because compareTo ignores scale, and
			// "100.01" fails. A non-numeric balance throws and is caught, so every amount is then
			// rejected.
			if (!TextUtils.isEmpty(balance) && v.compareTo(new BigDecimal(balance)) > 0) return null;
			return v;
		} catch (RuntimeException e) {
			return null;
		}
	}

	final void withdraw() {
		if (TextUtils.isEmpty(bankNum)) {
			Toast.makeText(this, R.string.please_select_bankcard, Toast.LENGTH_SHORT).show();
			return;
		}
		final BigDecimal amount = amount();
		if (amount == null) {
			Toast.makeText(this, R.string.wd_amount_wrong, Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("bank_card_no", bankNum);
		// toPlainString avoids exponent form: "1E2" parses with scale -2, passes the checks, and
		// is sent as "100".
		params.put("amount", amount.toPlainString());
		// Sent exactly as typed, with no trimming or local check.
		params.put("pay_password", etPassword.getText().toString());
		initHttpRequest(Config.BASE_URL_WD + "/withdraw/app/v3/withdraw", params, true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject json) throws JSONException {
				if (isSuccessFromServer(json)) {
					// Throws JSONException when data or one of its three fields is missing, which
					// onHttpSuccess declares.
					JSONObject data = json.getJSONObject("data");
					Intent intent = new Intent(getContext(), WdResultActivity.class);
					intent.putExtra(WdResultActivity.TYPE_VALUE, WdResultActivity.TYPE_SUCCESS);
					intent.putExtra(WdResultActivity.TYPE_SUCCESS_COUNT, data.getString("amount"));
					intent.putExtra(WdResultActivity.TYPE_SUCCESS_TIME, data.getString("time"));
					intent.putExtra(WdResultActivity.TYPE_SUCCESS_BANK, data.getString("bank_name"));
					startActivity(intent);
					finish();
				} else {
					showValueFromJson(json, "retmsg");
				}
			}
		});
	}
}
