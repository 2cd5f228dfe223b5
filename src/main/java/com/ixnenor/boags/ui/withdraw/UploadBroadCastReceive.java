package com.ixnenor.boags.ui.withdraw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

/**
 * Receives UploadService's broadcasts for the withdraw certification screen and hands them to
 * its handler: progress (1), a photo uploaded (3) or failed (4), the form accepted (5) or refused (6).
 */
class UploadBroadCastReceive extends BroadcastReceiver {
	final WdDspositCerActivity activity;

	UploadBroadCastReceive(WdDspositCerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String imageId = intent.getStringExtra(WdDspositCerActivity.EXTRA_IMAGE_ID_STR);
		if (intent.hasExtra(WdDspositCerActivity.BROADCAST_UPLOAD_PROGRESS)) {
			Message msg = activity.handler.obtainMessage(1);
			msg.arg1 = intent.getIntExtra(WdDspositCerActivity.BROADCAST_UPLOAD_PROGRESS, 0);
			msg.setData(bundle(WdDspositCerActivity.EXTRA_IMAGE_ID_STR, imageId));
			activity.handler.sendMessage(msg);
		}
		if (intent.getStringExtra(WdDspositCerActivity.EXTRA_IMAGE_UPLOAD_DONE) != null) {
			Bundle b = bundle("returnMsg", intent.getStringExtra(WdDspositCerActivity.EXTRA_IMAGE_UPLOAD_DONE));
			b.putString(WdDspositCerActivity.EXTRA_IMAGE_ID_STR, imageId);
			send(3, b);
		}
		if (intent.getStringExtra(WdDspositCerActivity.EXTRA_IMAGE_UPLOAD_ERROR) != null) {
			Bundle b = bundle("clientException", intent.getStringExtra(WdDspositCerActivity.EXTRA_IMAGE_UPLOAD_ERROR));
			b.putString(WdDspositCerActivity.EXTRA_IMAGE_ID_STR, imageId);
			send(4, b);
		}
		if (intent.getStringExtra(WdDspositCerActivity.EXTRA_CERDATA_UPLOAD_DONE) != null) {
			activity.handler.sendEmptyMessage(5);
		}
		if (intent.getStringExtra(WdDspositCerActivity.EXTRA_CERDATA_UPLOAD_ERROR) != null) {
			send(6, bundle("clientException", intent.getStringExtra(WdDspositCerActivity.EXTRA_CERDATA_UPLOAD_ERROR)));
		}
	}

	private static Bundle bundle(String key, String value) {
		Bundle b = new Bundle();
		b.putString(key, value);
		return b;
	}

	private void send(int what, Bundle data) {
		Message msg = activity.handler.obtainMessage(what);
		msg.setData(data);
		activity.handler.sendMessage(msg);
	}
}
