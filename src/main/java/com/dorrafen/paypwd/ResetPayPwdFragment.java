/*
 * Screen where the user types a new payment password twice and sends it as a change request.
 * newInstance stores the old password in the arguments. initViews reads it back, binds both fields
 * with clear icons, and wires the next button only when the session has user info. submit
 * validates, encrypts the confirmation entry and calls ModifyPayPwd. Its ModifyPayPwdCallback
 * either reports through showErrorDialog or moves on to payment settings.
 */
package com.dorrafen.paypwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.mpay.ModifyPayPwd;
import com.dorrafen.superpayment.R;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

public class ResetPayPwdFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private EditText newPwdEdit;
    private EditText rePwdEdit;
    private Button nextButton;
    private ImageView newPwdClearIcon;
    private ImageView rePwdClearIcon;
    /**
     * Taken from the OLDPWD argument and sent as-is to ModifyPayPwd; only the new password is
     * encrypted here.
     */
    private String oldPwd;
    private UserInfo userInfo;

    public static ResetPayPwdFragment newInstance(String oldPwd) {
        ResetPayPwdFragment resetPayPwdFragment = new ResetPayPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("OLDPWD", oldPwd);
        resetPayPwdFragment.setArguments(bundle);
        return resetPayPwdFragment;
    }

    /**
     * Called by ModifyPayPwdCallback on failure. The single OK button only closes the dialog,
     * through DismissDialogListener.
     */
    void showErrorDialog(String msg) {
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setMessage(msg).setPositiveButton(getString2(R.string.sp_ok),
                new DismissDialogListener(this)).create().show();
    }

    final void submit() {
        if (!validateInputs())
            return;
        // Reading the confirmation field gives the same text as the first field, because
        // validateInputs has just required the two to be equal.
        String newPwd = rePwdEdit.getText().toString();
        String encryptPwd = PaymentUtil.encryptWithSessionKey(newPwd);
        String userId = userInfo.getUserId();
        // The encrypted new password, the old password and the user id go out together; the result
        // arrives in ModifyPayPwdCallback.
        ModifyPayPwd.execute(encryptPwd, oldPwd, userId, new ModifyPayPwdCallback(this));
    }

    /**
     * Stops at the first problem with one toast: first field empty, second field empty, then the
     * texts differ. For example, "1234" and "1243" pass both emptiness checks but fail the
     * equality check, so submit returns without a request.
     */
    private boolean validateInputs() {
        boolean ret = false;
        if (TextUtils.isEmpty(newPwdEdit.getText())) {
            ToastUtils.showShortToast(getContext(), "请输入新密码");
        } else if (TextUtils.isEmpty(rePwdEdit.getText())) {
            ToastUtils.showShortToast(getContext(), "请确认新密码");
        } else if (!newPwdEdit.getText().toString().equals(rePwdEdit.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_validate_pwdnotsame));
        } else {
            ret = true;
        }
        return ret;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_settings_resetpmtpwd_confirmandset_factivity);
        // The OLDPWD value written by newInstance is read here, in initViews, not in onCreate.
        oldPwd = this.getArguments().getString("OLDPWD");
        titleBar = (TitleBar) this.findView(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_titlebar);
        newPwdEdit = (EditText) this.findView(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_newpwd_et);
        newPwdClearIcon = (ImageView) this.findView(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_newpwdclear_iv);
        rePwdEdit = (EditText) this.findView(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_repwd_et);
        rePwdClearIcon = (ImageView) this.findView(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_repwdclear_iv);
        nextButton = (Button) this.findView(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_next_btn);
        newPwdEdit.addTextChangedListener(new ClearableTextWatcher(newPwdEdit, newPwdClearIcon));
        rePwdEdit.addTextChangedListener(new ClearableTextWatcher(rePwdEdit, rePwdClearIcon));
        titleBar.setTitleText(R.string.sp_settings_setpmtpwd);
        this.userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // Without user info the button gets no listener, so submit never reads
        // userInfo.getUserId() on a null user.
        if (userInfo == null) {
            ToastUtils.showShortToast(this.getActivity(), this.getString2(R.string.sp_toast_noneuserinfo));
        } else {
            nextButton.setOnClickListener(new ResetPayPwdClickListener(this));
        }
    }

}
