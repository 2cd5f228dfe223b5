/*
 * Lists the fee projects returned by the item_list action. load posts the request, parse fills two
 * parallel lists from the answer, and open turns the tapped entry's raw JSON into a
 * SerializableMap and starts the matching detail screen. items feeds the adapter while raw keeps
 * each project's full JSON, so the same position indexes both.
 */
package com.ixnenor.boags.ui.schoolpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.schoolpay.adapter.SchoolPayListAdapter1;
import com.ixnenor.boags.ui.schoolpay.entity.SchoolPayItem;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.SerializableMap;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The school's fee projects for the student, with their state; a batch of fees (prj_children) opens
 * SchoolPayBatchDetailActivity, an unpaid project SchoolPayChoiceDetailActivity to pay it, the others
 * SchoolPayDetailActivity.
 */
public class SchoolPayListActivity extends XifuBaseActivity {

	private final List<SchoolPayItem> items = new ArrayList<SchoolPayItem>();
	/**
	 * Raw JSON of each project, in the same order as items; open reads it by list position.
	 */
	private final List<JSONObject> raw = new ArrayList<JSONObject>();
	private ListView list;
	private String schoolId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_pay_list);
		list = (ListView) findViewById(R.id.lv_school_pay);
		list.setAdapter(new SchoolPayListAdapter1(this, items));
		findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				open(position);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the project states each time the list comes back
		// into view.
		load();
	}

	final void load() {
		Config.showProgress(this, R.string.data_loading);
		Config.getHttpClientWithParams(this, true).post(Config.BASE_URL + "/school/business/app/platform/fee/item_list.action",
				Config.addOSInfo(getApplicationContext()), new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
						String retcode = json.optString("retcode");
						// retcode "000000" is success, "2002" sends the user to log in again, and
						// any other code shows retmsg.
						if ("000000".equals(retcode)) {
							parse(json.optJSONObject("data"));
						} else if ("2002".equals(retcode)) {
							Config.reLogin(SchoolPayListActivity.this);
						} else {
							Toast.makeText(getApplicationContext(), json.optString("retmsg"), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
						Config.showThrowableMsg(t, getApplicationContext());
					}

					@Override
					public void onFinish() {
						// onFinish follows both success and failure, so the progress dialog is
						// hidden either way.
						Config.hideProgress();
					}
				});
	}

	final void parse(JSONObject data) {
		// Both lists are cleared together, so a reload replaces the projects instead of adding
		// duplicates.
		items.clear();
		raw.clear();
		schoolId = data.optString("school_id");
		JSONArray array = data.optJSONArray("items");
		// A missing items array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			SchoolPayItem item = new SchoolPayItem();
			item.setPrj_key(o.optString("prj_key"));
			item.setPrj_name(o.optString("prj_name"));
			item.setPrj_status(o.optString("prj_status"));
			item.setStatus(o.optString("status"));
			item.setAmount(o.optString("amount"));
			item.setStu_name(o.optString("stu_name"));
			item.setValid_start_time(o.optString("valid_start_time"));
			item.setValid_end_time(o.optString("valid_end_time"));
			item.setPrj_introduction(o.optString("prj_introduction"));
			item.setChannel_id(o.optString("channel_id"));
			item.setCreate_time(o.optString("create_time"));
			items.add(item);
			raw.add(o);
		}
		((SchoolPayListAdapter1) list.getAdapter()).notifyDataSetChanged();
	}

	final void open(int position) {
		JSONObject o = raw.get(position);
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (Iterator<String> keys = o.keys(); keys.hasNext();) {
			String k = keys.next();
			Object v = o.opt(k);
			// Values that are not Serializable are stored as their String.valueOf text so the
			// whole map can go in a Bundle; strings and numbers pass as they are.
			map.put(k, v instanceof Serializable ? v : String.valueOf(v));
		}
		SerializableMap smap = new SerializableMap();
		smap.setMap(map);
		// prj_children wins over status. optInt gives 0 for a missing or non-numeric status, so
		// such a project opens the choice screen, while "1" parses to 1 and opens the detail
		// screen.
		Intent intent = new Intent(this, o.has("prj_children") ? SchoolPayBatchDetailActivity.class
				: o.optInt("status") == 0 ? SchoolPayChoiceDetailActivity.class : SchoolPayDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("itemInfo", smap);
		intent.putExtras(bundle);
		// school_id comes from the last parse and is shared by every project in the list.
		intent.putExtra("school_id", schoolId);
		intent.putExtra("school_logo_url", "");
		startActivity(intent);
	}
}
