/*
 * Checked error Base32 raises when the input holds a character outside its alphabet.
 */
package com.dorrafen.ab;

public class DecodingException extends Exception {
    public DecodingException(String msg) {
        super(msg);
    }
}
