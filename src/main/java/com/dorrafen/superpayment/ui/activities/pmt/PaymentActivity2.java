/*
 * Bank-card quick-payment screen. initViews inflates the layout and reads the merged trade result
 * from SessionStore. It then puts either a combined-pay or single-trade fragment, plus a
 * card-number input fragment, into child containers, and wires the user-info fields. The card
 * input reports BIN checks back through the BinStateListener methods, which set the flag
 * validateInput checks first. onResume copies a prefilled card number from the session's extra
 * params, and fillUserInfo does the same for name, certificate and mobile. submitPayment runs
 * validateInput and, only when every check passes, sends the card, identity, mobile and session
 * trade numbers to VerifyCardRequest with a VerifyCardCallback.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.bindcard.BindCardInputFragment;
import com.dorrafen.bindcard.BinStateListener;
import com.dorrafen.mpay.VerifyCardRequest;
import com.dorrafen.payui.TradeCombinedPayFragment;
import com.dorrafen.payui.TradeInfoFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.ExtraParams;
import com.dorrafen.superpayment.model.MultipleTradeMergeQueryResult;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * 银行卡快捷支付页面
 */
public class PaymentActivity2 extends BaseActivityFragment implements BinStateListener {

    /**
     * Set only when the trade result holds more than one trade; otherwise it stays null and a
     * TradeInfoFragment fills the container instead.
     */
    private TradeCombinedPayFragment combinedPayFragment;

    /** 用户信息 */
    LinearLayout userInfoLayout;
    /**
     * Clear icons paired with the three edits through ClearableTextWatcher; fillUserInfo makes one
     * invisible when its prefilled value is stable.
     */
    private ImageView mobileClear;
    private ImageView certNoClear;
    private ImageView usernameClear;
    /**
     * Last BIN verdict from the card input fragment; it starts false, so payment is refused until
     * onBinValid has been called at least once.
     */
    private boolean binValid = false;
    /**
     * Read from the session key trade_infos in initViews; initTradeInfo dereferences it, so it
     * must be set before that call.
     */
    private MultipleTradeMergeQueryResult tradeResult;

    public static PaymentActivity2 newInstance() {
        return new PaymentActivity2();
    }

    private TitleBar titleBar;
    private BindCardInputFragment cardInputFragment;
    private EditText usernameEdit;
    private EditText certNoEdit;
    private EditText mobileEdit;
    private CheckBox protocolCheckBox;
    private TextView protocolText;
    private TextView amountText;
    private Button payButton;

    // 上个页面会话携带的额外参数
    private ExtraParams extraParams;

    /**
     * 提交支付。 验证卡号有效性
     */
    final void submitPayment() {
        // Nothing is sent when validation fails, because validateInput has already shown the
        // matching toast.
        if (validateInput()) {
            String cardNo = cardInputFragment.getCardNumber();
            String certNo = certNoEdit.getText().toString();
            String mobileNo = mobileEdit.getText().toString();
            String username = usernameEdit.getText().toString();
            // The trade numbers are read from the session key tradeNOS and passed along unchanged.
            String tradeNos = (String) SessionStore.getInstance().get("tradeNOS");
            // VerifyCardCallback receives this fragment, its activity and the mobile number, so
            // the outcome of the request is handled there rather than here.
            VerifyCardRequest.verifyCard(cardNo, certNo, mobileNo, username, tradeNos,
                    new VerifyCardCallback(this, getActivity(), mobileNo));
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: BIN flag,
     * non-empty card number, non-empty name, certificate format via PaymentUtil.isIdCardNumber,
     * phone format via PaymentUtil.isPhoneNumber, then the agreement box. For example, a valid
     * card with an empty name reveals the user-info block and returns false without checking
     * certificate or phone. Returns true only when all six pass.
     */
    private boolean validateInput() {
        if (!binValid) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_bankNumNotValid));
        } else if (TextUtils.isEmpty(cardInputFragment.getCardNumber())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_bankNumNotValid));
        } else if (TextUtils.isEmpty(usernameEdit.getText())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_userNameNotValid));
            // The name field sits inside userInfoLayout, so the block is revealed to let the user
            // fill it in.
            if (userInfoLayout.getVisibility() != View.VISIBLE) {
                userInfoLayout.setVisibility(View.VISIBLE);
            }
        } else if (!PaymentUtil.isIdCardNumber(certNoEdit.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_certNoNotValid));
        } else if (!PaymentUtil.isPhoneNumber(mobileEdit.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getString2(R.string.sp_toast_phoneNumNotValid));
        } else if (!protocolCheckBox.isChecked()) {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_agreement));
        } else {
            return true;
        }
        return false;
    }

    /** 初始化银行卡信息输入片段 */
    private void initCardInput() {
        initTradeInfo();
        android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
        cardInputFragment = BindCardInputFragment.newInstance(getClass());
        // The listener passed here is built around this page, which implements BinStateListener.
        cardInputFragment.setValidListener(new VisibilityCallback(this));
        fragmentManager.beginTransaction().replace(R.id.sp_pmt_once_factivity_cardnoinfo_fl, cardInputFragment).commit();
    }

    private void initTradeInfo() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // totalCount arrives as a string and must parse as an integer, or parseInt throws
        // NumberFormatException; for example "3" shows the combined-pay fragment, while "1" or "0"
        // shows the single-trade fragment.
        if (Integer.parseInt(tradeResult.getTotalCount()) > 1) {
            combinedPayFragment = new TradeCombinedPayFragment();
            fragmentTransaction.replace(R.id.sp_pmt_once_factivity_tradeinfo_fl, combinedPayFragment);
            fragmentTransaction.commit();
        } else {
            TradeInfoFragment tradeInfoFragment = TradeInfoFragment.newInstance();
            fragmentTransaction.replace(R.id.sp_pmt_once_factivity_tradeinfo_fl, tradeInfoFragment);
            fragmentTransaction.commit();
        }

    }

    /** 填写度额外用户信息 */
    final void fillUserInfo() {
        // Name, certificate and mobile are each handled the same way. A non-empty prefilled value
        // reveals the user-info block and fills the field in the normal text colour. When that
        // value is marked stable, the field is also disabled and its clear icon hidden, so it
        // cannot be edited. A null or empty value leaves the field untouched.
        if (extraParams != null) {
            // 预填的信息若为固定值，则不允许再修改
            if (extraParams.getRealName() != null
                    && !TextUtils.isEmpty(extraParams.getRealName().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                usernameEdit.setText(extraParams.getRealName().getValue());
                usernameEdit.setTextColor(getColor(R.color.sp_textColor));
                if (extraParams.getRealName().isStable()) {
                    usernameEdit.setEnabled(false);
                    usernameClear.setVisibility(View.INVISIBLE);
                }
            }
            if (extraParams.getCertNo() != null
                    && !TextUtils.isEmpty(extraParams.getCertNo().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                certNoEdit.setText(extraParams.getCertNo().getValue());
                certNoEdit.setTextColor(getColor(R.color.sp_textColor));
                if (extraParams.getCertNo().isStable()) {
                    certNoEdit.setEnabled(false);
                    certNoClear.setVisibility(View.INVISIBLE);
                }
            }
            if (extraParams.getMobileNo() != null
                    && !TextUtils.isEmpty(extraParams.getMobileNo().getValue())) {
                userInfoLayout.setVisibility(View.VISIBLE);
                mobileEdit.setText(extraParams.getMobileNo().getValue());
                mobileEdit.setTextColor(getColor(R.color.sp_textColor));
                if (extraParams.getMobileNo().isStable()) {
                    mobileEdit.setEnabled(false);
                    mobileClear.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_once_factivity);

        // Must be read before initTradeInfo, which uses tradeResult to choose the fragment.
        tradeResult = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get(
                "trade_infos");

        titleBar = (TitleBar) this.findView(R.id.sp_pmt_once_factivity_titlebar);
        initTradeInfo();
        initCardInput();
        userInfoLayout = (LinearLayout) this.findView(R.id.sp_pmt_once_factivity_userinfo_ll);
        usernameEdit = (EditText) this.findView(R.id.sp_pmt_once_factivity_username_et);
        usernameClear = (ImageView) this.findView(R.id.sp_pmt_once_factivity_usernameclear_iv);
        certNoEdit = (EditText) this.findView(R.id.sp_pmt_once_factivity_certno_et);
        certNoClear = (ImageView) this.findView(R.id.sp_pmt_once_factivity_certnoclear_iv);
        mobileEdit = (EditText) this.findView(R.id.sp_pmt_once_factivity_phonenum_et);
        mobileClear = (ImageView) this.findView(R.id.sp_pmt_once_factivity_phonenumclear_iv);
        protocolText = (TextView) this.findView(R.id.sp_pmt_once_factivity_protocol_tv);
        protocolCheckBox = (CheckBox) this.findView(R.id.sp_pmt_once_factivity_protocol_cb);
        amountText = (TextView) this.findView(R.id.sp_pmt_once_factivity_amount_tv);
        payButton = (Button) this.findView(R.id.sp_pmt_once_factivity_paynow_btn);

        titleBar.setTitleText(R.string.sp_pmt_tradeInfo_title);
        // Each watcher pairs an edit with the clear icon that belongs to it.
        usernameEdit.addTextChangedListener(new ClearableTextWatcher(usernameEdit, usernameClear));
        certNoEdit.addTextChangedListener(new ClearableTextWatcher(certNoEdit, certNoClear));
        mobileEdit.addTextChangedListener(new ClearableTextWatcher(mobileEdit, mobileClear));
        protocolText.setOnClickListener(new ProtocolClickListener(this));
        payButton.setOnClickListener(new PaymentTypeClickListener(this));
    }

    @Override
    public void onBinValid() {
        // Set through the BinStateListener callback; validateInput reads this flag before any
        // other check.
        binValid = true;

    }

    @Override
    public void onBinInvalid() {
        binValid = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-reads trade_infos from the session rather than using the tradeResult field; the buyer
        // total is formatted by AmountFormatter and prefixed with a fixed character.
        MultipleTradeMergeQueryResult result = (MultipleTradeMergeQueryResult) SessionStore.getInstance().get(
                "trade_infos");
        String moneyFormat = AmountFormatter.format(result.getBuyerTotalAmount());
        amountText.setText("\uffe5" + moneyFormat);
        // On recreation, a message saved under the key he is shown as a toast.
        if (savedInstanceState != null){
            String errorMsg = savedInstanceState.getString("he");
            ToastUtils.showShortToast(getContext(),errorMsg);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a session change made while another page was on top is
        // picked up.
        extraParams = (ExtraParams) SessionStore.getInstance().get("EXTRA_PARAMS");
        // Only a non-empty card number is pushed into the card input, together with its isStable
        // flag.
        if (extraParams != null && extraParams.getCardNo() != null
                && !TextUtils.isEmpty(extraParams.getCardNo().getValue())) {
            cardInputFragment.setCardNumber(extraParams.getCardNo().getValue(), extraParams
                    .getCardNo().isStable());
        }
    }
}
