/*
 * Builds a driving-school home screen: a list whose header holds an ad banner and four shortcut
 * links, with a school row under it for each school returned by the server. onCreate inflates the
 * header and then starts two independent requests. One fills the banner images and their click
 * targets; the other fills the school adapter. Both replies are handled the same way: a retcode of
 * "000000" means success, and the JSON array under one key is parsed with fastjson. Taps open a
 * web page, a dial prompt, a school detail screen or a student list, and each is logged as an
 * analytics event.
 */
package com.ixnenor.boags.ui.driving;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.DrivingAdInfoEntity;
import com.ixnenor.boags.bean.DrvingSchoolEntity;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.invokeitem.GetDravingBannerList;
import com.ixnenor.boags.invokeitem.GetDrivingSchoolList;
import com.ixnenor.boags.ui.car.view.StudentCarWebviewActivity;
import com.ixnenor.boags.ui.car.view.StudnentsListAdapterAvtivty;
import com.ixnenor.boags.ui.driving.home.CarSchoolDetailsActivity;
import com.ixnenor.boags.ui.driving.home.adapter.CarSchoolAdapter;
import com.ixnenor.boags.ui.driving.home.model.GetDravingBannerListModel;
import com.ixnenor.boags.ui.driving.home.model.GetDrivngSchoolListModel;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.views.BannerLayout;
import com.ixnenor.boags.views.BannerLayout.OnBannerItemClickListener;
import com.ixnenor.boags.views.TitleBar;
import com.ixnenor.boags.views.TitleBar.TextAction;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CarHomeActivity extends YBaseActivity implements OnClickListener,OnItemClickListener{

	private ListView mCarSignUpListView;
	BannerLayout mBannerLayout;
	CarSchoolAdapter mCarSignUpAdapter;
	private TitleBar mTitleBar;
	private TextView mHeaderSignKnowTv;
	private TextView mHeaderServiceTv;
	private TextView mHeaderSpecialTv;
	private TextView mHeaderContactTv;
	/**
	 * Banner image URLs, built in the same order as mDrivingAdInfoEntityList, so a banner position
	 * is also an index into that list.
	 */
	List<String> pictureUrls = new ArrayList<String>();
	List<DrvingSchoolEntity> mDrvingSchoolEntityList = new ArrayList<DrvingSchoolEntity>();
	/**
	 * Replaced wholesale on each banner reply; the banner click listener reads this field at click
	 * time, not at setup time.
	 */
	List<DrivingAdInfoEntity> mDrivingAdInfoEntityList = new ArrayList<DrivingAdInfoEntity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the header must exist and the adapter must be set before either
		// request returns and touches mBannerLayout or mCarSignUpAdapter.
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_car_home);
		setUpHeaderView();
		getBannerList();
		invokeDrvingSchoolList();
	}

	/**
	 * Fetches the banner ads with the current session id. Unlike the school list, it shows no
	 * progress indicator, which is why onFinish is empty here.
	 */
	private void getBannerList() {
		GetDravingBannerList item = new GetDravingBannerList();
		GetDravingBannerListModel model = new GetDravingBannerListModel();
		model.invoke(item, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {

			@Override
			public void onFailure(NormalResultEntity result) {
				Toast.makeText(mContext, mContext.getString(R.string.toast_system_error),
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onSuccess(NormalResultEntity result) {
				// Any other retcode counts as a business failure and shows the server's own
				// message instead of the generic system error.
				if (result.getRetcode().equals("000000")) {// 调用成功
					String json = result.getData();
					try {
						JSONObject jsonObject = new JSONObject(json);
						String dataJson = jsonObject.optString("ad_infos");
						mDrivingAdInfoEntityList = JSON.parseArray(dataJson,
								DrivingAdInfoEntity.class);
						// Clearing first keeps old URLs from piling up if the reply arrives more
						// than once; each entity adds exactly one URL.
						pictureUrls.clear();
						for (DrivingAdInfoEntity entity : mDrivingAdInfoEntityList) {
							pictureUrls.add(entity.getImg_url_l());
						}
						// The click listener is set only when at least one image arrived.
						// setViewUrls still runs with an empty list.
						if(pictureUrls.size()>0){
							mBannerLayout.setOnBannerItemClickListener(new OnBannerItemClickListener() {
								
								@Override
								public void onItemClick(int position) {
									MobclickAgent.onEvent(CarHomeActivity.this, "xifu_study_car");
									Intent openBrower = new Intent();
									openBrower.setClass(mContext,
											StudentCarWebviewActivity.class);
									openBrower.putExtra("url",
											mDrivingAdInfoEntityList.get(position).getRedirect_url());
									openBrower.putExtra("title", getString(2131558611));
									openBrower.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
									mContext.startActivity(openBrower);
								}
							});
						}
						mBannerLayout.setViewUrls(pictureUrls);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {// 调用失败
					Toast.makeText(mContext, result.getRetmsg(), Toast.LENGTH_SHORT).show();
				}

			}
		}), Config.getSessionId(mContext));
	
	}
	/**
	 * Shows a blocking progress indicator before the request; onFinish hides it, so it is expected
	 * to run after both success and failure.
	 */
	private void invokeDrvingSchoolList() {
		Config.showProgress(mContext, getString(R.string.loading));
		GetDrivingSchoolList item = new GetDrivingSchoolList();
		GetDrivngSchoolListModel model = new GetDrivngSchoolListModel();
		model.invoke(item, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {

			@Override
			public void onFailure(NormalResultEntity result) {
				Toast.makeText(mContext, mContext.getString(R.string.toast_system_error),
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinish() {
				Config.hideProgress();
			}

			@Override
			public void onSuccess(NormalResultEntity result) {
				if (result.getRetcode().equals("000000")) {// 调用成功
					String json = result.getData();
					try {
						JSONObject jsonObject = new JSONObject(json);
						String dataJson = jsonObject.optString("driving_school_list");
						mDrvingSchoolEntityList = JSON.parseArray(dataJson,
								DrvingSchoolEntity.class);
						// Hands the freshly parsed list to the adapter, which replaces the rows
						// shown below the header.
						mCarSignUpAdapter.setDatas(mDrvingSchoolEntityList);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {// 调用失败
					Toast.makeText(mContext, result.getRetmsg(), Toast.LENGTH_SHORT).show();
				}

			}
		}), Config.getSessionId(mContext));
	
	}
	

	/**
	 * Dereferences mCarSignUpListView, so initViews must already have assigned it. The header is
	 * inflated without a parent, and its four shortcut views share this activity as their click
	 * listener.
	 */
	private void setUpHeaderView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View headerView = inflater.inflate(R.layout.carhomelist_header, null);
		mBannerLayout = (BannerLayout) headerView.findViewById(R.id.vp_adImage);
		headerView.findViewById(R.id.tv_header_know).setOnClickListener(this);
		headerView.findViewById(R.id.tv_header_service).setOnClickListener(this);
		headerView.findViewById(R.id.tv_header_special).setOnClickListener(this);
		headerView.findViewById(R.id.tv_header_contact).setOnClickListener(this);
		// The header is added before setAdapter, so it scrolls with the list and takes position 0
		// in it.
		mCarSignUpListView.addHeaderView(headerView);
		mCarSignUpAdapter = new CarSchoolAdapter(getContext());
		mCarSignUpListView.setAdapter(mCarSignUpAdapter);
		mCarSignUpListView.setOnItemClickListener(this);
	}

	@Override
	protected void initViews() {
		mCarSignUpListView = (ListView) findViewById(R.id.mCarSignUpListView);
	}

	@Override
	protected void initTitleBar() {
		// Adds one text action to the title bar that logs an event and opens the student list
		// screen.
		mTitleBar = getTitleBar();
		mTitleBar.setTitle(ResourseUtils.getStringByResourceId(
				getApplicationContext(), R.string.study_car));
		mTitleBar.setActionTextColor(mContext.getResources().getColor(
				R.color.white));
		mTitleBar.addAction(new TextAction(getString(R.string.search_result)) {
			
			@Override
			public void performAction(View view) {
				MobclickAgent.onEvent(CarHomeActivity.this, "xifu_study_car_progress_btn");
				Intent studentListIntent = new Intent(CarHomeActivity.this, StudnentsListAdapterAvtivty.class);
				studentListIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(studentListIntent);
				
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		// One intent is built per click; the first three cases each give it a different static
		// page under Config.BASE_URL and a different title.
		Intent openBrower = new Intent();
		switch (v.getId()) {
		case R.id.tv_header_know:
			openBrower.setClass(mContext,
					StudentCarWebviewActivity.class);
			openBrower.putExtra("url",
					Config.BASE_URL + "/static/xifu_files/schools/car/registrationNotice.html");
			openBrower.putExtra("title", getString(R.string.sign_know));
			openBrower.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			MobclickAgent.onEvent(this, "xifu_study_car_apply_need_now");
			mContext.startActivity(openBrower);
			break;
		case R.id.tv_header_service:
			openBrower.setClass(mContext,
					StudentCarWebviewActivity.class);
			openBrower.putExtra("url",
					Config.BASE_URL + "/static/xifu_files/schools/car/serviceGuarantee.html");
			openBrower.putExtra("title", getString(R.string.sign_show));
			openBrower.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			MobclickAgent.onEvent(this, "xifu_study_car_service");
			mContext.startActivity(openBrower);
			break;
		case R.id.tv_header_special:
			openBrower.setClass(mContext,
					StudentCarWebviewActivity.class);
			openBrower.putExtra("url",
					Config.BASE_URL + "/static/xifu_files/schools/car/advantage.html");
			openBrower.putExtra("title", getString(R.string.sign_special));
			openBrower.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			MobclickAgent.onEvent(this, "xifu_study_car_special");
			mContext.startActivity(openBrower);
			break;
		case R.id.tv_header_contact:
			MobclickAgent.onEvent(this, "xifu_study_car_contact");
			// The dialog is built once and kept in the field; later taps reuse it and call show
			// only when it is not already visible, so repeated taps never stack dialogs.
			if (dialog == null) {
				dialog = new AlertDialog.Builder(mContext)
						.setTitle("是否呼叫?")
						.setMessage("01234567890")
						.setPositiveButton("是",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dial("01234567890");
									}
								}).setNegativeButton("否", null).create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			} else {
				if (!dialog.isShowing())
					dialog.show();
			}
			break;
		default:
			break;
		}

	}
	private AlertDialog dialog;

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in; the user must still place the
	 * call.
	 */
	final void dial(String phoneNumber) {
		Intent phoneIntent = new Intent();
		phoneIntent.setAction(Intent.ACTION_DIAL);
		phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
		phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(phoneIntent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// parent.getAdapter() is the header-wrapping adapter, so positions count the header. A tap
		// on the header at position 0 yields null, because the header was added without data, and
		// nothing happens; position 1 gives the first school.
		DrvingSchoolEntity entity = (DrvingSchoolEntity) parent.getAdapter().getItem(position);
		if(entity!=null){
			Intent alAdDetail = new Intent(mContext, CarSchoolDetailsActivity.class);
			alAdDetail.putExtra("data", entity);
			alAdDetail.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			MobclickAgent.onEvent(this, "xifu_study_car_recommend_school");
			mContext.startActivity(alAdDetail);
			
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog window from outliving the activity.
		if(dialog!=null){
			dialog.dismiss();
		}
		// Autoplay is switched off on both stop and destroy, and back on in onResume, so the
		// banner only cycles while the screen is in front.
		mBannerLayout.setAutoPlay(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with the onPause analytics call so session time is tracked per visible period.
		mBannerLayout.setAutoPlay(true);
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stops banner cycling as soon as the screen is hidden, before any later destroy.
		mBannerLayout.setAutoPlay(false);
	}
	
}
