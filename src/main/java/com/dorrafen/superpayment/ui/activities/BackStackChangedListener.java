/*
 * Keeps BaseActivity's own fragment stack in step with the support FragmentManager back stack by
 * trimming it whenever entries are popped.
 */
package com.dorrafen.superpayment.ui.activities;

import android.support.v4.app.FragmentManager;

import com.dorrafen.log.Logger;

class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {

	final BaseActivity activity;

	BackStackChangedListener(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
		Logger.debug("BaseActivity", "onBackStackChanged: ------>" +
				activity.getSupportFragmentManager().getBackStackEntryCount());

		if (activity.fragmentStack != null) {
			// Pops tracked fragments until there are no more of them than back-stack entries. For
			// example, 3 tracked fragments and 1 remaining entry pops two. This only shrinks the
			// stack and never adds to it.
			while(activity.fragmentStack.size()>0 && activity.fragmentStack.size()>activity.getSupportFragmentManager().getBackStackEntryCount()) {
				activity.fragmentStack.pop();
			}
		}
	}
}
