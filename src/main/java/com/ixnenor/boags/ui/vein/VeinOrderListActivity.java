/*
 * Lists the current user's vein records in two tabs chosen by a RadioGroup: open-credit payment
 * records and repayment records. onCreate reads the user id from the "datas" preferences and then
 * checks the first radio button, and that check fires the change listener, which starts the first
 * request. Each request shows a progress dialog and calls PlatformApiController with a
 * TextHttpResponseHandler. The response is parsed into NormalResultEntity and, when both codes are
 * "000000", the data field is parsed into entities that are shown through a fresh adapter on the
 * single shared ListView. mCheckedId remembers the active tab, so a tapped row opens
 * VeinInfoDetailsActivity with the matching extra key.
 */
package com.ixnenor.boags.ui.vein;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.VeinOrderEntity;
import com.ixnenor.boags.bean.VeinOrderRepayEntity;
import com.ixnenor.boags.http.PlatformApiController;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.TitleBar;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class VeinOrderListActivity extends Activity {
	private RadioGroup vein_order_radiogroup ; 
	
	TextView aoc_show_empute_notice_tv;
	LinearLayout tv_empty_content_iv;
	ListView vein_order_list_lv;

	VeinOrderListAdapter mVeinOrderListAdapter;
	VeinOrderRepayListAdapter mVeinOrderRepayListAdapter;
	
	/**
	 * Replaced by the list that fastjson parses on every successful open-credit load.
	 */
	List<VeinOrderEntity> mLists = new ArrayList<VeinOrderEntity>();
	/**
	 * Replaced by the list that fastjson parses on every successful repayment load.
	 */
	List<VeinOrderRepayEntity> mRepayLists = new ArrayList<VeinOrderRepayEntity>();
	/**
	 * Filled in onCreate before the first request; it is null if no "userid" preference has been
	 * stored.
	 */
	private String mUserId = "";
	private TitleBar mTitleBar;

	/**
	 * The id of the checked radio button. It stays 0 until the first check, and with 0 a row tap
	 * falls through to the default case and does nothing.
	 */
	int mCheckedId;
	
	private void initTitleBar()
	{
		mTitleBar = (TitleBar) findViewById(R.id.id_titlebar);
		mTitleBar.setImmersive(false);
		mTitleBar.setBackgroundColor(Color.parseColor("#ffffff"));
		mTitleBar.setTitle(getString(R.string.vein_record));
		mTitleBar.setBackgroundResource(R.drawable.title_top_bg_style);
		mTitleBar.setLeftImageResource(R.drawable.title_back);
		mTitleBar.setLeftClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		mTitleBar.setDividerVisibility(true);
	}
	
	private void initViews() {
		//空页面提示语显示
		tv_empty_content_iv = (LinearLayout) findViewById(R.id.aa_empty_layout);
		aoc_show_empute_notice_tv = (TextView) findViewById(R.id.aoc_show_empute_notice_tv);
		vein_order_list_lv  = (ListView) findViewById(R.id.vein_order_list_lv);
		
		// Row taps open the detail screen; the extra key depends on which tab is active, not on
		// which adapter is attached.
		vein_order_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (mCheckedId) {
				case R.id.vein_openacredit_btn:
					// The item type is checked before the cast, since a tap before a load replaces
					// the adapter may still see the older adapter.
					Object mItem = parent.getAdapter().getItem(position);
					VeinOrderEntity mVeinOrderEntity = mItem instanceof VeinOrderEntity ? (VeinOrderEntity) mItem : null;
					if(null != mVeinOrderEntity){
						Intent intent = new Intent(VeinOrderListActivity.this, VeinInfoDetailsActivity.class);
						// The key "data" selects the consume-order branch of
						// VeinInfoDetailsActivity.
						intent.putExtra("data", mVeinOrderEntity);
						startActivity(intent);
					}
					break;
				case R.id.vein_repayment_btn:
					Object mRepayItem = parent.getAdapter().getItem(position);
					VeinOrderRepayEntity mVeinOrderRepayEntity = mRepayItem instanceof VeinOrderRepayEntity ? (VeinOrderRepayEntity) mRepayItem : null;
					if(null != mVeinOrderRepayEntity){
						Intent intent = new Intent(VeinOrderListActivity.this, VeinInfoDetailsActivity.class);
						// The key "repay_data" selects the repayment branch of
						// VeinInfoDetailsActivity.
						intent.putExtra("repay_data", mVeinOrderRepayEntity);
						startActivity(intent);
					}
					break;
				default:
					break;
				}
			}
		});
		
		vein_order_radiogroup = (RadioGroup) findViewById(R.id.vein_order_radiogroup);
		vein_order_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The tab is stored before the request starts, so row taps are routed by the new
				// tab even while its list is still loading.
				mCheckedId = checkedId;
				// Each switch of tab reloads that tab from the server; ids other than the two
				// buttons do nothing.
				switch (checkedId) {
				case R.id.vein_openacredit_btn:
					MobclickAgent.onEvent(VeinOrderListActivity.this, "vein_order_radiobutton_1");
					submitOpenCreditPayRedcord();
					break;
				case R.id.vein_repayment_btn:
					submitQueryRepayRecord();
					MobclickAgent.onEvent(VeinOrderListActivity.this, "vein_order_radiobutton_2");
					break;
				}
			}
		});
	}
	
	/**
	 * 查询开通信用支付记录
	 */
	final void submitOpenCreditPayRedcord() {
		// The dialog is hidden from each failure overload, from onSuccess and again from onFinish,
		// so it closes whether the request succeeds or fails.
		Config.showProgress(VeinOrderListActivity.this, "加载中...");
		PlatformApiController.submitQueryCreditPayRedcord(VeinOrderListActivity.this, mUserId,
				new TextHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
						Toast.makeText(getApplicationContext(),getApplicationContext().getString(R.string.network_error), 0).show();
						Config.hideProgress();
					}
						
					@Override
					public void onFailure(int statusCode, Header[] headers, String content, Throwable e) {
						Toast.makeText(getApplicationContext(),getApplicationContext().getString(R.string.network_error), 0).show();
						Config.hideProgress();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						// Two levels of status apply: a retcode other than "000000" shows retmsg,
						// and a resultcode other than "000000" shows resultmsg. Only when both are
						// "000000" is the data field read.
						NormalResultEntity result = JSON.parseObject(responseString, NormalResultEntity.class);

						if (result.getRetcode().equals("000000")) {
							if (result.getResultcode().equals("000000")) {
								String data = result.getData();
								// An empty data string clears the list and shows the empty
								// notice for this tab.
								if (!TextUtils.isEmpty(data)) {
									// The old list is cleared and then replaced by the parsed one;
									// the adapter's setDatas copies the elements into its own
									// list.
									mLists.clear();
									mLists = JSON.parseArray(data, VeinOrderEntity.class);
									// A new adapter is attached on every load, which replaces any
									// repayment adapter left on the shared ListView by the other
									// tab.
									mVeinOrderListAdapter = new VeinOrderListAdapter(
											getApplicationContext());
									vein_order_list_lv.setAdapter(mVeinOrderListAdapter);
									mVeinOrderListAdapter.setDatas(mLists);
									// A data string of "[]" parses to an empty list, so the rows
									// are cleared and the empty layout is shown.
									if(mLists.isEmpty()){
										tv_empty_content_iv.setVisibility(View.VISIBLE);
										// The shared notice template is formatted with this tab's
										// record name, so the same empty layout serves both tabs.
										aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.aoc_show_empute_notice_text),getString(R.string.vein_open_record)));
									}else {
										tv_empty_content_iv.setVisibility(View.GONE);
									}
								} else {
									// Detaching the adapter removes rows left over from either tab
									// before the empty notice is shown.
									vein_order_list_lv.setAdapter(null);
									tv_empty_content_iv.setVisibility(View.VISIBLE);
									aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.aoc_show_empute_notice_text),getString(R.string.vein_open_record)));
								}

							} else {
								Toast.makeText(getApplicationContext(), result.getResultmsg(), 0).show();
							}
							Config.hideProgress();
						} else {
							Toast.makeText(getApplicationContext(), result.getRetmsg(), 0).show();
						}
						Config.hideProgress();
					}
				});
	}
	
	/**
	 * 查询还款记录
	 */
	final void submitQueryRepayRecord() {
		Config.showProgress(VeinOrderListActivity.this, "加载中...");
		
		// Same flow as the open-credit request, except that it fills mRepayLists,
		// VeinOrderRepayListAdapter and the repayment notice text.
		PlatformApiController.submitQueryRepayRecord(VeinOrderListActivity.this, mUserId, 
				new TextHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
						Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.network_error), 0).show();
						Config.hideProgress();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String content, Throwable e) {
						Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.network_error), 0).show();
						Config.hideProgress();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						NormalResultEntity result = JSON.parseObject(responseString,
								NormalResultEntity.class);
						// As in the open-credit handler, retcode is checked first and then
						// resultcode, and each failure toasts its own message.
						if (result.getRetcode().equals("000000")) {
							if (result.getResultcode().equals("000000")) {
								String data = result.getData();

								if (!TextUtils.isEmpty(data)) {
									mRepayLists.clear();
									// The parsed list replaces the field, and setDatas on the new
									// adapter copies its elements.
									mRepayLists = JSON.parseArray(data, VeinOrderRepayEntity.class);
									mVeinOrderRepayListAdapter = new VeinOrderRepayListAdapter(getApplicationContext());
									vein_order_list_lv.setAdapter(mVeinOrderRepayListAdapter);
									mVeinOrderRepayListAdapter.setDatas(mRepayLists);
									// An empty parsed array shows the empty layout with the
									// repayment record name.
									if(mRepayLists.isEmpty()){
										tv_empty_content_iv.setVisibility(View.VISIBLE);
										aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.aoc_show_empute_notice_text),getString(R.string.vein_repayment_record)));
									}else{
										tv_empty_content_iv.setVisibility(View.GONE);
									}

								} else {
									// With no data string at all, the list is detached and the
									// repayment empty notice is shown.
									vein_order_list_lv.setAdapter(null);
									tv_empty_content_iv.setVisibility(View.VISIBLE);
									aoc_show_empute_notice_tv.setText(String.format(getResources().getString(R.string.aoc_show_empute_notice_text),getString(R.string.vein_repayment_record)));
								}
							} else {
								Toast.makeText(getApplicationContext(), result.getResultmsg(), 0).show();
							}
							Config.hideProgress();
						} else {
							Toast.makeText(getApplicationContext(), result.getRetmsg(), 0).show();
						}
						Config.hideProgress();
					}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_vein_order_list);
		Config.setMIUITitle(this);
		
		initTitleBar();
		
		initViews();
		
		// This has to be read before the radio button is checked on the next line, because that
		// check starts the first request, which sends mUserId.
		mUserId = getSharedPreferences("datas", MODE_PRIVATE).getString("userid", null);

		// Checking the button programmatically fires OnCheckedChangeListener, which sets
		// mCheckedId and loads the open-credit tab.
		vein_order_radiogroup.check(R.id.vein_openacredit_btn);
		
		//友盟统计功能
		MobclickAgent.onEvent(VeinOrderListActivity.this, "VeinOrderListActivity");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
