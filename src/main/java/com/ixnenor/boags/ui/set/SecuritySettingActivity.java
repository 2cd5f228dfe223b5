/*
 * Security settings menu screen. onClickEvent reads the tapped view's id and either closes the
 * screen or opens the password, gesture or mobile-number screen. Each of those targets receives an
 * extra telling it how it was opened.
 */
package com.ixnenor.boags.ui.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.ui.ConfirmOldPasswordActivity;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.alter_phone.AlterMobileActivity;
import com.umeng.analytics.MobclickAgent;

public class SecuritySettingActivity extends XifuBaseActivity{

    /**
     * One Intent with the no-user-action flag is prepared before the id is known, and its target
     * class is chosen per case. The "from" extra is 1 for the old-password check and 2 for the
     * gesture switch. The mobile screen instead receives the current mobile from the profile
     * singleton under the "username" key. Ids not listed do nothing.
     */
    public void onClickEvent(View v) {
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.re_3:
                i.setClass(this, ConfirmOldPasswordActivity.class);
                i.putExtra("from", 1);
                startActivity(i);
                break;
            case R.id.re_1:
                i.setClass(this, GestureSwitchActivity.class);
                MobclickAgent.onEvent(this,"btn_change_graphics_pass");
                i.putExtra("from", 2);
                startActivity(i);
                break;
            case R.id.re_2:
                i.setClass(this, AlterMobileActivity.class);
                i.putExtra("username", ProFileEntity.getInstance(this).getMobile());
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_setting);
    }
}
