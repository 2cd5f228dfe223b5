package com.ixnenor.boags.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixnenor.boags.ui.LoginByLockActivity;

/**
 * Each broadcast rereads login state from the "datas" preferences, so the fields only carry values
 * within one onReceive call.
 */
public class ScreenBroadcast extends BroadcastReceiver {
    private SharedPreferences preferences;
    private Boolean isLogin = false;
    private Boolean hasLockPass = false;
    private String username = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        this.preferences = context.getSharedPreferences("datas", 0);
        this.isLogin = Boolean.valueOf(this.preferences.getBoolean("isLogin", false));
        this.username = this.preferences.getString("username", "");
        // A lock pattern counts as present when a "lockdata" key suffixed with the current
        // username exists; with no username the key is just "lockdata".
        this.hasLockPass = Boolean.valueOf(this.preferences.contains("lockdata" + this.username));
        // On unlock, ask a logged-in user with a lock pattern to unlock the app again
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && this.isLogin.booleanValue() && this.hasLockPass.booleanValue()) {
            Log.i("ScreenBroadcast", "55555555555555");
            Intent lockIntent = new Intent();
            // Launched from a receiver context, so the platform requires FLAG_ACTIVITY_NEW_TASK
            // for startActivity outside an activity.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.setClass(context, LoginByLockActivity.class);
            // Tells the lock screen it was opened by the unlock broadcast rather than by normal
            // navigation.
            lockIntent.putExtra("fromScreenOff", true);
            context.startActivity(lockIntent);
        }
    }
}
