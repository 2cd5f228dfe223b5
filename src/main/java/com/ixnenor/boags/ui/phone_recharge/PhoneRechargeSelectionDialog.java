/*
 * Lets the user pick a recharge amount from a list and returns it to the caller. The caller passes
 * the amounts as a JSON array string under "amountlist", and initViews turns each element's
 * "amount" into a row. Tapping a row marks it in the adapter's shared selection map, sends the
 * amount back as "tv_p_recharge" with result code 20, and closes the screen.
 */
package com.ixnenor.boags.ui.phone_recharge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.PhoneFareListAdapter;
import com.ixnenor.boags.adapter.PhoneFareListAdapter.Holder;
import com.ixnenor.boags.bean.PhoneRechargeDenomination;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 手机充值面额选择
 * 
 */
public class PhoneRechargeSelectionDialog extends XifuBaseActivity {
	private ListView listview_phone_fare;
	private String amountlist;
	private Intent intent;
	private SharedPreferences preferences;
	String tel_recharge;
	public PhoneFareListAdapter phoneFareListAdapter;
	List<PhoneRechargeDenomination> list = new ArrayList<PhoneRechargeDenomination>();
	/**
	 * The row the shared map is told to unselect on each tap; nothing here changes it from 1, the
	 * second row.
	 */
	int selected_recharge_position = 1; // 默认选中的面额位置

	private void initViews() {
		listview_phone_fare = (ListView) findViewById(R.id.listview_phone_fare);
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(amountlist);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Expects an array of objects such as [{"amount":"50"},{"amount":"100"}], which gives two
		// rows.
		for (int i = 0; i < jsonArray.length(); i++) {
			PhoneRechargeDenomination phonePrepaid = new PhoneRechargeDenomination();
			try {
				phonePrepaid.setDenomination(jsonArray.getJSONObject(i)
						.getString("amount") + "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			list.add(phonePrepaid);
		}
		listview_phone_fare.setAdapter(new PhoneFareListAdapter(this, list));
		listview_phone_fare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				tel_recharge = list.get(position).getDenomination();
				// The row's tag is cast to the adapter's Holder to reach its checkbox.
				Holder holder = (Holder) view.getTag();
				holder.cb_selected.toggle();
				// isSelected is reached through the class, so these marks are shared by every
				// adapter instance rather than held by this screen.
				PhoneFareListAdapter.isSelected.put(selected_recharge_position,
						false);
				PhoneFareListAdapter.isSelected.put(position,
						holder.cb_selected.isChecked());
				Config.putLog("充值选择" + tel_recharge);
				intent.putExtra("tv_p_recharge", tel_recharge);
				// The caller gets result code 20 with the "tv_p_recharge" extra; the choice is
				// returned on the first tap, with no confirm step.
				setResult(20, intent);
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_recharge_activity);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		preferences = getSharedPreferences("datas", MODE_PRIVATE);
		intent = getIntent();
		// amountlist is read only here, before initViews parses it.
		if (intent.hasExtra("amountlist")) {
			amountlist = intent.getStringExtra("amountlist");
		}
		initViews();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
