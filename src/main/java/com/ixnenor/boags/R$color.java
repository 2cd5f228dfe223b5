/*
 * Maps color names to int resource identifiers that Android code passes to a color lookup such as
 * Resources.getColor to get the actual color. Each field is a public static final int with a
 * constant initializer, so Java copies the literal into every class that reads it, and a changed
 * value here reaches only code recompiled against this class. The class keeps no state and has no
 * methods, so there is no call order to follow. Every value here shares the upper half 0x7f09 and
 * differs only in its low 16 bits.
 */
package com.ixnenor.boags;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries nothing: all fields are static and are read through the
 * class name.
 */
public final class R$color {
    /**
     * Neighbours in the list need not hold neighbouring values. This field holds 0x7f0900bc while
     * the next holds 0x7f090000, the lowest value in the class, so no code should assume that list
     * order follows value order.
     */
    public static final int abc_search_url_text_holo = 0x7f0900bc;
    public static final int abc_search_url_text_normal = 0x7f090000;
    public static final int abc_search_url_text_pressed = 0x7f090002;
    public static final int abc_search_url_text_selected = 0x7f090001;
    public static final int accent = 0x7f0900ab;
    public static final int actionsheet_blue = 0x7f0900a4;
    public static final int actionsheet_gray = 0x7f0900a6;
    public static final int actionsheet_red = 0x7f0900a5;
    public static final int alertdialog_line = 0x7f0900a3;
    public static final int background_tab_pressed = 0x7f090092;
    public static final int balance_common = 0x7f090057;
    public static final int balance_low = 0x7f090058;
    public static final int bg = 0x7f09003d;
    public static final int bg_gray = 0x7f090039;
    public static final int black = 0x7f090037;
    public static final int black2 = 0x7f09004e;
    public static final int blue = 0x7f09004a;
    public static final int blue_consumer = 0x7f09004b;
    /**
     * Unusual spellings such as boder_gray are the real identifiers. References must match them
     * exactly, and renaming one means changing every place that reads it.
     */
    public static final int boder_gray = 0x7f09003a;
    public static final int btn_bg_disable = 0x7f09005a;
    public static final int btn_bg_down = 0x7f09005c;
    public static final int btn_bg_normal = 0x7f09005b;
    public static final int btn_color_theme = 0x7f090050;
    public static final int btn_pressed_color_theme = 0x7f090051;
    public static final int buttom_top = 0x7f090052;
    public static final int click_color = 0x7f09004f;
    public static final int coffee = 0x7f09004d;
    /**
     * Java names are case-sensitive, so mixed-case names like this one and nomalGray must be
     * written with the same capitals wherever they are referenced.
     */
    public static final int colorPrimary = 0x7f0900a9;
    public static final int colorPrimaryDark = 0x7f0900aa;
    public static final int commo_text_color = 0x7f09009e;
    public static final int elec_hitcolor = 0x7f090088;
    public static final int elec_main_bg = 0x7f090084;
    public static final int elec_main_roomnum_bg = 0x7f090085;
    public static final int elec_main_text = 0x7f090087;
    public static final int elec_pay_unuse_btnbg = 0x7f090086;
    public static final int event_flow_space = 0x7f0900ac;
    public static final int event_gray_item = 0x7f0900ba;
    public static final int grant_black = 0x7f09008d;
    public static final int grant_gray = 0x7f09008a;
    public static final int grant_state_background = 0x7f09008b;
    public static final int grant_title_black = 0x7f09008c;
    public static final int grant_yellow = 0x7f090089;
    public static final int gray = 0x7f090044;
    public static final int griditems_bg = 0x7f09009d;
    public static final int h_blue_down = 0x7f090077;
    public static final int h_blue_normal = 0x7f090076;
    public static final int h_gray_line = 0x7f09006f;
    public static final int h_gray_text = 0x7f090070;
    public static final int h_orange = 0x7f090071;
    public static final int h_pink_down = 0x7f090075;
    public static final int h_pink_normal = 0x7f090074;
    public static final int h_repay_bg = 0x7f090072;
    public static final int h_repay_bg1 = 0x7f090073;
    public static final int individual_text = 0x7f0900b0;
    public static final int item_text_black = 0x7f090083;
    public static final int ivt_code_introduce = 0x7f09009b;
    public static final int kprogresshud_default_color = 0x7f0900a7;
    public static final int kprogresshud_grey_color = 0x7f0900a8;
    public static final int lable_gray = 0x7f0900a0;
    public static final int layout_bg = 0x7f090055;
    public static final int light_blue = 0x7f090045;
    public static final int light_gray = 0x7f090046;
    public static final int light_orange = 0x7f09004c;
    /**
     * Distinct from light_blue above: the two names differ only by the underscore and hold
     * different ids, 0x7f09003e here and 0x7f090045 there. Using one for the other resolves to a
     * different resource. The lightorange and light_orange pair on the next lines works the same
     * way.
     */
    public static final int lightblue = 0x7f09003e;
    public static final int lightorange = 0x7f09003f;
    public static final int line = 0x7f09009f;
    public static final int lock_gray = 0x7f0900b3;
    public static final int lock_lin_gray = 0x7f0900b5;
    public static final int main_color = 0x7f0900a1;
    public static final int main_gray = 0x7f0900b2;
    public static final int msg_lin = 0x7f0900b9;
    public static final int nomalGray = 0x7f090049;
    public static final int orange = 0x7f09003b;
    public static final int orange_red = 0x7f090047;
    public static final int order_center_failure = 0x7f09006e;
    public static final int order_center_focus = 0x7f090064;
    public static final int order_center_green = 0x7f09006a;
    public static final int order_center_line = 0x7f090068;
    public static final int order_center_orange = 0x7f09006d;
    public static final int order_center_red = 0x7f09006c;
    public static final int order_center_text_time = 0x7f09006b;
    public static final int order_center_txt = 0x7f090066;
    public static final int order_center_txt_pop = 0x7f090067;
    public static final int order_center_unfocues = 0x7f090065;
    public static final int ordercenter_item_head = 0x7f090069;
    public static final int pay_down_bg = 0x7f090059;
    public static final int pay_up_bg = 0x7f090056;
    public static final int phone_color_unpress = 0x7f09009c;
    public static final int phone_pay_flow_blue = 0x7f090095;
    public static final int phone_pay_result_green = 0x7f090097;
    public static final int phone_pay_text_default = 0x7f090096;
    public static final int phone_recharge_black = 0x7f090094;
    public static final int phone_recharge_grey = 0x7f090093;
    public static final int pop_bg_down = 0x7f09005d;
    public static final int progress_bg = 0x7f09005e;
    public static final int qr_head_gray = 0x7f0900b8;
    public static final int red = 0x7f090040;
    public static final int red_msg_backgroud = 0x7f090062;
    public static final int regist_line_gray = 0x7f0900b6;
    public static final int regist_text_gray = 0x7f0900b7;
    public static final int rigister_n = 0x7f090061;
    public static final int rigister_p = 0x7f090063;
    public static final int servers_black = 0x7f090090;
    public static final int servers_line_gray = 0x7f090091;
    public static final int servers_text_gray = 0x7f09008f;
    public static final int servers_text_graytwo = 0x7f09008e;
    public static final int show_code_text_color = 0x7f0900bb;
    public static final int space_school = 0x7f0900ad;
    public static final int space_view = 0x7f0900af;
    public static final int stroke_gray = 0x7f0900b4;
    public static final int style_color = 0x7f090053;
    public static final int text_gray_bg = 0x7f090054;
    public static final int titlebar_bg = 0x7f09005f;
    public static final int titlebar_blue = 0x7f090060;
    public static final int to_shop_to_pay_scan_title = 0x7f0900a2;
    public static final int trainee_main_ping_deep = 0x7f090098;
    public static final int trainee_task_item_common = 0x7f09009a;
    public static final int trainee_task_item_deep = 0x7f090099;
    public static final int translucent_round = 0x7f0900ae;
    public static final int transparent = 0x7f09003c;
    public static final int transparentdarkgray = 0x7f090041;
    public static final int transparentgray = 0x7f090042;
    public static final int txt_blue = 0x7f090034;
    public static final int txt_gray = 0x7f090035;
    public static final int txt_orange = 0x7f090038;
    public static final int unlogian_btn = 0x7f0900b1;
    public static final int wd_grey = 0x7f090081;
    public static final int wd_pwd_blue = 0x7f090082;
    public static final int white = 0x7f090036;
    public static final int whiteGray = 0x7f090048;
    public static final int windows_color = 0x7f090032;
    public static final int xifu_msg = 0x7f090033;
    public static final int xiha_blue = 0x7f090079;
    public static final int xiha_blue_photoeg = 0x7f09007c;
    public static final int xiha_btn_unclick = 0x7f09007d;
    public static final int xiha_gray_deep = 0x7f09007b;
    public static final int xiha_gray_shallow = 0x7f09007a;
    public static final int xiha_orange = 0x7f090078;
    public static final int xiha_pic_upload_prog_blue_out = 0x7f090080;
    /**
     * xiha_rad and xiha_red differ by one letter and hold the neighbouring but separate ids
     * 0x7f09007f and 0x7f09007e, so a slip between them still compiles and quietly picks the other
     * entry.
     */
    public static final int xiha_rad = 0x7f09007f;
    public static final int xiha_red = 0x7f09007e;
    public static final int yellow = 0x7f090043;
    /**
     * The hex digits in names like this one belong to the name only. The field's value is the id
     * 0x7f09000c, and the color a caller gets back comes from the lookup, not from the name.
     */
    public static final int ysf_black_000000 = 0x7f09000c;
    public static final int ysf_black_222222 = 0x7f09000f;
    public static final int ysf_black_333333 = 0x7f090010;
    public static final int ysf_black_b3000000 = 0x7f09000d;
    public static final int ysf_black_b3000000_disabled = 0x7f09000e;
    public static final int ysf_blue_5e94e2 = 0x7f09001b;
    public static final int ysf_blue_61a7ea = 0x7f09001d;
    public static final int ysf_blue_62a8ea = 0x7f09001a;
    public static final int ysf_blue_bbd6f5 = 0x7f09001c;
    /**
     * Together with the three selector fields at 0x7f0900be, 0x7f0900bf and 0x7f0900c0, this field
     * holds one of the highest values in the class. Like every field here it is only an id; the
     * lookup method that reads it decides what comes back.
     */
    public static final int ysf_button_color_state_list = 0x7f0900bd;
    public static final int ysf_edit_text_border_default = 0x7f090024;
    public static final int ysf_evaluation_dialog_select_text_selector = 0x7f0900be;
    public static final int ysf_evaluation_result_text = 0x7f09002e;
    public static final int ysf_evaluation_text_dark = 0x7f09002a;
    public static final int ysf_evaluation_text_dark_disabled = 0x7f09002b;
    public static final int ysf_evaluation_text_light = 0x7f09002c;
    public static final int ysf_evaluation_text_light_disabled = 0x7f09002d;
    public static final int ysf_gray_555555 = 0x7f090011;
    public static final int ysf_gray_999999 = 0x7f090013;
    public static final int ysf_gray_b3b3b3 = 0x7f09000a;
    public static final int ysf_gray_c5c4c4 = 0x7f090004;
    public static final int ysf_gray_cbd0d8 = 0x7f090014;
    public static final int ysf_gray_cccccc = 0x7f090005;
    public static final int ysf_gray_d9d9d9 = 0x7f090003;
    public static final int ysf_gray_e6e6e6 = 0x7f090009;
    public static final int ysf_gray_eaeaea = 0x7f090016;
    public static final int ysf_gray_ececec = 0x7f090017;
    public static final int ysf_gray_eoeoeo = 0x7f090015;
    public static final int ysf_gray_f1f1f1 = 0x7f090006;
    public static final int ysf_gray_f3f3f3 = 0x7f090007;
    public static final int ysf_gray_f8f8f8 = 0x7f090008;
    public static final int ysf_grey_666666 = 0x7f090012;
    public static final int ysf_input_panel_text_757572 = 0x7f090022;
    public static final int ysf_message_default_bg = 0x7f09001f;
    public static final int ysf_notification_bg = 0x7f090026;
    public static final int ysf_notification_text = 0x7f090025;
    public static final int ysf_picker_unselected_color = 0x7f090028;
    public static final int ysf_play_audio_mode_background = 0x7f090029;
    public static final int ysf_recording_background_color = 0x7f090027;
    public static final int ysf_red_9d3b39 = 0x7f09000b;
    public static final int ysf_text_link_color_blue = 0x7f090023;
    public static final int ysf_theme_color_disabled = 0x7f090031;
    public static final int ysf_theme_color_normal = 0x7f09002f;
    public static final int ysf_theme_color_pressed = 0x7f090030;
    public static final int ysf_tips_background_fff9e2 = 0x7f090020;
    public static final int ysf_tips_text_c08722 = 0x7f090021;
    public static final int ysf_title_bar_text_color_dark_selector = 0x7f0900bf;
    public static final int ysf_title_bar_text_color_light_selector = 0x7f0900c0;
    public static final int ysf_title_bar_title_color = 0x7f09001e;
    public static final int ysf_translucent_30 = 0x7f090019;
    /**
     * Last by name but not by value. It holds 0x7f090018, one below ysf_translucent_30 just above,
     * which again shows that list order does not follow value order.
     */
    public static final int ysf_translucent_black = 0x7f090018;
}
