/*
 * Bank card binding for a user already known from the session, so only the card number and phone
 * are entered. onCreate derives fromType from the target class name, initViews finds the views and
 * adds the child BindCardInputFragment, and onActivityCreated loads the session UserInfo and shows
 * its real name. The BinStateListener methods keep bankNumValid in step with card validity; submit
 * validates and calls BindCardApi.bindCard with owner INNER, and WithUserInfoSignCallback opens
 * the next step.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.bindcard.BindCardInputFragment;
import com.dorrafen.bindcard.BinStateListener;
import com.dorrafen.b.SessionStore;
import com.dorrafen.mpay.BindCardApi;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * 已认证用户绑定支付卡.
 */
public class BindCardWithUserInfoFragment extends BaseActivityFragment implements BinStateListener {

    /**
     * 标题栏.
     */
    private TitleBar titleBar;

    /**
     * 用户姓名.
     */
    private TextView usernameText;

    /**
     * 手机号输入框.
     */
    private EditText phoneEdit;

    /**
     * 手机号清除按钮.
     */
    private ImageView phoneClear;

    /**
     * 同意协议按钮.
     */
    private CheckBox agreementCheck;

    /**
     * 协议文字.
     */
    private TextView agreementText;

    /**
     * 下一步.
     */
    private Button nextButton;

    /**
     * 银行卡信息输入区域.
     */
    private BindCardInputFragment cardFragment;

    /**
     * 银行卡号是否有效.
     */
    private boolean bankNumValid = false;

    /**
     * Session "user_info", loaded in onActivityCreated; submit stops with a toast while it is
     * null, and WithUserInfoSignCallback reads it to choose the next step.
     */
    UserInfo userInfo;

    /**
     * Must be non-null: onCreate calls getName() on it right after reading the argument.
     */
    Class<? extends Fragment> targetClass;

    /**
     * Either "WITHDRAW" or "DEDUCT", set in onCreate; used as the bind type, when creating the
     * card input and by the confirm step.
     */
    String fromType;

    public static BindCardWithUserInfoFragment newInstance(Class<? extends Fragment> targetClass) {
        BindCardWithUserInfoFragment fragment = new BindCardWithUserInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("targetClass", targetClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_bindcard_applywithuserinfo_factivity);

        titleBar = (TitleBar) findView(R.id.sp_bindcard_applywithuserinfo_factivity_titlebar);
        usernameText = (TextView) findView(R.id.sp_bindcard_applywithuserinfo_factivity_username_tv);
        phoneClear = (ImageView) findView(R.id.sp_bindcard_applywithuserinfo_factivity_phonenumclear_iv);
        agreementText = (TextView) findView(R.id.sp_bindcard_applywithuserinfo_factivity_agreement_tv);
        phoneEdit = (EditText) findView(R.id.sp_bindcard_applywithuserinfo_factivity_phonenum_et);
        agreementCheck = (CheckBox) findView(R.id.sp_bindcard_applywithuserinfo_factivity_agreement_cb);
        nextButton = (Button) findView(R.id.sp_bindcard_applywithuserinfo_factivity_next_btn);


        titleBar.setTitleText(R.string.sp_bindcard_apply_title);

        phoneEdit.addTextChangedListener(new ClearableTextWatcher(phoneEdit, phoneClear));
        nextButton.setOnClickListener(new ApplySubmitClickListener(this));
        agreementText.setOnClickListener(new AgreementOpenClickListener(this));

        // Runs after the listeners are set and needs fromType, which onCreate has to have set.
        setupCardFragment();
    }

    /**
     * 添加并初始化银行卡输入Fragment.
     */
    private void setupCardFragment() {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // A child already in the container, such as one the fragment manager restored, is
            // reused instead of being replaced.
            cardFragment = (BindCardInputFragment) fragmentManager.findFragmentById(R.id.sp_bindcard_applywithuserinfo_factivity_bankcoardcontainer_fl);
            if (cardFragment == null) {
                // fromType is non-null here because onCreate sets it on both branches; only the
                // withdraw flow passes it to the card input.
                if (fromType.equals("WITHDRAW")) {
                    cardFragment = BindCardInputFragment.newInstance(getClass(), fromType);
                } else {
                    cardFragment = BindCardInputFragment.newInstance(getClass());
                }
                fragmentManager.beginTransaction().replace(R.id.sp_bindcard_applywithuserinfo_factivity_bankcoardcontainer_fl, cardFragment).commit();
            }
        }
    }

    @Override
    public void onBinValid() {
        // bankNumValid is written only by these two callbacks, and validateInput rejects the card
        // until onBinValid has run.
        bankNumValid = true;
    }

    @Override
    public void onBinInvalid() {
        bankNumValid = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no session user the name label keeps its layout text, and submit later stops with
        // the no-user toast.
        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        if (userInfo != null) {
            usernameText.setText(userInfo.getRealName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target class decides the flow type by its class name: the withdraw flow's
        // WithdrawBindCardFragment gives "WITHDRAW".
        targetClass = (Class<? extends Fragment>) getArguments().getSerializable("targetClass");
        // A substring test on the fully qualified name: any class whose name contains that text
        // counts, and every other target gives "DEDUCT".
        if (targetClass.getName().contains("WithdrawBindCardFragment")) {
            fromType = "WITHDRAW";
        } else {
            fromType = "DEDUCT";
        }
        Log.d("BindCardApplyXXXXX", "onCreate: "+fromType);
    }

    /**
     * 提交.
     */
    final void submit() {
        if (validateInput()) {
            // The user check comes after input validation, so the no-user toast only appears once
            // the form itself is valid.
            if (userInfo == null) {
                ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noneuserinfo));
                return;
            }
            String userId = userInfo.getUserId();
            String cardNo = cardFragment.getCardNumber();
            String phone = phoneEdit.getText().toString();
            // Name and ID number go as null because the user is known; owner is always INNER and
            // the bind type is fromType, e.g. "WITHDRAW" when the target is
            // WithdrawBindCardFragment.
            BindCardApi.bindCard(cardNo, null, null, phone, fromType, null, userId, "INNER", null, new WithUserInfoSignCallback(this, getContext(), phone));
        }
    }

    /**
     * 输入校验.
     *
     * @return true 通过
     */
    private boolean validateInput() {
        // Stops at the first failure with one toast, in this order: card number present, card
        // valid, phone present, phone format, agreement ticked. An empty phone gets its own
        // message before the format check.
        if (TextUtils.isEmpty(cardFragment.getCardNumber())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_nocardno));
            return false;
        }
        if (!bankNumValid) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_bankNumNotValid));
            return false;
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_nophonenum));
            return false;
        }
        if (!PaymentUtil.isPhoneNumber(phoneEdit.getText().toString())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_phoneNumNotValid));
            return false;
        }
        if (!agreementCheck.isChecked()) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_agreement));
            return false;
        }
        return true;
    }

}
