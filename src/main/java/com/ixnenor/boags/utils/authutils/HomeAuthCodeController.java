/*
 * Lazily created singleton that sends an AuthCode request as an asynchronous POST through the
 * global HTTP engine. Unlike AuthCodeController it has no cache methods, so config only records a
 * context.
 */
package com.ixnenor.boags.utils.authutils;

import android.content.Context;

import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.ui.schoolpay.invoke.AuthCode;

public class HomeAuthCodeController {

	private static HomeAuthCodeController mAuthCodeController;
	private static Context sContext;

	public static void config(Context context){
		if(sContext == null){
			sContext = context;
		}
	}

	public static HomeAuthCodeController getInstance(){
		// Double-checked locking: the lock is taken only while the instance is still null.
		if(mAuthCodeController == null){
			synchronized (HomeAuthCodeController.class) {
				if (mAuthCodeController == null) {
					mAuthCodeController = new HomeAuthCodeController();
				}
			}
		}
		return mAuthCodeController;
	}

	public void getAuthCodeFromHttp(AuthCode invokeItem, String url, BaseJsonResponseHandler handler){
		AsycHttpFactory.getInstance().getGlobalHttpEngine().setHeader(url).
			invokeAsync(invokeItem, AsycHttpEnum.POST, handler);
	}

}
