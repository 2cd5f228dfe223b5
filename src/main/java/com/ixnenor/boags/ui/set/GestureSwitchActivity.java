/*
 * Settings screen that turns a gesture lock on or off and lets the user change it. Whether a
 * gesture exists is judged only by whether the "datas" preferences contain the key "lockdata" plus
 * the username. onResume re-reads that key to set the switch and show or hide the modify row.
 * Turning the switch on while the modify row is hidden goes straight to LockActivity. Turning it
 * off, or tapping modify, opens a password dialog whose confirm button carries the mode as its
 * tag. The entered password is checked by the server before either changing the gesture or
 * removing the stored key.
 */
package com.ixnenor.boags.ui.set;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.LockActivity;
import com.ixnenor.boags.ui.WBaseActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.views.SlideSwitch;
import com.ixnenor.boags.views.SlideSwitch.SlideListener;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class GestureSwitchActivity extends WBaseActivity {

    /**
     * Mode tags for the password dialog. checkPassword treats 0 as modify and any other value as
     * close.
     */
    private final int GESTURE_MODIFY = 0;

    private final int GESTURE_CLOSE = 1;

    SlideSwitch mSlideSwitch;


    EditText mPwdEditText;

    RelativeLayout mGestureModifyLy;
    AlertDialog mDialog;
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.gesture_modify_ly:
                    showThisDialog(GESTURE_MODIFY);
                    break;
                // Cancelling restores the switch to on. The dialog was opened either by the switch
                // sliding off or from the modify row, which is only visible while a gesture is
                // set.
                case R.id.txt_cancle:
                    mDialog.cancel();
                    mSlideSwitch.setState(true);
                    break;
                case R.id.txt_confirm:
                    // The server check runs only when isLegalStr accepts the trimmed input. The
                    // confirm button's tag supplies the mode set in showThisDialog.
                    if (isLegalStr(mPwdEditText.getText().toString().trim())) {
                        checkPassword((Integer) v.getTag());
                    }
                    break;
                case R.id.back_btn:
                    goBack();
                default:
                    break;
            }
        }

    };

    SharedPreferences mSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesture_switch_ly);

        // The key must be built here before onResume, which the lifecycle calls after onCreate,
        // reads it through isSetGesture.
        key = "lockdata" + getUsername();
        mSp = getSharedPreferences("datas", MODE_PRIVATE);

        initView();
    }

    private void initView() {
        mSlideSwitch = (SlideSwitch) findViewById(R.id.slide_switch);

        mGestureModifyLy = (RelativeLayout) findViewById(R.id.gesture_modify_ly);
        TextView top_title = (TextView) findViewById(R.id.top_title);
        top_title.setText(getString(R.string.gesture_switch_text));
        mSlideSwitch.setSlideListener(slideListener);

        mGestureModifyLy.setOnClickListener(listener);

        findViewById(R.id.back_btn).setOnClickListener(listener);
        mDialog = new AlertDialog.Builder(this).create();

        mDialog.setCancelable(false);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.gesture_dialog_test_ly, null);
        mDialog.setView(layout);

    }

    /**
     * The layout is applied to the window after show, replacing the content the dialog installs
     * when shown. The edit text and buttons are therefore looked up again on each call, so
     * mPwdEditText always points at the current dialog's field.
     */
    final void showThisDialog(int tag) {
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.gesture_dialog_test_ly);
        mPwdEditText = (EditText) window.findViewById(R.id.login_pwd_EditText);
        RelativeLayout confirm = (RelativeLayout) window.findViewById(R.id.txt_confirm);
        RelativeLayout cancle = (RelativeLayout) window.findViewById(R.id.txt_cancle);
        confirm.setOnClickListener(listener);
        cancle.setOnClickListener(listener);
        confirm.setTag(tag);

        Config.showSoftInput(mPwdEditText);
    }

    String key;

    SlideListener slideListener = new SlideListener() {

        @Override
        public void open() {
            // Acts only when the modify row is hidden, which this screen uses to mean no gesture
            // is stored. This opens LockActivity with "from" set to 5.
            if (mGestureModifyLy.getVisibility() == View.GONE) {
                gotoLockActivity();
            }
        }

        @Override
        public void close() {
            showThisDialog(GESTURE_CLOSE);
        }
    };

    private boolean isSetGesture() {
        return mSp.contains(key);
    }

    private void openSwitch() {
        mGestureModifyLy.setVisibility(View.VISIBLE);
        mSlideSwitch.setState(true);
    }

    /**
     * Also cancels the dialog, which closes it after a successful password check. The call does no
     * harm when onResume runs it with the dialog not showing.
     */
    final void closeSwitch() {
        mGestureModifyLy.setVisibility(View.GONE);
        mSlideSwitch.setState(false);
        mDialog.cancel();
    }

    final void gotoLockActivity() {

        Intent i = new Intent(getContext(), LockActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        i.putExtra("from", 5);
        startActivity(i);
        mDialog.cancel();
        // Finishing this screen means it will be created anew, and its state re-read from
        // preferences, the next time it is opened.
        finish();
    }

    /**
     * Sends the user id and the trimmed password, along with the OS info from Config.addOSInfo, to
     * the check_login_password endpoint. On a success response, type 0 opens LockActivity to set a
     * new pattern. Any other type switches the lock off and removes the key, so isSetGesture then
     * reports no gesture. A failed check shows the response's "retmsg" value.
     */
    final void checkPassword(final int type) {
        RequestParams params = Config.addOSInfo(getApplicationContext());
        params.put("userid", getUserId_2());
        params.put("password", mPwdEditText.getText().toString().trim());
        initHttpRequest(Config.BASE_URL + "/app/v4/check_login_password", params, true);
        setHttpSuccess(new HttpSuccess() {

            @Override
            public void onHttpSuccess(JSONObject response) throws JSONException {
                if (isSuccessFromServer(response)) {
                    if (type == 0) {
                        gotoLockActivity();
                    } else {
                        closeSwitch();

                        SharedPreferences.Editor editor = mSp.edit();
                        editor.remove(key);
                        editor.apply();
                    }
                }
                else
                    showValueFromJson(response, "retmsg");
            }
        });


    }

    /**
     * Syncs the switch and the modify row with the stored key each time the screen comes to the
     * front, then records the resume for analytics.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isSetGesture()) {
            openSwitch();
        } else {
            closeSwitch();
        }

        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    final void goBack() {
        finish();
    }

}
