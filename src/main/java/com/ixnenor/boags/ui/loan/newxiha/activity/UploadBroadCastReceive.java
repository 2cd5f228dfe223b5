/*
 * Receives the upload-result broadcast for XihaNewUploadErrorActivity, which registers it. A JSON
 * reply under the done extra is shown as a toast and picks the next screen by its retcode; with no
 * reply, a fixed string resource is shown instead. Either way, the progress dialog is hidden at
 * the end.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnenor.boags.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;

class UploadBroadCastReceive extends BroadcastReceiver {
	final XihaNewUploadErrorActivity activity;

	UploadBroadCastReceive(XihaNewUploadErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.isLegalStr(intent
				.getStringExtra(XihaNewUploadErrorActivity.BROADCAST_UPLOAD_BIMAIN_FILTER_DONE))) {
			String earlyMsg = intent
					.getStringExtra(XihaNewUploadErrorActivity.BROADCAST_UPLOAD_BIMAIN_FILTER_DONE);
			if (activity.isLegalStr(earlyMsg)) {
				// A missing retmsg or retcode throws JSONException, which skips navigation and
				// leaves the upload-error flag set. Only retcode "0000" opens
				// XihaNewReadTreadyActivity; any other code opens XihaNewWaitVertifyActivity.
				try {
					activity.showToast(activity.getContext(),
							new JSONObject(earlyMsg).getString("retmsg"));
					if(new JSONObject(earlyMsg).getString("retcode").equals("0000")){
						activity.startActivity(new Intent(activity.getContext(), XihaNewReadTreadyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
					}else{
						activity.startActivity(new Intent(activity.getContext(), XihaNewWaitVertifyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
					}
					activity.setXihaNewUploadErrorFlag(false);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else {
			activity.showToast(activity.getContext(),
					activity.getString(2131559016));
		}
		Config.hideProgress();
	}
}
