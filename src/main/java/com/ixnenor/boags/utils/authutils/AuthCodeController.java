/*
 * Keeps an auth code in shared preferences behind a lazily created singleton. config stores a
 * context once, and the cache getter and updater read and write the AUTH_CODE key through that
 * context. The network method posts an AuthCode request asynchronously.
 */
package com.ixnenor.boags.utils.authutils;

import android.content.Context;

import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.ui.schoolpay.invoke.AuthCode;
import com.ixnenor.boags.utils.PrefUtils;
import com.ixnenor.boags.utils.SPConstant;

public class AuthCodeController {

	private static AuthCodeController mAuthCodeController;
	private static Context sContext;

	/**
	 * Only the first context passed is kept, and later calls change nothing.
	 */
	public static void config(Context context){
		if(sContext == null){
			sContext = context;
		}
	}

	public static AuthCodeController getInstance(){
		if(mAuthCodeController == null){
			synchronized (AuthCodeController.class) {
				if (mAuthCodeController == null) {
					mAuthCodeController = new AuthCodeController();
				}
			}
		}
		return mAuthCodeController;
	}

	public String getAuthCodeFromCache(){
		return (String) PrefUtils.get(sContext, SPConstant.AUTH_CODE, "");
	}

	public void getAuthCodeFromHttp(AuthCode invokeItem, String url, BaseJsonResponseHandler handler){
		// url is handed to setHeader on the shared global engine, then the request goes out as a
		// POST and results arrive on handler.
		AsycHttpFactory.getInstance().getGlobalHttpEngine().setHeader(url).
			invokeAsync(invokeItem, AsycHttpEnum.POST, handler);
	}

	public void updateAuthCodeCaChe(String authCode){
		// config must run first, otherwise this throws NullPointerException before PrefUtils is
		// reached.
		if(sContext == null){
			throw new NullPointerException("sContext cant be nil! config context firstly");
		}else
			PrefUtils.put(sContext, SPConstant.AUTH_CODE, authCode);
	}


}
