/*
 * Maps each layout resource name to the int ID that the Android resource system uses to find that
 * layout at run time. The 367 constants share the high bytes 0x7f03 and differ only in the low
 * entry index. That index runs from 0 to 0x16e in name order with no gaps, so no two names share a
 * value. Nothing here holds state or runs logic: a caller passes a constant to an API that takes a
 * layout resource ID, and the packaged resource table turns it into the layout.
 */
package com.ixnenor.boags;

/**
 * Holds only static constants, so no instance is needed, and being final it cannot be extended to
 * add or shadow IDs. Each value must agree with the resource table shipped with the app. A number
 * that points at a different entry inflates the wrong layout, and one that points at no entry
 * makes the Android lookup fail with a Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * IDs follow the standard Android form 0xPPTTEEEE. 0x7f is the application's own package, 0x03
     * is the type slot this table uses for layouts, and the last four hex digits are the entry
     * index. This first entry has index 0, and each following line adds one, so a field's index
     * equals its position in the list counted from zero.
     */
    public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    /**
     * Index 0x17 is 23, so the 24 entries from the first line through this one form one contiguous
     * run. Inserting a name in this run without moving every later value up by one would give two
     * names the same index.
     */
    public static final int abc_simple_decor = 0x7f030017;
    /**
     * 0x18 = 24 follows straight on from the run above. The index follows name order across the
     * whole list rather than restarting for each prefix, so about_us takes the slot after
     * abc_simple_decor at 23.
     */
    public static final int about_us = 0x7f030018;
    public static final int activities = 0x7f030019;
    public static final int activity_ad = 0x7f03001a;
    public static final int activity_alter_mobile = 0x7f03001b;
    public static final int activity_alter_mobile_id = 0x7f03001c;
    public static final int activity_alter_mobile_style = 0x7f03001d;
    public static final int activity_alter_new_phone = 0x7f03001e;
    public static final int activity_alter_new_phone_ver = 0x7f03001f;
    public static final int activity_alter_phone = 0x7f030020;
    public static final int activity_alter_phone_volidate = 0x7f030021;
    public static final int activity_borrow = 0x7f030022;
    public static final int activity_borrow_bank_card = 0x7f030023;
    public static final int activity_borrow_detail = 0x7f030024;
    public static final int activity_borrow_jie_ju = 0x7f030025;
    public static final int activity_borrow_jie_ju_activity1 = 0x7f030026;
    public static final int activity_borrow_record = 0x7f030027;
    public static final int activity_borrow_status = 0x7f030028;
    public static final int activity_borrow_ver = 0x7f030029;
    public static final int activity_borrow_way = 0x7f03002a;
    public static final int activity_capture = 0x7f03002b;
    public static final int activity_car_school_details = 0x7f03002c;
    public static final int activity_clip_image = 0x7f03002d;
    public static final int activity_common_webview = 0x7f03002e;
    public static final int activity_crop_image = 0x7f03002f;
    public static final int activity_driving_desc = 0x7f030030;
    public static final int activity_explain = 0x7f030031;
    public static final int activity_five_main = 0x7f030032;
    public static final int activity_grant_verify_bank_result = 0x7f030033;
    public static final int activity_helppay_list = 0x7f030034;
    public static final int activity_home_school_square = 0x7f030035;
    public static final int activity_image_details = 0x7f030036;
    public static final int activity_item = 0x7f030037;
    /**
     * activity_main sits at 0x38 = 56, between activity_item at 55 and activity_new_individual1 at
     * 57. That one-step spacing holds for every entry, so a value can be checked by counting its
     * position in the list.
     */
    public static final int activity_main = 0x7f030038;
    public static final int activity_new_individual1 = 0x7f030039;
    public static final int activity_new_vein_order_details = 0x7f03003a;
    public static final int activity_order_center = 0x7f03003b;
    public static final int activity_order_center_detail = 0x7f03003c;
    public static final int activity_order_center_new = 0x7f03003d;
    public static final int activity_pay_details = 0x7f03003e;
    public static final int activity_pay_setting = 0x7f03003f;
    public static final int activity_push_notice = 0x7f030040;
    public static final int activity_reg = 0x7f030041;
    public static final int activity_reg_copy = 0x7f030042;
    public static final int activity_repay = 0x7f030043;
    public static final int activity_repay_detail = 0x7f030044;
    public static final int activity_repay_num = 0x7f030045;
    public static final int activity_repay_record1 = 0x7f030046;
    public static final int activity_request_pay = 0x7f030047;
    public static final int activity_result = 0x7f030048;
    public static final int activity_security_setting = 0x7f030049;
    public static final int activity_service_webview = 0x7f03004a;
    public static final int activity_shop_to_pay_first_introduce = 0x7f03004b;
    public static final int activity_shop_to_pay_main = 0x7f03004c;
    public static final int activity_train_list = 0x7f03004d;
    public static final int activity_vein_info = 0x7f03004e;
    public static final int activity_vein_order_list = 0x7f03004f;
    public static final int activity_withdrawals_detail = 0x7f030050;
    public static final int activity_withdrawals_detail_info = 0x7f030051;
    public static final int add_card = 0x7f030052;
    public static final int add_new_bank = 0x7f030053;
    public static final int all_biz = 0x7f030054;
    public static final int balance = 0x7f030055;
    public static final int bank_card_verify = 0x7f030056;
    public static final int bank_item = 0x7f030057;
    public static final int bankcard_info_verify = 0x7f030058;
    public static final int banner_item = 0x7f030059;
    public static final int biactivity_main = 0x7f03005a;
    public static final int bind_bank_card_empty = 0x7f03005b;
    public static final int borrow_fenqi_item = 0x7f03005c;
    public static final int borrow_my_bankcard_item = 0x7f03005d;
    public static final int borrow_record_item = 0x7f03005e;
    /**
     * 0x5f is 95. Because the values are consecutive, any layout ID from this table lies between
     * 0x7f030000 and 0x7f03016e inclusive. A value outside that span, or with a type byte other
     * than 0x03, is not a layout here.
     */
    public static final int cell_vein_order = 0x7f03005f;
    public static final int change_stuempno = 0x7f030060;
    public static final int choice_school_warring_dialog = 0x7f030061;
    public static final int common_webview = 0x7f030062;
    public static final int consumer = 0x7f030063;
    public static final int consumer_item = 0x7f030064;
    public static final int custom_pomenu_item = 0x7f030065;
    /**
     * The two names differ at one letter, and ordering compares them character by character, so
     * pom at 0x65 = 101 comes before pop at 0x66 = 102. Names are matched exactly, so these are
     * two separate layouts and not two spellings of one.
     */
    public static final int custom_popmenu = 0x7f030066;
    public static final int detection_step = 0x7f030067;
    public static final int dialog_layout = 0x7f030068;
    public static final int driving_school_registration_apply_activity = 0x7f030069;
    public static final int driving_school_registration_message_activity = 0x7f03006a;
    public static final int driving_school_student_list_item = 0x7f03006b;
    public static final int driving_school_student_progress_activity = 0x7f03006c;
    public static final int elec_bingroomnum_activity = 0x7f03006d;
    public static final int elec_charge_activity = 0x7f03006e;
    public static final int elec_main_activity = 0x7f03006f;
    public static final int elec_pay_activity = 0x7f030070;
    public static final int elec_topview = 0x7f030071;
    public static final int event_flow_activity = 0x7f030072;
    public static final int event_flow_adapter_item = 0x7f030073;
    /**
     * feature1 through feature5 take 0x74 to 0x78, which is 116 to 120. Their suffixes sort as
     * characters, not as numbers, so a name such as feature10 would fall between feature1 and
     * feature2 and push the later values up.
     */
    public static final int feature1 = 0x7f030074;
    public static final int feature2 = 0x7f030075;
    public static final int feature3 = 0x7f030076;
    public static final int feature4 = 0x7f030077;
    public static final int feature5 = 0x7f030078;
    public static final int fragment_five_main = 0x7f030079;
    public static final int gesturepwd_dialog = 0x7f03007a;
    public static final int gestureswitch_mainactivity = 0x7f03007b;
    public static final int grant_main_activity = 0x7f03007c;
    public static final int grant_main_list_item = 0x7f03007d;
    public static final int grant_state_activity = 0x7f03007e;
    public static final int grant_top_view = 0x7f03007f;
    public static final int grid_item = 0x7f030080;
    public static final int home = 0x7f030081;
    public static final int home_page_find_activity = 0x7f030082;
    public static final int home_page_find_activity_item = 0x7f030083;
    public static final int home_page_life = 0x7f030084;
    public static final int home_page_ykt = 0x7f030085;
    public static final int homepage = 0x7f030086;
    public static final int homepage_individual_center = 0x7f030087;
    public static final int homepage_my_campuscard = 0x7f030088;
    public static final int homepage_service_centre = 0x7f030089;
    /**
     * A short generic name is allowed because a field name only has to be unique within this
     * class. Java rejects a second field called item, so one table can never hold the same name
     * twice.
     */
    public static final int item = 0x7f03008a;
    public static final int item_borrow_way = 0x7f03008b;
    public static final int item_header_withdrawals = 0x7f03008c;
    public static final int item_withdrawals = 0x7f03008d;
    public static final int kprogresshud_hud = 0x7f03008e;
    public static final int layout_car_home_cell = 0x7f03008f;
    public static final int layout_car_home_header = 0x7f030090;
    public static final int layout_car_signup_cell = 0x7f030091;
    public static final int layout_draving_map_cell = 0x7f030092;
    public static final int layout_drawer_cell = 0x7f030093;
    public static final int layout_five_home_header = 0x7f030094;
    public static final int layout_five_home_type1 = 0x7f030095;
    public static final int layout_five_home_type2 = 0x7f030096;
    public static final int layout_five_home_type3 = 0x7f030097;
    public static final int layout_nav_menu = 0x7f030098;
    public static final int layout_paytype_cell = 0x7f030099;
    public static final int layout_school_details_header = 0x7f03009a;
    public static final int liveness_layout = 0x7f03009b;
    public static final int load_more = 0x7f03009c;
    public static final int loading_layout = 0x7f03009d;
    public static final int loading_spinner = 0x7f03009e;
    public static final int locationsensorsource_activity = 0x7f03009f;
    public static final int locationsource_activity = 0x7f0300a0;
    public static final int lock = 0x7f0300a1;
    public static final int login = 0x7f0300a2;
    public static final int login_lock = 0x7f0300a3;
    public static final int loginpassword_reset_new = 0x7f0300a4;
    public static final int loginpassword_verify = 0x7f0300a5;
    public static final int love_donation = 0x7f0300a6;
    public static final int love_donation_item = 0x7f0300a7;
    public static final int love_image_item = 0x7f0300a8;
    /**
     * main here is 0x7f0300a9 (index 169), while the raw table defines its own main as 0x7f070009.
     * The same name in two tables gives two different IDs because the type byte differs, 0x03
     * against 0x07. Passing one where the other is expected therefore reaches a different kind of
     * resource, not the same file.
     */
    public static final int main = 0x7f0300a9;
    public static final int msg_item = 0x7f0300aa;
    public static final int msgtwo_item = 0x7f0300ab;
    public static final int my_bank_cards = 0x7f0300ac;
    public static final int my_bankcard_item = 0x7f0300ad;
    public static final int net_campus_item = 0x7f0300ae;
    public static final int net_choise_campus = 0x7f0300af;
    public static final int net_popu_item = 0x7f0300b0;
    public static final int net_popuwindow = 0x7f0300b1;
    public static final int netcharge = 0x7f0300b2;
    public static final int new_order_details = 0x7f0300b3;
    public static final int no_title_webview_activity = 0x7f0300b4;
    public static final int order_center_item = 0x7f0300b5;
    public static final int order_center_item_item = 0x7f0300b6;
    public static final int order_center_new_item = 0x7f0300b7;
    /**
     * order_details1 follows order_center_new_item because d sorts after c at the seventh
     * character, whatever the suffix, giving 0xb8 = 184 right after 0xb7 = 183.
     */
    public static final int order_details1 = 0x7f0300b8;
    public static final int pay_center = 0x7f0300b9;
    public static final int pay_dialog = 0x7f0300ba;
    public static final int pay_help_list = 0x7f0300bb;
    public static final int pay_help_list_item = 0x7f0300bc;
    public static final int pay_main_activity = 0x7f0300bd;
    public static final int pay_mode = 0x7f0300be;
    public static final int pay_mode_item = 0x7f0300bf;
    public static final int pay_pass_word = 0x7f0300c0;
    public static final int pay_password_set = 0x7f0300c1;
    public static final int pay_password_verify = 0x7f0300c2;
    public static final int pay_result = 0x7f0300c3;
    public static final int pay_way_itme = 0x7f0300c4;
    public static final int payment_details = 0x7f0300c5;
    public static final int personal_profile = 0x7f0300c6;
    public static final int phone_farelist = 0x7f0300c7;
    public static final int phone_flow_recharge_amount = 0x7f0300c8;
    public static final int phone_pay_main_activity = 0x7f0300c9;
    public static final int phone_pay_main_fragment = 0x7f0300ca;
    public static final int phone_popupview = 0x7f0300cb;
    public static final int phone_recharge_account = 0x7f0300cc;
    public static final int phone_recharge_amount = 0x7f0300cd;
    /**
     * phone_recharge_amount_old at 0xce sorts right after phone_recharge_amount at 0xcd. A name
     * that begins with the whole of a shorter name sorts after it, and the same rule puts
     * activity_reg_copy directly after activity_reg.
     */
    public static final int phone_recharge_amount_old = 0x7f0300ce;
    public static final int phone_recharge_confirmation = 0x7f0300cf;
    public static final int phone_recharge_record_item = 0x7f0300d0;
    public static final int phone_recharge_result = 0x7f0300d1;
    public static final int phone_recharge_result_failure = 0x7f0300d2;
    public static final int phone_recharge_result_success = 0x7f0300d3;
    public static final int phone_recharge_result_wait = 0x7f0300d4;
    public static final int phone_recharge_selection_dialog = 0x7f0300d5;
    public static final int phonepay_pop_item = 0x7f0300d6;
    public static final int pop_ordercenter = 0x7f0300d7;
    public static final int popup_item = 0x7f0300d8;
    public static final int preview_layout = 0x7f0300d9;
    public static final int protocol = 0x7f0300da;
    public static final int qr_code_activity = 0x7f0300db;
    public static final int qr_code_setting_activity = 0x7f0300dc;
    public static final int qr_pay_way_list_item = 0x7f0300dd;
    public static final int qr_setting_pay_list_adapter_item = 0x7f0300de;
    public static final int recharge_record = 0x7f0300df;
    public static final int recharge_record_item = 0x7f0300e0;
    public static final int refresh_head = 0x7f0300e1;
    public static final int regist = 0x7f0300e2;
    public static final int regist_choice_school = 0x7f0300e3;
    public static final int regist_confirm_student_id = 0x7f0300e4;
    public static final int regist_phone_num_verify = 0x7f0300e5;
    public static final int regist_set_login_password = 0x7f0300e6;
    public static final int regist_student_id = 0x7f0300e7;
    public static final int repay_item = 0x7f0300e8;
    public static final int repay_record_item = 0x7f0300e9;
    /**
     * one, three and two land at 0xea, 0xeb and 0xec. They follow letter order, not the step the
     * word suggests, so code that picks a screen must name its constant and never compute it from
     * a neighbouring value.
     */
    public static final int reset_loginpwd_one = 0x7f0300ea;
    public static final int reset_loginpwd_three = 0x7f0300eb;
    public static final int reset_loginpwd_two = 0x7f0300ec;
    public static final int ribution_detail = 0x7f0300ed;
    public static final int ribution_pay = 0x7f0300ee;
    public static final int safecode_dialog = 0x7f0300ef;
    public static final int scan_code = 0x7f0300f0;
    public static final int school_item = 0x7f0300f1;
    public static final int school_pay_batch_detail = 0x7f0300f2;
    public static final int school_pay_choice_detail = 0x7f0300f3;
    public static final int school_pay_detail = 0x7f0300f4;
    public static final int school_pay_guide = 0x7f0300f5;
    public static final int school_pay_item = 0x7f0300f6;
    public static final int school_pay_list = 0x7f0300f7;
    public static final int schoolpay_options_item = 0x7f0300f8;
    public static final int service_news_info = 0x7f0300f9;
    public static final int service_news_info_item = 0x7f0300fa;
    public static final int set = 0x7f0300fb;
    public static final int small_dense_free = 0x7f0300fc;
    public static final int ssdk_oks_skyblue_editpage = 0x7f0300fd;
    public static final int ssdk_oks_skyblue_editpage_inc_image_layout = 0x7f0300fe;
    public static final int ssdk_oks_skyblue_share_actionbar = 0x7f0300ff;
    /**
     * The index passes from 0xff to 0x100 between this line and the one above with no gap. The
     * entry part is therefore a full 16-bit count, not a single byte, and values above 255 are
     * expected.
     */
    public static final int ssdk_oks_skyblue_share_platform_list = 0x7f030100;
    public static final int ssdk_oks_skyblue_share_platform_list_item = 0x7f030101;
    public static final int students_name_list = 0x7f030102;
    public static final int support_bankcard_item = 0x7f030103;
    public static final int support_banks = 0x7f030104;
    public static final int support_simple_spinner_dropdown_item = 0x7f030105;
    public static final int title_layout = 0x7f030106;
    public static final int trainee_intro_activity = 0x7f030107;
    public static final int trainee_main_activity = 0x7f030108;
    public static final int trainee_task_item = 0x7f030109;
    public static final int trainee_webview_activity = 0x7f03010a;
    /**
     * These fields are static final ints with constant initialisers, so Java copies the number
     * into every class that reads them when that class is compiled. After a renumbering, any class
     * compiled against the old table keeps the old number until it is recompiled.
     */
    public static final int umeng_common_download_notification = 0x7f03010b;
    public static final int umeng_update_dialog = 0x7f03010c;
    public static final int un_bind_card = 0x7f03010d;
    public static final int un_login = 0x7f03010e;
    public static final int value_input = 0x7f03010f;
    public static final int verify_new_stuempno = 0x7f030110;
    public static final int verify_phone = 0x7f030111;
    public static final int view_actionsheet = 0x7f030112;
    public static final int view_alertdialog = 0x7f030113;
    public static final int wd_bankcard_item = 0x7f030114;
    public static final int wd_cer_activity = 0x7f030115;
    public static final int wd_getmoney_activity = 0x7f030116;
    public static final int wd_interpwd_dialog = 0x7f030117;
    public static final int wd_list_main_activity = 0x7f030118;
    public static final int wd_result_activity = 0x7f030119;
    public static final int wd_top_view = 0x7f03011a;
    public static final int wd_trade_result = 0x7f03011b;
    public static final int wd_wait_activity = 0x7f03011c;
    public static final int web_biz = 0x7f03011d;
    public static final int web_view_activity = 0x7f03011e;
    public static final int xiha_result_activity = 0x7f03011f;
    public static final int xihanew_uploadphoto_error = 0x7f030120;
    public static final int xihanew_wait_activity_re = 0x7f030121;
    public static final int xihanew_wait_activity_wait = 0x7f030122;
    public static final int xihanewcer_activity = 0x7f030123;
    public static final int xihapay_about_activity = 0x7f030124;
    public static final int xihapay_cer_example = 0x7f030125;
    public static final int xihapay_cer_grade_list = 0x7f030126;
    public static final int xihapay_cermsgid_activity = 0x7f030127;
    public static final int xihapay_flow_activity = 0x7f030128;
    public static final int xihapay_grade_list_item = 0x7f030129;
    public static final int xihapay_main_activity = 0x7f03012a;
    public static final int xihapay_main_topview = 0x7f03012b;
    public static final int xihapay_readmain_activity = 0x7f03012c;
    public static final int xihapay_show_activity = 0x7f03012d;
    public static final int xihapay_showtreatcontent_activity = 0x7f03012e;
    public static final int xihapay_takephoto_dialog = 0x7f03012f;
    public static final int xihapay_takevideo_activity = 0x7f030130;
    public static final int xihapay_uploadvideo_activity = 0x7f030131;
    public static final int xihapay_videoview_activity = 0x7f030132;
    public static final int xihapay_waitvertify_activity = 0x7f030133;
    /**
     * xlistview_footer at 0x134 = 308 comes before xlistview_header at 309 because f sorts before
     * h. Footer and header are separate entries even though the two are likely used together.
     */
    public static final int xlistview_footer = 0x7f030134;
    public static final int xlistview_header = 0x7f030135;
    public static final int ykt_bind = 0x7f030136;
    public static final int ykt_bind_confirm_dialog = 0x7f030137;
    public static final int ykt_recharge_confirmation = 0x7f030138;
    public static final int ykt_recharge_fail = 0x7f030139;
    public static final int ykt_recharge_main = 0x7f03013a;
    public static final int ykt_recharge_success = 0x7f03013b;
    public static final int ykt_record_item = 0x7f03013c;
    public static final int ykt_report_loss = 0x7f03013d;
    public static final int ykt_report_loss_fail = 0x7f03013e;
    public static final int ykt_report_loss_success = 0x7f03013f;
    public static final int yktrecharge = 0x7f030140;
    /**
     * The names starting ysf_ run from 0x141 = 321 to 0x16e = 366, which is 46 entries. They fill
     * the top of the range only because of where they sort, not because they form a reserved
     * block.
     */
    public static final int ysf_action_bar_custom_view = 0x7f030141;
    public static final int ysf_action_bar_right_clickable_tv = 0x7f030142;
    public static final int ysf_action_bar_right_picker_preview = 0x7f030143;
    public static final int ysf_actions_item_layout = 0x7f030144;
    public static final int ysf_common_dialog_unicorn = 0x7f030145;
    public static final int ysf_custom_dialog_list_item = 0x7f030146;
    public static final int ysf_easy_alert_dialog_bottom_button = 0x7f030147;
    public static final int ysf_easy_alert_dialog_default_layout = 0x7f030148;
    public static final int ysf_easy_alert_dialog_title = 0x7f030149;
    public static final int ysf_easy_alert_dialog_with_listview = 0x7f03014a;
    public static final int ysf_emoji_item = 0x7f03014b;
    public static final int ysf_emoji_layout = 0x7f03014c;
    public static final int ysf_evaluation_dialog = 0x7f03014d;
    public static final int ysf_evaluation_layout = 0x7f03014e;
    public static final int ysf_fragment_translate = 0x7f03014f;
    public static final int ysf_include_divider = 0x7f030150;
    public static final int ysf_listview_refresh = 0x7f030151;
    public static final int ysf_message_activity = 0x7f030152;
    public static final int ysf_message_activity_actions_layout = 0x7f030153;
    public static final int ysf_message_activity_bottom_layout = 0x7f030154;
    public static final int ysf_message_activity_text_layout = 0x7f030155;
    public static final int ysf_message_fragment = 0x7f030156;
    public static final int ysf_message_item = 0x7f030157;
    public static final int ysf_message_item_audio = 0x7f030158;
    public static final int ysf_message_item_evaluation = 0x7f030159;
    public static final int ysf_message_item_name_layout = 0x7f03015a;
    public static final int ysf_message_item_notification = 0x7f03015b;
    public static final int ysf_message_item_picture = 0x7f03015c;
    public static final int ysf_message_item_rich_text = 0x7f03015d;
    public static final int ysf_message_item_text = 0x7f03015e;
    public static final int ysf_message_item_thumb_progress_bar_text = 0x7f03015f;
    public static final int ysf_message_item_unknown = 0x7f030160;
    public static final int ysf_new_message_tip_layout = 0x7f030161;
    public static final int ysf_pick_image_activity = 0x7f030162;
    public static final int ysf_picker_album_activity = 0x7f030163;
    public static final int ysf_picker_image_folder_activity = 0x7f030164;
    public static final int ysf_picker_image_preview_activity = 0x7f030165;
    public static final int ysf_picker_images_fragment = 0x7f030166;
    public static final int ysf_picker_photo_grid_item = 0x7f030167;
    public static final int ysf_picker_photofolder_item = 0x7f030168;
    public static final int ysf_preview_image_from_camera_activity = 0x7f030169;
    public static final int ysf_preview_image_layout_multi_touch = 0x7f03016a;
    public static final int ysf_screen_lock_layout = 0x7f03016b;
    public static final int ysf_title_bar = 0x7f03016c;
    public static final int ysf_watch_media_download_progress_layout = 0x7f03016d;
    /**
     * 0x16e = 366 is the highest index, so the table holds 367 layouts. Keeping both the name
     * order and the gap-free numbering means a new name sorting after this one would take 0x16f. A
     * name sorting anywhere earlier would shift every later value up by one.
     */
    public static final int ysf_watch_picture_activity = 0x7f03016e;
}
