/*
 * Confirms a card binding with a captcha and sets the payment password in the same request, then
 * moves on. onCreate reads the arguments and the cached user info. initViews wires the password
 * fields and the child captcha fragment. onActivityCreated builds the presenter that submit calls.
 * When the presenter succeeds, a fromRealName of "1" refreshes user info through BindCardCallback,
 * which ends by moving to the real-name activity; any other value returns to, or recreates, the
 * target fragment class.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.http.ApiError;
import com.dorrafen.captcha.PactCaptchaFragment;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.error.ErrorReporter;
import com.dorrafen.fastpay.BindCardConfirmPresenter;
import com.dorrafen.loading2.LoadingController;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.mpay.UserInfoApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * 绑卡确认页
 */
public class BindCardSetPasswordFragment extends BaseActivityFragment implements ResultCallback<Void> {

    /**
     * Bundle keys written by newInstance and read back in onCreate; a key must match on both
     * sides.
     */
    private static final String ARGS_PACT_NO = "pactNo";
    private static final String ARGS_MOBILE_NO = "mobileNo";
    private static final String ARGS_TARGET_CLASS = "targetClass";
    private static final String ARGS_FROM_REALNAME = "fromrealname";

    private String pactNo;

    private String mobileNo;

    /**
     * Compared with "1" in onSuccess to choose the real-name path over plain back navigation.
     */
    private String fromRealName;

    private Class<? extends Fragment> targetClass;

    private BindCardConfirmPresenter presenter;

    private TitleBar titleBar;
    /**
     * 提示语
     */
    private TextView tipText;
    /**
     * 密码框
     */
    private EditText pwdEdit;
    /**
     * 清除按钮
     */
    private ImageView pwdClearIcon;
    /**
     * 确认密码框
     */
    private EditText confirmPwdEdit;
    /**
     * 清除按钮
     */
    private ImageView confirmClearIcon;
    /**
     * 下一步
     */
    private Button nextButton;

    private PactCaptchaFragment captchaFragment;

    /**
     * The cached session user; it is used here only to fill in a missing mobile number during
     * onCreate.
     */
    private UserInfo userInfo;

    /**
     * Package-visible so BindCardCallback and RedirectToRealNameTask can show toasts and start
     * activities with it; it is set in onAttach.
     */
    Context context;


    public static BindCardSetPasswordFragment newInstance(String pactNo, String mobileNo, Class<? extends Fragment> targetClass, String fromRealName) {
        BindCardSetPasswordFragment fragment = new BindCardSetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PACT_NO, pactNo);
        args.putString(ARGS_MOBILE_NO, mobileNo);
        args.putString(ARGS_FROM_REALNAME, fromRealName);
        args.putSerializable(ARGS_TARGET_CLASS, targetClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_bindcard_confirmandset_factivity);
        titleBar = (TitleBar) findView(R.id.sp_bindcard_confirmandset_factivity_titlebar);
        tipText = (TextView) findView(R.id.sp_bindcard_confirmandset_factivity_tip_tv);
        pwdEdit = (EditText) findView(R.id.sp_bindcard_confirmandset_factivity_setpwd_et);
        pwdClearIcon = (ImageView) findView(R.id.sp_bindcard_confirmandset_factivity_pwdclear_iv);
        confirmPwdEdit = (EditText) findView(R.id.sp_bindcard_confirmandset_factivity_confirmpwd_et);
        confirmClearIcon = (ImageView) findView(R.id.sp_bindcard_confirmandset_factivity_confirmclear_iv);
        nextButton = (Button) findView(R.id.sp_bindcard_confirmandset_factivity_next_btn);
        // Each watcher ties a password field to its own clear icon.
        pwdEdit.addTextChangedListener(new ClearableTextWatcher(pwdEdit, pwdClearIcon));
        confirmPwdEdit.addTextChangedListener(new ClearableTextWatcher(confirmPwdEdit, confirmClearIcon));
        titleBar.setTitleText(R.string.sp_settings_setpmtpwd);
        nextButton.setOnClickListener(new BindCardSetPasswordClickListener(this));

        setupCaptchaFragment();

        final String maskedPhone = PaymentUtil.maskPhone(mobileNo);

        // The masked number, taken from the arguments or from the cached user, is formatted into
        // the captcha-sent label.
        tipText.setText(String.format(getString2(R.string.sp_check_captcha_send_label), maskedPhone));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化 presenter
        presenter = new BindCardConfirmPresenter(getContext(), this, new LoadingController(getContext()));
    }

    @Override
    public void onAttach(Context context) {
        // Stored before the superclass call, so the field is set by the time any later lifecycle
        // step runs.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 传递的数据
        pactNo = getArguments().getString(ARGS_PACT_NO);
        mobileNo = getArguments().getString(ARGS_MOBILE_NO);
        targetClass = (Class<? extends Fragment>) getArguments().getSerializable(ARGS_TARGET_CLASS);
        fromRealName = getArguments().getString(ARGS_FROM_REALNAME);
        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

        // Falls back to the cached user's mobile number when none was passed, so the tip still has
        // a number to mask; if both are missing, mobileNo stays null.
        if (mobileNo == null && userInfo != null) {
            mobileNo = userInfo.getMobileNo();
        }
    }

    private void setupCaptchaFragment() {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            // Reuses a captcha fragment already in the container and only creates and commits a
            // new one when none is found; when detached this is skipped and captchaFragment stays
            // null.
            captchaFragment = (PactCaptchaFragment) fragmentManager.findFragmentById(R.id.sp_bindcard_confirmandset_captchacontainer_fl);
            if (captchaFragment == null) {
                captchaFragment = PactCaptchaFragment.newInstance(pactNo);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.sp_bindcard_confirmandset_captchacontainer_fl, captchaFragment)
                        .commit();
            }
        }
    }

    final void submit() {
        if (validate()) {
            //确认绑卡
            String code = captchaFragment.getCaptchaText();
            // Only the first password is sent; validate has already required the confirmation
            // field to equal it.
            String setPwd = pwdEdit.getText().toString();
            presenter.confirmSign(pactNo, code, setPwd);
        }
    }

    /**
     * Checks stop at the first failure, each with its own toast, in this order: missing captcha,
     * captcha rejected by isSixDigitCode, empty password, empty confirmation, confirmation
     * differing from password. For example, "1234" and "1243" pass both emptiness checks but fail
     * the last one.
     */
    private boolean validate() {
        boolean validate = false;
        if (captchaFragment.getCaptchaText() == null) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noverifycode));
        } else if (!PaymentUtil.isSixDigitCode(captchaFragment.getCaptchaText())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_invalidate_verifycode));
        } else if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_nopmtpwd));
        } else if (TextUtils.isEmpty(confirmPwdEdit.getText().toString())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_norepmtpwd));
        } else if (!confirmPwdEdit.getText().toString().equals(pwdEdit.getText().toString())) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_validate_pwdnotsame));
        } else {
            validate = true;
        }
        return validate;
    }

    @Override
    public void onSuccess(Void result) {
        // Putting the constant first keeps a null fromRealName on the navigation branch.
        if ("1".equals(fromRealName)) {
            //跳转到实名页面
            refreshUserInfo();
        } else {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Flags 0 pops everything above the newest entry named after the target class and
            // leaves that entry on top. When no entry matches, it returns false and a fresh
            // instance is created through reflection.
            if (!fm.popBackStackImmediate(targetClass.getName(), 0)) {
                try {
                    // newInstance needs an accessible no-argument constructor; reflection failures
                    // are only printed, and the screen stays as it is.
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

    /**
     * 提示框
     *
     * @param message
     */
    void showErrorDialog(String message) {
        // Single-button dialog whose OK only dismisses it; the message is shown as the caller
        // passes it, here an ApiError message.
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setMessage(message).setPositiveButton(getString2(R.string.sp_ok),
                new DismissDialogListener(this)).create().show();
    }

    @Override
    public void onError(ApiError error) {
    }

    /**
     * 绑卡成功后跳转到实名界面
     */
    private void refreshUserInfo() {
        // Starts from the partner user id and user type stored in the session; a cached user_info
        // overrides both with its own id and the type "INNER".
        String userId = (String) SessionStore.getInstance().get("PARTNER_USER_ID");
        String userType = (String) SessionStore.getInstance().get("userType");
        UserInfo users = (UserInfo) SessionStore.getInstance().get("user_info");
        if (users != null) {
            userId = users.getUserId();
            userType = "INNER";
        }
        // With a null or empty id the problem goes to ErrorReporter and no query is sent, so the
        // flow stops on this screen.
        if (userId == null || userId.length() == 0) {
            ErrorReporter.report("1", "user id 不能为空");
        } else {
            // BindCardCallback receives the result and carries out the rest of the flow: caching,
            // the toast, and the delayed redirect.
            UserInfoApi.queryUserInfo(userId, userType, new BindCardCallback(this));
        }
    }
}
