/*
 * Entry activity for real-name verification that picks the first fragment from the launch extras
 * and the session user info. A withdrawal rejection goes straight to ID-card upload. The
 * enterprise flow opens OpenAccountFragment, passing the user id as the person or enterprise name
 * according to memberType. Otherwise, account level and certify status decide whether
 * checkAccountStatus routes by account status.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.OpenAccountFragment;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.ToastUtils;

public class RealNameActivity extends PaymentActivity {
    private boolean updateTime = false;
    private boolean withdrawReject = false;
    public UserInfo userInfo;

    /** 是否企业商户来申请实名认证 */
    private boolean enterpriseFlow = false;

    @Override
    public void getTopFragment() {
        // 如果是提现的时候，是否后台验证未通过进入的实名认证流程
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {

            updateTime = mBundle.getBoolean("updatetime");
            withdrawReject = mBundle.getBoolean("withdrawReject");
            enterpriseFlow = mBundle.getBoolean("REALNAME_FOR_ENTERPRISE");
        }
        // withdrawReject takes priority over enterpriseFlow; both stay false when there are no
        // extras, so mBundle is non-null inside the enterprise branch.
        if (withdrawReject) {
            // 此时是在提现的时候，由于后台验证未通过而进入实名认证界面
            showFragment(UploadIdCardFragment.newInstance(false, updateTime, null));
        } else if (enterpriseFlow) {
            String username = mBundle.getString("userId");
            String type = mBundle.getString("memberType");
            String certType = mBundle.getString("entityType");
            String personUsername = null;
            String enterpriseUsername = null;
            // INNER passes the id as the person name and OUTER as the enterprise name; any other
            // type passes both as null.
            if ("INNER".equals(type)) {
                personUsername = username;
            } else if ("OUTER".equals(type)) {
                enterpriseUsername = username;
            }
            showFragment(OpenAccountFragment.newInstance(personUsername, enterpriseUsername,
                    certType));

        } else {
            userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

            // With no user_info, nothing is shown. Level 0 always checks status, while a non-zero
            // level checks only when certify status is AUTHORIZED and otherwise shows no fragment;
            // the level string must be numeric.
            if (userInfo != null) {
                if (Integer.parseInt(userInfo.getAccountLevel()) == 0) {
                    checkAccountStatus();
                } else {
                    if (Integer.parseInt(userInfo.getAccountLevel()) != 0
                            && "AUTHORIZED".equals(userInfo.getCertifyStatus())) {
                        checkAccountStatus();
                    }
                }
            }
        }
    }

    /** 根据账户状态，进入相应的页面 */
    private void checkAccountStatus() {
        // Status 2 opens review progress, 3 the failure page and 1 the verified page; 4 opens the
        // verified page only when certify status is AUTHORIZED. An empty status shows a toast and
        // falls back to ID-card upload, as does any other value; for example, status 4 with an
        // unauthorized certify status goes to UploadIdCardFragment.
        String status = userInfo.getAccountStatus();
        if (TextUtils.isEmpty(status)) {
            ToastUtils.showShortToast(getBaseContext(), "\u652f\u4ed8\u8d26\u6237\u72b6\u6001\u5f02\u5e38");
            showFragment(UploadIdCardFragment.newInstance(false, updateTime, null));
            return;
        }

        int accountStatus = Integer.parseInt(status);

        if (2 == accountStatus) {
            // 进入审核进度页面

            showFragment(RealNameApplyProcessActivity.newInstance());

        } else if (3 == accountStatus) {
            // 进入审核失败界面
            showFragment(ApplyFailActivity.newInstance());

        } else if (1 == accountStatus) {
            // 进入实名认证成功页面
            showFragment(RealNameUserInfoActivity.newInstance());

        } else if (4 == accountStatus && "AUTHORIZED".equals(userInfo.getCertifyStatus())) {
            showFragment(RealNameUserInfoActivity.newInstance());
        } else {
            showFragment(UploadIdCardFragment.newInstance(false, updateTime, null));
        }

    }
}
