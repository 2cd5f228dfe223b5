/*
 * Spinner listener that copies the profession code of the selected item into the fragment's
 * profession text field. It reaches the fragment through the query callback that created it, and
 * it also logs the spinner's drop-down vertical offset.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dorrafen.superpayment.model.Profession;

class ProfessionSelectedListener implements AdapterView.OnItemSelectedListener {
    final ProfessionQueryCallback callback;

    ProfessionSelectedListener(ProfessionQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        callback.fragment.professionEdit.setText(((Profession) callback.fragment.professionSpinner.getSelectedItem()).getProfessionCode());
        Log.d("mSp", "" + callback.fragment.professionSpinner.getDropDownVerticalOffset());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
