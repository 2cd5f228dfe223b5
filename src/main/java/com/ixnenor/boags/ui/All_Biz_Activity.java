/*
 * Shows a grid of business entries handed over in the launching intent and, when one is tapped,
 * asks the server by POST whether that business is open before moving on. onCreate builds the grid
 * and its adapter, then fills the adapter from the "list" extra. A tap sends the chosen entry to
 * checkJavaAuthInvokeByID, which shows a progress dialog that the response handler's onFinish
 * hides. The reply leads to opening the business, a fixed toast, re-login or showing the server's
 * message.
 */
package com.ixnenor.boags.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.adapter.HomeGridViewAdapter;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.ResponseCode;
import com.ixnenor.boags.invokeitem.CheckSystemStatusById;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ResourseUtils;
import com.ixnenor.boags.utils.SessionLocalManager;
import com.ixnenor.boags.views.MyGridView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class All_Biz_Activity extends Activity {
	private MyGridView gridView;
	/**
	 * Starts as an empty list so the field is non-null when the intent carries no "list" extra.
	 */
	private List<ConfigActivityEntity> mConfigActivityEntityList = new ArrayList<ConfigActivityEntity>();
	private HomeGridViewAdapter mTopHomeGridViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_biz);
		// Must run before the data is set, because initViews creates the adapter that setDatas is
		// called on.
		initViews();
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("list")) {
			mConfigActivityEntityList = (ArrayList<ConfigActivityEntity>) intent
                    .getSerializableExtra("list");
			// An empty list leaves the adapter as it is.
			if (!mConfigActivityEntityList.isEmpty()) {
				mTopHomeGridViewAdapter.setDatas(mConfigActivityEntityList);
			}
		}
	}

	private void initViews() {
		gridView = (MyGridView) findViewById(R.id.allbizGV);
		// set the top home grid button
		mTopHomeGridViewAdapter = new HomeGridViewAdapter(this);
		gridView.setAdapter(mTopHomeGridViewAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The entry is read back from the grid's own adapter by position, so it matches
				// whatever setDatas last supplied.
				ConfigActivityEntity entity = (ConfigActivityEntity) ((AdapterView<Adapter>) parent)
						.getAdapter().getItem(position);
				checkJavaAuthInvokeByID(entity);
			}
		});
	}

	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.allback:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the progress dialog before the request; it is hidden in onFinish, not in onSuccess, so
	 * it goes away on every completed call.
	 */
	final void checkJavaAuthInvokeByID(final ConfigActivityEntity entity) {
		final String biz_id = entity.getBiz_id();
		Config.showProgress(All_Biz_Activity.this, R.string.loading);
		CheckSystemStatusById invokeitem = new CheckSystemStatusById(biz_id);
		// The login session id is sent as the header so the server can tie the status check to the
		// current user.
		AsycHttpFactory.getInstance().getJavaLocalHttpEngine()
				.setHeader(SessionLocalManager.getInstance().getLogionSessionId())
				.invokeAsync(invokeitem, AsycHttpEnum.POST, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {

							@Override
							public void onSuccess(NormalResultEntity entity) {
								String responsemsg = entity.getData();
								// An empty data string gets the network error toast whatever the
								// retcode is.
								if (!TextUtils.isEmpty(responsemsg)) {
									if (entity.getRetcode().equals(
											ResponseCode.RESPONSE_SUCCESS.toNormalString())
											&& !TextUtils
													.isEmpty(responsemsg)) {
										try {
											JSONObject object = new JSONObject(
													responsemsg);
											// optString returns an empty string when the key is
											// absent, so a missing flag falls to the fixed toast
											// rather than throwing.
											String biz_open_flag = object
													.optString("biz_open_flag");
											if (biz_open_flag.equals("1")) {// 开放即可进入
												NewBizBase newBizBase = new NewBizBase();
												newBizBase.gotoProjectByById(
														All_Biz_Activity.this,
														biz_id);
											} else {
												Toast.makeText(
														All_Biz_Activity.this,
														"暂未开放",
														Toast.LENGTH_SHORT)
														.show();
											}
										} catch (JSONException e) {
											// A malformed data string is only printed; the user
											// gets no message.
											e.printStackTrace();
										}
									} else if (entity.getRetcode().equals("2002")) {
										// Retcode "2002" sends the user to Config.reLogin instead
										// of showing the message.
										Config.reLogin(All_Biz_Activity.this);
									} else {
										Toast.makeText(All_Biz_Activity.this,
												responsemsg,
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(
											All_Biz_Activity.this,
											ResourseUtils
													.getStringByResourceId(
															All_Biz_Activity.this,
															R.string.net_alter_error),
											Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onFinish() {
								Config.hideProgress();
							}

							@Override
							public void onFailure(NormalResultEntity entity) {

							}
						}));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// The back key finishes the activity and returns true to consume the event; every other
		// key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume so the analytics agent sees each pause and
		// resume of this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
