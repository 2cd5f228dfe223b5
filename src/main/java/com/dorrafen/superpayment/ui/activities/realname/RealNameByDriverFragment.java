/*
 * Shows the driver-licence form for real-name verification. initViews fills the name and
 * certificate fields from either SessionStore or UserInfo and attaches
 * DriverCompleteClickListener. That listener calls checkDriverInput, then saves the certificate
 * text and closes the screen.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ToastUtils;

public class RealNameByDriverFragment extends BaseActivityFragment{
    private TitleBar titleBar;
    private TextView userNameTv;
    /**
     * Package-private so DriverCompleteClickListener can read the entered text.
     */
    EditText certNoEdit;
    private Button completeBtn;
    Context context;
    /**
     * Read at construction; initViews calls getCertifyStatus on it, so the session must already
     * hold "user_info".
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

    public static RealNameByDriverFragment newInstance() {
        return new RealNameByDriverFragment();
    }

    /**
     * Only emptiness is checked: an empty field shows a toast and returns false, and any non-empty
     * text passes.
     */
    final boolean checkDriverInput(){
        boolean result = true;
        String certNo = certNoEdit.getText().toString();
        if(TextUtils.isEmpty(certNo)){
            ToastUtils.showShortToast(getContext(),getString2(R.string.sp_toast_iddriver));
            result =false;
        }
        return result;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_bydriver_factivity);
        titleBar = (TitleBar) findView(R.id.sp_realname_bydriver_factivity_titlebar);
        certNoEdit = (EditText) findView(R.id.sp_realname_bydriver_factivity_certno_et);
        // Holds the value saved by an earlier completion, if there is one.
        String driverNumStr = (String) SessionStore.getInstance().get("VERIFICATION_DRIVER_NUM");
        if(!TextUtils.isEmpty(driverNumStr)){
            certNoEdit.setText(driverNumStr);
        }
        completeBtn = (Button) findView(R.id.sp_realname_bydriver_complete_btn);
        userNameTv = (TextView) findView(R.id.sp_realname_bydriver_username_tv);
        // Same source rule as the bank screen: the PSB session keys unless AUTHORIZED, and those
        // keys must be non-null for toString.
        if(!"AUTHORIZED".equals(userInfo.getCertifyStatus())){
            userNameTv.setText(SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME").toString());
            certNoEdit.setText(SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_NUM").toString());
        }else {
            userNameTv.setText(userInfo.getRealName());
            certNoEdit.setText(userInfo.getCertNo());
        }
        titleBar.setTitleText(getString2(R.string.sp_realname_bydriver_title));
        completeBtn.setOnClickListener(new DriverCompleteClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        // Kept for DriverCompleteClickListener's keyboard call.
        this.context = context;
        super.onAttach(context);
    }
}
