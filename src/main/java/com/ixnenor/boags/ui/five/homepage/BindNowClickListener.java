/*
 * Opens the vein binding screen for a result with request code 20 when the bind button of the
 * binding dialog is tapped. FiveMainFragment.onActivityResult then opens QR payment if that screen
 * returns 200.
 */
package com.ixnenor.boags.ui.five.homepage;

import android.content.Intent;
import android.view.View;

import com.ixnenor.boags.ui.VeinBindActivity;

class BindNowClickListener implements View.OnClickListener {
    final FiveMainFragment fragment;

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(fragment.getContext(), VeinBindActivity.class);
        fragment.startActivityForResult(intent1, 20);
    }

    BindNowClickListener(FiveMainFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
