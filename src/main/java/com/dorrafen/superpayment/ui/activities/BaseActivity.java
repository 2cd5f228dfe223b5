/*
 * Base activity that moves between fragments in one container. showFragment pushes a fragment onto
 * a local Stack and onto the FragmentManager back stack under its class name. showFragmentClass
 * pops back to a named entry, and BackStackChangedListener trims the local Stack after any pop.
 * onBackPressed first offers the press to the top tracked fragment, then finishes or pops. Each
 * instance registers with SessionCleaner in onCreate and unregisters in onDestroy.
 */
package com.dorrafen.superpayment.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.dorrafen.callback.FragmentNavigator;
import com.dorrafen.log.Logger;
import com.dorrafen.stack.SessionCleaner;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public abstract class BaseActivity extends FragmentActivity implements
        FragmentNavigator {

	private final static String TAG = "BaseActivity";

	private static List<Activity> activeActivities = new ArrayList<Activity>();
	/**
	 * Package-visible so BackStackChangedListener can trim it. Its last element is what
	 * getTopFragment returns.
	 */
	Stack<Fragment> fragmentStack = new Stack<Fragment>();

	private Fragment getTopFragment() {
		if (this.fragmentStack == null || fragmentStack.size() == 0) {
			return null;
		}

		return this.fragmentStack.get(fragmentStack.size() - 1);
	}

	@Override
	public void showFragment(Fragment fragment) {
		// Pushed before the transaction is committed, so the stack can match the back-stack count
		// once the transaction runs. The listener only ever removes entries.
		fragmentStack.add(fragment);

		String tag = fragment.getClass().getName();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		transaction.replace(R.id.sp_pmt_payment_activity_fragmentContainer_fl,
				fragment);
		Logger.debug(TAG, "onBackStackChanged push -> %s", tag);
		// The class name becomes the back-stack entry name, which showFragmentClass passes to
		// popBackStackImmediate to return here.
		transaction.addToBackStack(tag);
		transaction.commit();
	}

	@Override
	public void startForResult(BaseActivityFragment fragment, int requestCode) {
		fragment.setRequestCode(requestCode);
		showFragment(fragment);
	}

	@Override
	public void showFragmentClass(Class<? extends Fragment> fragment) {
		String tag = fragment.getName();
		Logger.debug(TAG, "pop back -> %s", tag);
		// With flag 0, this pops the entries above the most recent one carrying this name and
		// leaves that entry showing. If no entry has that name, nothing is popped.
		getSupportFragmentManager().popBackStackImmediate(tag, 0);
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getTopFragment();
		// Default handling runs when there is no tracked fragment, when it is not a
		// BaseActivityFragment, or when its handleBackPressed returns false.
		if (fragment == null
				|| (!(fragment instanceof BaseActivityFragment)) // not our frag
				|| !((BaseActivityFragment) fragment).handleBackPressed()) {

			int backStackCount = getSupportFragmentManager()
					.getBackStackEntryCount();

			// With one or zero back-stack entries the activity finishes instead of popping the
			// last fragment.
			if (1 >= backStackCount) {
				finish();
			}
			else {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registration here is paired with removeActivity in onDestroy.
		SessionCleaner.addActivity(this);

		getSupportFragmentManager().addOnBackStackChangedListener(
				new BackStackChangedListener(this));
	}

	@Override
	protected void onDestroy() {
		SessionCleaner.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflates through ResourceHelper and sets the resulting view, so every subclass's
		// setContentView(int) goes through that helper.
		super.setContentView(ResourceHelper.inflateLayout(this, layoutResID, null));
	}

} // end class
