/*
 * Shows one-card news items from the "yktnews" table in a paged list. If the intent carries a
 * legal JSON array string, initData first stores it through updateDB and saves the current time as
 * ykt_begin_time. A parse failure is printed, and the list is still loaded from the database. Page
 * 0 appears first, and each load-more appends the next page into the list the adapter holds until
 * every row is shown.
 */
package com.ixnenor.boags.ui.servicecenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.ServiceInfoListAdapter;
import com.ixnenor.boags.bean.CenterInfo;
import com.ixnenor.boags.bean.XihaPayStateEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.xlistview.Page;
import com.ixnenor.boags.views.xlistview.XListView;
import com.ixnenor.boags.views.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCenterYktActivity extends ServiceCenterBaseActivity implements IXListViewListener{
	
	private RelativeLayout mEmptyLayout;
	private XListView mListView;
	public static final String DATA_FROM_SERVER = "dataFromServer";
	private DBManager mDbManager;
	private List<CenterInfo> mDataList;
	private List<CenterInfo> mDataListUse;
	/**
	 * JSON array text from the intent; when legal, it is stored before the list is read.
	 */
	private String mDataFromServer;
	private ServiceInfoListAdapter mServiceInfoListAdapter;
	/**
	 * Starts at 0 because initData shows page 0. Each load-more increments it before fetching, so
	 * the first extra page is 1.
	 */
	int mIndex=0;
	private Handler mHandler;
	private SharedPreferences.Editor mEditer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ykt_service);
		mDataFromServer=this.getIntent().getStringExtra(DATA_FROM_SERVER);
		mHandler = new Handler();
		mDataList=new ArrayList<CenterInfo>();
		mDataListUse=new ArrayList<CenterInfo>();
		initViews();
		initData();
	}
	
	private void initViews() {
		mDbManager = getDbManager();
		mEditer= getSharedPreferences("datas", Context.MODE_PRIVATE).edit();
		TextView mTitle;
		mTitle=(TextView) this.findViewById(R.id.title);
		mEmptyLayout=(RelativeLayout) findViewById(R.id.empty_layout);
		// The empty view stays visible unless initData finds rows.
		mEmptyLayout.setVisibility(View.VISIBLE);
		mTitle.setText(getString(R.string.ykt_service));
		mListView = (XListView) this.findViewById(R.id.servicelistview);
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
	}
	
	private void initData() {
		if(isLegalStr(mDataFromServer)){
			try {
				updateDB(mDataFromServer);
				SharedPreferences sp=getSharedPreferences("datas", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor=sp.edit();
				// This runs only after updateDB succeeds, so a JSONException leaves ykt_begin_time
				// unchanged. The value is the device's current time, not a time taken from the
				// data.
				editor.putString("ykt_begin_time", Config.getCurTime());
				editor.apply();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Read after storing so the newly added items are included.
		mDataList=mDbManager.query("yktnews");
		if (mDataList.size()>0) {
			mEmptyLayout.setVisibility(View.INVISIBLE);
			Page<CenterInfo> page=new Page<CenterInfo>(mDataList);
			mDataListUse =page.getPage(0);
			// If page 0 already holds every row, load-more is switched off.
			if (mDataList.size()==mDataListUse.size()) {
				mListView.setPullLoadEnable(false);
			}
			
			// The adapter wraps the same mDataListUse instance that loadMoreData later appends to.
			mServiceInfoListAdapter=new ServiceInfoListAdapter(this, mDataListUse);
			mListView.setAdapter(mServiceInfoListAdapter);
		}else{
			mEmptyLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public void onClickEvent(View v){
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;

		default:
			break;
		}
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
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mIndex++;
				loadMoreData(mIndex);
			}
		}, 100);
	}

	final void loadMoreData(int pageIndex){
		// Only the slice for pageIndex is taken from the full list and appended to the displayed
		// rows.
		Page<CenterInfo> page=new Page<CenterInfo>(mDataList);
		List<CenterInfo> mDataListUseTemp =page.getPage(pageIndex);
		mDataListUse.addAll(mDataListUseTemp);
		
		if (mDataList.size()==mDataListUse.size()) {
			mListView.setPullLoadEnable(false);
		}
		mServiceInfoListAdapter.notifyDataSetChanged();
		onLoad();
	}
	
	
	 private void onLoad() {
         mListView.stopRefresh();
         mListView.stopLoadMore();
         mListView.setRefreshTime("刚刚");
 }
	 /**
	  * Each element needs id, title, text_abstract, image_url, tag, text_url, create_time and
	  * school_id, and a missing key throws. Because addServiceYkt runs after the loop, a throw
	  * stores nothing from the array. full_text_url is optional.
	  */
	 private void updateDB(String json) throws JSONException {
		 List<CenterInfo> datas=new ArrayList<CenterInfo>();
		 JSONArray jsonArray = new JSONArray(json);
			if(jsonArray.length()>0){
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject = jsonArray.getJSONObject(i);	
					CenterInfo data=new CenterInfo();
					data.setId(jsonObject.getInt("id"));
					data.setTitle(jsonObject.getString("title"));
					data.setText_abstract(jsonObject.getString("text_abstract"));
					data.setImage_url(jsonObject.getString("image_url"));
					data.setTag(jsonObject.getString("tag"));
					data.setText_url(jsonObject.getString("text_url"));
					data.setCreate_time(jsonObject.getString("create_time"));
					data.setSchool_id(jsonObject.getString("school_id"));
					if(jsonObject.has("full_text_url")){
						data.setFull_text_url(jsonObject.getString("full_text_url"));
					}
					datas.add(data);
					}
				
				mDbManager.addServiceYkt(datas);
			}
			List<CenterInfo> mDataListsql=mDbManager.query("yktnews");
			// True only for a non-empty array. In that case the total stored yktnews count becomes
			// this user's ykt read count, updating or adding the state row.
			if((jsonArray.length()+mDataListsql.size())>mDataListsql.size()){
				XihaPayStateEntity entity =new XihaPayStateEntity();
				entity.setUsername(getUsername());
				entity.setYktReadCount(mDataListsql.size());
				if (mDbManager.hasXihaStatue(entity)) {
					mDbManager.updateXihaState(entity);
				}else{
					mDbManager.addXihaStatue(entity);
				}
			}
	 }
	 
	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 mDbManager.closeDB();
	 }
}
