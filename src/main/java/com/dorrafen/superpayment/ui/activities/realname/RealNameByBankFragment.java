/*
 * Collects a primary bank card and an optional second card for real-name verification, using two
 * child BindCardInputFragment inputs. initViews binds the views and fills the name and ID either
 * from SessionStore or from UserInfo, then initBankInputs builds the inputs. The validity
 * listeners it attaches keep primaryBankValid and otherBankValid current. The package listener
 * classes reach the package-private fields: BankCompleteClickListener calls validateInput, which
 * reads those flags, the card bins and the static bankName. onResume refills both inputs from card
 * numbers saved in SessionStore on an earlier completion.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.bindcard.BindCardInputFragment;
import com.dorrafen.dialog.AlertDialogBuilder;
import com.dorrafen.dialog.PromptDialog;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ToastUtils;

public class RealNameByBankFragment extends BaseActivityFragment {
    /**
     * Static, so it is shared by every instance and holds whatever the latest newInstance call
     * passed. validateInput calls equals on it, so it must be non-null by then.
     */
    private static String bankName;

    private TitleBar titleBar;
    private TextView userNameTv;
    private EditText certNoEdit;
    private ImageView certNoClearImg;
    private EditText cardNoEdit;
    private ImageView cardNoClearImg;
    private ImageView bankIconImg;
    private TextView bankInfoTv;
    private Button completeBtn;
    /**
     * These four are package-private so that the listener classes can show, hide and read them.
     */
    TextView tipTv;
    BindCardInputFragment primaryBankInput;
    BindCardInputFragment otherBankInput;
    View bgView;

    /**
     * Set in onAttach; the listeners pass it to KeyboardUtil2.hideKeyboard.
     */
    Context context;
    /**
     * Read once at construction; initViews calls getCertifyStatus on it, so a "user_info" entry
     * must exist before the view is built.
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

    /**
     * Both stay false until an input's listener reports, so an untouched primary card is rejected
     * as invalid.
     */
    boolean primaryBankValid = false;
    boolean otherBankValid = false;

    public static
    RealNameByBankFragment newInstance(String bankNameValue) {
        RealNameByBankFragment fragment =
                new RealNameByBankFragment();
        bankName = bankNameValue;
        return fragment;
    }

    /**
     * The single button only dismisses, so after this dialog the user stays on the form.
     */
    private void showConfirmDialog(Context context, String message){
        PromptDialog alertDialog = new AlertDialogBuilder(context).
                setMessage(message).setPositiveButton("确认", new ConfirmDialogListener2(this)).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Confirm saves both cards through SaveBankCardDialogListener and leaves the screen; close
     * only dismisses.
     */
    private void showConfirmCloseDialog(Context context, String message){
        PromptDialog alertDialog = new AlertDialogBuilder(context).
                setMessage(message).setPositiveButton("确认", new SaveBankCardDialogListener(this)).setNegativeButton("关闭", new CloseDialogListener(this)).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * The checks run in order and the first failure decides: empty primary, invalid primary,
     * primary bank equal to bankName, then the other card if one is entered. Only the last path
     * returns true; the failure paths show a toast or dialog and return false.
     */
    final boolean validateInput(){
        boolean result = false;
        if(TextUtils.isEmpty(primaryBankInput.getCardNumber())){
            ToastUtils.showShortToast(getActivity(),getString2(R.string.sp_toast_nocardno));
        }else if(!primaryBankValid){
            ToastUtils.showShortToast(getActivity(),getString2(R.string.sp_toast_bankNumerror));
        }else {
            BindCardBin primaryBin = primaryBankInput.getBin();
            // A primary card from bankName's bank is refused with a dialog, and the other card is
            // not examined.
            if(bankName.equals(primaryBin.getBankName())){
                showConfirmDialog(getContext(),getString2(R.string.sp_realname_bankverification));
            }else {
                if(!TextUtils.isEmpty(otherBankInput.getCardNumber())){
                    if(!otherBankValid){
                        ToastUtils.showShortToast(getActivity(),getString2(R.string.sp_toast_bankNumerror));
                        return result;
                    }else {
                        BindCardBin otherBin = otherBankInput.getBin();
                        // A valid other card with no bin returns true at once and skips the
                        // bank-code comparison.
                        if(otherBin==null)return true;
                        String primaryCode = primaryBin.getBankCode();
                        // Equal bank codes return false, but the dialog's confirm button still
                        // saves both cards and leaves the screen.
                        if(primaryCode.equals(otherBin.getBankCode())){
                            showConfirmCloseDialog(getContext(), getString2(R.string.sp_realname_bank_same));
                            return  result;
                        }
                    }
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Does nothing while detached. Each input goes into its own container through the child
     * fragment manager.
     */
    private void initBankInputs() {
        if (getActivity() != null) {
            android.support.v4.app.FragmentManager ft = getChildFragmentManager();
            primaryBankInput = BindCardInputFragment.newInstance(getClass(), "VERIFY");
            ft.beginTransaction().replace(R.id.sp_realname_bybank_supportbank_fl, primaryBankInput).commit();
            primaryBankInput.setValidListener(new MainBankValidityListener(this));

            android.support.v4.app.FragmentManager ft1 = getChildFragmentManager();
            otherBankInput = BindCardInputFragment.newInstance(getClass(), "VERIFY");
            ft1.beginTransaction().replace(R.id.sp_realname_bybank_other_supportbank_fl, otherBankInput).commit();
            // Posted rather than run directly, because commit() only schedules the transaction;
            // the runnable is queued behind it on the main looper.
            new Handler().post(new OtherBankInitRunnable(this));
            primaryBankInput.setValidListener(new MainBankValidityRefreshListener(this));
            otherBankInput.setValidListener(new OtherBankValidityListener(this));

            // Only the other input gets the mask listener, so only it can show the tip and
            // backdrop.
            otherBankInput.setMaskListener(new BankSupportVisibilityListener(this));
        }
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_bybank_factivity);
        titleBar = (TitleBar) findView(R.id.sp_realname_bybank_factivity_titlebar);
        certNoEdit = (EditText) findView(R.id.sp_realname_bybank_factivity_certno_et);
        certNoClearImg = (ImageView) findView(R.id.sp_realname_bybank_factivity_certno_clear_img);
        cardNoEdit = (EditText) findView(R.id.sp_realname_bybank_factivity_cardno_et);
        cardNoClearImg = (ImageView) findView(R.id.sp_realname_bybank_factivity_cardno_clear_img);
        bankIconImg = (ImageView) findView(R.id.sp_realname_bybank_factivity_bankicon_img);
        bankInfoTv = (TextView) findView(R.id.sp_realname_bybank_bankinfo_tv);
        completeBtn = (Button) findView(R.id.sp_realname_bybank_complete_btn);
        tipTv = (TextView) findView(R.id.sp_bindcard_inputnum_fragment_tip_tv);
        userNameTv = (TextView) findView(R.id.sp_realname_bybank_username_tv);
        bgView = findView(R.id.sp_realname_bybank_bgcolor);
        titleBar.setTitleText(getString2(R.string.sp_realname_bybank_title));
        // Outside the AUTHORIZED state, both values come from the PSB session keys through
        // toString, so those keys must hold values or this throws NullPointerException.
        if(!"AUTHORIZED".equals(userInfo.getCertifyStatus())){
            userNameTv.setText(SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME").toString());
            certNoEdit.setText(SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_NUM").toString());
        }else {
            userNameTv.setText(userInfo.getRealName());
            certNoEdit.setText(userInfo.getCertNo());
        }
        // Runs before the Complete listener is attached, so the inputs exist by the time
        // validateInput reads them.
        initBankInputs();
        completeBtn.setOnClickListener(new BankCompleteClickListener(this));
        bgView.setOnClickListener(new BankTipHideClickListener(this));

    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach, so the context is ready by the time later lifecycle steps
        // run.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores card numbers saved by BankCompleteClickListener or SaveBankCardDialogListener;
        // an empty or missing value leaves that input as it is.
        String cardNumber = (String) SessionStore.getInstance().get("VERIFICATION_BANKCARDNO");
        if(!TextUtils.isEmpty(cardNumber)) primaryBankInput.setCardNumber(cardNumber,false);
        String cardNumberOther = (String) SessionStore.getInstance().get("VERIFICATION_BANKCARDNO_OTHER");
        if(!TextUtils.isEmpty(cardNumberOther))  otherBankInput.setCardNumber(cardNumberOther,false);

    }
}
