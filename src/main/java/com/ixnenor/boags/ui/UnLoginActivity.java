package com.ixnenor.boags.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.ExitApplication;

/**
 * The logged-out home: what the app shows before anyone logs in, with the way on to the login.
 */
public class UnLoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.un_login);
		// Kept in ExitApplication's list, as the other screens are.
		ExitApplication.getInstance().addActivity(this);
		findViewById(R.id.btn_unlogin_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UnLoginActivity.this, LoginActivity.class);
				// NO_USER_ACTION keeps onUserLeaveHint from firing on this screen when the login
				// opens.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
			}
		});
	}
}
