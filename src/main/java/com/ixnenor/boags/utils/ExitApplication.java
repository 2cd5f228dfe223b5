package com.ixnenor.boags.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open screens that registered themselves, so that they can be closed together.
 */
public class ExitApplication {

	private static ExitApplication instance;
	private final List<Activity> activities = new LinkedList<Activity>();

	public static synchronized ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		// Nothing stops a screen being added twice, and nothing removes a screen that closes by
		// itself before exit.
		activities.add(activity);
	}

	/** Closes every registered screen that is still open. */
	public void exit() {
		for (Activity a : activities) {
			if (!a.isFinishing()) {
				a.finish();
			}
		}
		// The list is emptied after closing, so a second exit does nothing until screens register
		// again.
		activities.clear();
	}
}
