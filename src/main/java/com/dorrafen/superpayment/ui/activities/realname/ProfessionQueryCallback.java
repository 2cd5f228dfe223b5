/*
 * Handles the profession list reply requested after the form is filled or cleared. Success hides
 * the progress indicator, stores the list and a new adapter on the fragment, binds them to the
 * spinner with the first item selected, and installs a listener that copies each selection's code
 * into the profession text field.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.annotation.TargetApi;

import com.dorrafen.adapter.ProfessionAdapter;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.QueryProfessionsResult;
import com.dorrafen.superpayment.utils.LoadingUtils;

class ProfessionQueryCallback implements ResponseListener<QueryProfessionsResult> {
    final UploadIdCardFragment fragment;

    ProfessionQueryCallback(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError error) {
        if (fragment.context != null) {
            LoadingUtils.dismissProgress(fragment.context);
            // Failure leaves a fixed fallback code in the profession field, so submit still reads
            // a value from it; this only happens while the fragment is attached.
            fragment.professionEdit.setText("ACCOUNTING");
        }
    }

    @Override
    @TargetApi(16)
    public void onSuccess(QueryProfessionsResult result) {
        if (fragment.context != null) {
            LoadingUtils.dismissProgress(fragment.context);
        }
        fragment.professions = result.getProfessions();
        fragment.professionAdapter = new ProfessionAdapter(fragment.context, fragment.professions);
        fragment.professionSpinner.setAdapter(fragment.professionAdapter);
        // setPopupBackgroundDrawable needs API 16, which is why the method carries the TargetApi
        // annotation.
        fragment.professionSpinner.setPopupBackgroundDrawable(fragment.getDrawable(R.drawable.sp_ic_right_hubble1));
        fragment.professionSpinner.setSelection(0);
        fragment.professionSpinner.setOnItemSelectedListener(new ProfessionSelectedListener(this));
    }
}
