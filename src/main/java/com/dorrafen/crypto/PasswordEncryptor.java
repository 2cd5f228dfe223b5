package com.dorrafen.crypto;

import com.dorrafen.digest.DigestUtil;

/**
 * Encrypts a pay password or password token for one set of trades: the key is taken from the MD5
 * of the joined trade numbers, so the text only fits those trades.
 */
public final class PasswordEncryptor {

    private PasswordEncryptor() {
    }

    public static String encrypt(String password, String tradeNos) throws Exception {
        // The first 16 hex characters of the MD5 are 16 ASCII bytes, which is an AES-128 key.
        return CryptoUtil.encrypt(DigestUtil.digest(tradeNos, "utf-8").substring(0, 16), password);
    }
}
