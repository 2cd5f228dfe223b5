/*
 * Shows a paged list of service messages from the local database, and can pull new messages from
 * the server first. When the intent extra is a legal string, getServiceDataFromServer requests
 * messages newer than the saved xf_begin_time. Its success handler then calls updateDB, which
 * stores the rows and returns the next begin time, saves that time, and calls showDataToList.
 * Otherwise showDataToList runs at once. Each load-more appends the next page of mDataList into
 * mDataListUse, the list the adapter displays, until both lists are the same size.
 */
package com.ixnenor.boags.ui.servicecenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.MessageNewEntity;
import com.ixnenor.boags.bean.XihaPayStateEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.ui.WBaseActivity.HttpSuccess;
import com.ixnenor.boags.ui.servicecenter.adapter.ServiceAdapter;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.xlistview.Page;
import com.ixnenor.boags.views.xlistview.XListView;
import com.ixnenor.boags.views.xlistview.XListView.IXListViewListener;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCenterServiceActivity extends ServiceCenterBaseActivity implements IXListViewListener {
	
	private RelativeLayout mEmptyLayout;
	private XListView mListView;
	private List<MessageNewEntity> mDataList;
	/**
	 * This is the list the adapter holds, and load-more appends into it. It must stay the same
	 * instance that was passed to the adapter.
	 */
	private List<MessageNewEntity> mDataListUse;
	public static final String DATA_FROM_SERVER = "dataFromServer";
	
	/**
	 * Only tested with isLegalStr to choose the startup path; its content is not otherwise used.
	 */
	private String mDataFromServerLength;
	private ServiceAdapter serviceInfoListAdapter;
	/**
	 * Editor for the "datas" preferences, used by showDataToList to save serviceLastTitle.
	 */
	private SharedPreferences.Editor mEditor;
	/**
	 * Page 0 is shown first in showDataToList, so the index starts at 0 and is incremented before
	 * each fetch, making page 1 the first load-more page.
	 */
	int mIndex=0;
	private Handler mHandler;
	private DBManager mDbManager;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ykt_service);
		mDataFromServerLength=this.getIntent().getStringExtra(DATA_FROM_SERVER);
		mHandler = new Handler();
		mDataList=new ArrayList<MessageNewEntity>();
		mDataListUse=new ArrayList<MessageNewEntity>();
		
		initViews();
		initData();
	}
	
	private void initViews() {
		mDbManager = getDbManager();
		SharedPreferences sp=getSharedPreferences("datas", Context.MODE_PRIVATE);
		mEditor= sp.edit();
		TextView mTitle;
		mTitle=(TextView) this.findViewById(R.id.title);
		mEmptyLayout=(RelativeLayout) findViewById(R.id.empty_layout);
		mTitle.setText(getString(R.string.hxf));
		mListView = (XListView) this.findViewById(R.id.servicelistview);
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
	}
	
	private void initData() {
		
		// With a legal extra, showDataToList runs later from the HTTP success callback, not here.
		if(isLegalStr(mDataFromServerLength)){
			getServiceDataFromServer();
			
			
			
		}else {
			showDataToList();
		}
	}
	
	public void onClickEvent(View v){
		switch (v.getId()) {
		case R.id.back:
			goBack();
			break;

		default:
			break;
		}
	}

	private void goBack() {
		finish();
	}
		 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		// The page load is posted to the handler created in onCreate and runs 100 ms later, after
		// the list's load-more callback has returned.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mIndex++;
				loadMoreData(mIndex);
			}
		}, 100);
	}

	final void loadMoreData(int pageIndex){
		// Page wraps the full list each time, and getPage returns only the slice for pageIndex,
		// which is appended to what is already shown.
		Page<MessageNewEntity> page=new Page<MessageNewEntity>(mDataList);
		List<MessageNewEntity> mDataListUseTemp =page.getPage(pageIndex);
		mDataListUse.addAll(mDataListUseTemp);
		
		// Equal sizes mean every row is now shown, so load-more is switched off.
		if (mDataList.size()==mDataListUse.size()) {
			mListView.setPullLoadEnable(false);
		}
		serviceInfoListAdapter.notifyDataSetChanged();
		onLoad();
	}
	
	
	 /**
	  * Stops the list's refresh and load-more indicators and sets the refresh-time label.
	  */
	 private void onLoad() {
         mListView.stopRefresh();
         mListView.stopLoadMore();
         mListView.setRefreshTime("刚刚");
 }
	 
	 final void showDataToList(){
		 // Re-reads the database and replaces mDataList, so rows just stored by updateDB are
		 // included.
		 mDataList=mDbManager.queryServiceList();
		 if (mDataList.size()>0) {
			 mEmptyLayout.setVisibility(View.INVISIBLE);
			 // For push type "4" the first row's message title is saved under serviceLastTitle.
			 // For any other type its busiType is saved instead.
			 if(mDataList.get(0).getPushType().equals("4")){
				 mEditor.putString("serviceLastTitle", mDataList.get(0).getMessageTitle());
				 mEditor.apply();
			 }else{
				 mEditor.putString("serviceLastTitle", mDataList.get(0).getBusiType());
				 mEditor.apply();
			 }
			 Page<MessageNewEntity> page=new Page<MessageNewEntity>(mDataList);
			// Page 0 becomes a fresh mDataListUse, and the adapter is built over that same
			// instance. Later addAll calls therefore appear after notifyDataSetChanged.
			mDataListUse =page.getPage(0);
			if (mDataList.size()==mDataListUse.size()) {
				mListView.setPullLoadEnable(false);
			}
			
			serviceInfoListAdapter=new ServiceAdapter(getContext(), mDataListUse);
			mListView.setAdapter(serviceInfoListAdapter);
		}else{
			mEmptyLayout.setVisibility(View.VISIBLE);
		}
		 // Hides the progress shown by getServiceDataFromServer; this call also runs on the
		 // local-only path.
		 Config.hideProgress();
	 }
	 
	 private void getServiceDataFromServer(){
		 Config.showProgress(getContext(), getString(R.string.toast_progress_message));
		 RequestParams params=Config.addOSInfo(getApplicationContext());
		 params.add("user_id", getUserId_2());
		 SharedPreferences sp=getSharedPreferences("datas",Context.MODE_PRIVATE);
		 // begin_time is empty until a successful response has saved xf_begin_time, and each
		 // success moves it forward.
		 params.put("begin_time", sp.getString("xf_begin_time",""));
		 initHttpRequest(Config.BASE_URL + "/app/v6/xifu_service_list", params, false);
		 setHttpSuccess(new HttpSuccess() {
			@Override
			public void onHttpSuccess(JSONObject jsonObject) throws JSONException {
				// The response is unwrapped in two steps, first "data" and then "message", each
				// read as a JSON string and parsed again.
				String data=jsonObject.getString("data");
				jsonObject=new JSONObject(data);
				data=jsonObject.getString("message");
				JSONArray jsonArray=new JSONArray(data);
				// updateDB stores the messages and returns the time that becomes the next
				// begin_time.
				String push_message_time=updateDB(jsonArray.toString());
				SharedPreferences sp=getSharedPreferences("datas",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor=sp.edit();
				editor.putString("xf_begin_time",push_message_time);
				editor.apply();
				showDataToList();
				

			}
		});
	 }
	 
	 /**
	  * Parses every array element into a MessageNewEntity and stores them all in one call. It then
	  * records the stored service count for the current user and returns the next begin time.
	  */
	 final String updateDB(String data) throws JSONException{
		 List<MessageNewEntity> serviceInfos = new ArrayList<MessageNewEntity>();
		 JSONArray jsonArray=new JSONArray(data);
		 int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				MessageNewEntity serviceInfo = new MessageNewEntity(jsonArray.getJSONObject(i));
				serviceInfos.add(serviceInfo);
			}
			getDbManager().addServiceService(serviceInfos);
			
			List<MessageNewEntity> mDataListsql=mDbManager.queryServiceList();
			// The sum exceeds the stored count only when the array is non-empty. For example, 3
			// new rows plus 10 stored gives 13 > 10, while 0 new rows skips the update.
			if ((jsonArray.length()+mDataListsql.size())>mDataListsql.size()) {
				XihaPayStateEntity entity =new XihaPayStateEntity();
				entity.setUsername(getUsername());
				// The count saved is the full number of stored rows after the insert, not the
				// number of new rows.
				entity.setServiceReadCount(mDataListsql.size());
				// Updates this user's existing state row, or adds one if none exists yet.
				if (mDbManager.hasXihaStatue(entity)) {
					mDbManager.updateXihaState(entity);
				}else{
					mDbManager.addXihaStatue(entity);
				}
			}
			// An empty array keeps the previously saved begin time.
			if (size == 0) {
				return getSharedPreferences("datas", Context.MODE_PRIVATE).getString("xf_begin_time", "");
			}
			// Element 0's push_message_time is used as is; no comparison across elements picks the
			// latest time.
			return jsonArray.getJSONObject(0).getString("push_message_time");
			
	 }
	 
	 
	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 // Closes the database manager taken in initViews.
		 mDbManager.closeDB();
	 }
}
