package com.ixnenor.boags.http;

import com.ixnenor.boags.utils.Config;

/**
 * Hands out the engines of the app's servers: the java services, the local (campus) services and
 * the global (open platform) services, all behind the server base URL of utils.Config.
 */
public class AsycHttpFactory {

	private static AsycHttpFactory instance;
	/**
	 * Guarded by this factory's lock. Each engine is created on first use.
	 */
	private AsycHttpEngine javaEngine, javaLocalEngine, globalEngine;

	/**
	 * Synchronized, so threads racing on first use still get the same factory.
	 */
	public static synchronized AsycHttpFactory getInstance() {
		if (instance == null) {
			instance = new AsycHttpFactory();
		}
		return instance;
	}

	public synchronized AsycHttpEngine getJavaHttpEngine() {
		// All three engines use Config.BASE_URL, but each has its own client. A cookie set on one
		// is not sent by the others.
		if (javaEngine == null) javaEngine = new AsycHttpEngine(Config.BASE_URL);
		return javaEngine;
	}

	public synchronized AsycHttpEngine getJavaLocalHttpEngine() {
		if (javaLocalEngine == null) javaLocalEngine = new AsycHttpEngine(Config.BASE_URL);
		return javaLocalEngine;
	}

	public synchronized AsycHttpEngine getGlobalHttpEngine() {
		if (globalEngine == null) globalEngine = new AsycHttpEngine(Config.BASE_URL);
		return globalEngine;
	}
}
