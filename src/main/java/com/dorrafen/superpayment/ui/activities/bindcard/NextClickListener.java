/*
 * Next-button handler for BindCardApplyFragment; it forwards the click to submit(), which
 * validates and then calls the bind-card API.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final BindCardApplyFragment fragment;

    NextClickListener(BindCardApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submit();
    }
}
