/*
 * Maps each array resource name to an ID 0x7f0fXXXX; entries 0 to 6 each appear once.
 */
package com.ixnenor.boags;

public final class R$array {
    public static final int bankcardoption = 0x7f0f0000;
    public static final int detect_result = 0x7f0f0003;
    public static final int detect_type = 0x7f0f0002;
    /**
     * menuitems is entry 1 though listed fourth, so indices do not follow field order.
     */
    public static final int menuitems = 0x7f0f0001;
    public static final int umeng_fb_contact_key_array = 0x7f0f0005;
    public static final int umeng_fb_contact_type_array = 0x7f0f0004;
    public static final int umeng_fb_tabs_title = 0x7f0f0006;
}
