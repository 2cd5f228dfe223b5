/*
 * Gives the two animator resources IDs 0x7f05XXXX, entries 0 and 1.
 */
package com.ixnenor.boags;

public final class R$animator {
    public static final int qr_turn_in_animation = 0x7f050000;
    public static final int qr_turn_out_animation = 0x7f050001;
}
