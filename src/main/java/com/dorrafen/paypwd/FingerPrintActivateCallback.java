/*
 * Handles the server response to turning fingerprint payment on or off. On success it sets the
 * fragment's switch to match fingerprintEnabled. It then stores the returned token in the private
 * FINGER_PRINT preferences under the user's id. Failures use the base ApiCallback handling.
 */
package com.dorrafen.paypwd;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ActiveFingerPrintPay;

class FingerPrintActivateCallback extends ApiCallback<ActiveFingerPrintPay> {
    final FingerprintSettingsFragment fragment;

    FingerPrintActivateCallback(final FingerprintSettingsFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final ApiError apiError) {
        super.onFailure(apiError);
    }

    @Override
    public void onSuccess(final ActiveFingerPrintPay activeFingerPrintPay) {
        super.onSuccess(activeFingerPrintPay);
        if (this.fragment.fingerprintEnabled) {
            this.fragment.fingerprintSwitch.setToggleOn();
        }
        else {
            this.fragment.fingerprintSwitch.setToggleOff();
        }
        // Falls back to the context given at construction when the fragment is detached and
        // getContext() returns null.
        final Context prefsContext = this.fragment.getContext() != null ? this.fragment.getContext() : this.context;
        final SharedPreferences.Editor edit = prefsContext
                .getSharedPreferences("FINGER_PRINT", Context.MODE_PRIVATE).edit();
        // When fingerprint is disabled or the token is null, the user's entry is overwritten with
        // an empty string instead of being removed. Either way the change is written with apply().
        if (!this.fragment.fingerprintEnabled || activeFingerPrintPay.getToken() == null) {
            edit.putString(this.fragment.userInfo.getUserId(), "");
            edit.apply();
            return;
        }
        edit.putString(this.fragment.userInfo.getUserId(), activeFingerPrintPay.getToken());
        edit.apply();
    }
}
