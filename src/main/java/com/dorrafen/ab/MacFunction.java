package com.dorrafen.ab;

/**
 * A MAC service.
 */
interface MacFunction {
    /**
     * Generates a MAC for the given message.
     */
    byte[] sign(byte[] data);
}
