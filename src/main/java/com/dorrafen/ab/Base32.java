/*
 * Decodes Base32 text into bytes using the RFC 4648 alphabet held in DEFAULT. The input is first
 * normalised: trimmed, stripped of dashes, spaces and trailing '=', and upper-cased. Then each
 * character's 5-bit index is shifted into a bit buffer, and a byte is emitted whenever eight bits
 * are ready.
 */
package com.dorrafen.ab;

import java.util.HashMap;
import java.util.Locale;

/**
 * Base32 编码
 */
public class Base32 {
    private String alphabet;
    private char[] chars;
    private int mask;
    private int bitsPerChar;
    private HashMap<Character, Integer> indexMap;

    // Initialize with RFC 4648 standard alphabet for base 32 encoding
    private static final Base32 DEFAULT = new Base32("ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "234567");

    protected Base32(String alphabet) {
        this.alphabet = alphabet;
        chars = this.alphabet.toCharArray();
        mask = chars.length - 1;
        // For the 32-letter alphabet this is 5 and mask is 31; the alphabet length is expected to
        // be a power of two.
        bitsPerChar = Integer.numberOfTrailingZeros(chars.length);

        indexMap = new HashMap<>();
        for (int i = 0; i < chars.length; ++i) {
            indexMap.put(chars[i], i);
        }
    }

    static Base32 getDefault() {
        return DEFAULT;
    }

    public static byte[] decode(String data) throws DecodingException {
        return getDefault().decodeBytes(data);
    }

    protected byte[] decodeBytes(String data) throws DecodingException {
        byte[] result;
        data = data.trim();
        // Remove all "-" and space separators
        data = data.replaceAll("-", "");
        data = data.replaceAll(" ", "");
        // Remove all "=" padding at the end
        data = data.replaceFirst("[=]*$", "");
        // All resulting characters should be upper case
        data = data.toUpperCase(Locale.US);
        if (data.length() == 0) {
            result = new byte[0];
        } else {
            // Bits left over that don't fill a byte are dropped: 8 characters give 40/8 = 5 bytes,
            // and 7 give 35/8 = 4.
            result = new byte[data.length() * bitsPerChar / 8];
            int buffer = 0;
            int bufferSize = 0;
            int count = 0;
            for (char c : data.toCharArray()) {
                if (!indexMap.containsKey(c)) {
                    throw new DecodingException("Illegal character: " + c);
                }
                buffer <<= bitsPerChar;
                buffer |= indexMap.get(c) & mask;
                bufferSize += bitsPerChar;
                if (bufferSize >= 8) {
                    bufferSize -= 8;
                    // The cast keeps the low eight bits of buffer >> bufferSize, so older bits
                    // that pile up higher in the int never reach the output.
                    result[count++] = (byte) (buffer >> bufferSize);
                }
            }
        }
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
