/*
 * Campus picker screen that reads a list of campus maps from the launching intent and shows it
 * through NetCampusAdapter. A tap on a row or on a row's clear control returns that campus with
 * result code 1000, and the back button closes the screen without setting a result.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;

import java.util.List;
import java.util.Map;

/**
 * 网络充值校区选择
 * 
 */
public class NetChoiseCampusActivity extends XifuBaseActivity {

	private ListView lv_campus;
	private List<Map<String, String>> list;

	final void intentData(int position) {
		Intent intent = new Intent();
		intent.putExtra("campus_name", list.get(position).get("campus_name"));
		intent.putExtra("campus_id", list.get(position).get("campus_id"));
		intent.putExtra("remark", list.get(position).get("remark"));
		setResult(1000, intent);
		finish();
	}

	private void initView() {
		ImageButton ib_back = (ImageButton) findViewById(R.id.ib_back);
		lv_campus = (ListView) findViewById(R.id.choise_campus_lv);
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("list");
		// The caller must put a Bundle under extra "list" that holds a serialized List of maps
		// under key "list"; without that bundle, getBundleExtra returns null and this line throws.
		list = (List<Map<String, String>>) bundle.getSerializable("list");
		ib_back.setOnClickListener(new ChoiseCampusBackClickListener(this));
		lv_campus.setAdapter(new NetCampusAdapter(this,list));
		lv_campus.setOnItemClickListener(new CampusItemClickListener(this));
		

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choise_campus);
		ExitApplication.getInstance().addActivity(this);
		Config.setMIUITitle(this);
		initView();

	}
}
