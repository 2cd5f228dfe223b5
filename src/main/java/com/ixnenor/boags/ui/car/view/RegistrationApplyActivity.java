/*
 * Reads the class passed in the intent and shows its name, payment description and fee. On submit
 * it checks the name, the mobile and then the ID number, and shows the first failure as a toast.
 * Only when all three pass and a class was passed does it post an apply request, built from the
 * class key, the payment way and the three typed values. A success answer opens the pay centre
 * with the server's JSON and closes this screen; any other answer shows its retmsg.
 */
package com.ixnenor.boags.ui.car.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.push.Utils;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.ui.car.moudel.DrivingSchoolClassData;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up for a driving-school class (the class from the "classData" extra): the student's name,
 * phone and ID number make an order, which is paid in the pay centre.
 */
public class RegistrationApplyActivity extends WBaseActivity {
	public static final String classData = "classData";
	DrivingSchoolClassData mClassData;
	EditText mName;
	EditText mMobile;
	EditText mCertNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_apply_activity);
		// When the extra is missing, mClassData stays null, the labels keep their layout text, and
		// submit still checks the fields but sends nothing.
		mClassData = (DrivingSchoolClassData) getIntent().getSerializableExtra(classData);
		mName = (EditText) findViewById(R.id.registration_apply_name);
		mMobile = (EditText) findViewById(R.id.registration_apply_mobile);
		mCertNo = (EditText) findViewById(R.id.registration_apply_cert_no);
		if (mClassData != null) {
			((TextView) findViewById(R.id.registration_apply_class_name)).setText(mClassData.getmClassName());
			((TextView) findViewById(R.id.registration_apply_pay_desc)).setText(mClassData.getmPayDescrip());
			((TextView) findViewById(R.id.registration_apply_money)).setText(mClassData.getApplyMoney());
		}
	}

	/**
	 * Every clicked view other than the submit button closes the screen.
	 */
	public void onClickEvent(View v) {
		if (v.getId() == R.id.registration_apply_submit) {
			submit();
		} else {
			finish();
		}
	}

	final void submit() {
		String name = mName.getText().toString().trim();
		String mobile = mMobile.getText().toString().trim();
		String certNo = mCertNo.getText().toString().trim();
		// Worked out before the checks; a null result is what counts as a valid number, and any
		// other value is itself the message shown.
		String idError = Utils.getIdError(certNo);
		if (!isLegalStr(name)) {
			showToast(getContext(), getString(R.string.registration_apply_name_hint));
		} else if (!mobile.matches("1\\d{10}")) {
			showToast(getContext(), getString(R.string.registration_apply_mobile_hint));
		} else if (idError != null) {
			showToast(getContext(), idError);
		} else if (mClassData != null) {
			RequestParams params = Config.addOSInfo(getContext());
			params.put("class_key", mClassData.getClasskey());
			params.put("payment_way", mClassData.getmPaymentWay());
			params.put("real_name", name);
			params.put("mobile", mobile);
			params.put("cert_no", certNo);
			initHttpRequest(Config.BASE_URL + "/external/driving_server/v1/apply", params, true);
			// Handles the answer to the apply request just started above.
			setHttpSuccess(new HttpSuccess() {
				@Override
				public void onHttpSuccess(JSONObject json) throws JSONException {
					if (isSuccessFromServer(json)) {
						startActivity(getPayCenterIntent(json));
						finish();
					} else {
						showToast(getContext(), json.getString("retmsg"));
					}
				}
			});
		}
	}
}
