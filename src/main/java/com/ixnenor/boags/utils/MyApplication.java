package com.ixnenor.boags.utils;

import android.app.Application;

import com.dorrafen.b.SessionStore;
import com.ixnenor.boags.utils.authutils.AuthCodeController;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * The app's Application: sets up the session and auth-code stores of the app and the pay SDK's session store, which their calls use.
 */
public class MyApplication extends Application {

	private static MyApplication instance;

	/** Whether the app came back after the screen was turned off (the unlock screen is due). */
	public boolean isFromScreenOff = false;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		SessionLocalManager.config(this);
		SessionStore.init(this);
		AuthCodeController.config(this);
		Unicorn.init(this, getPackageName(), null);
	}
}
