/*
 * Keeps one shared instance that reads the login session id from Config, stores a session string
 * through PrefUtils under a single fixed key, and clears cookies saved by PersistentCookieStore.
 * Every instance method uses the static context set by config, so config must run first. Only the
 * update and clear-cache methods check this, throwing NullPointerException while the context is
 * unset.
 */
package com.ixnenor.boags.utils;

import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;

public class SessionLocalManager {
	
	private static SessionLocalManager mSessionLocalManager = null;
	/**
	 * Shared by all instance methods; it stays null until config is called.
	 */
	private static Context sContext;
	
	private static String JavaSessionCacheKey = "JavaSessionDefaultKey";
	
	public static void config(Context context){
		sContext = context;
	}
	
	public static SessionLocalManager getInstance(){
		if(mSessionLocalManager == null){
			synchronized (SessionLocalManager.class) {
				// This second check inside the lock stops a thread that waited for the lock from
				// creating another instance.
				if(mSessionLocalManager == null){
					mSessionLocalManager = new SessionLocalManager();
				}
			}
		}
		return mSessionLocalManager;
	}
	
	public String getLogionSessionId(){
		return Config.getSessionId(sContext);
	}
	
	public String getJavaSessionCache(){
		// Returns "" when nothing has been stored yet.
		return (String)PrefUtils.get(sContext, JavaSessionCacheKey, "");
	}
	
	public void updateJavaSessionCacheByCode(String newSessionKey){
		if(sContext==null){
			throw new NullPointerException("sContext cant be nil! config context firstly");
		}
		
		PrefUtils.put(sContext, JavaSessionCacheKey, newSessionKey);
	}
	
	public void clearJavaSessionCache(){
		if(sContext==null){
			throw new NullPointerException("sContext cant be nil! config context firstly");
		}
		
		PrefUtils.remove(sContext, JavaSessionCacheKey);
	}
	
	public void clearLoginSession(){
		// A new store on the same context clears every cookie it persisted, not only the session
		// cookie.
		PersistentCookieStore persistentCookieStore = new PersistentCookieStore(sContext);
		persistentCookieStore.clear();
	}

}
