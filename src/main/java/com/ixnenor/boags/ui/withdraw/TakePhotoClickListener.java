package com.ixnenor.boags.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import com.ixnenor.boags.R;

/** The photo-source dialog's choices on the certification screen: camera, album or cancel; the tag names the photo. */
class TakePhotoClickListener implements View.OnClickListener {
	final WdDspositCerActivity activity;

	TakePhotoClickListener(WdDspositCerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// tv_canceltTakePhoto starts takePhoto and tv_CamerImg starts pickPicture, each with the
		// view's tag as text. Any click then closes the dialog.
		if (v.getId() == R.id.tv_canceltTakePhoto) {
			activity.takePhoto(((TextView) v).getTag() + "");
		} else if (v.getId() == R.id.tv_CamerImg) {
			activity.pickPicture(((TextView) v).getTag() + "");
		}
		activity.mTakeDialog.dismiss();
	}
}
