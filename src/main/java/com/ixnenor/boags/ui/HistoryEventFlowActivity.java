/*
 * Shows the user's past events in a paged list. onCreate calls initViews, and initViews requests
 * page 0. Each request is a GET to history_events with a page parameter. parseEvent appends the
 * returned events to mEventData and hands that list to the adapter, or shows the empty picture if
 * nothing has arrived. Pulling to load more increments mIndex after 100 ms and fetches the next
 * page. Tapping an item opens the order center, a business page or a WebViewActivity, depending on
 * its goto_url and biz_id.
 */
package com.ixnenor.boags.ui;

import com.ixnenor.boags.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.adapter.FlowEventAdapter;
import com.ixnenor.boags.bean.HomeEventFlowData;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.ui.ordercenter.OrderCenterActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.xlistview.XListView;
import com.ixnenor.boags.views.xlistview.XListView.IXListViewListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryEventFlowActivity extends Activity implements IXListViewListener {

	private ImageView mNoEventPictureIv;
	private RelativeLayout mMainBackRl;
	private XListView mListViewLv;// 显示事件流的listView
	/**
	 * Grows across pages and is never cleared, so each page's events are appended after earlier
	 * ones.
	 */
	List<HomeEventFlowData> mEventData = null;// 事件流信息	
	private int HISTORY_EVENT = 1;// 标识为历史事件流所使用
	private Handler mHandler;
	private FlowEventAdapter adapter;

	/**
	 * The first request uses 0, and onLoadMore raises it before each later request: 1, 2, and so
	 * on.
	 */
	int mIndex = 0;// 标识第几页
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_history);
		mHandler = new Handler();
		mEventData = new ArrayList<HomeEventFlowData>();
		initViews();
	}

	private void initViews() {
		mMainBackRl = (RelativeLayout) findViewById(R.id.history_title_main);
		mNoEventPictureIv = (ImageView) findViewById(R.id.iv_no_event_history);
		ImageView eventClose = (ImageView) findViewById(R.id.history_event);

		eventClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.history_more)).setVisibility(View.GONE);
		mListViewLv = (XListView) findViewById(R.id.listview_history);		
		// Pull-to-refresh is off, which is why onRefresh is empty; only load-more triggers new
		// requests.
		mListViewLv.setPullRefreshEnable(false);
		mListViewLv.setPullLoadEnable(true);
		mListViewLv.setXListViewListener(this);
		adapter = new FlowEventAdapter(HistoryEventFlowActivity.this);
		mListViewLv.setAdapter(adapter);
		// 每个事件item的点击事件处理
		mListViewLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list adds a header row at position 0, so the data index is one lower; a tap
				// on that header gives -1 and is ignored.
				int index = position - 1;
				if (index < 0)
					return;
				String gotoUrlstr = mEventData.get(index).getmGotoUrl();
				if (!TextUtils.isEmpty(gotoUrlstr)) {
					// An app link such as one starting with "xifu" and ending with
					// "bill_center_page" opens the order center. Otherwise a non-empty biz_id
					// opens that business, and failing that the URL opens in WebViewActivity.
					if (gotoUrlstr.endsWith("bill_center_page") && gotoUrlstr.startsWith("xifu")) {
						Intent intent = new Intent(HistoryEventFlowActivity.this, OrderCenterActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
						startActivity(intent);
					} else {
						if (!TextUtils.isEmpty(mEventData.get(index).getmBizId())) {
							NewBizBase updateStatusAsyncTask = new NewBizBase();
							updateStatusAsyncTask.gotoProjectByById(HistoryEventFlowActivity.this,
									mEventData.get(index).getmBizId());
						} else {
							// 如果在一秒钟连续触发则不处理，防止连击跳转网页
							if (isFastDoubleClick())
								return;
							Intent i = new Intent();
							i.setClass(HistoryEventFlowActivity.this, WebViewActivity.class);
							i.putExtra("url", mEventData.get(index).getmGotoUrl());
							i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
							MobclickAgent.onEvent(HistoryEventFlowActivity.this, "home_eventClicked");
							startActivity(i);

						}
					}
				}
			}
		});
		getFlowEvent(mIndex);

	}
	long lastClickTime = 0;

	/**
	 * Updates lastClickTime on every call. For example, taps at 5000 and 5800 ms differ by 800,
	 * which is within 1000, so the second is ignored; a third tap at 7000 differs by 1200 and is
	 * allowed. The first call compares against 0 and returns false.
	 */
	final boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		lastClickTime = time;
		if (timeD <= 1000) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {

		// The page number is incremented inside the delayed runnable, so it changes 100 ms after
		// the pull, not at once.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mIndex++;
				loadMoreData(mIndex);

			}
		}, 100);

	}

	/**
	 * onLoad runs right after the request is sent rather than when it returns, so the footer stops
	 * before the new page arrives.
	 */
	final void loadMoreData(int index) {
		getFlowEvent(index);
		onLoad();
	}

	private void onLoad() {
		mListViewLv.stopRefresh();
		mListViewLv.stopLoadMore();
		mListViewLv.setRefreshTime("刚刚");
	}

	/**
	 * 获取历史事件流 index:表示第几分页列表
	 */
	private void getFlowEvent(int index) {
		// A progress dialog opens for every page request; the success, failure and onFinish paths
		// hide it.
		Config.showProgress(this, "请稍后！");
		AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams params = Config.addOSInfo(getApplicationContext());
		params.put("page", index + "");
		client.addHeader("Cookie", Config.getSessionId(this));
		client.setTimeout(1000 * 60);
		client.get(Config.BASE_URL + "/events_stream/external/v1/history_events", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					if (statusCode == 200) {
						if (response.has("retcode")) {
							String retcode = response.getString("retcode");
							// Success here is the six-character "000000"; any other retcode shows
							// retmsg as a toast.
							if (retcode.equals("000000")) {
								Config.hideProgress();

								parseEvent(response);
							} else {
								Toast.makeText(getApplicationContext(), response.getString("retmsg").toString(),
										Toast.LENGTH_SHORT).show();
								Config.hideProgress();
							}
							// onFinish also hides the progress, so every outcome of the request
							// ends with it closed.
							Config.hideProgress();
						}
					}
				} catch (Exception e) {
					Config.hideProgress();
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				throwable.printStackTrace();
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());
			};

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// Unlike the string overload, this JSON failure path shows the user no message.
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}
		});
	}

	/**
	 * getString throws if any of the nine keys is missing; parsing then stops, items already
	 * appended stay, and onSuccess catches the exception.
	 */
	final void parseEvent(JSONObject response) throws JSONException {
		JSONArray jsonArr = response.getJSONArray("data");
		if (jsonArr.length() != 0) {
			for (int i = 0; i < jsonArr.length(); i++) {
				HomeEventFlowData event = new HomeEventFlowData();
				JSONObject json = (JSONObject) jsonArr.get(i);
				event.setmAppType(json.getString("app_type"));
				event.setmBizIconUrl(json.getString("biz_icon_url"));
				event.setmBizId(json.getString("biz_id"));
				event.setmDescribe(json.getString("describe"));
				event.setmEventId(json.getString("event_id"));
				event.setmEventName(json.getString("event_name"));
				event.setmEventStatu(json.getString("event_status"));
				event.setmGotoUrl(json.getString("goto_url"));
				event.setmPushTime(json.getString("push_time"));
				mEventData.add(event);
			}
		}
		// Checked after appending, so the empty picture appears only when no page has yet produced
		// an event; a later empty page leaves the existing list as it is.
		if (mEventData.size() == 0 || mEventData == null) {
			mNoEventPictureIv.setVisibility(View.VISIBLE);
			mListViewLv.setVisibility(View.GONE);
			mMainBackRl.setBackgroundResource(R.color.history_event_title_white);
		} else {
			mMainBackRl.setBackgroundResource(R.color.usual_white_bg);
			mNoEventPictureIv.setVisibility(View.INVISIBLE);
			mListViewLv.setVisibility(View.VISIBLE);
			// The same growing list is passed again after each page, so the adapter receives every
			// event loaded so far.
			adapter.setDatas(mEventData);
		}
	}
}
