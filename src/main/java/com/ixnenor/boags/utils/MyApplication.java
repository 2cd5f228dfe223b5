package com.ixnenor.boags.utils;

import android.app.Application;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.SuperPaymentPlugin;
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
		// Set first so that getInstance returns this app as soon as onCreate runs.
		instance = this;
		SessionLocalManager.config(this);
		// The pay SDK's session store is set up before the SDK itself is initialised.
		SessionStore.init(this);
		// The pay SDK, with the merchant's keys its server knows (the stand-in's SdkApi.PARTNER_ID and SECRET_KEY).
		SuperPaymentPlugin.init(this, SuperPaymentPlugin.ENV_RELEASE, "20170101000000010001", "c3f1a9e7b5d20864c2ac5e9f7b3d1c08");
		AuthCodeController.config(this);
		Unicorn.init(this, getPackageName(), null);
	}
}
