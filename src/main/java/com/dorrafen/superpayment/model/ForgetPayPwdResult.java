package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * Result of the forgotten-pay-password request: the token of the reset step.
 */
public class ForgetPayPwdResult implements Serializable {
    /**
     * Token of the reset step; null until the response sets it.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
