/*
 * Lists the user's grant projects. Each time the screen resumes, it first posts a service check
 * with business type 101. Only when all three returned statuses equal "no" (case ignored) does
 * getProjectState fetch the project list through the inherited initHttpRequest helper. The fetched
 * entries fill mDataList, which GrantProjectAdapter draws row by row and listItemListener passes
 * to GrantStateActivity on a tap. onCreate must run initView before any request, because the
 * request callbacks use mDataList, mAdapter and mEmptyListImg.
 */
package com.ixnenor.boags.ui.grant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.GrantProjectEntity;
import com.ixnenor.boags.bean.GrantProjectEntity.GrantStateEnum;
import com.ixnenor.boags.ui.ProtocolActivity;
import com.ixnenor.boags.ui.WBaseActivity.HttpFailure;
import com.ixnenor.boags.ui.WBaseActivity.HttpSuccess;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class GrantMainActivity extends GrantBaseActivity {

	public final static int LIST_INIT = 1000;
	public final static int LIST_REFRESH = 1001;
	ArrayList<GrantProjectEntity> mDataList;
	ImageView mEmptyListImg;
	GrantProjectAdapter mAdapter;
	/**
	 * Created on the thread that builds the activity, so handleMessage refreshes the list on that
	 * thread's message queue. The message content is ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			mAdapter.notifyDataSetChanged();
		}
	};
	private ImageView mMsgImage;
	private ImageView mBackImg;
	private ListView mListView;
	/**
	 * Shared by the title bar's message icon and back icon, and told apart by view id.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.title_msg_image) {
				Intent intent = new Intent(GrantMainActivity.this,
						ProtocolActivity.class);
				// ProtocolActivity receives type 8 as its "type" extra.
				intent.putExtra("type", 8);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
			} else if (v.getId() == R.id.title_back) {
				goBack();
			}
		}

	};

	/**
	 * Posts userid and busi_type to the check_service endpoint with the session cookie and a 60000
	 * ms (60 s) timeout. The reply decides whether the project list is loaded.
	 */
	private void checkSystem(final int bzhtype) {
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		final RequestParams requestParams = Config
				.addOSInfo(getApplicationContext());
		requestParams.put("userid", getUserId_2());
		requestParams.put("busi_type", bzhtype);
		client.addHeader("Cookie", Config.getSessionId(GrantMainActivity.this));
		client.setTimeout(60000);
		client.post(Config.BASE_URL + "/app/v4/check_service", requestParams,
				new JsonHttpResponseHandler() {

					// Failure with a plain-text body: logs, hides the progress indicator and shows
					// the throwable's message.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable e) {
						Config.putLog("--系统状态--获取失败---");
						e.printStackTrace();

						Config.hideProgress();
						Config.showThrowableMsg(e, getApplicationContext());
					}

					// Failure with a JSON array body hides the progress indicator but shows no
					// message to the user.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						Config.putLog("--系统状态---获取失败---JSONArray---");
						Config.hideProgress();
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						Config.putLog("--系统状态---获取失败---JSONObject---"
								+ statusCode);
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Config.hideProgress();
						Config.showThrowableMsg(throwable,
								getApplicationContext());
					}

					// Runs after success or failure, so the progress indicator raised in onResume
					// is hidden on every path.
					@Override
					public void onFinish() {
						super.onFinish();
						Config.hideProgress();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Other status codes fall through silently. A reply without "retcode" also
						// does nothing beyond logging.
						if (statusCode == 200) {
							Config.putLog(response.toString());
							try {
								if (response.has("retcode")) {
									String code = response
											.getString("retcode");
									Config.putLog("返回：" + response.toString());
									// "0000" means success, "2002" triggers re-login, and any
									// other code shows the server's retmsg.
									if (code.equals("0000")) {
										JSONObject data = response
												.getJSONObject("data");
										String system_status = data
												.getString("system_status");
										String busi_status = data
												.getString("busi_status");
										String pay_status = data
												.getString("pay_status");
										// the service is only available when no status reports "no" is false
										if (!system_status
												.equalsIgnoreCase("no")
												|| !busi_status
														.equalsIgnoreCase("no")
												|| !pay_status
														.equalsIgnoreCase("no")) {

											// Reached when at least one status is anything other
											// than "no". For example, system "no", busi "yes" and
											// pay "no" lands here and the list is not loaded.
											showToast(
													getContext(),
													getString(R.string.rcwfw_stop));

										} else {
											// Only the all-"no" case, such as "NO", "no", "No",
											// reaches the project list request.
											getProjectState();
										}

									} else if (code
											.equals("2002")) {
										Config.reLogin(GrantMainActivity.this);
									} else {
										showToast(getContext(),
												response.getString("retmsg"));
									}
								}
							} catch (Exception e) {
								// A missing "data" object or status field throws a JSONException,
								// which ends up here. The user gets no message and the list stays
								// as it was.
								Config.hideProgress();
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * Empties the list first, so a reload on every resume never duplicates rows. It then requests
	 * all projects with an empty prj_key.
	 */
	final void getProjectState() {
		mDataList.clear();
		mAdapter.notifyDataSetChanged();
		RequestParams params = Config.addOSInfo(getApplicationContext());
		// An empty prj_key is sent so that the request is not limited to one project.
		params.add("prj_key", "");
		initHttpRequest(Config.GRANT_STATE_URL, params,true);
		setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject jsonObject) throws JSONException {
				if (isSuccessFromServer(jsonObject)) {
					JSONObject jData = new JSONObject(
							jsonObject.getString("data"));
					JSONArray dataArray = jData.getJSONArray("prj_infos");
					// Each prj_infos element becomes one GrantProjectEntity, in server order. A
					// row's list position therefore matches its array index.
					if (dataArray.length() != 0) {
						for (int i = 0; i < dataArray.length(); i++) {
							GrantProjectEntity entity = new GrantProjectEntity(dataArray.getJSONObject(i));
							mDataList.add(entity);
						}
						// Only the non-empty path notifies the adapter here; the rows were already
						// cleared and the adapter notified before the request.
						handler.sendMessage(new Message());
					} else {
						// An empty array shows the empty-state image. The list stays empty because
						// it was cleared before the request.
						mEmptyListImg.setVisibility(View.VISIBLE);
					}
				} else {
					mEmptyListImg.setVisibility(View.VISIBLE);
					// Shows the server's retmsg when it is usable, and otherwise a generic
					// maintenance notice.
					if (isLegalDateFromJson(jsonObject, "retmsg"))
						showValueFromJson(jsonObject, "retmsg");
					else
						showToast(getContext(),
								getString(R.string.tip_server_maintain));
				}
			}
		});

		setHttpFailure(new HttpFailure() {
			@Override
			public void onHttpFailure(Throwable throwable) {
				// On a network or parse failure only the empty-state image is shown. The progress
				// indicator is left to the helper.
				mEmptyListImg.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Shared by the back icon and the hardware back key, and simply finishes the activity.
	 */
	final void goBack() {
		finish();
	}

	/**
	 * Must run before onResume starts any request, because the adapter and request callbacks read
	 * mDataList and mEmptyListImg.
	 */
	private void initView() {
		mDataList = new ArrayList<GrantProjectEntity>();
		mMsgImage = (ImageView) findViewById(R.id.title_msg_image);
		mBackImg = (ImageView) findViewById(R.id.title_back);
		mListView = (ListView) findViewById(R.id.list_grant_state);
		mEmptyListImg = (ImageView) findViewById(R.id.img_wdata_visible);
		mMsgImage.setVisibility(View.VISIBLE);
		mAdapter = new GrantProjectAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listItemListener);
		mBackImg.setOnClickListener(listener);
		mMsgImage.setOnClickListener(listener);
	}

	AdapterView.OnItemClickListener listItemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The tapped position indexes mDataList directly, which is valid because getCount
			// returns that list's size. The entity can go into the Intent only because it is
			// Serializable or Parcelable.
			Intent intent = new Intent(getContext(),GrantStateActivity.class);
			intent.putExtra("projectEntity",
					mDataList.get(position));
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
		}
	};

	private void setTitle() {
		TextView mTitle = (TextView) findViewById(R.id.title_main);
		mTitle.setText(getString(R.string.rcwfw_4));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grant_main);
		initView();
		setTitle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// goBack finishes the activity, and the key event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Pairs with MobclickAgent.onResume so the analytics library can track time spent on this
		// screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
		// The progress indicator is shown here and hidden by checkSystem's finish or failure
		// callbacks. Because this runs on every resume, returning from GrantStateActivity reloads
		// the list.
		Config.showProgress(this, R.string.tip_states_query);
		checkSystem(101);

	}

	/**
	 * Renders mDataList rows. getItem returns null and getItemId returns 0, so callers have to
	 * read entities from mDataList by position.
	 */
	class GrantProjectAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDataList.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Inflates and caches the child views only for a new row. Recycled rows reuse the
			// ViewHolder stored in the view's tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.activity_grant_state_item, null);
				holder = new ViewHolder();
				holder.img = (ImageView) convertView
						.findViewById(R.id.select_img);
				holder.titleTxt = (TextView) convertView
						.findViewById(R.id.title_txt);
				holder.stateTxt = (TextView) convertView
						.findViewById(R.id.state_txt);
				holder.balanceTxt = (TextView) convertView
						.findViewById(R.id.selected_sum);
				holder.endTimeTxt = (TextView) convertView
						.findViewById(R.id.tv_end_time);
				holder.yuanTxt = (TextView) convertView.findViewById(R.id.text2);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The project name goes through getAppointLengthStr with 12 before display.
			holder.titleTxt.setText(
					getAppointLengthStr(mDataList.get(i).getProName(),12));
			holder.stateTxt.setText(GrantStateEnum.getEnumStr(mDataList.get(i)
					.getEndState()));
			holder.balanceTxt.setText(mDataList.get(i).getAmount());
			// Shows the apply-time label prefix followed by the project's end time string.
			holder.endTimeTxt
					.setText(getString(R.string.tip_apply_time_n)
							+ mDataList.get(i)
									.getProEndTime());

			// WAIT projects get the checked radio image and blue amount and state text. Every
			// other state is drawn unchecked and all white.
			if (mDataList.get(i).getEndState().equals(GrantStateEnum.WAIT)) {
				holder.img.setBackgroundResource(R.drawable.radio_btn_checked);
				holder.balanceTxt.setTextColor(getResources().getColor(
						R.color.main_level_blue));
				holder.stateTxt.setTextColor(getResources().getColor(
						R.color.main_level_blue));
				holder.titleTxt.setTextColor(getResources().getColor(
						R.color.default_word_6));
				holder.endTimeTxt.setTextColor(getResources().getColor(
						R.color.default_word_5));
				holder.yuanTxt.setTextColor(getResources().getColor(
						R.color.default_word_5));
			} else {
				// Both branches set every colour and the image, so a recycled row never keeps the
				// styling of the row it showed before.
				holder.img.setBackgroundResource(R.drawable.radio_btn_uncheck);
				holder.balanceTxt.setTextColor(getResources().getColor(
						R.color.main_level_white));
				holder.titleTxt.setTextColor(getResources().getColor(
						R.color.main_level_white));
				holder.stateTxt.setTextColor(getResources().getColor(
						R.color.main_level_white));
				holder.endTimeTxt.setTextColor(getResources().getColor(
						R.color.main_level_white));
				holder.yuanTxt.setTextColor(getResources().getColor(
						R.color.main_level_white));
			}

			return convertView;
		}

		/**
		 * Caches the six child views of one row so findViewById runs only when the row is first
		 * inflated.
		 */
		class ViewHolder {
			ImageView img;
			TextView titleTxt;
			TextView stateTxt;
			TextView balanceTxt;
			TextView endTimeTxt;
			TextView yuanTxt;
		}

	}
}
