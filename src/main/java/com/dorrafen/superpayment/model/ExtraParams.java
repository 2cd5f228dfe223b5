/*
 * Serializable group of four ExtraParam slots: card number, cert number, mobile number and real
 * name. Each slot stays null until its setter runs. The getters return the stored ExtraParam
 * itself, so changing its value or stable flag through a getter changes this group.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class ExtraParams implements Serializable {

    private ExtraParam mCardNo;
    private ExtraParam mCertNo;
    private ExtraParam mMobileNo;
    private ExtraParam mRealName;

    public ExtraParam getCardNo() {
        return mCardNo;
    }

    public ExtraParam getCertNo() {
        return mCertNo;
    }

    public ExtraParam getMobileNo() {
        return mMobileNo;
    }

    public ExtraParam getRealName() {
        return mRealName;
    }

    public void setCardNo(ExtraParam cardNo) {
        mCardNo = cardNo;
    }

    public void setCertNo(ExtraParam certNo) {
        mCertNo = certNo;
    }

    public void setMobileNo(ExtraParam mobileNo) {
        mMobileNo = mobileNo;
    }

    public void setRealName(ExtraParam realName) {
        mRealName = realName;
    }

}
