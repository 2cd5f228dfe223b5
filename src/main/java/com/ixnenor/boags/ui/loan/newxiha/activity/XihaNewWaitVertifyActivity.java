/*
 * Queries the certification status when the screen is created and picks the layout from the reply.
 * Status AUDING shows the waiting layout; any other status shows the verify layout, with an error
 * text and a button back to XihaNewCerActivity. No layout is set until the request succeeds. The
 * back key and the top bar back control send the user to the home screen.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.WBaseActivity.HttpSuccess;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.utils.Config;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class XihaNewWaitVertifyActivity extends XihaNewBaseActivity {
	TextView mErrorTxt;
	private Button mSubmitBtn;

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (v.getId() == R.id.natra_btn_new_xiha_upload_error_submit) {
				startActivity(new Intent(getContext(),
						XihaNewCerActivity.class).addFlags(
						Intent.FLAG_ACTIVITY_NO_USER_ACTION));

			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getState();
	}

	private void getState() {
		initHttpRequest(Config.BASE_URL + "/loan/app/v4/certify_status/query", Config
				.addOSInfo(getApplicationContext()), true);
		setHttpSuccess(new HttpSuccess() {

			@Override
			public void onHttpSuccess(JSONObject successObject)
					throws JSONException {
				if (isSuccessFromServer(successObject)) {
					// Reads data.credit_amount_apply.status. If any key is missing, JSONException
					// is thrown out of this callback before a layout is set.
					if (successObject.getJSONObject("data").getJSONObject("credit_amount_apply")
							.getString("status").equals("AUDING")) {
						
						// The waiting layout is given no initView call, so this class adds no
						// listeners to it.
						setContentView(R.layout.activity_xiha_wait_treday);

					} else {
						setContentView(R.layout.activity_xiha_wait_verity);
						// initView must come after setContentView, because findViewById searches
						// the layout just set. Until then, mErrorTxt and mSubmitBtn are null.
						initView();
						if(isLegalStr("")){
							mErrorTxt.setText(""+getString(R.string.principal_xiha_4_0_wait_error_txt)
									+ getString(R.string.principal_xiha_4_0_wait_error_btn));
						}else{
							mErrorTxt.setText(getString(R.string.principal_xiha_4_0_wait_error_btn));
						}
					}
				}
			}

		});
	}


	public void onClickEvent(View v) {
		// Only the top bar back view reacts; any other view routed here is ignored.
		if (v.getId() == R.id.tv_top_bar_back) {
			goBack();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {
		Intent i = new Intent(getContext(), FiveMainActivity.class);
		i.putExtra("tab_index", 0);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(i);
	}

	/**
	 * Binds the button and text of the verify layout, so it is only called once that layout is
	 * set.
	 */
	final void initView() {
		mSubmitBtn = (Button) findViewById(R.id.natra_btn_new_xiha_upload_error_submit);
		mSubmitBtn.setOnClickListener(listener);
		mErrorTxt=(TextView)findViewById(R.id.natra_txt_xiha_wait_error);
	
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
