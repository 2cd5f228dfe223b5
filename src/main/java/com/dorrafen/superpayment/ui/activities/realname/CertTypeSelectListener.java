/*
 * Keeps RealNameByAirActivity in step with the certificate-type spinner. The adapter's checked
 * position and selectedType follow the spinner, and the type label and input hint switch between
 * passport (position 0) and ID card (any other position).
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.view.View;
import android.widget.AdapterView;

class CertTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final RealNameByAirActivity activity;

    CertTypeSelectListener(RealNameByAirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.setSelectedPosition(activity.spinner.getSelectedItemPosition());
        activity.selectedType = activity.spinner.getSelectedItemPosition();
        if (activity.spinner.getSelectedItemPosition() == 0){
            activity.typeview.setText("护照");
            activity.numberview.setHint("请输入您的护照号码");
        }else{
            activity.typeview.setText("二代身份证");
            activity.numberview.setHint("请输入您的身份证号码");
        }

    }

    /**
     * An empty selection changes nothing, so the previous selectedType, label and hint stay.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
