/*
 * Shows one grant project handed over in an intent extra and lets the user claim it. onCreate
 * reads the GrantProjectEntity, initViews fills the views from it, and operaUI locks the page when
 * the project is already finished. Tapping the get button disables it for two seconds. If the
 * profile is marked uncertified, judgeCertify first asks the verification endpoint. The claim is
 * posted by requestGrant only when that answer allows it; otherwise a dialog points the user to
 * card binding. A successful claim opens OrderDetails and closes this screen.
 */
package com.ixnenor.boags.ui.grant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.GrantProjectEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.WBaseActivity.HttpSuccess;
import com.ixnenor.boags.ui.ordercenter.OrderDetails;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class GrantStateActivity extends GrantBaseActivity {
	Button mGetBtn;
	private ImageView mBackImg;
	private TextView mTitleTxt;
	private TextView mIntroTxt;
	private TextView mStateTxt;
	private TextView mEndTimeTxt;
	private TextView mBalanceTxt;
	private RelativeLayout mMainRelaLayout;
	/**
	 * Assigned in onCreate before initViews and operaUI run, and both read it, so that order must
	 * hold.
	 */
	private GrantProjectEntity mLocalEntity;
	/**
	 * Intent extra key under which callers must put a serializable GrantProjectEntity.
	 */
	public final static String EXTRA_PROJECT_ENTITY="projectEntity";

	/**
	 * Needs setContentView to have run and mLocalEntity to be set, because it both looks up views
	 * and reads the entity.
	 */
	private void initViews() {
		mGetBtn = (Button) this.findViewById(R.id.grant_stadetail_get_btn);
		mBackImg = (ImageView) this.findViewById(R.id.common_title_left_btn);
		mTitleTxt = (TextView) this.findViewById(R.id.common_title_center_txt);
		mIntroTxt = (TextView) this
				.findViewById(R.id.grant_projectintro_txt);
		mStateTxt = (TextView) this
				.findViewById(R.id.grant_state_txt);
		mEndTimeTxt = (TextView) this.findViewById(R.id.grant_state_end_time);
		mBalanceTxt = (TextView) this.findViewById(R.id.grant_state_balance);
		mMainRelaLayout=(RelativeLayout)this.findViewById(R.id.grant_state_main_relative);
		mGetBtn.setOnClickListener(listener);
		mBackImg.setOnClickListener(listener);
		mEndTimeTxt.setText(getString(R.string.grant_pro_end_time)+mLocalEntity.getProEndTime());
		mTitleTxt.setText(mLocalEntity.getProName());
		mIntroTxt.setText(mLocalEntity.getProIndroduction());
		mStateTxt.setText(GrantProjectEntity.GrantStateEnum
				.getEnumStr(mLocalEntity.getEndState()));
		mBalanceTxt.setText(mLocalEntity.getAmount());

	}

	// Re-enables the get button once the click delay has passed.
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// handleMessage runs on the thread that created this Handler, which is the UI thread.
			// The Timer's background thread therefore posts a message instead of touching the
			// button itself.
			mGetBtn.setClickable(true);
		}
	};

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.grant_stadetail_get_btn) {
				// Blocks repeat taps for 2000 ms so several claim requests are not fired at once.
				// The timer then sends an empty message to the handler, which makes the button
				// clickable again.
				mGetBtn.setClickable(false);
				new Timer().schedule(new TimerTask() {
					@Override
					public void run() {
						handler.sendMessage(new Message());
					}
				}, 2000);
				// Only the exact value "no" triggers the verification lookup; any other value goes
				// straight to the network check and the claim.
				if(ProFileEntity.getInstance(getApplicationContext()).getIs_cert().equals("no"))
				  judgeCertify();
				else{
					if(!Config.hasInternet(GrantStateActivity.this)){
					  Config.showNetWorkWarring(GrantStateActivity.this);
				}else{
					Config.showProgress(GrantStateActivity.this, R.string.progressbar_message);
				     requestGrant();
				
				}
				}
		
			} else if (v.getId() == R.id.common_title_left_btn) {
				goBack();
			}
		}
	};
	  /**
	   * Sends a request with empty params to the verification search URL. The HttpSuccess callback
	   * registered here decides whether to continue to requestGrant or to show the certification
	   * dialog.
	   */
	  final void  judgeCertify(){
			com.loopj.android.http.RequestParams params=new com.loopj.android.http.RequestParams();
			initHttpRequest(Config.BASE_URL_WD+Config.WD_VERTIFY_SEARCH, params, true);
			setHttpSuccess(new HttpSuccess() {
				
				@Override
				public void onHttpSuccess(JSONObject jsonObject) throws JSONException {
					// "data" is read before retcode is checked, so a reply without a data object
					// throws JSONException here and never reaches showCertifyTips.
					JSONObject data=jsonObject.getJSONObject("data");
				
					
					// All three must hold: a retcode key, retcode "0000" and data status "ATP".
					// Any other combination, such as "0000" with another status, shows the dialog
					// instead.
					if(jsonObject.has("retcode") && jsonObject.getString("retcode").equals("0000")&&data.getString("status").equals("ATP")){
					  if(!Config.hasInternet(GrantStateActivity.this)){
						  Config.showNetWorkWarring(GrantStateActivity.this);
					}else{
						Config.showProgress(GrantStateActivity.this, R.string.progressbar_message);
					     requestGrant();
					
					}
						 
					}else{
						showCertifyTips();
					}	
				}
				
			});
		  }
	
	/**
	 * SUCCESS, GETTING and OVER lock the page with a grey background (rgb 207,216,220) and a
	 * disabled button that shows the state text. Any other state leaves the layout as inflated.
	 */
	private void operaUI(GrantProjectEntity.GrantStateEnum stateEnum){
		if(stateEnum.equals(GrantProjectEntity.GrantStateEnum.SUCCESS)||
				stateEnum.equals(GrantProjectEntity.GrantStateEnum.GETTING)||stateEnum.equals(GrantProjectEntity.GrantStateEnum.OVER)){
			this.mMainRelaLayout.setBackgroundColor(Color.rgb(207,216,220));
			this.mGetBtn.setBackgroundResource(R.drawable.lightgray_grant);
			this.mGetBtn.setClickable(false);
			this.mGetBtn.setText(GrantProjectEntity.GrantStateEnum
					.getEnumStr(mLocalEntity.getEndState()));
			this.mStateTxt.setTextColor(getResources().getColor(R.color.font_balance));
		}
	
	}
	/**
	 * The caller shows the progress indicator first; onFinish and both failure paths hide it.
	 */
	final void requestGrant() {
		AsyncHttpClient asyncHttpClient = Config.getHttpClientWithParams(this, true);
		String url = Config.GRANT_GET_MONRY_URL;
		RequestParams params=Config.addOSInfo(getApplicationContext());
		params.put("prj_key", mLocalEntity.getProKey());
		asyncHttpClient.addHeader("Cookie", Config.getSessionId(this));
		// 60000 ms, a one-minute timeout.
		asyncHttpClient.setTimeout(60000);
		asyncHttpClient.post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onFinish() {
				super.onFinish();
				Config.hideProgress();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				 throwable.printStackTrace();
                Config.hideProgress();
                Config.showThrowableMsg(throwable, getApplicationContext());  
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Config.hideProgress();
				Config.showThrowableMsg(throwable, getApplicationContext());  
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				// Only HTTP 200 is handled, and a body without a retcode key does nothing.
				if (statusCode == 200) {
					Config.putLog(response.toString());
					try {
						if (response.has("retcode")) {
							String result = response.getString("retcode");
							Intent intent = new Intent();
							if (result.equals("0000")) {
								// Receivers of this action are notified before the screen switches
								// to the order details.
								Intent intent2 = new Intent(
										"com.ixnenor.wallet.LOGIN_OR_LOGOUT");
								sendBroadcast(intent2);
								intent.setClass(GrantStateActivity.this,
										OrderDetails.class);
								// Each value is read from the data object; a missing key throws,
								// the catch below swallows it, and no navigation happens.
								intent.putExtra("confirm_time", response
										.getJSONObject("data").getString(
												"confirm_time"));
								intent.putExtra("prj_name", response
										.getJSONObject("data")
										.getString("prj_name"));
								intent.putExtra("confirm_type", response
										.getJSONObject("data").getString(
												"confirm_type"));
								intent.putExtra("amount", response
										.getJSONObject("data").getString(
												"amount"));
								// These fixed values match GrantVerifyBankResultActivity, so
								// OrderDetails gets the same extras from both claim paths.
								intent.putExtra("status", 3);
								intent.putExtra("busi_type", 101);
								intent.putExtra("from", 21);
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								startActivity(intent);
								// Closing here keeps Back on OrderDetails from returning to a
								// project that has already been claimed.
								finish();
							} else if (result.equals("2002")) {
								// Retcode "2002" is handed to Config.reLogin instead of being
								// shown as a message.
								Config.reLogin(GrantStateActivity.this);
							} else {

								Toast.makeText(getApplicationContext(),
										response.getString("retmsg"),
										Toast.LENGTH_SHORT).show();
								Config.hideProgress();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		});

	}
	
	/**
	 * Cancel only dismisses the dialog. The positive button opens the payment plugin's bind-card
	 * list with the profile's yjf bind id.
	 */
	final void showCertifyTips(){
		AlertDialog dialog=new AlertDialog.Builder(GrantStateActivity.this)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(R.string.general).setMessage(R.string.grant_certift_tips)
		.setNegativeButton(R.string.cancel, null)
		.setPositiveButton(R.string.verify_immediate, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			   SuperPaymentPlugin.startBindCardList(getContext(), ProFileEntity.getInstance(getApplicationContext()).getYjf_bind_id(), 0); 
			}
		}).create();
		// Taps outside the dialog do not close it, so the user must choose one of the two buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	  }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_grant_state);
		mLocalEntity=(GrantProjectEntity) getIntent().getSerializableExtra(EXTRA_PROJECT_ENTITY);
		
		initViews();
		// Runs after initViews because it changes the views that initViews looked up.
		operaUI(mLocalEntity.getEndState());
	}


    final void goBack(){
           finish();
	}
    /**
     * goBack finishes the activity, and the key event is still passed to super, whose result is
     * returned.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		   if (keyCode == KeyEvent.KEYCODE_BACK) {
		    	   goBack();
		   }
		   return super.onKeyDown(keyCode, event);
	  }
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics session tracking; every onPause call is paired with the onResume call below.
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
