/*
 * Builds an HMAC-SHA256 signer from a Base32-encoded secret. It returns null if the key can't be
 * decoded or the Mac can't be set up.
 */
package com.dorrafen.ab;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC 工厂
 */
public class HmacFactory {
    public static final Integer ZERO = 0;
    /**
     * 创建 MAC 服务给定密钥
     */
    static MacFunction createMac(String secret) {
        try {
            byte[] key = decodeKey(secret);
            // Each call builds its own Mac instance, so signers returned by separate calls never
            // share one.
            Mac hmac = Mac.getInstance("HMACSHA256");
            hmac.init(new SecretKeySpec(key, ""));
            return new HmacMac(hmac);
        } catch (DecodingException | NoSuchAlgorithmException | InvalidKeyException e) {
            return null;
        }
    }

    /**
     * 解码密钥
     * Base32 编码
     */
    private static byte[] decodeKey(String encodedKey) throws DecodingException {
        return Base32.decode(encodedKey);
    }
}
