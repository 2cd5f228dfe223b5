/*
 * Main withdrawal screen when a usable card is bound. It shows one card, takes an amount, checks
 * it against the user's balance, and sends a withdrawal application with the card's pact number
 * and the user id. Listener and callback objects of this package are built with this fragment as
 * their argument, and its package-private fields and methods are what such classes can reach. Card
 * and user data come from SessionStore ("bindCard", "WITHDRAW_SELECTED_BANK", "user_info").
 * saveWithdrawInfo writes the keys that WithdrawProcessFragment reads later.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.config.PayConfig;
import com.dorrafen.mpay.ApplyWithdrawRequest;
import com.dorrafen.mpay.ConfirmWithdrawRequest;
import com.dorrafen.paypwd.ChooseBindCardFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.ConfirmWithdraw;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AlertUtil;
import com.dorrafen.superpayment.utils.ClearableTextWatcher;
import com.dorrafen.superpayment.utils.DecimalInputFilter;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

public class WithdrawBindCardFragment extends BaseActivityFragment {
    private TitleBar titleBar;
    private LinearLayout changeBankLayout;
    private WebImageView bankIcon;
    private TextView bankNameView, cardNoView;
    /**
     * These fields are package-private, so other classes in this package can read or change them.
     * Beyond their initializers, this class never assigns amountText, charge, withdrawToken or
     * expectTime.
     */
    EditText amountEdit;
    private ImageView clearImage;
    private Button nextButton;

    private QueryBindCard queryBindCard;
    private BindCard bindCard;

    private UserInfo userInfo;

    String amountText;
    /**
     * Set by validateAmount from the parsed input before the range checks, so it holds the last
     * parsed value even when validation fails.
     */
    double withdrawAmount;
    /** The fee the withdraw application answered with. */
    String charge;
    private String pactNo = "";
    private String userId = "";
    String withdrawToken = "";
    String expectTime = "";
    private String bankIconUrl = "";
    private String bankName = "";
    private int retryCount = 0;

    /**
     * Also records pactNo, the bank name and the icon URL in fields, which submitAmount,
     * goToChooseBank and saveWithdrawInfo use later.
     */
    private void showSelectedBank(BindCard bindCard) {
        pactNo = bindCard.getPactNo();
        bankIcon.setUrl(bindCard.getSmallIcon());
        bankNameView.setText(bindCard.getBankName());
        String cardNo = bindCard.getCardNo();
        // Shows the last 8 characters of the card number; for example "1234567890123456" gives
        // "90123456". A number shorter than 8 characters makes substring throw.
        cardNoView.setText(cardNo.substring(cardNo.length() - 8));
        bankName = bindCard.getBankName();
        bankIconUrl = bindCard.getSmallIcon();
    }

    /**
     * Hands the confirmed withdrawal to WithdrawProcessFragment through SessionStore. These keys
     * must match the ones fillWithdrawInfo reads, and that method fills its screen only when all
     * six are non-null. userInfo must already be set, because its real name is read here.
     */
    void saveWithdrawInfo(ConfirmWithdraw confirmWithdraw) {
        SessionStore.getInstance()
                     .put("WITHDRAW_BANK_INFO",
                         confirmWithdraw);
        SessionStore.getInstance()
                     .put("WITHDRAW_TOKEN",
                         withdrawToken);
        SessionStore.getInstance()
                     .put("WITHDRAW_EXPECT_TIME",
                         expectTime);
        SessionStore.getInstance()
                     .put("WITHDRAW_USERNAME",
                         userInfo.getRealName());
        SessionStore.getInstance()
                     .put("WITHDRAW_BANKNAME",
                         bankName);
        SessionStore.getInstance()
                     .put("WITHDRAW_BANKURL",
                         bankIconUrl);
    }

    void showPasswordDialog(String message) {
        final LoadingDialog pwdAlert = new LoadingDialog(getContext());
        // A ColorDrawable of color 0 is fully transparent, so only the dialog's own content shows
        // over the screen.
        Drawable d = new ColorDrawable(0);
        pwdAlert.getWindow()
                 .setBackgroundDrawable(d);
        pwdAlert.setNavigateListener(new ConfirmDialogCallback(this, pwdAlert));
        pwdAlert.setPasswordInputCallback(new PasswordInputCallback(this));
        pwdAlert.show();
        pwdAlert.setMessage(message);
        pwdAlert.setButtonText("确认");
    }

    /**
     * The positive button label depends on the code: "THREE_TIMES_ERROR" gives "关闭" (close) and
     * "PASSWORD_VALIDATE_FAIL" gives "重试" (retry). Any other code leaves the label empty. The same
     * label is passed to RetryDialogListener, and the "忘记密码" (forgot password) button uses
     * DismissResetListener. returnCode must not be null.
     */
    void showErrorDialog(String returnCode, String errorMessage) {
        String button = "";
        if (returnCode.equals("THREE_TIMES_ERROR")) {
            button = "关闭";
        } else if (returnCode.equals("PASSWORD_VALIDATE_FAIL")) {
            button = "重试";
        }
        new AlertDialogBuilder(getContext()).setMessage(errorMessage)
                                                           .setPositiveButton(button,
                                                               new RetryDialogListener(this, button))
                                                           .setNegativeButton("忘记密码",
                                                               new DismissResetListener(this))
                                                           .create()
                                                           .show();
    }

    /**
     * The typed password is encrypted with the session key before sending. The request pairs it
     * with withdrawToken, which starts as an empty string and is only read in this class.
     * ConfirmWithdrawCallback receives the reply.
     */
    void requestWithdraw(String passwordInput) {
        String password = PaymentUtil.encryptWithSessionKey(passwordInput);
        ConfirmWithdrawRequest.confirmWithdraw(password,
                withdrawToken,
                new ConfirmWithdrawCallback(this, getContext()));
    }

    /**
     * The message says the amount is less than or equal to the fee (charge 元), so the flow cannot
     * continue. Its "关闭" button has no listener.
     */
    void showFeeTooLowDialog(String charge) {
        new AlertDialogBuilder(getContext()).setMessage("提现金额小于等于手续费金额(" + charge + "元); 不能进入下一步")
                                                           .setPositiveButton("关闭",
                                                               null)
                                                           .create()
                                                           .show();
    }

    public static WithdrawBindCardFragment newInstance() {
        return new WithdrawBindCardFragment();
    }

    /**
     * Opens ChooseBankFragment for a result with request code 121, passing the card on screen so
     * it is listed first. pactNo starts as "" and is null only if getPactNo returned null, a value
     * ChooseBankFragment also rejects.
     */
    final void goToChooseBank() {
        if (pactNo == null) {
            throw new IllegalStateException("Default pactNo must not be Null");
        }
        startForResult(ChooseBankFragment.newInstance(pactNo),
                                      121);
    }

    /**
     * Nothing is sent unless validateAmount passes. The request carries the raw input text rather
     * than the parsed withdrawAmount, and WithdrawApplyCallback gets the reply.
     */
    final void submitAmount() {
        if (validateAmount()) {
            ApplyWithdrawRequest.applyWithdraw(amountEdit.getText()
                                                                  .toString(),
                    pactNo, userId,
                    new WithdrawApplyCallback(this, getContext()));
        }
    }

    /**
     * Sets "PURPOSE" to "DEDUCT", overwriting any earlier value, and shows ChooseBindCardFragment
     * with WithdrawBindCardFragment.class.
     */
    final void goToDeductCard() {
        SessionStore.getInstance()
                     .put("PURPOSE", "DEDUCT");
        showFragment(ChooseBindCardFragment.newInstance(WithdrawBindCardFragment.class));
    }

    /**
     * Checks run in order: user info present, input non-empty, amount above zero, amount not above
     * the stored balance. Each failure shows its own toast or dialog and returns false. Example
     * with a balance of "100.00": "150" opens the exceed dialog, "0" gives the zero-amount toast,
     * and "50.5" returns true. Text that Double.parseDouble cannot read throws
     * NumberFormatException.
     */
    private boolean validateAmount() {
        boolean valid = false;
        if (userInfo == null) {
            ToastUtils.showShortToast(getContext(),
                    getString2(R.string.sp_toast_noneuserinfo));
            return valid;
        }
        if (TextUtils.isEmpty(amountEdit.getText()
                                                          .toString())) {
            ToastUtils.showShortToast(getContext(), "请输入提现金额");
        } else {
            String amount = amountEdit.getText()
                                      .toString();

            String balance = userInfo.getBalance();
            this.withdrawAmount = Double.parseDouble(amount);
            if (this.withdrawAmount <= 0) {
                ToastUtils.showShortToast(getContext(), "提现金额为0.00元,不能进入下一步");
            } else {
                if (Double.parseDouble(amount) > Double.parseDouble(balance)) {
                    showAmountExceedDialog();
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * The message says the amount exceeds the user's balance and asks for a new entry; its confirm
     * button gets a ClearInputDialogListener holding this fragment.
     */
    private void showAmountExceedDialog() {
        new AlertDialogBuilder(getContext()).setMessage("提现金额大于用户余额\n 请重新输入")
                                                           .setPositiveButton("确定",
                                                                   new ClearInputDialogListener(this))
                                                           .create()
                                                           .show();
    }

    /**
     * Back finishes the whole host activity instead of stepping back through fragments.
     */
    @Override
    public boolean handleBackPressed() {
        getActivity().finish();
    	return true;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_withdraw_withdraw_withbindcard_factivity);
        titleBar = (TitleBar) findView(R.id.sp_withdraw_withbindcard_factivity_titlebar);
        changeBankLayout = (LinearLayout) findView(R.id.sp_withdraw_withbindcard_factivity_changebank_ll);
        bankIcon = (WebImageView) findView(R.id.sp_withdraw_withbindcard_factivity_icon_imageview);
        bankNameView = (TextView) findView(R.id.sp_withdraw_withbindcard_factivity_bankname_tv);
        cardNoView = (TextView) findView(R.id.sp_withdraw_withbindcard_factivity_cardno_tv);
        amountEdit = (EditText) findView(R.id.sp_withdraw_withbindcard_inputamount_et);
        clearImage = (ImageView) findView(R.id.sp_withdraw_withbindcard_inputamount_clear_img);
        nextButton = (Button) findView(R.id.sp_withdraw_withbindcard_next_btn);
        titleBar.setTitleText(getString2(R.string.sp_withdraw_label));
        amountEdit.addTextChangedListener(new ClearableTextWatcher(amountEdit,
                                                                              clearImage));

        titleBar.setLeftOnClickListener(new WithdrawSubmitClickListener(this));
        nextButton.setOnClickListener(new ConfirmClickListener(this));
        changeBankLayout.setOnClickListener(new CancelClickListener(this));
        BindCard choosedCard = (BindCard) SessionStore.getInstance()
                                                            .get("WITHDRAW_SELECTED_BANK");
        queryBindCard = (QueryBindCard) SessionStore.getInstance()
                                                         .get("bindCard");
        // The first stored card is the default. A card chosen earlier in ChooseBankFragment and
        // saved under "WITHDRAW_SELECTED_BANK" takes its place on screen.
        if (queryBindCard != null
                && queryBindCard.getCardList() != null
                && queryBindCard.getCardList()
                                .size() > 0) {
            bindCard = queryBindCard.getCardList()
                                    .get(0);
            if (choosedCard == null) {
                showSelectedBank(bindCard);
            } else {
                showSelectedBank(choosedCard);
            }

            // userInfo and userId are loaded only inside this branch. With no stored cards they
            // stay unset, and validateAmount stops at its user-info check.
            userInfo = (UserInfo) SessionStore.getInstance()
                                              .get("user_info");
            if (userInfo == null) {
                ToastUtils.showShortToast(getContext(),
                        getString2(R.string.sp_toast_noneuserinfo));
            } else {
                userId = userInfo.getUserId();
                String balance = PaymentUtil.formatMoneyFixed(userInfo.getBalance());
                amountEdit.setHint("可提现余额为" + balance + "元");
                InputFilter[] filters = {new DecimalInputFilter()};
                amountEdit.setFilters(filters);
                UserInfo userInfo = (UserInfo) SessionStore.getInstance()
                                                  .get("user_info");
                if (userInfo != null) {
                    // The remind alert is guarded by PayConfig.remainKey in SessionStore rather
                    // than by a field, so it appears once for as long as the store keeps that key,
                    // across fragment instances. The key is set before the status is checked, so
                    // statuses other than "UR" and "UN" also use up that single showing.
                    String isFirstEnter = (String) SessionStore.getInstance()
                                                           .get(PayConfig.remainKey);
                    if (userInfo.getRemind()
                                .equals("1") && isFirstEnter == null) {
                        SessionStore.getInstance()
                                     .put(PayConfig.remainKey,
                                         "true");
                        if (userInfo.getUpdateValidityStatus()
                                    .equals("UR")) {
                            AlertUtil.showCertUpdateRejected(getActivity(),
                                           userInfo.getFailReason());
                        } else if (userInfo.getUpdateValidityStatus()
                                           .equals("UN")) {
                            AlertUtil.showAccountExpiring(getActivity(),
                                           userInfo.getLicenseValidTime());
                        }
                    }
                }
            }
        }
    }


}
