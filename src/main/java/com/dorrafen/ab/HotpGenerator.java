/*
 * Turns a message into a zero-padded decimal one-time code in the HOTP style. The message is
 * signed, and four digest bytes, chosen by the low nibble of the last byte, are read as a
 * big-endian int. Its sign bit is cleared and the value is reduced modulo 10^digits. The long
 * overloads first encode a counter as eight big-endian bytes.
 */
package com.dorrafen.ab;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 基于 HMAC 的密码生成器
 */
public class HotpGenerator {
    private static final int[] POWERS_OF_TEN = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
    private final MacFunction mac;
    private final int digits;

    public HotpGenerator(MacFunction mac, int passCodeLength) {
        if(passCodeLength < 0 || passCodeLength > 9) {
            throw new IllegalArgumentException("PassCodeLength must be between 1 and 9 digits.");
        } else {
            this.mac = mac;
            this.digits = passCodeLength;
        }
    }

    private int readTruncatedInt(byte[] bytes, int nibble) {
        // The offset is at most 15, so a 32-byte HMAC-SHA256 digest always has four bytes there; a
        // shorter digest would end in IllegalStateException.
        DataInput input = new DataInputStream(new ByteArrayInputStream(bytes, nibble, bytes.length - nibble));

        try {
            return input.readInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String padDigits(int passCode) {
        String s = Integer.toString(passCode);

        int pad;
        // Adds leading zeros up to digits; for example, 8 digits and 1234567 give 01234567.
        for (pad = s.length(); pad < this.digits; ++pad) {
            s = "0" + s;
        }
        return s;
    }

    public String generate(long bytes) {
        byte[] challenge = ByteBuffer.allocate(8).putLong(bytes).array();
        return this.generate(challenge);
    }

    public String generate(long challenge, byte[] input) {
        if (input == null) {
            return this.generate(challenge);
        } else {
            // The counter bytes come first, followed by the input bytes.
            byte[] message = ByteBuffer.allocate(8 + input.length).putLong(challenge).put(input, 0, input.length).array();
            return this.generate(message);
        }
    }

    public String generate(byte[] bytes) {
        byte[] digest = this.mac.sign(bytes);
        int nibble = digest[digest.length - 1] & 15;
        int truncatedInt = this.readTruncatedInt(digest, nibble);
        truncatedInt &= Integer.MAX_VALUE;
        truncatedInt %= POWERS_OF_TEN[this.digits];
        return this.padDigits(truncatedInt);
    }
}
