/*
 * Reads the card number, holder name, stuempno and origin code from its intent, and shows only the
 * first two. On the next button it checks the length of the typed ID number. It then passes all
 * five values on to PayPasswordSetActivity and closes itself.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;

/**
 * Finding the pay password back (from 25): the card chosen in PayModeActivity and its holder are
 * shown, the user enters the holder's ID number, and PayPasswordSetActivity sets the new password
 * with both, which the server checks against the bound card.
 */
public class BankInfoVerifyActivity extends XifuBaseActivity {

	private String bankNo;
	private String realName;
	private String stuempno;
	private int from;
	private EditText etCertNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_info_verify);
		Intent intent = getIntent();
		bankNo = intent.getStringExtra("bank_no");
		realName = intent.getStringExtra("real_name");
		stuempno = intent.getStringExtra("stuempno");
		// Without the extra, the origin defaults to 25 and is passed on unchanged.
		from = intent.getIntExtra("from", 25);
		((TextView) findViewById(R.id.tv_bank_info_name)).setText(realName);
		((TextView) findViewById(R.id.tv_bank_info_card)).setText(bankNo);
		etCertNo = (EditText) findViewById(R.id.et_bank_info_cert_no);
		findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_bank_info_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		});
	}

	final void next() {
		String certNo = etCertNo.getText().toString().trim();
		// Only the length is checked after trimming: 15 or 18 characters pass, so
		// "12345678901234X" (15) goes on. An empty field or 17 characters shows the tip and stays
		// here.
		if (TextUtils.isEmpty(certNo) || (certNo.length() != 15 && certNo.length() != 18)) {
			Toast.makeText(this, R.string.idcard_length_wrong_tip, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, PayPasswordSetActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.putExtra("from", from);
		intent.putExtra("bank_card_no", bankNo);
		intent.putExtra("cert_no", certNo);
		intent.putExtra("real_name", realName);
		intent.putExtra("stuempno", stuempno);
		startActivity(intent);
		// Finishing right after the start takes this step off the back stack, so going back from
		// the password screen skips it.
		finish();
	}
}
