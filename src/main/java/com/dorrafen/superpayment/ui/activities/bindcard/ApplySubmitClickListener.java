/*
 * Next-button handler for BindCardWithUserInfoFragment; it forwards the click to submit(), which
 * validates input before calling the bind-card API.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class ApplySubmitClickListener implements View.OnClickListener {
    final BindCardWithUserInfoFragment fragment;

    ApplySubmitClickListener(BindCardWithUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submit();
    }
}
