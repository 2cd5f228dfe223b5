/*
 * Shows one school fee record passed in by the launching screen. onCreate unpacks the record map
 * and the optional school id and logo address from the intent. initViews binds the map's fields
 * and the profile's school name to the layout, and showStatus picks the status wording from the
 * pair of prj_status and status. The logo is loaded in onResume, so it is fetched again each time
 * the screen returns to the foreground, and visits are reported to the analytics agent in onPause
 * and onResume.
 */
package com.ixnenor.boags.ui.schoolpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.utils.SerializableMap;
import com.ixnenor.boags.views.CircleImageView;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SchoolPayDetailActivity extends XifuBaseActivity {
	private HashMap<String, Object> itemMap;
	private Integer status;
	private Integer prj_status;
	private TextView tv_school_name;
	private TextView tv_value;
	private TextView tv_item_title;
	private TextView tv_item_intro;
	private TextView tv_item_cycle; // 有效期时间区间
	private TextView tv_item_time; // 创建时间
	private TextView tv_item_status;
	private TextView tv_item_time_lable;
	private CircleImageView iv_school_logo;
	private String school_id = "1";
	private String school_logo_url="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before content is set, because requesting a window feature after setContentView
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schoolpay_detail_layout);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);

		Intent intent = getIntent();
		// The itemInfo extra is required and must be a SerializableMap; if it is absent or of
		// another type, this line throws and the screen cannot open.
		itemMap = ((SerializableMap) intent.getExtras().get("itemInfo")).getMap();

		// Both extras are optional; when one is absent its field default stays, so the logo load
		// gets an empty address.
		if (intent.hasExtra("school_id")) {
			school_id = intent.getStringExtra("school_id");
		}
		if(intent.hasExtra("school_logo_url")){
			school_logo_url=intent.getStringExtra("school_logo_url");
		}
		initViews();
	}

	private void initViews() {
		tv_school_name = (TextView) findViewById(R.id.school_name);
		tv_value = (TextView) findViewById(R.id.value);
		tv_item_title = (TextView) findViewById(R.id.item_title);
		tv_item_intro = (TextView) findViewById(R.id.item_intro);
		tv_item_cycle = (TextView) findViewById(R.id.item_cycle);
		tv_item_time = (TextView) findViewById(R.id.item_time);
		tv_item_status = (TextView) findViewById(R.id.item_status);
		tv_item_time_lable = (TextView) findViewById(R.id.item_time_lable);
		iv_school_logo = (CircleImageView) findViewById(R.id.school_logo);

		// Each of these keys must exist in the map, since toString on a missing value throws;
		// status and prj_status must be stored as Integer objects or the casts fail.
		String prj_name = itemMap.get("prj_name").toString();
		String prj_introduction = itemMap.get("prj_introduction").toString();
		String amount = itemMap.get("amount").toString();
		status = (Integer) itemMap.get("status");
		prj_status = (Integer) itemMap.get("prj_status");
		String create_time = itemMap.get("create_time").toString();
		String valid_start_time = itemMap.get("valid_start_time").toString();
		String valid_end_time = itemMap.get("valid_end_time").toString();
		itemMap.get("stu_name").toString();
		itemMap.get("prj_key").toString();
		
		ProFileEntity profileEntity = ProFileEntity.getInstance(this);
		String school_name = profileEntity.getSchool_name();

		tv_school_name.setText(school_name);
		tv_value.setText(amount + "元");

		tv_item_title.setText(prj_name);
		tv_item_intro.setText(prj_introduction);

		// Keeps the first ten characters of each bound and joins them as start~end, so a value
		// shaped like yyyy-MM-dd HH:mm:ss shows only its date part; a value shorter than ten
		// characters throws.
		String cycle = valid_start_time.substring(0, 10) + "~" + valid_end_time.substring(0, 10);
		tv_item_cycle.setText(cycle);
		tv_item_time.setText(create_time);
		showStatus();
	}

	private void showStatus() {
		// Both codes are unboxed here, so a null in either throws. A pair not listed, such as
		// prj_status 1 with status 0, sets no text and leaves whatever the layout shows.
		switch (prj_status) {
		case 1:
			switch (status) {
			case 1:
				tv_item_status.setText("处理中");
				break;

			case 2:
				tv_item_status.setText("已缴纳");
				break;
			case 3:
				tv_item_status.setText("已退费");
				break;
			}
			break;
		case 2:
			switch (status) {
			case 1:
				tv_item_status.setText("处理中");
				break;

			case 2:
				tv_item_status.setText("已缴纳");
				break;
			case 3:
				tv_item_status.setText("已退费，费用已退还到喜付钱包");
				break;
			}
			break;
		// For status 0 the creation time and its label are hidden. Statuses 2 and 3 both show the
		// cancelled message with the note that the fee went back to the wallet.
		case 3:// 取消状态
			switch (status) {
			case 0:
				tv_item_status.setText("已取消");
				tv_item_time.setVisibility(View.GONE);
				tv_item_time_lable.setVisibility(View.GONE);
				break;

			case 1:
				tv_item_status.setText("处理中");
				break;

			case 2:
				tv_item_status.setText("已取消，费用已退还到喜付钱包");
				break;
			case 3:
				tv_item_status.setText("已取消，费用已退还到喜付钱包");
				break;
			case 4:
				tv_item_status.setText("已取消");

				break;
			}
			break;
		// Statuses 0 and 4 show expired and hide the creation time row; status 3 shows expired
		// with the refund note.
		case 4:// 过期状态
			switch (status) {
			case 0:
				tv_item_status.setText("已过期");
				tv_item_time.setVisibility(View.GONE);
				tv_item_time_lable.setVisibility(View.GONE);
				break;

			case 1:
				tv_item_status.setText("处理中");
				break;

			case 2:
				tv_item_status.setText("已缴纳");
				break;
			case 3:
				tv_item_status.setText("已过期，费用已退还到喜付钱包");
				break;
			case 4:
				tv_item_status.setText("已过期");
				tv_item_time.setVisibility(View.GONE);
				tv_item_time_lable.setVisibility(View.GONE);
				break;
			}
			break;
		}
	}

	/**
	 * Only the left button is handled, and it finishes this screen; clicks from any other view id
	 * do nothing.
	 */
	public void onClickEvent(View v) {
		switch (v.getId()) {

		case R.id.left_button:

			finish();

			break;
		}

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
		// Runs after onCreate has bound iv_school_logo, and repeats on every resume.
		Glide.with(this).load(school_logo_url).into(iv_school_logo);
	}

}
