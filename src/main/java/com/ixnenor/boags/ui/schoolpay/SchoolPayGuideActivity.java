/*
 * Controls entry to the school fee web screen. onResume reloads the student number from the
 * profile and the username from the datas preferences. The button handler then either asks the
 * user to bind a student number or records that the guide has been seen and forwards to the web
 * screen. The incoming intent is kept and reused as the outgoing one, so its extras, including
 * root_url and url, travel on to the next screen.
 */
package com.ixnenor.boags.ui.schoolpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.WebBizActivity;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.YKTBindActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

public class SchoolPayGuideActivity extends XifuBaseActivity {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	Intent intent;
	private String stuempno;
	private String username;
	private String root_url="";
	private String url="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schoolpay_guide_layout);
		Config.setMIUITitle(this);
		ExitApplication.getInstance().addActivity(this);
		
		preferences = getSharedPreferences("datas", Activity.MODE_PRIVATE);
		editor = preferences.edit();
		
		intent=getIntent();
		
		if(intent.hasExtra("root_url")){
			root_url=intent.getStringExtra("root_url");
		}
		if(intent.hasExtra("url")){
			url=intent.getStringExtra("url");
		}
		
		initViews();
		
	}

	private void initViews() {
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		ProFileEntity pro = ProFileEntity.getInstance(SchoolPayGuideActivity.this);
		stuempno = pro.getStuempno();
		// Read on every resume, so a number bound while this screen was in the background is seen
		// on the next click.
		username=preferences.getString("username", null);
	}

	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.left_button:

			finish();

			break;
		case R.id.bt_access_schoolpay_center:
			// An empty or null student number means no binding yet, so a confirm dialog is shown
			// instead of opening the fee pages.
			if(TextUtils.isEmpty(stuempno)){
				//提示用户先绑定
				final AlertDialog dialog = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.xifu_tip)
				.setMessage("使用“学校费用缴纳”功能需要绑定你的学号才能使用，确认绑定？")
				.setNegativeButton(2131558646,null)
				.setPositiveButton(2131558917, new DialogInterface.OnClickListener() {
					
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						// This is the same object as the activity's own intent, so setClass
						// retargets it and every incoming extra goes along, with from set to 101.
						Intent intent1 = intent;
						intent1.setClass(SchoolPayGuideActivity.this,
								YKTBindActivity.class);
						
						// This flag suppresses the onUserLeaveHint callback on this activity for
						// this launch.
						intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
						intent1.putExtra("from", 101);
						startActivity(intent1);
						finish();
					}
				}).create();
				// Tapping outside does not dismiss the dialog; the user must pick a button or
				// press back.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				//不存在学号
			}else{
				//存在学号
				editor.putBoolean(username+"ShowSchoolPayInstruction", false);
				editor.commit();
				
				intent.setClass(SchoolPayGuideActivity.this, WebBizActivity.class);
			    intent.putExtra("root_url", root_url);
			    intent.putExtra("url", url);
			    
				startActivity(intent);
				finish();
				
			}
			break;
		}

	}

}
