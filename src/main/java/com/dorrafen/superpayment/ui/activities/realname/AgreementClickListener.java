/*
 * Opens the payment account agreement when the agreement text is tapped. It builds a web view
 * fragment with a fixed title and a bundled asset page, then adds it over the payment fragment
 * container of the host activity.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.WebViewFragment;

class AgreementClickListener implements View.OnClickListener {
    final UploadIdCardFragment fragment;

    AgreementClickListener(UploadIdCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WebViewFragment webFragment = WebViewFragment.newInstance("\u793a\u4f8b\u652f\u4ed8\u8d26\u6237\u534f\u8bae",
                "file:///android_asset/service_yiji.html");
        // getActivity() must be non-null, so a click is only handled while the upload fragment is
        // attached.
        FragmentTransaction transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.sp_pmt_payment_activity_fragmentContainer_fl, webFragment);
        // Using add plus a back stack entry keeps the upload form underneath, so Back pops the
        // agreement page and shows the form again.
        transaction.addToBackStack(webFragment.getClass().getName());
        transaction.commit();
    }
}
