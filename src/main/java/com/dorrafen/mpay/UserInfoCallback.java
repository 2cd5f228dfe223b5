/*
 * Parses an account-information reply into a UserInfo and hands it, or an ApiError, to the
 * caller's listener. parseResponse runs the base parsing and then copies nineteen fields, all as
 * strings, so the balance, limits, status flags and server time reach the listener unparsed.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.model.UserInfo;

final class UserInfoCallback extends ResponseHandler<UserInfo> {
    /**
     * May be null; both onSuccess and onError check it before forwarding.
     */
    final ResponseListener callback;
    UserInfoCallback(ResponseListener callback){
        this.callback = callback;
    }

    @Override
    public UserInfo parseResponse(ApiResponse jsonObject) {
        return parseUserInfo(jsonObject);
    }

    @Override
    public void onError(ApiError apiError) {
        if(null != callback){
            callback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        if(null != callback){
            callback.onSuccess(userInfo);
        }
    }

    /**
     * The base parseResponse return value is ignored; the model is filled directly from the same
     * response.
     */
    public UserInfo parseUserInfo(ApiResponse jsonObject) {
        super.parseResponse(jsonObject);
        UserInfo info = new UserInfo();
        info.setAccountLevel(jsonObject.getString("accountLevel"));
        info.setAccountStatus(jsonObject.getString("accountStatus"));
        // balance and balanceQuota stay strings, so any arithmetic on them needs parsing by the
        // caller.
        info.setBalance(jsonObject.getString("balance"));
        info.setBalanceQuota(jsonObject.getString("balanceQuota"));
        info.setCertNo(jsonObject.getString("certNo"));
        info.setCertifyStatus(jsonObject.getString("certifyStatus"));
        info.setFailReason(jsonObject.getString("failReason"));
        // havePayPassword is a string, not a boolean; its values are whatever the server sends.
        info.setHavePayPassword(jsonObject.getString("havePayPassword"));
        info.setLicenseValidTime(jsonObject.getString("licenseValidTime"));
        info.setMicroMaxAmount(jsonObject.getString("microMaxAmount"));
        info.setMicroPayStatus(jsonObject.getString("microPayStatus"));
        info.setMobileNo(jsonObject.getString("mobileNo"));
        info.setOpenPayAccountTime(jsonObject.getString("openPayAccountTime"));
        info.setRealName(jsonObject.getString("realName"));
        info.setRemind(jsonObject.getString("remind"));
        info.setResultMessage(jsonObject.getString("resultMessage"));
        // serverTime is kept in the server's own string form, with no conversion here.
        info.setServerTime(jsonObject.getString("serverTime"));
        info.setUpdateValidityStatus(jsonObject.getString("updateValidityStatus"));
        info.setUserId(jsonObject.getString("userId"));
        return info;
    }
}
