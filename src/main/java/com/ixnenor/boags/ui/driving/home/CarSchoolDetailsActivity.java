/*
 * Shows one driving school's detail page: a list header with the school's name, introduction,
 * nearest training field, sign-up count, advantage, logo and training-field photos, above a list
 * of classes that can be signed up for. onCreate reads the school passed as the "data" extra,
 * binds it into the header, then starts two requests keyed by the school key, one for training
 * fields and one for classes. Their callbacks fill mTrainFieldList, the photo strip and the list
 * adapter. Tapping the header opens either a single field's map or the field list, tapping the
 * introduction opens the full description, and tapping a class row opens the registration screen
 * with that class.
 */
package com.ixnenor.boags.ui.driving.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.DrivingClassEntity;
import com.ixnenor.boags.bean.DrvingSchoolEntity;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.TrainFieldEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.invokeitem.GetDrivingClassList;
import com.ixnenor.boags.invokeitem.GetTrainList;
import com.ixnenor.boags.map.DrivingMapDetailsActivity;
import com.ixnenor.boags.ui.ImageViewDetailsActivity;
import com.ixnenor.boags.ui.car.view.RegistrationMessageActivity;
import com.ixnenor.boags.ui.driving.home.adapter.CarSignUpAdapter;
import com.ixnenor.boags.ui.driving.home.model.GetDrivingClassListModel;
import com.ixnenor.boags.ui.driving.home.model.GetTrainListModel;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.MultiImageView;
import com.ixnenor.boags.views.TitleBar;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾校详情
 * 
 */
public class CarSchoolDetailsActivity extends YBaseActivity implements
		View.OnClickListener {

	/**
	 * Hosts the header view and the class rows; it is assigned in initViews and must already be
	 * set when setUpHeaderView runs.
	 */
	private ListView mCarSignUpListView;

	private TextView mHearderDrivingNameTextView;
	TextView mHeaderDrivingInfoTextView;
	private TextView mHeaderDrvingTrainAreaTv;
	private TextView mHeaderDrivingDistanceTv;
	private TextView mHeaderDrivingSignCountTv;
	private TextView mHeaderDrivingAdvantageTv;

	CarSignUpAdapter mCarSignUpAdapter;

	private RelativeLayout car_school_header_relative_layout;
	private MultiImageView mMultiImageView;
	private ImageView mDrivingLogoImageView;

	/**
	 * Replaced wholesale by each successful class-list response; the adapter is given this same
	 * list.
	 */
	List<DrivingClassEntity> mDrivingClassList = new ArrayList<DrivingClassEntity>();
	/**
	 * Training fields from the latest successful response; onClick branches on its size, so while
	 * it is empty, header taps do nothing.
	 */
	List<TrainFieldEntity> mTrainFieldList = new ArrayList<TrainFieldEntity>();

	/**
	 * School passed in through the "data" extra; when it is absent, no data is bound, no request
	 * is made and onClick ignores every tap.
	 */
	private DrvingSchoolEntity mDrvingSchoolEntity;
	private TitleBar mTitleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_car_school_details);

		// Must run before onDataChanged, which writes into the header views that this call looks
		// up.
		setUpHeaderView();

		Intent mIntent = getIntent();
		if (mIntent != null && mIntent.hasExtra("data")) {
			mDrvingSchoolEntity = mIntent.getParcelableExtra("data");
			if (mDrvingSchoolEntity != null) {
				onDataChanged(mDrvingSchoolEntity);
				// Both requests run at the same time; only the class request shows and hides the
				// progress indicator.
				invokeTrainFiledPlace();
				invokeDrivingClass(mDrvingSchoolEntity.getDriving_school_key());
				MobclickAgent.onEvent(CarSchoolDetailsActivity.this,"CarSchoolDetailsActivity");
			}
		}
	}

	/**
	 * Trims the introduction to three lines once the TextView has been laid out, because line
	 * counts and line ends are only valid after layout. Example: if the third line ends at
	 * character 90, characters 0 to 86 are kept and "..." is appended, giving the same 90
	 * characters.
	 */
	private void initDescTextView() {
		ViewTreeObserver observer = mHeaderDrivingInfoTextView
				.getViewTreeObserver();
		// TextView绘制监听
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			// 这里layout变化之后，执行getLineCount和getLineEnd获取正确结果
			@Override
			public void onGlobalLayout() {
				// Removed first so that the setText below, which causes another layout, does not
				// run this trimming again on text that is already trimmed.
				mHeaderDrivingInfoTextView.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
				int lineCount = mHeaderDrivingInfoTextView.getLineCount();
				if (lineCount > 3) {
					// 超过三行时截断到第三行末尾，并以“...”结尾
					int cutInt = mHeaderDrivingInfoTextView.getLayout()
							.getLineEnd(2);
					CharSequence cutText = mHeaderDrivingInfoTextView.getText()
							.subSequence(0, cutInt - 3);
					String text = cutText + "...";
					mHeaderDrivingInfoTextView.setText(text);
				}
			}
		});
	}

	/**
	 * 加载可报名的驾校班级列表
	 * 
	 * @param school_key
	 */
	private void invokeDrivingClass(String school_key) {
		// 显示进度
		Config.showProgress(mContext, getString(R.string.loading_google));

		// The request object carries the school key; the model sends it with the session id, and
		// the handler calls the success, failure and finish steps below.
		GetDrivingClassList getDrivingClassList = new GetDrivingClassList(
				school_key);
		GetDrivingClassListModel getDrivingClassListModel = new GetDrivingClassListModel();
		getDrivingClassListModel
				.invoke(getDrivingClassList,
						new BaseJsonResponseHandler(
								new DisposeDataListener<NormalResultEntity>() {

									@Override
									public void onSuccess(
											NormalResultEntity resultEntity) {
										// Any other return code shows the server's message and
										// leaves the class list untouched.
										if (resultEntity.getRetcode().equals(
												"000000")) {
											String result = resultEntity
													.getData();
											try {
												JSONObject data = new JSONObject(
														result);
												// optString yields an empty string when the key is
												// absent, so a missing list reaches the parser as
												// empty text.
												String driving_class_list = data
														.optString("driving_class_list");
												mDrivingClassList = JSON
														.parseArray(
																driving_class_list,
																DrivingClassEntity.class);
												// Pushing the new list into the adapter refreshes
												// the class rows below the header.
												mCarSignUpAdapter
														.setDatas(mDrivingClassList);

											} catch (JSONException e) {
												// A malformed data payload is only logged; the
												// previous list stays on screen.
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
										// Request failures show the session-timeout message
										// whatever their cause.
										Toast.makeText(
												mContext,
												mContext.getString(R.string.seesion_timeout),
												Toast.LENGTH_SHORT).show();
									}

									// Hides the progress shown at the start of this request, after
									// either success or failure.
									@Override
									public void onFinish() {
										// 隐藏进度条
										Config.hideProgress();
									}

								}), Config.getSessionId(mContext));
	}

	/**
	 * 加载驾校的教练场列表
	 */
	private void invokeTrainFiledPlace() {
		// Without a school nothing is requested.
		if (mDrvingSchoolEntity != null) {

			GetTrainList getTrainList = new GetTrainList(
					mDrvingSchoolEntity.getDriving_school_key());
			GetTrainListModel getTrainListModel = new GetTrainListModel();
			getTrainListModel
					.invoke(getTrainList,
							new BaseJsonResponseHandler(
									new DisposeDataListener<NormalResultEntity>() {

										@Override
										public void onSuccess(
												NormalResultEntity resultEntity) {
											if (resultEntity.getRetcode()
													.equals("000000")) {
												String result = resultEntity
														.getData();
												try {
													JSONObject data = new JSONObject(
															result);

													String train_field_list = data
															.optString("train_field_list");
													mTrainFieldList = JSON
															.parseArray(
																	train_field_list,
																	TrainFieldEntity.class);

													// Only the first training field's photos feed the
													// header image strip.
													if (mTrainFieldList.size() > 0) {
														String pic_list = mTrainFieldList
																.get(0)
																.getPic_list();
														// pic_list is itself a JSON array string of objects,
														// each read for its pic_url; an entry without that
														// key contributes an empty string.
														JSONArray mJsonArray = new JSONArray(
																pic_list);
														// With no photos the image strip is left as it was.
														if (mJsonArray.length() != 0) {
															List<String> picUrlList = new ArrayList<String>();
															for (int i = 0; i < mJsonArray
																	.length(); i++) {
																JSONObject payModelJsonObject = mJsonArray
																		.getJSONObject(i);
																String pic_url = payModelJsonObject
																		.optString("pic_url");
																picUrlList
																		.add(pic_url);
															}
															onMultiImageViewDataChanged(picUrlList);

														}
													}

												} catch (JSONException e) {
													// Malformed data or pic_list JSON is logged and
													// leaves the photo strip unset, though
													// mTrainFieldList may already hold the parsed
													// fields.
													e.printStackTrace();
												}

											} else {
												Toast.makeText(
														mContext,
														resultEntity.getRetmsg(),
														Toast.LENGTH_SHORT)
														.show();
											}
										}

										@Override
										public void onFailure(
												NormalResultEntity resp) {
											Toast.makeText(
													mContext,
													mContext.getString(R.string.seesion_timeout),
													Toast.LENGTH_SHORT).show();
										}

										// No progress was shown for this request, so there is
										// nothing to hide.
										@Override
										public void onFinish() {
										}

									}), Config.getSessionId(mContext));
		}
	}

	/**
	 * 数据绑定
	 * 
	 * @param drvingSchoolEntity
	 */
	private void onDataChanged(DrvingSchoolEntity drvingSchoolEntity) {
		// A null school leaves every header view unchanged.
		if (drvingSchoolEntity != null) {
			mHearderDrivingNameTextView.setText(drvingSchoolEntity
					.getDriving_school_name());
			mHeaderDrivingInfoTextView.setText(drvingSchoolEntity
					.getDriving_school_introduction());
			mHeaderDrvingTrainAreaTv.setText(drvingSchoolEntity
					.getNearest_train_name());
			// The distance gets a km unit appended as it is, with no formatting or rounding.
			mHeaderDrivingDistanceTv.setText(drvingSchoolEntity
					.getNearest_train_distance() + "km");
			mHeaderDrivingAdvantageTv.setText(drvingSchoolEntity
					.getDriving_school_advantage());
			// Example: an apply amount of 25 builds a 6-character string, and the span from index
			// 3 to 5 colors only "25" red, leaving the three leading characters and the trailing
			// one in the default color.
			String str = "已报名" + drvingSchoolEntity.getApply_amount() + "名";
			SpannableString msp = new SpannableString(str);
			msp.setSpan(
					new ForegroundColorSpan(mContext.getResources().getColor(
							R.color.red)), 3, str.length() - 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			mHeaderDrivingSignCountTv.setText(msp);
			// Uses the application context, so the image load is tied to the application's
			// lifecycle rather than this activity's.
			Glide.with(mContext.getApplicationContext())
					.load(drvingSchoolEntity.getDriving_school_logo())
					.into(mDrivingLogoImageView);
		}
	}

	/**
	 * Backs the photo strip; click positions index into it, so it is replaced together with the
	 * strip's list.
	 */
	List<String> pictureUrlsList = new ArrayList<String>();

	/**
	 * 图片绑定
	 * 
	 * @param urlList
	 */
	final void onMultiImageViewDataChanged(List<String> urlList) {
		// An empty list leaves the previous photos and click handler in place.
		if (!urlList.isEmpty() && urlList.size() != 0) {
			pictureUrlsList = urlList;
			mMultiImageView.setList(pictureUrlsList);

			mMultiImageView.setOnItemClickListener(new MultiImageView.OnMultiImageViewItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {
					// Position comes from the strip, which was given this same list, so the index
					// matches the tapped photo.
					String url = pictureUrlsList.get(position);
					Intent mIntent = new Intent();
					mIntent.setClass(mContext, ImageViewDetailsActivity.class);
					mIntent.putExtra("url", url);
					// This flag keeps onUserLeaveHint from firing on this activity for the switch.
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
					mContext.startActivity(mIntent);
				}
			});
		}
	}

	/**
	 * listView添加头部数据
	 */
	private void setUpHeaderView() {
		// Inflated without a parent; the list supplies its layout parameters once it is added as a
		// header.
		View header = LayoutInflater.from(mContext).inflate(
				R.layout.layout_car_school_header, null);

		mMultiImageView = (MultiImageView) header.findViewById(R.id.MultiImag);

		car_school_header_relative_layout = (RelativeLayout) header
				.findViewById(R.id.car_school_header_relative_layout);

		mHearderDrivingNameTextView = (TextView) header
				.findViewById(R.id.tv_head_car_school_name);
		mHeaderDrivingInfoTextView = (TextView) header
				.findViewById(R.id.tv_head_car_school_intro);
		mHeaderDrivingInfoTextView.setOnClickListener(this);
		// Registers the three-line trim, which runs on the first global layout after this point.
		initDescTextView();
		mHeaderDrvingTrainAreaTv = (TextView) header
				.findViewById(R.id.tv_head_train_field_location);
		mHeaderDrivingSignCountTv = (TextView) header
				.findViewById(R.id.tv_head_head_car_already_signed);
		mHeaderDrivingDistanceTv = (TextView) header
				.findViewById(R.id.tv_head_car_distance);
		mHeaderDrivingAdvantageTv = (TextView) header
				.findViewById(R.id.tv_head_car_school_advantage);

		mDrivingLogoImageView = (ImageView) header
				.findViewById(R.id.driving_school_logo);

		car_school_header_relative_layout.setOnClickListener(this);

		// The header is added before setAdapter, which older ListView versions require for
		// addHeaderView.
		mCarSignUpListView.addHeaderView(header);

		mCarSignUpAdapter = new CarSignUpAdapter(getContext());
		mCarSignUpListView.setAdapter(mCarSignUpAdapter);
		mCarSignUpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// getAdapter returns the header-wrapping adapter, so position already counts the
				// header row; tapping the header itself gives a null item, which the check below
				// skips.
				DrivingClassEntity mDrivingClassEntity = (DrivingClassEntity) parent
						.getAdapter().getItem(position);

				if (mDrivingClassEntity != null) {

					Intent mIntent = new Intent(CarSchoolDetailsActivity.this,
							RegistrationMessageActivity.class);
					// The whole class entity is passed under "classkey", not just its key.
					mIntent.putExtra("classkey", mDrivingClassEntity);
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
					MobclickAgent.onEvent(CarSchoolDetailsActivity.this, "xifu_study_car_apply_now");
					startActivity(mIntent);

				}
			}
		});
	}

	@Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitle(getString(R.string.title_activity_car_school_details));
		mTitleBar.setActionTextColor(mContext.getResources().getColor(
				R.color.white));
		MobclickAgent.onEvent(this, "xifu_study_car_contact");
		mTitleBar.addAction(new TitleBar.TextAction(
				getString(R.string.contact_tv)) {
			@Override
			public void performAction(View view) {
				// The confirmation dialog is built once and reused; later taps show it again only
				// if it is not already visible.
				if (dialog == null) {
					dialog = new AlertDialog.Builder(mContext)
							.setTitle("是否呼叫?")
							.setMessage("02800001234")
							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Opens the dialer with the number filled in rather
											// than placing the call.
											dial("02800001234");
										}
									}).setNegativeButton("否", null).create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				} else if (!dialog.isShowing()) {
					dialog.show();
				}

			}
		});
	}

	/**
	 * Created on the first tap of the contact action; null until then.
	 */
	AlertDialog dialog;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so the dialog's window does not outlive the activity.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	final void dial(String phoneNumber) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		// ACTION_DIAL only fills in the dialer, so no call permission is involved; the number is
		// appended to the tel: scheme without encoding.
		intent.setData(Uri.parse("tel:" + phoneNumber));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(intent);
	}

	@Override
	protected void initViews() {
		// Only the list is looked up here; the header views come from the layout that
		// setUpHeaderView inflates.
		mCarSignUpListView = (ListView) super
				.findViewById(R.id.activity_list_view);
	}

	@Override
	public void onClick(View v) {
		// Without a school every tap is ignored.
		if (mDrvingSchoolEntity != null) {
			switch (v.getId()) {
			case R.id.car_school_header_relative_layout:
				if (!mTrainFieldList.isEmpty()) {
					Intent mIntent = new Intent();
					// One field opens its map directly; several open the field list, which reloads
					// the fields by school key instead of receiving this list.
					if (mTrainFieldList.size() == 1) {
						mIntent.setClass(mContext,
								DrivingMapDetailsActivity.class);
						mIntent.putExtra("data", mTrainFieldList.get(0));
					} else if (mTrainFieldList.size() > 1) {
						mIntent.setClass(mContext,
								DrivingTrainListActivity.class);
						mIntent.putExtra("school_key",
								mDrvingSchoolEntity.getDriving_school_key());
					}
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
					mContext.startActivity(mIntent);

				}

				break;

			// A tap on the introduction opens the untrimmed description screen with the same
			// school entity.
			case R.id.tv_head_car_school_intro:
				Intent mIntent = new Intent();
				mIntent.setClass(mContext, DrivingSchoolDescActivity.class);
				mIntent.putExtra("data", mDrvingSchoolEntity);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				mContext.startActivity(mIntent);
				break;
			}
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause so the analytics library can measure time spent on
		// this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
