/*
 * onCreate fills the name, mobile and student number once from ProFileEntity and wires four
 * clickable rows, while onResume asks the server for both counts each time the screen returns.
 * Each count goes through NormalHttpModel with the stored session id and a CountListener that
 * writes into the matching text view. The clicks close the screen or open the plugin's bound-card
 * list, the order centre or the settings.
 */
package com.ixnenor.boags.newxifu.individual;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.newxifu.individual.model.BankCardAmountItem;
import com.ixnenor.boags.newxifu.individual.model.CardVoucherAmountItem;
import com.ixnenor.boags.ui.ordercenter.OrderCenterActivity;
import com.ixnenor.boags.ui.set.SetActivity;
import com.ixnenor.boags.utils.Config;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile screen: name, mobile and student number from the stored profile, the counts of bound
 * bank cards and of coupons from the server, and the ways on to the cards, the bills and the settings.
 */
public class IndividualCenterActivity extends Activity implements View.OnClickListener {

	TextView mCardCount;
	TextView mCouponCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage_individual_center);
		// The profile is read only here, so changes to it show only when the screen is created
		// again; an empty student number shows the unbound string.
		ProFileEntity profile = ProFileEntity.getInstance(this);
		((TextView) findViewById(R.id.individual_name_tv)).setText(profile.getReal_name());
		((TextView) findViewById(R.id.individual_mobile_tv)).setText(profile.getMobile());
		((TextView) findViewById(R.id.individual_study_card_tv)).setText(
				TextUtils.isEmpty(profile.getStuempno()) ? getString(R.string.individual_study_card_unbound) : profile.getStuempno());
		mCardCount = (TextView) findViewById(R.id.individual_bank_card_count_tv);
		mCouponCount = (TextView) findViewById(R.id.individual_coupon_count_tv);
		findViewById(R.id.individual_back_iv).setOnClickListener(this);
		findViewById(R.id.individual_bank_card_rl).setOnClickListener(this);
		findViewById(R.id.individual_bill_rl).setOnClickListener(this);
		findViewById(R.id.individual_setting_rl).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The two calls expect different success codes, "0000" for the card list and "000000" for
		// the coupon count, and they read different keys of data.
		new NormalHttpModel<BankCardAmountItem>().invoke(new BankCardAmountItem("1"),
				new BaseJsonResponseHandler(new CountListener(mCardCount, "binded_cards", "0000")), Config.getSessionId(this));
		new NormalHttpModel<CardVoucherAmountItem>().invoke(new CardVoucherAmountItem(),
				new BaseJsonResponseHandler(new CountListener(mCouponCount, "number", "000000")), Config.getSessionId(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.individual_back_iv) {
			finish();
		} else if (id == R.id.individual_bank_card_rl) {
			SuperPaymentPlugin.startBindCardList(this, ProFileEntity.getInstance(this).getYjf_bind_id(), 0);
		} else if (id == R.id.individual_bill_rl) {
			startActivity(new Intent(this, OrderCenterActivity.class));
		} else if (id == R.id.individual_setting_rl) {
			startActivity(new Intent(this, SetActivity.class));
		}
	}

	/** Shows a count of a successful answer's data (a number, or the length of a list) in a text view. */
	static class CountListener implements DisposeDataListener<NormalResultEntity> {
		final TextView view;
		final String key;
		final String success;

		CountListener(TextView view, String key, String success) {
			this.view = view;
			this.key = key;
			this.success = success;
		}

		@Override
		public void onSuccess(NormalResultEntity entity) throws JSONException {
			// Only an answer whose retcode equals success and whose data is not empty changes the
			// view; any other answer, and every failure, leaves its last text.
			if (success.equals(entity.getRetcode()) && !TextUtils.isEmpty(entity.getData())) {
				// An array shows its length, an absent key shows 0 and any other value shows its
				// text, so {"binded_cards":[{},{}]} shows 2 and {"number":5} shows 5. Unparsable
				// data throws a JSONException, which BaseJsonResponseHandler prints.
				Object value = new JSONObject(entity.getData()).opt(key);
				view.setText(value instanceof JSONArray ? String.valueOf(((JSONArray) value).length()) : value == null ? "0" : value.toString());
			}
		}

		@Override
		public void onFailure(NormalResultEntity entity) {
		}

		@Override
		public void onFinish() {
		}
	}
}
