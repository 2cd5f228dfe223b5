/*
 * Confirms a card binding by checking a captcha for a given pact number, then moves to the next
 * screen. onCreate reads the arguments written by newInstance. initViews sets up the views and the
 * child captcha fragment. onActivityCreated builds the presenter. confirmBind needs both the
 * captcha fragment and the presenter to exist. confirmBind validates the captcha and asks the
 * presenter to sign, and the presenter reports back through onSuccess. onSuccess then either opens
 * the withdraw amount page or returns to, or recreates, the target fragment class.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.http.ApiError;
import com.dorrafen.captcha.PactCaptchaFragment;
import com.dorrafen.fastpay.BindCardConfirmPresenter;
import com.dorrafen.loading2.LoadingController;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.withdraw.WithdrawAmountFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * The fragment is its own ResultCallback, so the presenter's results arrive in this class's
 * onSuccess and onError.
 */
public class ApplyWithUserInfoConfirmFragment extends BaseActivityFragment implements ResultCallback<Void> {

    /**
     * Bundle keys shared by both factories and by onCreate; changing one here changes both the
     * writer and the reader.
     */
    private static final String ARGS_PACT_NO = "pactNo";
    private static final String ARGS_MOBILE_NO = "mobileNo";
    private static final String ARGS_TARGET_CLASS = "targetClass";
    private static final String ARGS_PURPOSE = "ARGS_PURPOSE";

    private String pactNo;

    private String mobileNo;

    private Class<? extends Fragment> targetClass;

    private BindCardConfirmPresenter presenter;

    private String purpose;

    /**
     * Three-argument factory; it puts no purpose in the bundle, so purpose stays null and
     * confirmBind uses the two-argument confirmSign.
     */
    public static ApplyWithUserInfoConfirmFragment newInstance(String pactNo, String mobileNo, Class<? extends Fragment> targetClass){
        ApplyWithUserInfoConfirmFragment fragment = new ApplyWithUserInfoConfirmFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PACT_NO,pactNo);
        args.putString(ARGS_MOBILE_NO,mobileNo);
        // Class objects are Serializable, which lets the navigation target travel in the bundle
        // and be read back in onCreate.
        args.putSerializable(ARGS_TARGET_CLASS,targetClass);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a purpose; a null or empty value ends up like the shorter factory, because onCreate
     * drops it.
     */
    public static ApplyWithUserInfoConfirmFragment newInstance(String pactNo, String mobileNo, String purpose, Class<? extends Fragment> targetClass){
        ApplyWithUserInfoConfirmFragment fragment = new ApplyWithUserInfoConfirmFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PACT_NO,pactNo);
        args.putString(ARGS_MOBILE_NO,mobileNo);
        args.putString(ARGS_PURPOSE,purpose);
        args.putSerializable(ARGS_TARGET_CLASS,targetClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_bindcard_applywithuserinfo_confirm_factivity);
        titleBar = (TitleBar) findView(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_titlebar);
        titleBar.setTitleText(R.string.sp_bindcard_apply_title);

        setupCaptchaFragment();

        tipText = (TextView) findView(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_tip_tv);

        nextButton = (Button) findView(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_next_btn);

        // The mobile number from the arguments is masked before it is formatted into the
        // captcha-sent label.
        String maskedPhone = PaymentUtil.maskPhone(mobileNo);

        tipText.setText(String.format(getString2(R.string.sp_check_captcha_send_label), maskedPhone));

        nextButton.setOnClickListener(new ApplyConfirmClickListener(this));
    }

    /**
     * Reuses a captcha fragment already in the container, such as one restored by the child
     * fragment manager, and only creates and commits a new one when none is found. When the
     * fragment is detached this is skipped and captchaFragment stays null.
     */
    private void setupCaptchaFragment() {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            captchaFragment = (PactCaptchaFragment) fragmentManager.findFragmentById(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_captchacontainer_fl);
            if (captchaFragment == null) {
                captchaFragment = PactCaptchaFragment.newInstance(pactNo);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.sp_bindcard_applywithuserinfo_confirm_factivity_captchacontainer_fl, captchaFragment)
                        .commit();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets this fragment as its callback and a fresh loading controller; it is
        // rebuilt each time the activity is created.
        presenter = new BindCardConfirmPresenter(getContext(),this,new LoadingController(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is expected to be non-null here, which holds when the fragment is built
        // through either newInstance.
        pactNo = getArguments().getString(ARGS_PACT_NO);
        mobileNo = getArguments().getString(ARGS_MOBILE_NO);
        // Unchecked cast back to the fragment class that newInstance stored as a Serializable.
        targetClass = (Class<? extends Fragment>) getArguments().getSerializable(ARGS_TARGET_CLASS);

        // purpose is kept only when it is present and non-empty, so it stays null for the
        // three-argument factory or an empty string.
        if (getArguments().getString(ARGS_PURPOSE)!= null && !TextUtils.isEmpty(getArguments().getString(ARGS_PURPOSE))){
            purpose = getArguments().getString(ARGS_PURPOSE);
        }
    }

    /**
     * Checks stop at the first failure and each failure shows its own toast: an empty captcha
     * gives the no-code toast, and text rejected by PaymentUtil.isSixDigitCode gives the
     * invalid-code toast; true is returned only after both checks pass.
     */
    private boolean validate() {
        boolean validate = false;
        if (TextUtils.isEmpty(captchaFragment.getCaptchaText())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_noverifycode));
        } else if (!PaymentUtil.isSixDigitCode(captchaFragment.getCaptchaText())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_invalidate_verifycode));
        } else {
            validate = true;
        }
        return validate;
    }

    private TitleBar titleBar;

    private TextView tipText;

    private Button nextButton;

    private PactCaptchaFragment captchaFragment;

    /**
     * 绑卡按钮点击
     */
    final void confirmBind() {
        // When validation fails nothing is sent; the toast from validate is the only feedback.
        if (validate()) {
            //确认绑卡
            String captchaCode = captchaFragment.getCaptchaText();
            // A non-empty purpose selects the four-argument confirmSign, with null as the third
            // argument; otherwise the two-argument form is used.
            if (purpose != null && !TextUtils.isEmpty(purpose)){
                presenter.confirmSign(pactNo, captchaCode,null,purpose);
            }else {
                presenter.confirmSign(pactNo, captchaCode);
            }

        }
    }

    @Override
    public void onSuccess(Void result) {
        // The target's class name is used both as the back stack entry name to pop and as the test
        // for the withdraw flow below.
        String targetName = targetClass.getName();
        FragmentManager fm = getActivity().getSupportFragmentManager();

        // Reads the cached card query stored under "bindCard". The withdraw amount page is shown
        // instead of returning only when that list has at least one card, the first card's
        // available value is "0", and the target name contains
        // WithdrawWithBindCardActivityFragment.
        QueryBindCard bindCards = (QueryBindCard) SessionStore.getInstance().get("bindCard");
        if (bindCards != null && bindCards.getCardList() != null && bindCards.getCardList().size() > 0
                && ((BindCard) bindCards.getCardList().get(0)).getAvailable().equals("0")
                && targetName.contains("WithdrawWithBindCardActivityFragment")) {
            showFragmentClass(WithdrawAmountFragment.class);
        } else {
            ToastUtils.showShortToast(getContext(), "绑卡成功");
            // popBackStackImmediate with flags 0 pops everything above the newest entry named
            // targetName and leaves that entry on top. When no such entry exists it returns false,
            // and a new instance is created instead.
            if (!fm.popBackStackImmediate(targetName, 0)) {
                try {
                    // Class.forName on the class's own name gives the same class, and newInstance
                    // needs an accessible no-argument constructor. Any reflection failure is only
                    // printed, and the screen stays where it is.
                    Fragment fragment = (Fragment) Class.forName(targetClass.getName()).newInstance();
                    showFragment(fragment);
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
