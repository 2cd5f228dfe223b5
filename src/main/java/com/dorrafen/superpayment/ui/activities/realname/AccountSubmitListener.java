/*
 * Submits an account promotion for UpdateAccountWayActivity. On click it reads the verification
 * values the channel screens left in SessionStore and folds the ID-card values into the activity's
 * static fields. It then calls PromoteAccountApi.promoteAccount with a PromoteAccountCallback that
 * reports back to the owner, and any session key still missing is passed on as null.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.text.TextUtils;
import android.view.View;

import com.dorrafen.b.SessionStore;
import com.dorrafen.mpay.PromoteAccountApi;

import java.util.ArrayList;
import java.util.List;

class AccountSubmitListener implements View.OnClickListener {
    final UpdateAccountWayActivity owner;
    AccountSubmitListener(UpdateAccountWayActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String carNo = (String) SessionStore.getInstance().get("VERIFICATION_CARD_NO");
        String carType = (String) SessionStore.getInstance().get("VERIFICATION_CARD_TYPE");
        List<String> cardNoList = new ArrayList<>();
        String bankCardNo = (String) SessionStore.getInstance().get("VERIFICATION_BANKCARDNO");
        String bankCardNoOther = (String) SessionStore.getInstance().get("VERIFICATION_BANKCARDNO_OTHER");
        if(!TextUtils.isEmpty(bankCardNo)){
            cardNoList.add(bankCardNo);
        }
        if(!TextUtils.isEmpty(bankCardNoOther)){
            cardNoList.add(bankCardNoOther);
        }
        String shoolNum = (String) SessionStore.getInstance().get("VERIFICATION_SHOOL_NUM");
        String shoolYear = (String) SessionStore.getInstance().get("VERIFICATION_SHOOL_YEAR");
        String pohoneNum = (String) SessionStore.getInstance().get("VERIFICATION_POHONE_NUM");
        // The driver entry is reduced to a flag: any non-empty stored value becomes "1" and null
        // or empty becomes "0", so the number itself is not sent.
        owner.driverFlag = (String) SessionStore.getInstance().get("VERIFICATION_DRIVER_NUM");
        if(TextUtils.isEmpty(owner.driverFlag)){
            owner.driverFlag ="0";
        }else{
            owner.driverFlag ="1";
        }
        String idCard = (String) SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD");
        // The static ID fields are only overwritten by non-empty session values, so an image kept
        // from an earlier screen survives when the session has none.
        if(!(TextUtils.isEmpty(idCard))){
            UpdateAccountWayActivity.idCard = idCard;
        }
        String idCardBack = (String) SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_BACK");
        if(!TextUtils.isEmpty(idCardBack)){
            UpdateAccountWayActivity.idCardBack = idCardBack;
        }
        // The validity time comes from the session only while the static field is still empty, so
        // a value already held wins; CommitClickListener instead lets a non-empty session value
        // replace it.
        if(TextUtils.isEmpty(UpdateAccountWayActivity.idValidTime)){
            UpdateAccountWayActivity.idValidTime = (String)SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_VALIDATE_TIME");
        }

        // Mind the argument order: the back image goes before the front image, and a null follows
        // the user id.
        PromoteAccountApi.promoteAccount(carNo,carType
                , owner.buildCardJson(bankCardNo,bankCardNoOther)
                , UpdateAccountWayActivity.idCardBack
                , UpdateAccountWayActivity.idCard
                , owner.driverFlag
                , shoolNum
                , shoolYear
                , UpdateAccountWayActivity.idValidTime
                , pohoneNum
                , owner.userInfo.getUserId()
                , null
                , new PromoteAccountCallback(this,owner.getContext()));
    }
}
