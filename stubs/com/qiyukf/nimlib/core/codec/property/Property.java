/*
 * Stand-in for the chat SDK's Property (not served): numbered fields of a link packet.
 */
package com.qiyukf.nimlib.core.codec.property;

import java.util.HashMap;

public class Property extends HashMap<Integer, String> {
    public void put(int key, int value) {
        put(key, String.valueOf(value));
    }
}
