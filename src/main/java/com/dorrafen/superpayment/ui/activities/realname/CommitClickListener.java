/*
 * Submits the real-name form of RealNameUpgradeFragment. On click it gathers the verification
 * values stored in SessionStore and merges them into the fragment's static identity fields. It
 * then calls the open-account or the promote-account API, depending on the user's account status.
 * The chosen callback, OpenAccountCallback or PromoteAccountFromUpgradeCallback, reads those same
 * static fields back through this listener's owner when the request fails, so the merge has to
 * finish before the call.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;
import android.view.View;

import com.dorrafen.b.SessionStore;
import com.dorrafen.mpay.OpenAccountApi;
import com.dorrafen.mpay.PromoteAccountApi;

class CommitClickListener implements View.OnClickListener {
    final RealNameUpgradeFragment owner;

    CommitClickListener(RealNameUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String carNo = (String) SessionStore.getInstance().get("VERIFICATION_CARD_NO");
        String carType = (String) SessionStore.getInstance().get("VERIFICATION_CARD_TYPE");
        String bankCardNo = (String) SessionStore.getInstance().get("VERIFICATION_BANKCARDNO");
        String bankCardNoOther = (String) SessionStore.getInstance().get("VERIFICATION_BANKCARDNO_OTHER");
        String shoolNum = (String) SessionStore.getInstance().get("VERIFICATION_SHOOL_NUM");
        String shoolYear = (String) SessionStore.getInstance().get("VERIFICATION_SHOOL_YEAR");
        String pohoneNum = (String) SessionStore.getInstance().get("VERIFICATION_POHONE_NUM");
        // Only presence matters here: a non-empty driver number becomes "1" and null or empty
        // becomes "0".
        owner.driverFlag = (String) SessionStore.getInstance().get("VERIFICATION_DRIVER_NUM");
        if(TextUtils.isEmpty(owner.driverFlag)){
            owner.driverFlag ="0";
        }else{
            owner.driverFlag ="1";
        }
        String idCard = (String) SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD");
        // The ID images are overwritten only by non-empty session values; otherwise the fragment
        // keeps what it received in newInstance.
        if(!TextUtils.isEmpty(idCard)){
            owner.idCard = idCard;
        }
        String idCardBack = (String) SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_BACK");
        if(!TextUtils.isEmpty(idCardBack)){
            owner.idCardBack = idCardBack;
        }
        // This merge rule is used for this field and the four below. When the fragment field is
        // empty it takes the session value, even a null one; when the field already has a value,
        // only a non-null, non-empty session value replaces it. Example: field "A" with session ""
        // keeps "A"; field "A" with session "B" gives "B".
        if(TextUtils.isEmpty(owner.idValidTime)){
            owner.idValidTime = (String)SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_VALIDATE_TIME");
        }else {
            if(SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_VALIDATE_TIME") != null && !"".equals(SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_VALIDATE_TIME"))){
                owner.idValidTime = (String)SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_VALIDATE_TIME");
            }
        }
        // The card list is built before the status branch because both APIs send it; empty card
        // numbers are left out.
        String cardList =owner.buildCardNoJson(bankCardNo,bankCardNoOther);
        if(TextUtils.isEmpty(owner.address)){
            owner.address = (String)SessionStore.getInstance().get("VERIFICATION_PSB_ADDRESS");
        }else{
            if(SessionStore.getInstance().get("VERIFICATION_PSB_ADDRESS") != null && !"".equals(SessionStore.getInstance().get("VERIFICATION_PSB_ADDRESS"))){
                owner.address = (String)SessionStore.getInstance().get("VERIFICATION_PSB_ADDRESS");
            }
        }
        if(TextUtils.isEmpty(owner.idCardNum)){
            owner.idCardNum = (String)SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_NUM");
        }else{
            if(SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_NUM") != null && !"".equals(SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_NUM"))){
                owner.idCardNum = (String)SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_NUM");
            }
        }
        if(TextUtils.isEmpty(owner.profession)){
            owner.profession = (String)SessionStore.getInstance().get("VERIFICATION_PSB_PROFESSION");
        }else{
            if(SessionStore.getInstance().get("VERIFICATION_PSB_PROFESSION") != null && !"".equals(SessionStore.getInstance().get("VERIFICATION_PSB_PROFESSION"))){
                owner.profession = (String)SessionStore.getInstance().get("VERIFICATION_PSB_PROFESSION");
            }
        }
        if(TextUtils.isEmpty(owner.realName)){
            owner.realName = (String)SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME");
        }else{
            if(SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME") != null && !"".equals(SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME"))){
                owner.realName = (String)SessionStore.getInstance().get("VERIFICATION_PSB_REALNAME");
            }
        }

        //账户状态为0或3时走开户接口，否则走升级接口
        if("0".equals(owner.userInfo.getAccountStatus()) || "3".equals(owner.userInfo.getAccountStatus())){
            // Open-account sends the address, ID number, profession and real name as well as the
            // fields the promotion call sends.
            OpenAccountApi.openAccount(owner.address,carNo,carType
                    , cardList
                    , owner.idCard
                    , owner.idCardNum
                    , owner.idCardBack
                    , owner.driverFlag
                    , shoolNum
                    , shoolYear
                    , owner.idValidTime
                    , pohoneNum
                    , owner.profession
                    , owner.realName
                    , owner.userInfo.getUserId()
                    , new OpenAccountCallback(this,owner.getContext()));
        }else {
            // The promotion call does not send the merged address, ID number, profession or real
            // name, but the fragment keeps them so a failure screen can show them again.
            PromoteAccountApi.promoteAccount(carNo,carType
                    , cardList
                    , owner.idCardBack
                    , owner.idCard
                    , owner.driverFlag
                    , shoolNum
                    , shoolYear
                    , owner.idValidTime
                    , pohoneNum
                    , owner.userInfo.getUserId()
                    , null
                    , new PromoteAccountFromUpgradeCallback(this,owner.getContext()));
        }

    }
}
