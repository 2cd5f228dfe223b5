/*
 * Asks for the current payment password and verifies it with the server. initViews loads the
 * session user and wires the next button only when one exists. submit checks that the field is not
 * empty, encrypts the input with the session key and sends it with the user id and type "INNER".
 * VerifyPayPwdCallback handles the reply and, on success, clears the field and opens the reset
 * screen with the encrypted password.
 */
package com.dorrafen.paypwd;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.dorrafen.mpay.VerifyPayPwdRequest;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

public class VerifyOldPwdFragment extends BaseActivityFragment {

    private TitleBar titleBar;
    /**
     * Package-private so VerifyPayPwdCallback can clear it after a successful check.
     */
    EditText passwordEdit;
    private Button nextButton;
    private UserInfo userInfo;

    public static VerifyOldPwdFragment newInstance() {
        return new VerifyOldPwdFragment();
    }

    /**
     * userInfo is non-null here because the only caller, SubmitClickListener, is attached only
     * when initViews found a user.
     */
    final void submit() {
        if (this.checkPasswordInput()) {
            String userId = userInfo.getUserId();
            String encryptedPayPwd = PaymentUtil.encryptWithSessionKey(passwordEdit.getText().toString());

            VerifyPayPwdRequest.verifyPayPassword(
                    encryptedPayPwd, userId, "INNER",
                    new VerifyPayPwdCallback(this, this.getActivity(), encryptedPayPwd));
        }
    }

    private boolean checkPasswordInput() {
        boolean b = true;
        // TextUtils.isEmpty treats null and zero length as empty; whitespace-only input passes and
        // is sent.
        if (TextUtils.isEmpty(passwordEdit.getText())) {
            b = false;
            ToastUtils.showShortToast(this.getContext(), this.getString2(R.string.sp_toast_nopmtpwd));
        }

        return b;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_settings_resetpmtpwd_applywitholdpwd_factivity);
        titleBar = (TitleBar) findView(R.id.sp_settings_resetpmtpwd_applythidildpwd_factivity_titlebar);
        passwordEdit = (EditText) findView(R.id.sp_settings_resetpmtpwd_applythidildpwd_factivity_verifypwd_et);
        nextButton = (Button) findView(R.id.sp_settings_resetpmtpwd_applythidildpwd_next_btn);
        titleBar.setTitleText("\u91cd\u7f6e\u652f\u4ed8\u5bc6\u7801");

        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

        // Without a user, a toast is shown and the next button gets no listener, so the screen
        // cannot submit.
        if (this.userInfo == null) {
            ToastUtils.showShortToast(this.getActivity(), this.getString2(R.string.sp_toast_noneuserinfo));
        } else {
            nextButton.setOnClickListener(new SubmitClickListener(this));
        }
    }

}
