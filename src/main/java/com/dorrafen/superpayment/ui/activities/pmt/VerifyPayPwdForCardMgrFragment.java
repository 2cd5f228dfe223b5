/*
 * Password gate for unbinding a bank card. The user types the payment password, and onNextClick
 * checks the field and the session user, encrypts the password and asks the server to verify it.
 * VerifyPayPwdCallback then calls unsignBankCard, which encrypts the same field again and unbinds
 * the card identified by pactNo from the arguments. UnSignCallback navigates back on success.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.mpay.UnbindBankCardApi;
import com.dorrafen.mpay.VerifyPayPwdRequest;
import com.dorrafen.paypwd.ChooseBindCardFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;
import com.dorrafen.b.SessionStore;

/**
 * 校验支付密码，去管理银行卡
 */
public class VerifyPayPwdForCardMgrFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private EditText pwdEt;
    private TextView forgetPwdTv;
    private Button nextBtn;
    private UserInfo userInfo;
    private String pactNo;

    /**
     * pactNo travels in the arguments under "PACTNO" and is read back in initViews.
     */
    public static VerifyPayPwdForCardMgrFragment newInstance(String pactNo) {
        VerifyPayPwdForCardMgrFragment fragment = new VerifyPayPwdForCardMgrFragment();
        Bundle args = new Bundle();
        args.putString("PACTNO", pactNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the typed password before opening the bind-card flow, passing this fragment's class.
     */
    final void onForgetPasswordClick() {
        pwdEt.setText("");
        showFragment(ChooseBindCardFragment.newInstance(getClass()));
    }

    final void onNextClick() {
        if (TextUtils.isEmpty(pwdEt.getText())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_nopmtpwd));
        } else if (null == userInfo) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_noneuserinfo));
        } else {
            // userInfo is null when initViews found no user. Only a toast is shown there, so
            // that case is handled above.
            String userId = userInfo.getUserId();
            String encryptedPwd = PaymentUtil.encryptWithSessionKey(pwdEt.getText().toString());
            // The literal "INNER" is passed as the third argument, and the result arrives in
            // VerifyPayPwdCallback.
            VerifyPayPwdRequest.verifyPayPassword(encryptedPwd, userId, "INNER", new VerifyPayPwdCallback(this, getActivity()));
        }
    }

    /**
     * Called from VerifyPayPwdCallback after the server accepts the password. It re-reads and
     * re-encrypts the text field, so the field must still hold the password when that response
     * arrives.
     */
    final void unsignBankCard() {
        String userId = userInfo.getUserId();
        String encryptedPwd = PaymentUtil.encryptWithSessionKey(pwdEt.getText().toString());
        UnbindBankCardApi.unbindBankCard(pactNo, encryptedPwd, userId, new UnSignCallback(this));
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_verifypmtpwd_cardmgr_factivity);
        // pactNo is read in initViews rather than onCreate, so it is set once the view is built.
        pactNo = getArguments().getString("PACTNO");
        titleBar = (TitleBar) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_titlebar);
        pwdEt = (EditText) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_pwd_et);
        forgetPwdTv = (TextView) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_fgtpwd_tv);
        nextBtn = (Button) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn);

        forgetPwdTv.setOnClickListener(new VerifyPwdForgetClickListener(this));
        nextBtn.setOnClickListener(new VerifyPwdNextClickListener(this));
        // Listeners are attached before this user check, so taps still reach onNextClick when no
        // user is found, and onNextClick then shows the same toast.
        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // Without a user, the title is left unset.
        if (null == userInfo) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_noneuserinfo));
        } else {
            titleBar.setTitleText("银行卡管理");
        }
    }
}
