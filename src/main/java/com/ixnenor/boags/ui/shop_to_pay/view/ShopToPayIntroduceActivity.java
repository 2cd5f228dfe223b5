/*
 * Shows a guide screen for shop payment, with styled intro text and a button that opens the QR
 * scanner. Pressing the button first stores a true flag in private shared preferences, then
 * replaces this screen with the scanner.
 */
package com.ixnenor.boags.ui.shop_to_pay.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.views.TitleBar;
import com.ixnenor.boags.zxing.CaptureActivity;

/**
 * 
 * @Description 校内店付选项引导
 */
public class ShopToPayIntroduceActivity extends YBaseActivity {

	private TitleBar mTitleBar;

	private SpannableString msp = null;

	private SharedPreferences sharedPreferences;
	/**
	 * Preference file name, and the boolean key inside it that is set to true when the jump button
	 * is pressed.
	 */
	public static String introduce = "shop_to_pay_introduce_flag";
	public static String flag = "flag";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_to_pay_introduce);
	}

	@Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitle(ResourseUtils.getStringByResourceId(
				getApplicationContext(), R.string.shop_to_pay));
	}

	@Override
	protected void initViews() {
		TextView tv = (TextView) findViewById(R.id.shop_to_pay_introduce_text);
		msp = new SpannableString(getResources().getString(
				R.string.shop_to_pay_introduce_text));
		// Bold covers characters 0–2 and the colour span covers 3–44, so the string resource must
		// be at least 45 characters long or setSpan throws.
		msp.setSpan(new StyleSpan(Typeface.BOLD), 0, 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.TitleR)),
				3, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(msp);

		sharedPreferences = getSharedPreferences(introduce, Context.MODE_PRIVATE);

		// One editor is created here and reused by the click handler below.
		final Editor editor = sharedPreferences.edit();
		Button jump = (Button) findViewById(R.id.shop_to_pay_introduce_jump);
		jump.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editor.putBoolean(flag, true);
				// commit writes synchronously, so the flag is stored before the activity finishes.
				editor.commit();
				Intent intent = new Intent();
				// Stops onUserLeaveHint from being called on this activity when the scanner
				// starts.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.setClass(getContext(), CaptureActivity.class);
				startActivity(intent);
				// Finishing removes the guide from the back stack, so pressing Back in the scanner
				// does not return here.
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
