/*
 * Screen showing a verified user's real-name details. initViews sets the host activity's result to
 * RESULT_OK with EXECUTE_SUCCESS, binds the views and draws them from the cached userInfo through
 * refreshViews, then requests fresh data. UserInfoCallback replaces userInfo and calls
 * refreshViews again when the reply arrives. The refresh button opens UploadIdCardFragment, and
 * the upgrade button clears the cached verification answers before opening
 * UpdateAccountWayActivity.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.mpay.UserInfoApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class RealNameUserInfoActivity extends BaseActivityFragment {
    /**
     * Set in onAttach; setStatusBackground does nothing while it is null.
     */
    private Context context;
    private TitleBar titleBar;
    private ImageView profileImage;
    private TextView userNameView;
    private TextView certNoView;
    private TextView levelView;
    private TextView validateTimeView;
    private TextView validateIconView;
    private TextView certifyTimeView;
    private Button refreshButton;
    private Button upgradeButton;
    private TextView bottomView;
    /**
     * Taken from SessionStore at construction and replaced by UserInfoCallback. initViews and
     * refreshViews dereference it, so it must be present when the screen builds.
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

    public static RealNameUserInfoActivity newInstance() {
        return new RealNameUserInfoActivity();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setStatusBackground(View target, int status){
        if (this.context != null) {
            GradientDrawable background = new GradientDrawable();
            if (status==1)
                background.setColor(getColor(R.color.sp_withdraw_fail));
            else
                background.setColor(getColor(R.color.sp_pmt_payproccess));
            background.setCornerRadius(9);
            target.setBackground(background);
        }
    }

    /**
     * Starts the asynchronous lookup, and UserInfoCallback handles the reply. An exception thrown
     * while starting the call is caught and dropped, which leaves the views as refreshViews last
     * drew them.
     */
    private void queryUserInfo(String ownerId, String ownerType) {
        try {
            UserInfoApi.queryUserInfo(ownerId, ownerType, new UserInfoCallback(this));
        } catch (Exception e) {
        }
    }


    @Override
    public void initViews() {
        // Set before any view work, so the caller receives the success result however this screen
        // is later closed.
        Intent res = new Intent();
        res.putExtra("resultCode", "EXECUTE_SUCCESS");
        res.putExtra("message", "审核成功");
        this.getActivity().setResult(Activity.RESULT_OK, res);

        inflateLayout(R.layout.sp_realname_userinfo_factivity);
        titleBar = (TitleBar) findView(R.id.sp_realname_userinfo_factivity_titlebar);
        profileImage = (ImageView) findView(R.id.sp_realname_userinfo_factivity_profile_img);
        userNameView = (TextView) findView(R.id.sp_realname_userinfo_factivity_username_tv);
        certNoView = (TextView) findView(R.id.sp_realname_userinfo_factivity_certno_tv);
        levelView = (TextView) findView(R.id.sp_realname_userinfo_factivity_level_tv);
        validateTimeView = (TextView) findView(R.id.sp_realname_userinfo_factivity_validatetime_tv);
        certifyTimeView = (TextView) findView(R.id.sp_realname_userinfo_factivity_certifytime_tv);
        refreshButton = (Button) findView(R.id.sp_realname_userinfo_refreshvalidatetime_btn);
        upgradeButton = (Button) findView(R.id.sp_realname_userinfo_upgradelevel_btn);
        validateIconView = (TextView) findView(R.id.sp_realname_userinfo_factivity_validatetime_icon_tv);
        bottomView = (TextView)findView(R.id.sp_realname_userinfo_buttom_tv);
        titleBar.setTitleText(getString2(R.string.sp_realname_certify_title));
        userNameView.setText(userInfo.getRealName());

        refreshButton.setOnClickListener(new RealNameImagePickListener(this));

        upgradeButton.setOnClickListener(new RealNameReverifyListener(this));

        // Draws from the cached data first, then asks the server; the callback redraws the views
        // when fresh data arrives.
        refreshViews();
        requestUserInfo();
    }

    public void requestUserInfo() {
        // The owner defaults to PARTNER_USER_ID with the session's userType. A cached user_info
        // overrides both with its own user id and the type INNER. Example: with user_info present,
        // ownerId is its userId even when PARTNER_USER_ID is also set.
        String partnerUserId = (String) SessionStore.getInstance().get("PARTNER_USER_ID");
        String userType = (String) SessionStore.getInstance().get("userType");
        String ownerId = partnerUserId;
        String ownerType = userType;
        UserInfo userSession = (UserInfo) SessionStore.getInstance().get("user_info");
        if (userSession != null) {
            ownerId = userSession.getUserId();
            ownerType = "INNER";
        }

        // No request is sent when the chosen owner id is null or empty.
        if (ownerId != null && ownerId.length() != 0) {
            queryUserInfo(ownerId, ownerType);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Removes the cached verification answers from SessionStore, including the card type and
     * number that RealNameByAirActivity prefills from, plus TOTAL_NUM. The next verification pass
     * therefore starts empty.
     */
    final void clearVerificationCache() {
        SessionStore.getInstance().remove("VERIFICATION_CARD_NO");
        SessionStore.getInstance().remove("VERIFICATION_CARD_TYPE");
        SessionStore.getInstance().remove("VERIFICATION_BANKCARDNO");
        SessionStore.getInstance().remove("VERIFICATION_BANKCARDNO_OTHER");
        SessionStore.getInstance().remove("VERIFICATION_SHOOL_NUM");
        SessionStore.getInstance().remove("VERIFICATION_SHOOL_YEAR");
        SessionStore.getInstance().remove("VERIFICATION_POHONE_NUM");
        SessionStore.getInstance().remove("VERIFICATION_DRIVER_NUM");
        SessionStore.getInstance().remove("TOTAL_NUM");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void refreshViews() {
        if (getActivity() != null) {
            // Level 3 hides the upgrade button and the bottom text; level 2 only changes the
            // label. Any other level leaves the layout's defaults in place.
            if ("3".equals(userInfo.getAccountLevel())){
                upgradeButton.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                levelView.setText("Ⅲ类");
            }
            if ("2".equals(userInfo.getAccountLevel())){
                levelView.setText("II类");
            }
            certNoView.setText(String.format(String.format(getString2(R.string.sp_realname_cardno),userInfo.getCertNo()),userInfo.getCertNo()));
            // The open time and the validity time are shown exactly as userInfo returns them, with
            // no formatting.
            String certifyTime = userInfo.getOpenPayAccountTime();
            certifyTimeView.setText(certifyTime);
            String validateTime = userInfo.getLicenseValidTime();
            validateTimeView.setText(validateTime);
            // A long-term validity ("长期") needs no refresh, so the refresh button is hidden in
            // that case.
            if ("长期".equals(validateTime))
                refreshButton.setVisibility(View.GONE);
            else if ("长期".equals(validateTime) && "UU".equals(userInfo.getUpdateValidityStatus())){
                refreshButton.setEnabled(false);
                GradientDrawable background = new GradientDrawable();
                background.setColor(getColor(android.R.color.darker_gray));
                background.setCornerRadius(9);
                refreshButton.setBackground(background);
                refreshButton.setTextColor(getColor(android.R.color.white));
            }
            String remind = userInfo.getRemind();
            String updateStatus = userInfo.getUpdateValidityStatus();
            // Both badges can apply at once. Because they are checked in this order, a UU update
            // status overwrites the expiry reminder's text and color.
            if ("1".equals(remind)){
                validateIconView.setVisibility(View.VISIBLE);
                validateIconView.setText("即将过期");
                setStatusBackground(validateIconView,1);
            }
            if ("UU".equals(updateStatus)){
                validateIconView.setVisibility(View.VISIBLE);
                validateIconView.setText("审核中");
                setStatusBackground(validateIconView,2);
                // While a validity update is under review, the refresh button is disabled and
                // given a grey rounded background.
                refreshButton.setEnabled(false);
                GradientDrawable background = new GradientDrawable();
                background.setColor(getColor(android.R.color.darker_gray));
                background.setCornerRadius(9);
                refreshButton.setBackground(background);
            }
        }
    }
}
