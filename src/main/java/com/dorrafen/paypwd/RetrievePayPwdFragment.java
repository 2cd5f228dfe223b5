/*
 * Recovery form for a card the user has already bound. The user retypes the full card number,
 * name, certificate number and phone, and submit sends them with the card's pact number.
 * newInstance packs the chosen BindCard and the target fragment class into the arguments, and
 * onCreate unpacks them. initViews binds the views when the session has user info, and onResume
 * fills the hints from the card and the stored real name. The request goes through FindBackPayPwd,
 * and ForgetPayPwdCallback continues to the reset screen.
 */
package com.dorrafen.paypwd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.mpay.FindBackPayPwd;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.BankCardTextWatcher;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

public class RetrievePayPwdFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private EditText cardNoEdit;
    private EditText userNameEdit;
    private EditText certNoEdit;
    private EditText phoneEdit;
    private Button nextButton;
    /**
     * Real name from the session user info. onResume shows it in the name hint with its first
     * character dropped.
     */
    private String realName;
    private UserInfo userInfo;
    private BindCard bindCard;
    private ImageView cardNoClearIcon;
    private ImageView userNameClearIcon;
    private ImageView certNoClearIcon;
    private ImageView phoneClearIcon;
    /**
     * Fragment class handed on to the reset screen through ForgetPayPwdCallback.
     */
    Class<? extends Fragment> targetClass;

    /**
     * Both values go into the Bundle as Serializables under "bindCard" and "targetClass", where
     * onCreate reads them.
     */
    public static RetrievePayPwdFragment newInstance(BindCard bindCard,
                                                     Class<? extends Fragment> targetClass) {
        RetrievePayPwdFragment retrievePayPwdFragment = new RetrievePayPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bindCard", bindCard);
        bundle.putSerializable("targetClass", targetClass);
        retrievePayPwdFragment.setArguments(bundle);
        return retrievePayPwdFragment;
    }

    /**
     * Reached only through the click listener, which exists only when userInfo was found. bindCard
     * supplies the pact number sent with the request.
     */
    final void submit() {
        if (!validateInputs())
            return;
        String certNo = this.certNoEdit.getText().toString();
        String phone = this.phoneEdit.getText().toString();
        String pactNo = this.bindCard.getPactNo();
        String realName = this.userNameEdit.getText().toString();
        String userId = this.userInfo.getUserId();
        // Removes every space from the typed number; for example, "1234 5678 9012" becomes
        // "123456789012".
        String cardNo = this.cardNoEdit.getText().toString().replace(" ", "");
        // NewCardFragment sends "1" for a card that is not bound; this bound-card form always
        // sends "0".
        String bindCardFlag = "0";
        FindBackPayPwd.execute(cardNo, certNo, phone, pactNo, realName, bindCardFlag, userId,
                new ForgetPayPwdCallback(this, this.getActivity(), phone));
    }

    /**
     * 验证用户姓名、身份证、手机号格式
     */
    private boolean validateInputs() {
        // Unlike NewCardFragment, the certificate and phone are checked only by format,
        // certificate first, and the card number only for emptiness. The first failing check shows
        // its toast and returns false.
        boolean ret = false;
        if (TextUtils.isEmpty(cardNoEdit.getText())) {
            ToastUtils.showToast(getContext(), R.string.sp_toast_nocardno);
        } else if (TextUtils.isEmpty(userNameEdit.getText())) {
            ToastUtils.showToast(getContext(), R.string.sp_toast_userNameNotValid);
        } else if (!PaymentUtil.isIdCardNumber(certNoEdit.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_certNoNotValid));
        } else if (!PaymentUtil.isPhoneNumber(phoneEdit.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_phoneNumNotValid));
        } else {
            ret = true;
        }
        return ret;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_settings_retrievepwd_factivity);
        // The session's "user_info" entry decides whether any view is bound below.
        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        // Without user info no views are bound, so the fields stay null; onResume then
        // skips filling the hints.
        if (userInfo == null) {
            ToastUtils.showShortToast(this.getActivity(), this.getString2(R.string.sp_toast_noneuserinfo));
        } else {
            realName = userInfo.getRealName();
            titleBar = (TitleBar) this.findView(R.id.sp_settings_retrievepwd_factivity_titlebar);
            cardNoEdit = (EditText) this.findView(R.id.sp_settings_retrievepwd_factivity_cardno_et);
            cardNoClearIcon = (ImageView) this.findView(R.id.sp_settings_retrievepwd_factivity_cardnoclear_iv);
            userNameEdit = (EditText) this.findView(R.id.sp_settings_retrievepwd_factivity_username_et);
            userNameClearIcon = (ImageView) this.findView(R.id.sp_settings_retrievepwd_factivity_usernameclear_iv);
            certNoEdit = (EditText) this.findView(R.id.sp_settings_retrievepwd_factivity_certno_et);
            certNoClearIcon = (ImageView) this.findView(R.id.sp_settings_retrievepwd_factivity_certno_iv);
            phoneEdit = (EditText) this.findView(R.id.sp_settings_retrievepwd_factivity_phonenum_et);
            phoneClearIcon = (ImageView) this.findView(R.id.sp_settings_retrievepwd_factivity_phonenum_iv);
            nextButton = (Button) this.findView(R.id.sp_settings_retrievepwd_factivity_next_btn);

            titleBar.setTitleText(R.string.sp_settings_retrievepmtpwd);
            // The card number field uses BankCardTextWatcher, and the other three fields use
            // ClearableTextWatcher with their clear icons.
            cardNoEdit.addTextChangedListener(new BankCardTextWatcher(cardNoEdit, cardNoClearIcon));
            userNameEdit.addTextChangedListener(new ClearableTextWatcher(userNameEdit, userNameClearIcon));
            certNoEdit.addTextChangedListener(new ClearableTextWatcher(certNoEdit, certNoClearIcon));
            phoneEdit.addTextChangedListener(new ClearableTextWatcher(phoneEdit, phoneClearIcon));
            nextButton.setOnClickListener(new RetrievePayPwdClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Restores the chosen card and targetClass from the Bundle written by newInstance.
        this.bindCard = (BindCard) this.getArguments().getSerializable("bindCard");
        this.targetClass = (Class) this.getArguments().getSerializable("targetClass");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.userInfo == null)
            return;
        // Without a card the card-number hint is left unchanged, but the name hint is still set
        // below.
        if (this.bindCard != null) {
            String bankName = this.bindCard.getBankName();
            String cardType = this.bindCard.getCardType();
            String cardNo = this.bindCard.getCardNo();
            StringBuilder sb = new StringBuilder();
            sb.append(bankName).append(" ");
            sb.append(PaymentUtil.translateCardType(cardType)).append(" (");
            // The hint is bank name, translated card type and the last four digits. For example, a
            // card number ending in "3456" gives a hint ending in "(3456 )".
            sb.append(cardNo.substring(cardNo.length() - 4, cardNo.length())).append(" )");
            cardNoEdit.setHint(sb.toString());
            cardNoEdit.setHintTextColor(getColor(R.color.sp_textColorHint));
        }
        StringBuilder sText = new StringBuilder();
        // Drops only the first character of the real name, then adds the fixed prompt. For
        // example, a three-character name "ABC" becomes "* BC" followed by the prompt.
        sText.append("* ").append(realName.substring(1, realName.length())).append(" (请输入完整姓名)");
        userNameEdit.setHint(sText.toString());
    }
}
