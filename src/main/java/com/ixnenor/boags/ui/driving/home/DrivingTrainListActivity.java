/*
 * Lists every training field of one school, identified by the "school_key" extra, and opens the
 * map details of the field that is tapped. onCreate fetches the fields with the same request the
 * school detail page uses and hands the parsed list to the adapter that initViews created. Without
 * the extra nothing is requested and the list stays empty. It reuses the school detail layout only
 * for its list view.
 */
package com.ixnenor.boags.ui.driving.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.TrainFieldEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.invokeitem.GetTrainList;
import com.ixnenor.boags.map.DrivingMapDetailsActivity;
import com.ixnenor.boags.map.adapter.MapSchoolAdapter;
import com.ixnenor.boags.ui.driving.home.model.GetTrainListModel;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.TitleBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DrivingTrainListActivity extends YBaseActivity {
	private TitleBar mTitleBar;
	private ListView mListView;
	MapSchoolAdapter mMapSchoolAdapter;
	/**
	 * Replaced by each successful response; the adapter is given the same list.
	 */
	List<TrainFieldEntity> mTrainFieldList = new ArrayList<TrainFieldEntity>();
	private String school_key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_car_school_details);
		Intent mIntent = getIntent();
		if (mIntent != null && mIntent.hasExtra("school_key")) {
			school_key = mIntent.getStringExtra("school_key");
			// Relies on mMapSchoolAdapter already existing, because the response callback pushes
			// data into it.
			invokeTrainFiledPlace(school_key);
		}
	}

	/**
	 * 加载驾校的教练场列表
	 */
	private void invokeTrainFiledPlace(String school_key) {

		// 显示进度
		Config.showProgress(mContext, getString(R.string.loading_google));

		GetTrainList getTrainList = new GetTrainList(school_key);

		GetTrainListModel getTrainListModel = new GetTrainListModel();
		getTrainListModel
				.invoke(getTrainList,
						new BaseJsonResponseHandler(
								new DisposeDataListener<NormalResultEntity>() {

									@Override
									public void onSuccess(
											NormalResultEntity resultEntity) {
										// Other return codes show the server's message and leave
										// the list as it was.
										if (resultEntity.getRetcode().equals(
												"000000")) {
											String result = resultEntity
													.getData();
											try {
												JSONObject data = new JSONObject(
														result);
												// A missing key gives the parser an empty string.
												String train_field_list = data
														.optString("train_field_list");
												mTrainFieldList = JSON
														.parseArray(
																train_field_list,
																TrainFieldEntity.class);
												mMapSchoolAdapter
														.setDatas(mTrainFieldList);
											} catch (JSONException e) {
												// Malformed data is only logged; the list keeps its
												// previous contents.
												e.printStackTrace();
											}
										} else {
											Toast.makeText(mContext,
													resultEntity.getRetmsg(),
													Toast.LENGTH_SHORT).show();
										}
									}

									@Override
									public void onFailure(
											NormalResultEntity resp) {
										// Every request failure is reported as a session timeout.
										Toast.makeText(
												mContext,
												mContext.getString(R.string.seesion_timeout),
												Toast.LENGTH_SHORT).show();
									}

									// Hides the progress shown at the start, after either outcome.
									@Override
									public void onFinish() {
										// 隐藏进度条
										Config.hideProgress();
									}

								}), Config.getSessionId(mContext));
	}

	@Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitle((getString(R.string.title_activity_driving_train_list)));
	}

	@Override
	protected void initViews() {
		mListView = (ListView) super.findViewById(R.id.activity_list_view);
		mMapSchoolAdapter = new MapSchoolAdapter(mContext);
		mListView.setAdapter(mMapSchoolAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// No header is added here, so getItemAtPosition maps the position straight to the
				// adapter's field.
				TrainFieldEntity mTrainFieldEntity = (TrainFieldEntity) parent
						.getItemAtPosition(position);
				Intent mIntent = new Intent();
				mIntent.setClass(mContext, DrivingMapDetailsActivity.class);
				// The map screen takes the field entity under "data", the same key the school
				// detail page uses for a single field.
				mIntent.putExtra("data", mTrainFieldEntity);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				mContext.startActivity(mIntent);
			}
		});
	}
}
