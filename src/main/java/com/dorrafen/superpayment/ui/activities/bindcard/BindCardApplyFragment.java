/*
 * Screen for binding a new bank card when identity details must be typed in. A child
 * BindCardInputFragment holds the card number; the first time it reports a valid card,
 * CardStateCallback shows the identity rows and calls onBinValid, which prefills them from the
 * session's EXTRA_PARAMS and locks fields marked stable. PhoneRowWatcher shows the phone row once
 * a name and a valid ID number are present. The next button calls submit, which validates the
 * fields in order and calls BindCardApi.bindCard; BindCardSignCallback then opens the confirm or
 * set-password step.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.bindcard.BindCardInputFragment;
import com.dorrafen.json.JsonFormatter;
import com.dorrafen.log.Logger;
import com.dorrafen.b.SessionStore;
import com.dorrafen.mpay.BindCardApi;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * 申请新绑卡.
 */
public class BindCardApplyFragment extends BaseActivityFragment {

    /**
     * 标题栏.
     */
    private TitleBar titleBar;

    /**
     * 银行卡号输入.
     */
    private BindCardInputFragment cardFragment;

    /**
     * 认证信息布局.
     */
    LinearLayout moreInfoLayout;

    /**
     * 用户姓名输入框.
     */
    EditText realNameEdit;

    /**
     * 用户姓名清除按钮.
     */
    private ImageView realNameClear;

    /**
     * 身份证号输入框.
     */
    private EditText certNoEdit;

    /**
     * 身份证号清除按钮.
     */
    private ImageView certNoClear;

    /**
     * 手机号布局.
     */
    LinearLayout phoneLayout;

    /**
     * 分割线.
     */
    View divider;

    /**
     * 手机号输入框.
     */
    private EditText phoneEdit;

    /**
     * 手机号清除按钮.
     */
    private ImageView phoneClear;

    /**
     * 协议.
     */
    private CheckBox agreementCheck;

    /**
     * 协议.
     */
    private TextView agreementText;

    /**
     * 下一步按钮.
     */
    private Button nextButton;

    /**
     * Read from the "fromrealname" argument in onCreate; BindCardSignCallback hands it only to
     * BindCardSetPasswordFragment.
     */
    String fromRealName;

    /**
     * Read from the "targetClass" argument and passed on to whichever step BindCardSignCallback
     * opens next.
     */
    Class<? extends Fragment> targetClass;

    /**
     * 外部参数.
     */
    private ExtraParams extraParams;

    /**
     * 构造实例.
     *
     * @return 实例
     */
    public static BindCardApplyFragment newInstance(Class<? extends Fragment> targetClass, String fromRealName) {
        // The keys "fromrealname" and "targetClass" must match what onCreate reads; a Class fits
        // in the bundle as Serializable because java.lang.Class implements it.
        BindCardApplyFragment fragment = new BindCardApplyFragment();
        Bundle args = new Bundle();
        args.putString("fromrealname", fromRealName);
        args.putSerializable("targetClass", targetClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_bindcard_apply_factivity);

        titleBar = (TitleBar) findView(R.id.sp_bindcard_apply_factivity_titlebar);

        // commit() only schedules the transaction, so the child card input is attached after
        // initViews has looked up the views below.
        setupCardFragment();

        moreInfoLayout = (LinearLayout) findView(R.id.sp_bindcard_apply_factivity_moreinfo_ll);
        realNameEdit = (EditText) findView(R.id.sp_bindcard_apply_factivity_username_et);
        realNameClear = (ImageView) findView(R.id.sp_bindcard_apply_factivity_usernameclear_iv);
        certNoEdit = (EditText) findView(R.id.sp_bindcard_apply_factivity_certno_et);
        certNoClear = (ImageView) findView(R.id.sp_bindcard_apply_factivity_certnoclear_iv);
        phoneLayout = (LinearLayout) findView(R.id.sp_bindcard_apply_factivity_phonenum_ll);
        divider = findView(R.id.sp_bindcard_apply_factivity_line);
        phoneEdit = (EditText) findView(R.id.sp_bindcard_apply_factivity_phonenum_et);
        phoneClear = (ImageView) findView(R.id.sp_bindcard_apply_factivity_phonenumclear_iv);
        agreementCheck = (CheckBox) findView(R.id.sp_bindcard_apply_factivity_protocol_cb);
        agreementText = (TextView) findView(R.id.sp_bindcard_apply_factivity_protocol_tv);
        nextButton = (Button) findView(R.id.sp_bindcard_apply_factivity_next_btn);

        //输入监听，自动显示清除按钮
        realNameEdit.addTextChangedListener(new ClearableTextWatcher(realNameEdit, realNameClear));
        certNoEdit.addTextChangedListener(new ClearableTextWatcher(certNoEdit, certNoClear));
        phoneEdit.addTextChangedListener(new ClearableTextWatcher(phoneEdit, phoneClear));

        titleBar.setTitleText(R.string.sp_bindcard_apply_title);

        // certNoEdit carries a second watcher besides the clear-button one: PhoneRowWatcher shows
        // the phone row when the ID number becomes valid while a name is present.
        certNoEdit.addTextChangedListener(new PhoneRowWatcher(this));

        agreementText.setOnClickListener(new AgreementClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));

        // Null when the session has no "EXTRA_PARAMS" entry; onBinValid and onResume check for
        // that before reading it.
        extraParams = (ExtraParams) SessionStore.getInstance().get("EXTRA_PARAMS");
    }

    /**
     * 添加并初始化银行卡输入Fragment.
     */
    private void setupCardFragment() {
        // Nothing is added when the fragment has no activity, leaving cardFragment null.
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            cardFragment = BindCardInputFragment.newInstance(getClass());
            // Validity changes go to CardStateCallback, which calls onBinValid the first time the
            // card becomes valid while the identity rows are hidden.
            cardFragment.setValidListener(new CardStateCallback(this));
            fragmentManager.beginTransaction().replace(R.id.sp_bindcard_apply_factivity_cardnumcontainer_fl, cardFragment).commit();
        }
    }

    /**
     * 当银行卡号有效时将客户端有权补全的信息进行展示.
     */
    final void onBinValid() {
        // Name, ID number and phone are each prefilled only when that param is present and its
        // value non-empty; a stable param also disables the field and hides its clear button so
        // the value can't be changed. Example: a stable realName fills and locks the name field
        // while a missing certNo leaves that field empty and editable. With null extraParams
        // nothing is filled.
        if (extraParams != null) {
            //处理姓名
            if (extraParams.getRealName() != null && !TextUtils.isEmpty(extraParams.getRealName().getValue())) {
                moreInfoLayout.setVisibility(View.VISIBLE);
                realNameEdit.setText(extraParams.getRealName().getValue());
                realNameEdit.setTextColor(getColor(R.color.sp_textColor));
                if (extraParams.getRealName().isStable()) { //若需要保持，设置不可编辑并隐藏清除按钮.
                    realNameEdit.setEnabled(false);
                    realNameClear.setVisibility(View.INVISIBLE);
                }
            }
            //处理证件号
            if (extraParams.getCertNo() != null && !TextUtils.isEmpty(extraParams.getCertNo().getValue())) {
                moreInfoLayout.setVisibility(View.VISIBLE);
                certNoEdit.setText(extraParams.getCertNo().getValue());
                certNoEdit.setTextColor(getColor(R.color.sp_textColor));
                if (extraParams.getCertNo().isStable()) {
                    certNoEdit.setEnabled(false);
                    certNoClear.setVisibility(View.INVISIBLE);
                }
            }
            //处理手机号
            if (extraParams.getMobileNo() != null && !TextUtils.isEmpty(extraParams.getMobileNo().getValue())) {
                // A prefilled phone shows the phone row but not the divider, which only
                // PhoneRowWatcher shows.
                phoneLayout.setVisibility(View.VISIBLE);
                phoneEdit.setText(extraParams.getMobileNo().getValue());
                phoneEdit.setTextColor(getColor(R.color.sp_textColor));
                if (extraParams.getMobileNo().isStable()) {
                    phoneEdit.setEnabled(false);
                    phoneClear.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast of whatever newInstance stored; with no arguments, targetClass and
            // fromRealName stay null.
            targetClass = (Class<? extends Fragment>) args.getSerializable("targetClass");
            fromRealName = (String) args.get("fromrealname");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (extraParams != null) {
            // Logs the whole session params as formatted JSON on every resume.
            Logger.debug("BindCardApplyActivityFragment","onResume: "+ JsonFormatter.format(extraParams));
        }

        // A session card number is pushed into the child card input on each resume along with its
        // stable flag; this needs cardFragment, which setupCardFragment creates only when an
        // activity is present.
        if (extraParams != null && extraParams.getCardNo() != null && !TextUtils.isEmpty(extraParams.getCardNo().getValue())) {
            cardFragment.setCardNumber(extraParams.getCardNo().getValue(), extraParams.getCardNo().isStable());
        }
    }

    /**
     * 输入校验.
     *
     * @return true 通过
     */
    private boolean validateInput() {
        // Checks run in this order and stop at the first failure with one toast: card valid, name
        // non-empty, ID number format, phone format, agreement ticked.
        if (!cardFragment.isBinValid()) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_bankNumNotValid));
            return false;
        }
        if (TextUtils.isEmpty(realNameEdit.getText())) {
            ToastUtils.showToast(getContext(), R.string.sp_toast_userNameNotValid);
            // The identity rows are made visible so the name field the toast refers to can be
            // seen.
            if (moreInfoLayout.getVisibility() != View.VISIBLE) {
                moreInfoLayout.setVisibility(View.VISIBLE);
            }
            return false;
        }
        if (!PaymentUtil.isIdCardNumber(certNoEdit.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_certNoNotValid));
            return false;
        }
        if (!PaymentUtil.isPhoneNumber(phoneEdit.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_phoneNumNotValid));
            return false;
        }
        if (!agreementCheck.isChecked()) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_agreement));
            return false;
        }
        return true;
    }

    /**
     * 提交功能逻辑.
     */
    final void submit() {
        if (validateInput()) {
            String cardNo = cardFragment.getCardNumber();
            String certNo = certNoEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            String realName = realNameEdit.getText().toString();

            // userId starts as the session's PARTNER_USER_ID with owner OUTER; a session UserInfo
            // replaces it with its own id and owner INNER. Example: with no "user_info" entry,
            // bindCard gets the partner id and "OUTER".
            String userId = (String) SessionStore.getInstance().get("PARTNER_USER_ID");
            UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
            String userOwner;
            if (userInfo != null) {
                userId = userInfo.getUserId();
                userOwner = "INNER";
            } else {
                userOwner = "OUTER";
            }
            // The bind type is fixed to "DEDUCT". The callback gets this userInfo and phone so it
            // can choose the next step without reading the session again.
            BindCardApi.bindCard(cardNo, certNo, null, phone, "DEDUCT", realName, userId, userOwner, null, new BindCardSignCallback(this, getContext(), userInfo, phone));
        }
    }
}
