package com.ixnenor.boags.utils;

/**
 * Told by HomeWatcher when the user leaves for the home screen or the recent-apps list.
 */
public interface OnHomePressedListener {
	/**
	 * Called for the "homekey" reason.
	 */
	void onHomePressed();

	/**
	 * Called for the "recentapps" reason.
	 */
	void onHomeLongPressed();
}
