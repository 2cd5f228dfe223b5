package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * Result of activating fingerprint pay: the token kept on the device.
 */
public class ActiveFingerPrintPay implements Serializable {
    /**
     * Token kept on the device after activation; null until set.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
