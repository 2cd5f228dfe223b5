package com.ixnenor.boags.utils;

import android.app.Application;

import com.dorrafen.b.SessionStore;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * The app's Application: sets up the session stores of the app and of the pay SDK that their calls use.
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
		Unicorn.init(this, getPackageName(), null);
	}
}
