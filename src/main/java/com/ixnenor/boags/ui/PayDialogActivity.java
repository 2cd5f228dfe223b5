/*
 * Builds a single-choice list from the JSON card array in the intent. Full card numbers are kept
 * in cardNos in the same order as the shown labels, so a checked position picks its number. Paying
 * needs a checked card and a non-empty password, then posts them with the amount, order number and
 * pay type under the session cookie. A progress dialog shows until the call ends, and an accepted
 * answer passes its data to the result screen.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays an amount with one of the user's bound cards ("bankcards", the server's binded_cards) and
 * the pay password, through the same pay_trade service as PayPassWordActivity; the answer is shown
 * by PayResultActivity.
 */
public class PayDialogActivity extends XifuBaseActivity {

	/**
	 * Index i here matches row i of lvCards; the list is filled only in onCreate and read by
	 * position in pay().
	 */
	private final List<String> cardNos = new ArrayList<String>();
	private ListView lvCards;
	private EditText etPassword;
	private String amount;
	private String orderNo;
	private String payType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_dialog);
		Intent intent = getIntent();
		amount = intent.getStringExtra("amount");
		orderNo = intent.getStringExtra("order_no");
		payType = intent.getStringExtra("pay_type");
		((TextView) findViewById(R.id.tv_pay_dialog_amount)).setText("￥" + amount);
		List<String> names = new ArrayList<String>();
		try {
			JSONArray cards = new JSONArray(intent.getStringExtra("bankcards"));
			for (int i = 0; i < cards.length(); i++) {
				JSONObject card = cards.getJSONObject(i);
				String no = card.optString("bankCardNo");
				cardNos.add(no);
				// The label is the bank name plus the last four characters of the number, e.g.
				// "6222020200112233" shows as "bank_name (2233)"; a number of four or fewer
				// characters is shown whole.
				names.add(card.optString("bank_name") + " (" + (no.length() > 4 ? no.substring(no.length() - 4) : no) + ")");
			}
		} catch (JSONException | NullPointerException e) {
			e.printStackTrace();
		}
		lvCards = (ListView) findViewById(R.id.lv_pay_dialog_cards);
		lvCards.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lvCards.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
		// The first card is preselected, so a user with cards can pay without touching the list.
		if (!names.isEmpty()) lvCards.setItemChecked(0, true);
		etPassword = (EditText) findViewById(R.id.et_pay_dialog_password);
		findViewById(R.id.btn_pay_dialog_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_pay_dialog_pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
	}

	final void pay() {
		int checked = lvCards.getCheckedItemPosition();
		String password = etPassword.getText().toString();
		// getCheckedItemPosition gives -1 when nothing is checked; the upper bound also rejects a
		// checked row that has no matching card number.
		if (checked < 0 || checked >= cardNos.size()) {
			Toast.makeText(this, R.string.please_select_bankcard, Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, R.string.pay_dialog_pwd_hint, Toast.LENGTH_SHORT).show();
			return;
		}
		Config.showProgress(this, R.string.pay_progress);
		AsyncHttpClient client = Config.getHttpClientWithParams(this, true);
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("is_no_password", "no");
		params.put("pay_amount", amount);
		params.put("order_no", orderNo);
		params.put("pay_password", password);
		params.put("pay_type", payType);
		params.put("buyer_card_no", cardNos.get(checked));
		client.addHeader("Cookie", Config.getSessionId(this));
		// This handler checks retcode "000000", unlike the "0000" that RetcodeHandler tests.
		// "2002" leads to a fresh login, and any other code shows retmsg with the screen left
		// open.
		client.post(Config.BASE_URL + "/yjf_pay/external/v1/pay_trade", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
				String retcode = json.optString("retcode");
				if ("000000".equals(retcode)) {
					Intent intent = new Intent(PayDialogActivity.this, PayResultActivity.class);
					// String.valueOf turns a missing data object into the text "null" instead of
					// throwing.
					intent.putExtra("result", String.valueOf(json.optJSONObject("data")));
					startActivity(intent);
					finish();
				} else if ("2002".equals(retcode)) {
					Config.reLogin(PayDialogActivity.this);
				} else {
					Toast.makeText(getApplicationContext(), json.optString("retmsg"), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				Config.showThrowableMsg(throwable, getApplicationContext());
			}

			@Override
			public void onFinish() {
				// onFinish runs after either success or failure, so the progress dialog closes
				// here in both cases.
				Config.hideProgress();
			}
		});
	}
}
