/*
 * Watches BindCardApplyFragment's ID-number field and shows the phone row and divider when that
 * row is hidden, the name is non-empty and the typed text passes PaymentUtil.isIdCardNumber.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dorrafen.superpayment.utils.PaymentUtil;

class PhoneRowWatcher implements TextWatcher {
    final BindCardApplyFragment fragment;

    PhoneRowWatcher(BindCardApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The name is checked only when the ID text changes, so typing the name afterwards does
        // not show the row.
        if (fragment.phoneLayout.getVisibility() != View.VISIBLE	//未显示
                && !TextUtils.isEmpty(fragment.realNameEdit.getText()) //已输入用户名
                && PaymentUtil.isIdCardNumber(charSequence.toString())) { //身份证验证通过
            fragment.phoneLayout.setVisibility(View.VISIBLE);
            fragment.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
