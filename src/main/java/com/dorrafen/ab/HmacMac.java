/*
 * Wraps a ready Mac as a MacFunction; sign() returns the full HMAC of the given bytes.
 */
package com.dorrafen.ab;

import javax.crypto.Mac;

/**
 * Mac 服务实现
 */
final class HmacMac implements MacFunction {

    final Mac mac;

    HmacMac(Mac mac) {
        this.mac = mac;
    }

    @Override
    public final byte[] sign(byte[] data) {
        return this.mac.doFinal(data);
    }
}
