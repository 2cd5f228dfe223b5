/*
 * Listens for card-number validity from BindCardApplyFragment's card input. Only a valid report
 * while the identity rows are hidden shows them and calls onBinValid to prefill; other reports
 * change nothing.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

import com.dorrafen.bindcard.CardValidListener;

class CardStateCallback implements CardValidListener {
    final BindCardApplyFragment fragment;

    CardStateCallback(BindCardApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidChanged(boolean isValid) {
        if (isValid && fragment.moreInfoLayout.getVisibility() != View.VISIBLE) {
            //首次验证通过后显示其他项并填入外部参数.
            fragment.moreInfoLayout.setVisibility(View.VISIBLE);
            fragment.onBinValid();
        }
    }
}
