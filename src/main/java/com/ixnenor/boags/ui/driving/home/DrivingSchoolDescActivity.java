/*
 * Shows a school's name and full introduction, passed in as the "data" extra, beneath a fixed
 * placeholder image. onDataChanged writes into the text views that initViews looks up, so those
 * must be assigned before onCreate binds the data.
 */
package com.ixnenor.boags.ui.driving.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.DrvingSchoolEntity;
import com.ixnenor.boags.ui.helppay.YBaseActivity;
import com.ixnenor.boags.views.TitleBar;
import com.bumptech.glide.Glide;

public class DrivingSchoolDescActivity extends YBaseActivity {
	private TitleBar mTitleBar;
	private ImageView mImageView;
	private TextView mAliasTextView;
	private TextView mContentTextView;
	private DrvingSchoolEntity mDrvingSchoolEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_drving_school_desc);

		Intent mIntent = getIntent();
		if (mIntent != null && mIntent.hasExtra("data")) {
			mDrvingSchoolEntity = mIntent.getParcelableExtra("data");
			// onDataChanged needs a non-null entity, since it reads from it without a check.
			onDataChanged(mDrvingSchoolEntity);
		}

	}

	private void onDataChanged(DrvingSchoolEntity data) {
		mAliasTextView.setText(data.getDriving_school_name());
		mContentTextView.setText(data.getDriving_school_introduction());
	}

	@Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitle(getString(R.string.actionbar_title_venue_introduction));
	}

	@Override
	protected void initViews() {
		mImageView = (ImageView) super.findViewById(R.id.ktv_details_image);
		mAliasTextView = (TextView) super.findViewById(R.id.ktv_details_name);
		mContentTextView = (TextView) super.findViewById(R.id.ktv_details_info);
		// The image is always the bundled placeholder, whatever the school.
		Glide.with(mContext).load(R.drawable.book_parkinglot_default_image).into(mImageView);
	}
}
