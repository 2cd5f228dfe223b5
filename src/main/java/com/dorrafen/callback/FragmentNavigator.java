/*
 * Navigation a host offers: show a fragment by instance or by class, or start a
 * BaseActivityFragment for a result under a request code.
 */
package com.dorrafen.callback;

import android.support.v4.app.Fragment;

import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;

public interface FragmentNavigator {
	void showFragment(Fragment fragment);

	void showFragmentClass(Class<? extends Fragment> fragmentClass);

	void startForResult(BaseActivityFragment fragment, int requestCode);
}
