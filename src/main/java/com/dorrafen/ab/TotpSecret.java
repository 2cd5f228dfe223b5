package com.dorrafen.ab;

/**
 * 基于时间的密码密钥
 */
public class TotpSecret {

    private final Object lock = new Object();

    /**
     * @param secret The secret
     */
    public TotpSecret(String secret) {
    }

    private Integer counter = 0;
}
