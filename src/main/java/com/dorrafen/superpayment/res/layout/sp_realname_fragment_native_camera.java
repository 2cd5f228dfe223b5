/*
 * Builds a camera screen: a full-size FrameLayout with the camera_preview id, and a capture button
 * pinned to the bottom inside a nested RelativeLayout. The caller finds both by id to place a
 * preview into the frame and to handle capture clicks.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;

public class sp_realname_fragment_native_camera {

	public static View getView(Context context) {
		RelativeLayout IRelativeLayout = new RelativeLayout(context, null);
		IRelativeLayout.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// Added first, the preview frame is drawn beneath everything added after it.
		FrameLayout IFrameLayout = new FrameLayout(context, null);
		IFrameLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		IFrameLayout.setId(R.id.camera_preview);
		IRelativeLayout.addView(IFrameLayout);

		RelativeLayout IRelativeLayout2 = new RelativeLayout(context, null);
		RelativeLayout.LayoutParams lILayoutParams11 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// ALIGN_PARENT_BOTTOM pins the inner container to the root's bottom edge, over the
		// preview.
		lILayoutParams11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		IRelativeLayout2.setLayoutParams(lILayoutParams11);
		IRelativeLayout2.setId(R.id.innerRelativeLayout);

		Button IButton = new Button(context, null);
		RelativeLayout.LayoutParams lILayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) ResDimens.getPx("50dp"));
		// Inside its container, the 50dp button is also bottom-aligned.
		lILayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		IButton.setLayoutParams(lILayoutParams);
		IButton.setId(R.id.button_capture);
		IButton.setText("拍 照");
		IRelativeLayout2.addView(IButton);

		IRelativeLayout.addView(IRelativeLayout2);

		return IRelativeLayout;
	}

}
