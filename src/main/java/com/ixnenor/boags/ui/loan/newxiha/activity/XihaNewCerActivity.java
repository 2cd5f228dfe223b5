/*
 * Prefills the four fields from the flow's saved values and lets the grade be picked in a dialog
 * built from mGradeData. On next, it checks the name, ID number, grade and year in that order and
 * shows the first failure as a toast. Only when all four pass are the values written back to the
 * flow's preferences and the photo step started.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.faceplus.BiMainActivity;
import com.ixnenor.boags.push.Utils;

/**
 * Certification form of the new credit-line flow: name, ID number, grade and enrolment year are
 * kept in the flow's preferences, then the ID photos are taken and uploaded (BiMainActivity).
 */
public class XihaNewCerActivity extends XihaNewBaseActivity {
	/** Grade labels; their order gives the codes sent to the server (see getGrandForServer). */
	public static String[] mGradeData = new String[] { "专科一年级", "专科二年级", "专科三年级", "本科一年级", "本科二年级",
			"本科三年级", "本科四年级", "本科五年级", "硕士一年级", "硕士二年级", "硕士三年级", "博士一年级", "博士二年级", "博士三年级" };

	EditText mEditName;
	EditText mEditId;
	TextView mTextGrade;
	EditText mEditYear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiha_new_cer);
		mEditName = (EditText) findViewById(R.id.xihanew_cer_name);
		mEditId = (EditText) findViewById(R.id.xihanew_cer_id);
		mTextGrade = (TextView) findViewById(R.id.xihanew_cer_grade);
		mEditYear = (EditText) findViewById(R.id.xihanew_cer_year);
		mEditName.setText(getXihaNewCerName());
		mEditId.setText(getXihaNewcERId());
		mTextGrade.setText(getXihaNewCerGrand());
		mEditYear.setText(getXihaNewCerYear());
	}

	public void onClickEvent(View v) {
		if (v.getId() == R.id.xihanew_cer_grade) {
			new AlertDialog.Builder(getContext()).setItems(mGradeData, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only the label is stored; the server code is derived from it later through
					// getGrandForServer.
					mTextGrade.setText(mGradeData[which]);
				}
			}).show();
		} else if (v.getId() == R.id.xihanew_cer_next) {
			next();
		} else if (v.getId() == R.id.id_titleBack) {
			finish();
		}
	}

	final void next() {
		String name = mEditName.getText().toString().trim();
		String id = mEditId.getText().toString().trim();
		// Not trimmed, because the label comes from the dialog or the saved value rather than from
		// typing.
		String grade = mTextGrade.getText().toString();
		String year = mEditYear.getText().toString().trim();
		String idError = Utils.getIdError(id);
		if (!isLegalStr(name)) {
			showToast(getContext(), getString(R.string.xihanew_cer_name_hint));
		} else if (idError != null) {
			showToast(getContext(), idError);
		} else if (getGrandForServer(grade).length() == 0) {
			showToast(getContext(), getString(R.string.xihanew_cer_grade_hint));
		} else if (!year.matches("(19|20)\\d\\d")) {
			showToast(getContext(), getString(R.string.xihanew_cer_year_hint));
		} else {
			// Saved only after every check passes, so this screen never writes a rejected value.
			setXihaNewCerName(name);
			setXihaNewCerId(id);
			setXihaNewCerGrand(grade);
			setXihaNewCerYear(year);
			startActivity(new Intent(getContext(), BiMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
		}
	}
}
