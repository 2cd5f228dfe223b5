/*
 * Gives each animation resource of the package an int ID of the form 0x7f04XXXX. In that form,
 * 0x7f marks the app package, 0x04 is the anim type and the low 16 bits are the entry index.
 * Platform calls such as AnimationUtils.loadAnimation take an ID like these to find an animation.
 * The indices here run from 0x0000 to 0x0032 in the same alphabetical order as the fields.
 */
package com.ixnenor.boags;

/**
 * Every member is a static final int set from a literal, so javac inlines each value into the
 * classes that read it; after a value changes, every user must be recompiled to see the new
 * number.
 */
public final class R$anim {
    /**
     * Worked decode: 0x7f040000 gives type 0x04 and entry 0, the first index, and each following
     * field adds one.
     */
    public static final int abc_fade_in = 0x7f040000;
    public static final int abc_fade_out = 0x7f040001;
    public static final int abc_slide_in_bottom = 0x7f040002;
    public static final int abc_slide_in_top = 0x7f040003;
    public static final int abc_slide_out_bottom = 0x7f040004;
    public static final int abc_slide_out_top = 0x7f040005;
    public static final int actionsheet_dialog_in = 0x7f040006;
    public static final int actionsheet_dialog_out = 0x7f040007;
    public static final int alpha_dismiss = 0x7f040008;
    public static final int bottomview_anim_enter = 0x7f040009;
    public static final int bottomview_anim_exit = 0x7f04000A;
    public static final int code_popup_enter = 0x7f04000B;
    public static final int code_popup_exit = 0x7f04000C;
    public static final int consumer_in = 0x7f04000D;
    public static final int consumer_out = 0x7f04000E;
    public static final int end = 0x7f04000F;
    public static final int five_menu_translate = 0x7f040010;
    public static final int item_in = 0x7f040011;
    public static final int layout_animation_slide_right_in = 0x7f040012;
    public static final int layout_animation_table = 0x7f040013;
    public static final int left_in = 0x7f040014;
    public static final int leftout = 0x7f040015;
    public static final int linear_interpolator = 0x7f040016;
    public static final int listview_anim = 0x7f040017;
    public static final int my_rotate_action = 0x7f040018;
    public static final int push_bottom_in = 0x7f040019;
    public static final int push_buttom_out = 0x7f04001A;
    public static final int push_out_top = 0x7f04001B;
    public static final int push_right_in = 0x7f04001C;
    public static final int push_right_out = 0x7f04001D;
    public static final int qr_rotate = 0x7f04001E;
    public static final int qr_rotate_return = 0x7f04001F;
    public static final int qr_rotating_zoom = 0x7f040020;
    public static final int qr_scale_big = 0x7f040021;
    public static final int reverse_anim = 0x7f040022;
    public static final int right_in = 0x7f040023;
    public static final int rightin = 0x7f040024;
    public static final int rotate = 0x7f040025;
    public static final int rotating = 0x7f040026;
    public static final int scale = 0x7f040027;
    public static final int scaleoutin = 0x7f040028;
    public static final int shade_show = 0x7f040029;
    public static final int slide_top_to_bottom = 0x7f04002A;
    public static final int start = 0x7f04002B;
    public static final int temp = 0x7f04002C;
    public static final int umeng_fb_dialog_enter_anim = 0x7f04002D;
    public static final int umeng_fb_dialog_exit_anim = 0x7f04002E;
    public static final int welcome_fade_in_scale = 0x7f04002F;
    public static final int xiha_del_photo = 0x7f040030;
    public static final int ysf_dialog_enter_animation = 0x7f040031;
    /**
     * 0x7f040032 ends the run at entry 0x32 = 50; with no gaps from entry 0, the class holds 51
     * IDs.
     */
    public static final int ysf_dialog_exit_animation = 0x7f040032;
}
