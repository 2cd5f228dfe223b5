/*
 * Lists the signed-in user's driving-school enrollment records and opens the progress screen for a
 * tapped record. Every onResume posts get_driving_record with the session cookie. On retcode
 * 000000, parseProgressName turns data.driving_records into DrivingSchoolStudentList objects,
 * binds them to the ListView and switches between the list and an empty-state hint. While parsing,
 * mStudentMessage holds the JSON record in hand, and parseGetString reads from it. mStudentData
 * backs both the adapter and the item-click handler, so a list position indexes the same record
 * that is sent on.
 */
package com.ixnenor.boags.ui.car.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.car.adapter.StudentsListAdapter;
import com.ixnenor.boags.ui.car.moudel.DrivingSchoolStudentList;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.views.TitleBar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名页面
 * 
 * 
 */
public class StudnentsListAdapterAvtivty extends YBaseActivity {

	/**
	 * Replaced as a whole on each successful load; the adapter and the click handler both read
	 * from this list.
	 */
	List<DrivingSchoolStudentList> mStudentData;
	private TitleBar mTitleBar = null;
	/*学员姓名列表*/
	private ListView mStudentNameList;
	/* 学员列表 */
	private JSONObject mStudentMessage;
	/*没有学员记录时*/
	private TextView mNoticeTv;
	/*没有成绩时*/
	private ImageView mNotProgessIv;

	/**
	 * 获取报考记录
	 */
	private void getNameData() {
		Config.showProgress(this, "请稍后！");
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getContext());
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(1000 * 60);
		client.post(Config.BASE_URL + "/external/driving_server/v1/get_driving_record", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getContext());
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("XXXXXXXXXXXY服务器连接失敗JSONObjectYYYYYYYYYYYY"
								+ statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable, getContext());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Only HTTP 200 with a "retcode" key is handled. The progress dialog is
						// hidden repeatedly here, and once more in onFinish.
						if (statusCode == 200) {
							Config.putLog("XXXXXXXXXXXY服务器注册连接成功YYYYYYYYYYYY");
							JSONObject jsonObject = null;
							try {
								jsonObject = response;

								if (jsonObject.has("retcode")) {
									String retcode = jsonObject
											.getString("retcode");
									Config.putLog("返回碼：" + retcode);
									// On 000000 the records are parsed and shown; any other code
									// shows "retmsg" as a long toast and leaves the current list
									// as it is.
									if (retcode.equals("000000")) { // 数据成功返回
										Config.hideProgress();

										parseProgressName(jsonObject);

									} else {
										Toast.makeText(
												getContext(),
												jsonObject
														.getString("retmsg")
														.toString(),
												Toast.LENGTH_LONG).show();
										Config.hideProgress();
									}
									;
									Config.hideProgress();
								}
							} catch (Exception e) {
								Config.hideProgress();
								e.printStackTrace();
							}
						}
					}

				});

	}

	/**
	 * Reads key s from the record currently held in mStudentMessage. getString throws
	 * JSONException when the key is missing, and that exception propagates out of
	 * parseProgressName.
	 */
	private String parseGetString(String s) throws JSONException {

		return mStudentMessage.getString(s).toString();
	}

	/**
	 * 本界面的成绩处理
	 * 
	 * @param reponse
	 * @throws JSONException
	 */
	final void parseProgressName(JSONObject reponse) throws JSONException {

		// Throws JSONException if "data" or "driving_records" is absent. No list change happens
		// then, because mStudentData is assigned only after the whole loop.
		JSONObject data = reponse.getJSONObject("data");
		JSONArray list = data.getJSONArray("driving_records");
		List<DrivingSchoolStudentList> students = new ArrayList<DrivingSchoolStudentList>();
		
		// Each record must carry all thirteen keys read below; one missing key aborts the whole
		// list.
		for (int i = 0; i < list.length(); i++) {

			mStudentMessage = (JSONObject) list.get(i);
			DrivingSchoolStudentList studentnList = new DrivingSchoolStudentList();

			studentnList.setmInstallmentSerial(parseGetString("installment_serial"));
			studentnList.setmInstallmentFee(parseGetString("installment_fee"));
			studentnList.setmInstallmentAmount(parseGetString("installment_amount"));
			studentnList.setmTotalFee(parseGetString("total_fee"));
			studentnList.setmStatus(parseGetString("status"));
			studentnList.setmClassName(parseGetString("class_name"));
			studentnList.setmApplyMobile(parseGetString("apply_mobile"));
			studentnList.setmApplyName(parseGetString("apply_name"));
			studentnList.setmApplyRecordKey(parseGetString("apply_record_key"));
			studentnList.setmApplyTime(parseGetString("apply_time"));
			studentnList.setmDrivingSchoolLogo(parseGetString("driving_school_logo"));
			studentnList.setmPayedFee(parseGetString("payed_fee"));
			studentnList.setmDrivingSchoolName(parseGetString("driving_school_name"));
			
			students.add(studentnList);
		}
		mStudentData = students;

		// For example, zero records makes the list INVISIBLE and shows the notice text and image.
		// Three records get a new adapter and hide both hints.
		if (mStudentData.size() != 0) {
			StudentsListAdapter studentAdapter = new StudentsListAdapter(this,
					mStudentData);
			mStudentNameList.setAdapter(studentAdapter);
			mStudentNameList.setVisibility(View.VISIBLE);
			mNoticeTv.setVisibility(View.GONE);
			mNotProgessIv.setVisibility(View.GONE);
		} else {
			mStudentNameList.setVisibility(View.INVISIBLE);
			mNoticeTv.setVisibility(View.VISIBLE);
			mNotProgessIv.setVisibility(View.VISIBLE);
		}
		/* 查看成绩 */
		mStudentNameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// 跳转到成绩的activity
				Intent it = new Intent(StudnentsListAdapterAvtivty.this,
						StudentsProgressActivity.class);
				
				// The position matches an index of mStudentData because the adapter was built from
				// this same list. The cast requires DrivingSchoolStudentList to be Serializable
				// for the extra.
				it.putExtra(StudentsProgressActivity.PARAM, (Serializable) mStudentData.get(position));

				it.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

				startActivity(it);

			}
		});

	}

	/**
	 * 查看流程进度
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_snent_platform);

	}

	/**
	 * Reloading here refreshes the list each time the user comes back, including from the progress
	 * screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getNameData();
	}

	@Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitle(ResourseUtils.getStringByResourceId(getContext(),
				R.string.MyExam));
	}

	/**
	 * parseProgressName touches these three views from the response callback, so they must be
	 * looked up before any response arrives.
	 */
	@Override
	protected void initViews() {
		// 学员列表
		mStudentNameList = (ListView) findViewById(R.id.car_students_adapter_list);
		// 无成绩提示
		mNoticeTv = (TextView) findViewById(R.id.car_no_progress_tv);
		// 无成绩图片
		mNotProgessIv = (ImageView) findViewById(R.id.car_no_progress_cart_iv);

	}
}
