package com.dorrafen.d;

/**
 * Hex text form of bytes, one line with no break, as the file cache stores serialized objects.
 */
public final class BinaryCodec {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private BinaryCodec() {
    }

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // High nibble first. The mask drops sign extension, so (byte) 0xAB gives "ab".
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }

    public static byte[] decode(char[] data) {
        // Each byte takes two characters, so an odd length cannot be decoded.
        if ((data.length & 1) != 0) {
            throw new IllegalArgumentException("odd number of characters");
        }
        byte[] out = new byte[data.length / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit accepts upper- and lower-case hex digits.
            out[i] = (byte) ((Character.digit(data[2 * i], 16) << 4) | Character.digit(data[2 * i + 1], 16));
        }
        return out;
    }
}
