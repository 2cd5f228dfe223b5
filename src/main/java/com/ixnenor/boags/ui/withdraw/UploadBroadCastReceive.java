package com.ixnenor.boags.ui.withdraw;

import android.os.Handler;

/** The certification screen's upload receiver, handing UploadService's broadcasts to the withdraw certification screen. */
class UploadBroadCastReceive extends com.ixnenor.boags.ui.certification.UploadBroadCastReceive {
	final WdDspositCerActivity wdActivity;

	UploadBroadCastReceive(WdDspositCerActivity activity) {
		// No activity goes to the parent; the withdraw screen's handler is supplied through
		// handler().
		super(null);
		this.wdActivity = activity;
	}

	@Override
	protected Handler handler() {
		return wdActivity.handler;
	}
}
