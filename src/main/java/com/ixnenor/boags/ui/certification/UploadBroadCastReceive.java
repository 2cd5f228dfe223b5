package com.ixnenor.boags.ui.certification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Receives UploadService's broadcasts for the independent certification screen (and, through its
 * subclass there, the withdraw certification screen) and hands them to
 * its handler: progress (1), a photo uploaded (3) or failed (4), the form accepted (5) or refused (6).
 */
public class UploadBroadCastReceive extends BroadcastReceiver {
	final CerIndependentActivity activity;

	protected UploadBroadCastReceive(CerIndependentActivity activity) {
		this.activity = activity;
	}

	/** The handler of the screen that waits, read when a broadcast comes. */
	protected Handler handler() {
		// Read on every broadcast, so the activity's current handler is used.
		return activity.handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Passed on as is, null when the broadcast carries no image id.
		String imageId = intent.getStringExtra(CerIndependentActivity.EXTRA_IMAGE_ID_STR);
		// One intent may carry several of these extras. Each one present sends its own message, in
		// the order 1, 3, 4, 5, 6.
		if (intent.hasExtra(CerIndependentActivity.BROADCAST_UPLOAD_PROGRESS)) {
			Message msg = handler().obtainMessage(1);
			// A missing progress value gives 0.
			msg.arg1 = intent.getIntExtra(CerIndependentActivity.BROADCAST_UPLOAD_PROGRESS, 0);
			msg.setData(bundle(CerIndependentActivity.EXTRA_IMAGE_ID_STR, imageId));
			handler().sendMessage(msg);
		}
		if (intent.getStringExtra(CerIndependentActivity.EXTRA_IMAGE_UPLOAD_DONE) != null) {
			Bundle b = bundle("returnMsg", intent.getStringExtra(CerIndependentActivity.EXTRA_IMAGE_UPLOAD_DONE));
			b.putString(CerIndependentActivity.EXTRA_IMAGE_ID_STR, imageId);
			send(3, b);
		}
		if (intent.getStringExtra(CerIndependentActivity.EXTRA_IMAGE_UPLOAD_ERROR) != null) {
			Bundle b = bundle("clientException", intent.getStringExtra(CerIndependentActivity.EXTRA_IMAGE_UPLOAD_ERROR));
			b.putString(CerIndependentActivity.EXTRA_IMAGE_ID_STR, imageId);
			send(4, b);
		}
		if (intent.getStringExtra(CerIndependentActivity.EXTRA_CERDATA_UPLOAD_DONE) != null) {
			// The form-accepted message carries no data.
			handler().sendEmptyMessage(5);
		}
		if (intent.getStringExtra(CerIndependentActivity.EXTRA_CERDATA_UPLOAD_ERROR) != null) {
			send(6, bundle("clientException", intent.getStringExtra(CerIndependentActivity.EXTRA_CERDATA_UPLOAD_ERROR)));
		}
	}

	private static Bundle bundle(String key, String value) {
		Bundle b = new Bundle();
		b.putString(key, value);
		return b;
	}

	/**
	 * The handling runs on the handler's own thread.
	 */
	private void send(int what, Bundle data) {
		Message msg = handler().obtainMessage(what);
		msg.setData(data);
		handler().sendMessage(msg);
	}
}
