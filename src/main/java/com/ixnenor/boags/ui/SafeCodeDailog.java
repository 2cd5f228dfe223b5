package com.ixnenor.boags.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixnenor.boags.R;

/** The hint that shows where a credit card's security code (CVV2) is printed; a tap closes it. */
public class SafeCodeDailog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, or setContentView fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_safe_code);
		findViewById(R.id.btn_safe_code_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
