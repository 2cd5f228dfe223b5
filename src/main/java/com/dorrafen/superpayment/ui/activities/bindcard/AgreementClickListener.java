/*
 * Click handler for the agreement text in BindCardApplyFragment: it opens the service agreement
 * page bundled in the app's assets in a WebViewFragment, titled with the quick-payment agreement
 * name.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

class AgreementClickListener implements View.OnClickListener {
    final BindCardApplyFragment fragment;

    AgreementClickListener(BindCardApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showFragment(
                WebViewFragment.newInstance(
                        "银行卡快捷支付服务协议",
                        "file:///android_asset/superpay_agreement.html"
                )
        );
    }
}
