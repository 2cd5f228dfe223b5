/*
 * Shows the mobile-number form for real-name verification. initViews fills the name and
 * certificate fields from SessionStore or UserInfo, restores a saved mobile number and attaches
 * the clear and Complete listeners. MobileCompleteClickListener calls checkMobileInput and, on
 * success, saves the number and closes.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AmountFormatter;
import com.dorrafen.superpayment.utils.ToastUtils;

public class RealNameByMobileFragment extends BaseActivityFragment {

    private TitleBar titleBar;
    private TextView userNameTv;
    /**
     * These three are package-private so that MobileCertClearClickListener and
     * MobileCompleteClickListener can reach them.
     */
    EditText certNoEdit;
    ImageView certNoClearImg;
    EditText mobileEdit;
    private ImageView mobileClearImg;
    private Button completeBtn;
    Context context;

    /**
     * Read at construction; initViews calls getCertifyStatus on it, so "user_info" must be
     * present.
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

    public static RealNameByMobileFragment newInstance() {
        return new RealNameByMobileFragment();
    }

    /**
     * The first failing check shows its own toast and returns false. An empty certificate fails
     * before the mobile field is examined, even when the number is well formed. Only a non-empty
     * certificate with a number that AmountFormatter.isMobileNumber accepts returns true.
     */
    final boolean checkMobileInput(){
        boolean result = false;
        String certNo = certNoEdit.getText().toString();
        String mobileStr = mobileEdit.getText().toString();
        if(TextUtils.isEmpty(certNo)){
            ToastUtils.showShortToast(getContext(),getString2(R.string.sp_realname_byair_noid));
        }else {
            if(TextUtils.isEmpty(mobileStr)){
                ToastUtils.showShortToast(getContext(),getString2(R.string.sp_realname_mobile_hint));
            }else if(!AmountFormatter.isMobileNumber(mobileStr)){
                ToastUtils.showShortToast(getContext(), getString2(R.string.sp_realname_mobile_sure));
            }else {
                return true;
            }
        }
        return  result;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_bymobile_factivity);
        titleBar = (TitleBar) findView(R.id.sp_realname_bymobile_factivity_titlebar);
        userNameTv = (TextView) findView(R.id.sp_realname_bymobile_factivity_username_tv);
        certNoEdit = (EditText) findView(R.id.sp_realname_bymobile_certno_et);
        certNoClearImg = (ImageView) findView(R.id.sp_realname_bymobile_certno_clear_img);
        mobileEdit = (EditText) findView(R.id.sp_realname_bymobile_mobileno_et);
        mobileClearImg = (ImageView) findView(R.id.sp_realname_bymobile_mobileno_clear_img);
        completeBtn = (Button) findView(R.id.sp_realname_bymobile_factivity_complete_btn);
        titleBar.setTitleText(getString2(R.string.sp_realname_bymobile_title));
        // The PSB session keys supply the values unless the status is AUTHORIZED; those keys must
        // be non-null for toString.
        if(!"AUTHORIZED".equals(userInfo.getCertifyStatus())){
            userNameTv.setText(SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME").toString());
            certNoEdit.setText(SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_NUM").toString());
        }else {
            userNameTv.setText(userInfo.getRealName());
            certNoEdit.setText(userInfo.getCertNo());
        }

        // Restores the number saved by an earlier completion; an empty or missing value leaves the
        // field as laid out.
        String mobileStr = (String) SessionStore.getInstance().get("VERIFICATION_POHONE_NUM");
        if(!TextUtils.isEmpty(mobileStr))mobileEdit.setText(mobileStr);
        // Only the certificate field gets a clear handler here.
        certNoClearImg.setOnClickListener(new MobileCertClearClickListener(this));
        completeBtn.setOnClickListener(new MobileCompleteClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        // Kept for MobileCompleteClickListener's keyboard call.
        this.context = context;
        super.onAttach(context);
    }
}
