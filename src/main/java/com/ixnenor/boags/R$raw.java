/*
 * Maps fourteen raw resource names to Android IDs of the form 0x7f07 followed by an index from 0
 * to 0xd, in name order without gaps. The type byte 0x07 keeps these apart from layouts, so raw
 * main at 0x7f070009 never equals layout main.
 */
package com.ixnenor.boags;

public final class R$raw {
    public static final int detection_type_eye_blink = 0x7f070000;
    public static final int detection_type_mouth_open = 0x7f070001;
    public static final int detection_type_pitch_down = 0x7f070002;
    public static final int detection_type_pitch_up = 0x7f070003;
    public static final int detection_type_yaw_left = 0x7f070004;
    public static final int detection_type_yaw_right = 0x7f070005;
    public static final int failed = 0x7f070006;
    public static final int failed_actionblend = 0x7f070007;
    public static final int failed_timeout = 0x7f070008;
    public static final int main = 0x7f070009;
    public static final int next_step = 0x7f07000a;
    public static final int success = 0x7f07000b;
    public static final int trainee = 0x7f07000c;
    public static final int ysf_audio_end_tip = 0x7f07000d;
}
