/*
 * Asks for the payment password, then submits an update to the small-amount password-free payment
 * setting, using the amount and on/off flag the screen was created with. newInstance packs both
 * values into the arguments, and onCreate reads them back. initViews wires the forget-password and
 * next listeners, and onNextClick encrypts the typed password and sends the update. The response
 * goes to SetPayPwdCallback, which reads the money field and calls hideKeyboard, setResultCode and
 * navigateBack on this fragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.mpay.UpdateMicroPayApi;
import com.dorrafen.paypwd.ChooseBindCardFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.KeyboardUtil2;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;
import com.dorrafen.b.SessionStore;

/**
 * 校验支付密码并更新小额免密支付设置
 */
public class NonePayPwdFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private EditText pwdEt;
    private TextView forgetPwdTv;
    private Button nextBtn;
    /**
     * The requested on/off state, sent to the server as "1" for true and "0" for false.
     */
    private boolean status;
    /**
     * Package-visible because SetPayPwdCallback stores it as the user's new micro-pay maximum
     * amount after a successful update.
     */
    String money;

    public static NonePayPwdFragment newInstance(String money, boolean status) {
        NonePayPwdFragment fragment = new NonePayPwdFragment();
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putBoolean("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the typed password before leaving, so the field is empty if the user comes back. This
     * fragment's class is passed to ChooseBindCardFragment.newInstance.
     */
    final void onForgetPasswordClick() {
        pwdEt.setText("");
        showFragment(ChooseBindCardFragment.newInstance(getClass()));
    }

    final void onNextClick() {
        // TextUtils.isEmpty covers both null and zero-length text, so no request is sent without a
        // password.
        if (TextUtils.isEmpty(pwdEt.getText())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_nopmtpwd));
        } else {
            String payPwd = pwdEt.getText().toString();
            // The user id comes from the session store, not from this fragment's arguments.
            UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
            String userId = userInfo.getUserId();
            String encryptedPwd = PaymentUtil.encryptWithSessionKey(payPwd);
            String microPayStatus = status ? "1" : "0";
            // The callback keeps the status string and the encrypted password so it can store them
            // on success without recomputing them.
            UpdateMicroPayApi.updateMicroPaySetting(money, microPayStatus, encryptedPwd, userId, new SetPayPwdCallback(this, getActivity(), userInfo, microPayStatus, encryptedPwd));
        }
    }

    /**
     * Checks for an activity because this runs from back handling and from a network callback,
     * when the fragment may no longer be attached.
     */
    final void hideKeyboard() {
        if (getActivity() != null) {
            KeyboardUtil2.hideKeyboard(getActivity());
        }
    }

    @Override
    public boolean handleBackPressed() {
        hideKeyboard();
        // Returns false after hiding the keyboard, so this fragment leaves the back press
        // unconsumed.
        return false;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_verifypmtpwd_nonepmtpwd_factivity);
        titleBar = (TitleBar) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_titlebar);
        pwdEt = (EditText) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_pwd_et);
        forgetPwdTv = (TextView) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_fgtpwd_tv);
        nextBtn = (Button) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_next_btn);

        forgetPwdTv.setOnClickListener(new NonePwdForgetClickListener(this));
        nextBtn.setOnClickListener(new NonePwdNextClickListener(this));
        titleBar.setTitleText("支付设置");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since both values are read from the arguments it
        // sets.
        money = getArguments().getString("money");
        status = getArguments().getBoolean("status");
    }
}
