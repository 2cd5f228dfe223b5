/*
 * Same action as AgreementClickListener, but for BindCardWithUserInfoFragment: clicking the
 * agreement text pushes a WebViewFragment showing the agreement HTML from the app's assets.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

class AgreementOpenClickListener implements View.OnClickListener {
    final BindCardWithUserInfoFragment fragment;

    AgreementOpenClickListener(BindCardWithUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WebViewFragment next = WebViewFragment.newInstance("银行卡快捷支付服务协议", "file:///android_asset/superpay_agreement.html");
        fragment.showFragment(next);
    }
}
