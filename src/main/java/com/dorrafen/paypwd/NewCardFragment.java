/*
 * Form for recovering the payment password with a card that is not bound yet. The card number
 * comes from an embedded BindCardInputFragment, plus fields for holder name, certificate number
 * and phone. onCreate restores targetClass, and initViews binds the fields and embeds the card
 * input. The next button is wired only when the session holds user info. A tap runs submit, which
 * checks the inputs in a fixed order and sends FindBackPayPwd; NewCardForgetPwdCallback then moves
 * on to ResetPayPasswordFragment.
 */
package com.dorrafen.paypwd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.bindcard.BindCardInputFragment;
import com.dorrafen.mpay.FindBackPayPwd;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

public class NewCardFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private Button nextButton;
    private BindCardInputFragment cardNumFragment;
    private EditText userNameEdit;
    private ImageView userNameClearIcon;
    private EditText certNoEdit;
    private ImageView certNoClearIcon;
    private EditText phoneEdit;
    private ImageView phoneClearIcon;
    private UserInfo userInfo;
    /**
     * Fragment class carried through the flow; NewCardForgetPwdCallback reads it to pass on to the
     * reset screen.
     */
    Class<? extends Fragment> targetClass;

    /**
     * Puts targetClass into the argument Bundle under "targetClass", where onCreate reads it back.
     */
    public static NewCardFragment newInstance(Class<? extends Fragment> targetClass) {
        final NewCardFragment newCardFragment = new NewCardFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("targetClass", targetClass);
        newCardFragment.setArguments(bundle);
        return newCardFragment;
    }

    /**
     * userInfo is non-null here because the listener that calls submit is attached only when
     * initViews found user info. Nothing is sent if any check in validateInputs fails.
     */
    final void submit() {
        if (!this.validateInputs())
            return;
        String cardNo = this.cardNumFragment.getCardNumber();
        final String certNo = this.certNoEdit.getText().toString();
        final String phone = this.phoneEdit.getText().toString();
        final String name = this.userNameEdit.getText().toString();
        final String userId = this.userInfo.getUserId();
        // RetrievePayPwdFragment sends "0" for an already bound card; this form always sends "1".
        final String bindCardFlag = "1";
        // The fourth argument is empty here, where RetrievePayPwdFragment passes the bound card's
        // pact number. The phone number goes to the callback as its pwd value.
        FindBackPayPwd.execute(cardNo, certNo, phone, "", name, bindCardFlag, userId,
                new NewCardForgetPwdCallback(this, this.getActivity(), phone));
    }

    /**
     * Checks in this order and stops at the first failure with a single toast: card number
     * present, isBinValid, name present, certificate present, phone present, phone format, then
     * certificate format. For example, a valid card with an empty name shows only the name toast
     * and returns false. The phone format is checked before the certificate format.
     */
    private boolean validateInputs() {
        boolean res = false;
        if (TextUtils.isEmpty(this.cardNumFragment.getCardNumber())) {
            ToastUtils.showShortToast(this.getActivity(), getString2(R.string.sp_toast_nocardno));
        } else if (!this.cardNumFragment.isBinValid()) {
            ToastUtils.showShortToast(this.getActivity(), getString2(R.string.sp_toast_bankNumNotValid));
        } else if (TextUtils.isEmpty(this.userNameEdit.getText().toString())) {
            ToastUtils.showShortToast(this.getActivity(), getString2(R.string.sp_toast_userNameNotValid));
        } else if (TextUtils.isEmpty(this.certNoEdit.getText().toString())) {
            ToastUtils.showShortToast(this.getActivity(), getString2(R.string.sp_toast_nocertno));
        } else if (TextUtils.isEmpty(this.phoneEdit.getText().toString())) {
            ToastUtils.showShortToast(this.getActivity(), getString2(R.string.sp_toast_nophonenum));
        } else if (!PaymentUtil.isPhoneNumber(this.phoneEdit.getText().toString())) {
            ToastUtils.showShortToast(this.getActivity(), getString2(R.string.sp_toast_phoneNumNotValid));
        } else if (!PaymentUtil.isIdCardNumber(this.certNoEdit.getText().toString())) {
            ToastUtils.showShortToast(this.getActivity(), getString2(R.string.sp_toast_certNoNotValid));
        } else {
            res = true;
        }
        return res;
    }

    /**
     * Reuses a BindCardInputFragment already in the container, such as one restored with the child
     * fragments. It creates and commits a new one only when none is found. Without an activity it
     * returns at once and leaves cardNumFragment unset.
     */
    private void initCardNumFragment() {
        final android.support.v4.app.FragmentActivity activity = this.getActivity();
        if (activity == null)
            return;

        final FragmentManager fragmentManager = this.getChildFragmentManager();

        this.cardNumFragment = (BindCardInputFragment) fragmentManager.findFragmentById(R.id.sp_settings_retrievepmtpwd_newcard_factivity_cardnumcontainer_fl);
        if (this.cardNumFragment == null) {
            this.cardNumFragment = BindCardInputFragment.newInstance(this.getClass());
            fragmentManager.beginTransaction().replace(R.id.sp_settings_retrievepmtpwd_newcard_factivity_cardnumcontainer_fl,
            this.cardNumFragment).commit();
        }
    }

    @Override
    public void initViews() {
        // The layout must be inflated before findView can return any of the views below.
        this.inflateLayout(R.layout.sp_settings_retrevepmtpwd_newcard_factivity);
        this.titleBar = (TitleBar) this.findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_titlebar);
        this.userNameEdit = (EditText) this.findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_username_et);
        this.userNameClearIcon = (ImageView) this.findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_usernameclear_iv);
        this.certNoEdit = (EditText) this.findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_certno_et);
        this.certNoClearIcon = (ImageView) this.findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_certnoclear_iv);
        this.phoneEdit = (EditText) this.findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenum_et);
        this.phoneClearIcon = (ImageView) this.findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_phonenumclear_iv);
        this.nextButton = (Button) this.findView(R.id.sp_settings_retrievepmtpwd_newcard_factivity_next_btn);
        this.userNameEdit.addTextChangedListener(new ClearableTextWatcher(this.userNameEdit,
                this.userNameClearIcon));
        this.certNoEdit.addTextChangedListener(new ClearableTextWatcher(this.certNoEdit,
                this.certNoClearIcon));
        this.phoneEdit.addTextChangedListener(new ClearableTextWatcher(this.phoneEdit,
                this.phoneClearIcon));
        // Sets up cardNumFragment, which submit and validateInputs read for the card number and
        // the BIN check.
        this.initCardNumFragment();
        this.titleBar.setTitleText("找回支付密码");
        // The session's "user_info" entry supplies the user id for the request. Without it the
        // next button gets no listener, so the form cannot be submitted.
        this.userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        if (this.userInfo == null) {
            ToastUtils.showShortToast(this.getActivity(), this.getString2(R.string.sp_toast_noneuserinfo));
        } else {
            this.nextButton.setOnClickListener(new NewCardClickListener(this));
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Restores targetClass from the Bundle written by newInstance; the raw Class cast matches
        // the stored Serializable.
        this.targetClass = (Class) this.getArguments().getSerializable("targetClass");
    }

}
