/*
 * Holds one resource id, read through Resources.getInteger, not a count.
 */
package com.ixnenor.boags;

public final class R$integer {
    public static final int abc_max_action_buttons = 0x7f0b0000;
}
