package com.dorrafen.superpayment;

/**
 * Animation resource ids. They are written in decimal, while the other R classes use hex:
 * 2130968576 is 0x7f040000, so the type byte here is 0x04. The six entries take entries 0 to 5 in
 * order.
 */
public final class R$anim {
    /**
     * The fields are static but not final, so code that switches on these ids cannot use them as
     * case labels. Compare them with if/else instead.
     */
    public static int sp_anim_fade_in=2130968576;
    public static int sp_anim_fade_out=2130968577;
    public static int sp_anim_slide_in_bottom=2130968578;
    public static int sp_anim_slide_in_right=2130968579;
    public static int sp_anim_slide_out_bottom=2130968580;
    public static int sp_anim_slide_out_right=2130968581;
}
