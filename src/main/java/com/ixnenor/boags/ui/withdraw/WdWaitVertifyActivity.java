/*
 * Shows the outcome of a real-name verification as either a pending screen or a rejected screen,
 * chosen from a status string extra. onCreate binds the views, sets the title and back arrow, then
 * checkState posts a message to the handler. The handler switches the views on the main thread
 * after onCreate returns. On the rejected screen the reupload button opens GrantCerActivity or
 * WdDspositCerActivity depending on the TYE_STATUE_FROM extra. The back arrow and the back key
 * both open FiveMainActivity with tab_index 3.
 */
package com.ixnenor.boags.ui.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.grant.GrantCerActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 类描述：等待审核页面
 * 
 */
public class WdWaitVertifyActivity extends WdDepositBaseActivity {
	private RelativeLayout mWaitTextLayoutId;
	private TextView mUnpassText;
	private ImageView mImageView;
	Button mReUnloadBtn;
    /**
     * Status read from the intent under TYE_STATUE_KEY. Only TYE_STATUE_WAIT selects the pending
     * screen; any other value, or none, selects the rejected one.
     */
    public  String mState;
    public static final String TYE_STATUE_WAIT="wd_status_wait";
    public static final String TYE_STATUE_FAIL="wd_status_fail";
    public static final String TYE_STATUE_KEY="wd_status_key";
    public static final String TYE_STATUE_FROM="cerIn";
	private ImageView mBackImg;

    /**
     * Message 1 shows the pending layout. Message 2 shows the rejected layout and only then
     * attaches the reupload button's listener, so the button has no listener in the pending state.
     */
    Handler handler=new Handler()
    {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showWaitUI();
                break;
                case 2:
                    showUnpassUI(WdWaitVertifyActivity.this.getResources().getString(R.string.wd_real_status_unpass));
                    mReUnloadBtn.setOnClickListener(listenerCer);
                break;

                default:
                    break;
            }
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wd_activity_wait_vertify);
		mWaitTextLayoutId=(RelativeLayout)findViewById(R.id.wd_wait_text_layout_id);
		mUnpassText=(TextView)findViewById(R.id.wd_vertify_text_id);
        mImageView=(ImageView)findViewById(R.id.imageView);
        mReUnloadBtn=(Button)findViewById(R.id.wd_reupload_btn_id);
        mBackImg=(ImageView) findViewById(R.id.five_back);
        setTitle();
		checkState();
	}
  
    private void checkState()
    {
    	mState=this.getIntent().getStringExtra(TYE_STATUE_KEY);
    	 Message msg=new Message();
    	// The null check runs before equals so a missing extra is not dereferenced. Example:
    	// "wd_status_wait" gives what=1; "wd_status_fail", any other value or no extra gives
    	// what=2.
    	if(mState!=null&&mState.equals(TYE_STATUE_WAIT))
    	{
    		 msg.what=1;
    	}
    	else
    	{
    		msg.what=2;
    	}
    	 
    	handler.sendMessage(msg);
    }
    /**
     * Opens the main screen with tab_index 3 without finishing this activity itself; whether this
     * screen closes is left to the caller.
     */
    final void goBack(){
        Intent intent = new Intent(getContext(), FiveMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("tab_index", 3);
        startActivity(intent);
    }
    private void setTitle()
    {
    	TextView mTitleTextView=(TextView)this.findViewById(R.id.five_title);
    	mTitleTextView.setText(getResources().getString(R.string.wd_verify_real_name));
    	// listenerCer serves both the back arrow and, once the rejected screen is shown, the
    	// reupload button, and dispatches on the clicked view's id.
    	mBackImg.setOnClickListener(listenerCer);
    }
    final void showUnpassUI(String str)
    {
    	
    	// The reason is prepended only when isLegalStr accepts str, and the TextView's current
    	// text is kept after a comma. Example: prefix P, reason S and existing text E become
    	// "PS,E".
    	if(isLegalStr(str))
    	mUnpassText.setText(getResources().getString(R.string.wd_real_status_unpass_reason)+str+","+mUnpassText.getText());
    	mImageView.setVisibility(View.VISIBLE);
    	 mWaitTextLayoutId.setVisibility(View.GONE);
         mUnpassText.setVisibility(View.VISIBLE);
    	 mImageView.setImageResource(R.drawable.wd_verify_status_fail);
    	 mReUnloadBtn.setVisibility(View.VISIBLE);
    	
    }
    /**
     * Mirror of showUnpassUI: the status image and wait text are shown, while the rejection text
     * and reupload button are hidden.
     */
    final void showWaitUI()
    {
    	 mImageView.setVisibility(View.VISIBLE);
    	 mWaitTextLayoutId.setVisibility(View.VISIBLE);
         mUnpassText.setVisibility(View.GONE);
    	 mImageView.setImageResource(R.drawable.wd_verify_status_wait);
    	 mReUnloadBtn.setVisibility(View.GONE);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the main screen and still passes the event to super, so the default
        // back handling also runs.
        if(KeyEvent.KEYCODE_BACK==keyCode) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    View.OnClickListener listenerCer = new View.OnClickListener() {

    	@Override
    	public void onClick(View v) {
    		if(v.getId()== R.id.wd_reupload_btn_id)
    		{
    			// An extra cerIn equal to "fromGrantValue" routes to GrantCerActivity, and any
    			// other value routes to WdDspositCerActivity. The extra is dereferenced directly,
    			// so it must be present whenever this button can be tapped.
    			if(getIntent().getStringExtra(TYE_STATUE_FROM).equals("fromGrantValue")){
    				startActivity(new Intent(getContext(), GrantCerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
    			}else{
    				startActivity(new Intent(getContext(), WdDspositCerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
    			}
    		}
    		else if(v.getId()== R.id.five_back)
    		{
    			 goBack();
    		}
    	}
    };
 
    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics pause and resume calls are paired with this activity's own lifecycle
        // callbacks.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
