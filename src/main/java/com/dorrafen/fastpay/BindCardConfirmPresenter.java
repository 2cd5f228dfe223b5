/*
 * Drives the confirm-sign step of card binding. confirmSign sends the SMS code and an optional
 * password through BindCardAndSetPwdRequest. ConfirmSignCallback then has a nested
 * UserInfoPresenter refresh the user and the card list. The context, callbacks and nested
 * presenter are package-visible fields that the callback classes read directly. The nested
 * presenter is wired to adapters that pass its loader and result signals back to this presenter's
 * own callbacks.
 */
package com.dorrafen.fastpay;

import android.content.Context;

import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.log.Logger;
import com.dorrafen.loading2.LoadingCallback;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.mpay.BindCardAndSetPwdRequest;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ResourceHelper;

public class BindCardConfirmPresenter extends BasePresenter {

    Context context;
    LoadingCallback progressCallback;
    ResultCallback<Void> successCallback;
    UserInfoPresenter userInfoPresenter;

    public BindCardConfirmPresenter(Context aContext, ResultCallback<Void> aCallback, LoadingCallback aListener) {
        this.context = aContext;
        this.successCallback = aCallback;
        this.progressCallback = aListener;

        // These adapters send the nested presenter's loader-hide and result to this presenter's
        // callbacks, so the caller sees one flow.
        LoadingCallback loadingCallback = new PresenterProgressListener(this);
        BindCardPresenterCallback bindCardCallback = new BindCardPresenterCallback(this);

        userInfoPresenter = new UserInfoPresenter(aContext, bindCardCallback, loadingCallback);
    }

    /**
     * Shows a dialog with one button that only dismisses it. The context must be able to host a
     * dialog.
     */
    final void showMessage(String message) {

        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.setMessage(message).setPositiveButton(ResourceHelper.getString(context, R.string.sp_ok),

                new DismissClickListener(this)).create().show();
    }

    private void requestConfirmSign(String text, String smsCode, String original, final String action) {
        try {
            if (progressCallback != null) {
                progressCallback.showLoading();
            }

            // The request takes the password second and the SMS code third, which is not the order
            // of this method's parameters.
            BindCardAndSetPwdRequest.bindCardAndSetPassword(text, original, smsCode, new ConfirmSignCallback(this, context, action));

        } catch (Exception e) {
            // A synchronous failure hides the loader and reports a null ApiError, so the result
            // callback must accept null.
            Logger.debug("BindCardConfirmPresenter", "requestConfirmSign: ");
            if (progressCallback != null) {
                progressCallback.hideLoading();
            }
            if (successCallback != null) {
                successCallback.onError(null);
            }
        }
    }

    /**
     * Sends a null password with the "DEDUCT" action.
     */
    public void confirmSign(String text, String smsCode) {
        confirmSign(text, smsCode, null);
    }

    public void confirmSign(String text, String smsCode, String newPassword) {

        // A null or empty password is sent unchanged. Only a non-empty password is encrypted with
        // the session key.
        String encryptPassword = newPassword;
        if (newPassword != null && newPassword.length() > 0) {
            encryptPassword = PaymentUtil.encryptWithSessionKey(newPassword);
        }
        requestConfirmSign(text, smsCode, encryptPassword, "DEDUCT");
    }

    public void confirmSign(String text, String smsCode, String newPassword, String action) {

        // Unlike the three-argument form, this one sends the password without encrypting it and
        // uses the caller's action.
        requestConfirmSign(text, smsCode, newPassword, action);
    }
}
