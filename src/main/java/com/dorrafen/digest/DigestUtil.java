package com.dorrafen.digest;

import java.security.MessageDigest;

/**
 * MD5 digest in lower-case hex, the signType the SDK's server expects.
 */
public final class DigestUtil {

    private DigestUtil() {
    }

    public static String digest(String content, String charset) throws Exception {
        // The charset is a name; an unknown name throws UnsupportedEncodingException.
        byte[] hash = MessageDigest.getInstance("MD5").digest(content.getBytes(charset));
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Two lower-case hex digits per byte, so the 16-byte MD5 gives 32 characters.
            sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
        }
        return sb.toString();
    }
}
