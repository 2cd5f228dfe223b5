package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * Result of the four-element card check: the token the next step sends.
 */
public class VerifyCardResult implements Serializable {
    /**
     * Token the next step sends; null until set.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
