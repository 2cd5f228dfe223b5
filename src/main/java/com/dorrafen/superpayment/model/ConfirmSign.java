/*
 * Serializable holder of a pact number, pay password, user id and verification code. Each is a
 * plain String, stored and returned exactly as given, with no checks in the setters.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class ConfirmSign implements Serializable {

    private String pactNo;
    private String payPassword;
    private String userId;
    private String verifyCode;

    public String getPactNo() {
        return pactNo;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getUserId() {
        return userId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
