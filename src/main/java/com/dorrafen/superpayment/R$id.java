package com.dorrafen.superpayment;

/**
 * View ids of type 0x07. Unlike the other R classes, the entry indices here do not follow
 * alphabetical order. For example, button_capture is 0x126 while camera_preview is 0x124, so
 * nothing may rely on id order.
 */
public final class R$id {
    /**
     * A view id only has meaning inside the layout that declares it. findViewById with an id from
     * another layout returns null.
     */
    public static int button_capture=0x7f070126;
    public static int camera_preview=0x7f070124;
    /**
     * Fields are not final, so a switch over view ids in a click handler cannot use these as case
     * labels. Use if/else on the id instead.
     */
    public static int custom_dialog_back_img=0x7f07005d;
    /**
     * 忘记密码
     */
    public static int custom_fgtpwd_tv=0x7f070060;
    /**
     * 支付按钮
     */
    public static int custom_pay_btn=0x7f070061;
    /**
     * Short generic names such as empty, list and imageView are shared across layouts. Look them
     * up in the right root view, or a view from another screen may be matched.
     */
    public static int empty=0x7f070128;
    /**
     * 相机
     */
    public static int imageView=0x7f07012d;
    public static int innerRelativeLayout=0x7f070125;
    public static int list=0x7f070127;
    public static int realname_passedway_factivity_lv=0x7f07012c;
    /**
     * 基础ListView
     */
    public static int sp_baselistfragment_empty_tv=0x7f070004;
    public static int sp_baselistfragment_listview_slv=0x7f070003;
    public static int sp_baselistfragment_loading_rl=0x7f070005;
    public static int sp_bindcard_apply_factivity_agreement_ll=0x7f070011;
    public static int sp_bindcard_apply_factivity_cardnumcontainer_fl=0x7f070007;
    public static int sp_bindcard_apply_factivity_certno_et=0x7f07000b;
    public static int sp_bindcard_apply_factivity_certnoclear_iv=0x7f07000c;
    public static int sp_bindcard_apply_factivity_line=0x7f07000d;
    public static int sp_bindcard_apply_factivity_moreinfo_ll=0x7f070008;
    /**
     * 绑卡接口相关
     */
    public static int sp_bindcard_apply_factivity_next_btn=0x7f070014;
    public static int sp_bindcard_apply_factivity_phonenum_et=0x7f07000f;
    public static int sp_bindcard_apply_factivity_phonenum_ll=0x7f07000e;
    public static int sp_bindcard_apply_factivity_phonenumclear_iv=0x7f070010;
    public static int sp_bindcard_apply_factivity_protocol_cb=0x7f070012;
    public static int sp_bindcard_apply_factivity_protocol_tv=0x7f070013;
    public static int sp_bindcard_apply_factivity_titlebar=0x7f070006;
    public static int sp_bindcard_apply_factivity_username_et=0x7f070009;
    public static int sp_bindcard_apply_factivity_usernameclear_iv=0x7f07000a;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity_captchacontainer_fl=0x7f070017;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity_next_btn=0x7f070018;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity_tip_tv=0x7f070016;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity_titlebar=0x7f070015;
    public static int sp_bindcard_applywithuserinfo_factivity_agreement_cb=0x7f07001e;
    public static int sp_bindcard_applywithuserinfo_factivity_agreement_tv=0x7f07001f;
    public static int sp_bindcard_applywithuserinfo_factivity_bankcoardcontainer_fl=0x7f07001a;
    public static int sp_bindcard_applywithuserinfo_factivity_next_btn=0x7f070020;
    public static int sp_bindcard_applywithuserinfo_factivity_phonenum_et=0x7f07001c;
    public static int sp_bindcard_applywithuserinfo_factivity_phonenumclear_iv=0x7f07001d;
    public static int sp_bindcard_applywithuserinfo_factivity_titlebar=0x7f070019;
    public static int sp_bindcard_applywithuserinfo_factivity_username_tv=0x7f07001b;
    /**
     * 选卡
     */
    public static int sp_bindcard_bindcardlist_fragment_cardlist_lv=0x7f070021;
    public static int sp_bindcard_choosecard_item_bankicon_iv=0x7f070022;
    public static int sp_bindcard_choosecard_item_bankname_tv=0x7f070023;
    public static int sp_bindcard_choosecard_item_cardCode_tv=0x7f070024;
    public static int sp_bindcard_confirmandset_captchacontainer_fl=0x7f070027;
    public static int sp_bindcard_confirmandset_factivity_confirmclear_iv=0x7f07002b;
    public static int sp_bindcard_confirmandset_factivity_confirmpwd_et=0x7f07002a;
    public static int sp_bindcard_confirmandset_factivity_next_btn=0x7f07002c;
    public static int sp_bindcard_confirmandset_factivity_pwdclear_iv=0x7f070029;
    public static int sp_bindcard_confirmandset_factivity_setpwd_et=0x7f070028;
    public static int sp_bindcard_confirmandset_factivity_tip_tv=0x7f070026;
    public static int sp_bindcard_confirmandset_factivity_titlebar=0x7f070025;
    public static int sp_bindcard_inputnum_factivity_cardname_tv=0x7f070033;
    public static int sp_bindcard_inputnum_factivity_cardtype_tv=0x7f070034;
    public static int sp_bindcard_inputnum_factivity_querysupportbank_tv=0x7f070035;
    /**
     * Inputnum ids are named fragment and factivity but run as one block, 0x2d to 0x35. The
     * factivity cardname, cardtype and querysupportbank views follow the fragment ones.
     */
    public static int sp_bindcard_inputnum_fragment_cardnum_et=0x7f07002f;
    public static int sp_bindcard_inputnum_fragment_clear_iv=0x7f070030;
    public static int sp_bindcard_inputnum_fragment_icon_iv=0x7f070032;
    public static int sp_bindcard_inputnum_fragment_ly=0x7f07002d;
    public static int sp_bindcard_inputnum_fragment_question_iv=0x7f070031;
    public static int sp_bindcard_inputnum_fragment_tip_tv=0x7f07002e;
    public static int sp_bindcard_manager_factivity_addcard_rl=0x7f070039;
    public static int sp_bindcard_manager_factivity_cardlistContainer_fl=0x7f070038;
    public static int sp_bindcard_manager_factivity_content_ssv=0x7f070037;
    public static int sp_bindcard_manager_factivity_titlebar=0x7f070036;
    public static int sp_bindcard_manager_item_bankname_tv=0x7f07003b;
    public static int sp_bindcard_manager_item_cardno_tv=0x7f07003f;
    public static int sp_bindcard_manager_item_cardtype_tv=0x7f07003e;
    public static int sp_bindcard_manager_item_default_tv=0x7f07003c;
    public static int sp_bindcard_manager_item_iv=0x7f07003a;
    public static int sp_bindcard_manager_item_line_view=0x7f070040;
    public static int sp_bindcard_manager_item_unavailable_tv=0x7f07003d;
    public static int sp_bindcard_supportedbanks_factivity_cardlist_fl=0x7f070048;
    /**
     * 支持的银行列表
     */
    public static int sp_bindcard_supportedbanks_factivity_credit_rl=0x7f070045;
    public static int sp_bindcard_supportedbanks_factivity_credit_tv=0x7f070046;
    public static int sp_bindcard_supportedbanks_factivity_creditline_view=0x7f070047;
    public static int sp_bindcard_supportedbanks_factivity_debit_rl=0x7f070042;
    public static int sp_bindcard_supportedbanks_factivity_debit_tv=0x7f070043;
    public static int sp_bindcard_supportedbanks_factivity_debitline_view=0x7f070044;
    public static int sp_bindcard_supportedbanks_factivity_titlebar=0x7f070041;
    public static int sp_captcha_fragment_btn=0x7f07004a;
    public static int sp_capthca_fragment_captcha_et=0x7f070049;
    /**
     * ------------------------------------------------------------下面是自定义的dialog---------------------------------------------------
     */
    public static int sp_customdialog_info_img=0x7f07004b;
    public static int sp_customdialog_messageContainer_rl=0x7f07004d;
    public static int sp_customdialog_message_tv=0x7f07004e;
    public static int sp_customdialog_title_tv=0x7f07004c;
    public static int sp_customdialog_cancel_btn=0x7f07004f;
    public static int sp_customdialog_confirm_btn=0x7f070053;
    public static int sp_customdialog_firstline_v=0x7f070050;
    public static int sp_customdialog_neutral_btn=0x7f070051;
    public static int sp_customdialog_secondline_v=0x7f070052;
    /**
     * pmt_dailog密码框
     */
    public static int sp_pmt_dialog_charge_tv=0x7f07005f;
    public static int sp_pmt_dialog_pwd_et=0x7f07005e;
    public static int sp_pmt_finish_dialog_nerver_btn=0x7f070063;
    public static int sp_pmt_finish_dialog_rightnow_btn=0x7f070062;
    public static int sp_pmt_finish_nexttime_btn=0x7f070064;
    /**
     * 线下线上收银台
     */
    public static int sp_pmt_offline_activity_fragment_bankName_tv=0x7f070069;
    public static int sp_pmt_offline_activity_fragment_brandedCardName_tv=0x7f07006d;
    public static int sp_pmt_offline_activity_fragment_brandedCardNo_tv=0x7f07006c;
    public static int sp_pmt_offline_activity_fragment_close_btn=0x7f070071;
    public static int sp_pmt_offline_activity_fragment_export_btn=0x7f070070;
    public static int sp_pmt_offline_activity_fragment_money_tv=0x7f07006f;
    public static int sp_pmt_offline_activity_fragment_name_tv=0x7f070066;
    public static int sp_pmt_offline_activity_fragment_offlinePayCode_tv=0x7f07006e;
    public static int sp_pmt_offline_activity_fragment_openingBank_tv=0x7f07006b;
    public static int sp_pmt_offline_activity_fragment_orderno_tv=0x7f070068;
    public static int sp_pmt_offline_activity_fragment_price_tv=0x7f070067;
    public static int sp_pmt_offline_activity_fragment_title=0x7f070065;
    public static int sp_pmt_offline_activity_fragment_tip_tv=0x7f07007f;
    /**
     * sp_pmt_offline_bill_info, 0x74, names a single view id. It is separate from the
     * sp_pmt_offline_bill_info layout id, since ids of different types are distinct numbers.
     */
    public static int sp_pmt_offline_bill_info=0x7f070074;
    public static int sp_pmt_offline_bill_info_activity_fragment_close_img=0x7f070072;
    public static int sp_pmt_offline_bill_info_activity_fragment_save_btn=0x7f070073;
    public static int sp_pmt_offline_bill_info_collectbank_tv=0x7f070077;
    public static int sp_pmt_offline_bill_info_deposit_bank_tv=0x7f070078;
    public static int sp_pmt_offline_bill_info_money_chinese_tv=0x7f07007e;
    public static int sp_pmt_offline_bill_info_money_tv=0x7f07007d;
    public static int sp_pmt_offline_bill_info_order_no_tv=0x7f070075;
    public static int sp_pmt_offline_bill_info_productname_tv=0x7f070076;
    public static int sp_pmt_offline_bill_info_usage_tv=0x7f07007c;
    public static int sp_pmt_offline_bill_info_bankno_tv=0x7f07007a;
    public static int sp_pmt_offline_bill_info_bankname_tv=0x7f07007b;
    /**
     * textView, 0x7a range neighbour 0x79, lies inside the offline bill info block. Renaming it to
     * match its neighbours changes its place in the name list but not this value until the ids are
     * rebuilt.
     */
    public static int textView=0x7f070079;
    public static int sp_pmt_once_factivity_amount_tv=0x7f07008c;
    /**
     * 一键支付
     */
    public static int sp_pmt_once_factivity_cardnoinfo_fl=0x7f070082;
    public static int sp_pmt_once_factivity_certno_et=0x7f070086;
    public static int sp_pmt_once_factivity_certnoclear_iv=0x7f070087;
    public static int sp_pmt_once_factivity_paynow_btn=0x7f07008d;
    public static int sp_pmt_once_factivity_phonenum_et=0x7f070088;
    public static int sp_pmt_once_factivity_phonenumclear_iv=0x7f070089;
    public static int sp_pmt_once_factivity_protocol_cb=0x7f07008a;
    public static int sp_pmt_once_factivity_protocol_tv=0x7f07008b;
    public static int sp_pmt_once_factivity_titlebar=0x7f070080;
    public static int sp_pmt_once_factivity_tradeinfo_fl=0x7f070081;
    public static int sp_pmt_once_factivity_userinfo_ll=0x7f070083;
    public static int sp_pmt_once_factivity_username_et=0x7f070084;
    public static int sp_pmt_once_factivity_usernameclear_iv=0x7f070085;
    public static int sp_pmt_payment_activity_fragmentContainer_fl=0x7f07008e;
    /**
     * 支付宽销
     */
    public static int sp_pmt_payment_fragment_amount_tv=0x7f070094;
    public static int sp_pmt_payment_fragment_controller_ll=0x7f070093;
    public static int sp_pmt_payment_fragment_ll=0x7f0700cb;
    public static int sp_pmt_payment_fragment_payNow_btn=0x7f070095;
    public static int sp_pmt_payment_fragment_payinfo_tv=0x7f070090;
    public static int sp_pmt_payment_fragment_paytype_tv=0x7f070092;
    public static int sp_pmt_payment_fragment_pmtTypeChooseContainer_fl=0x7f070096;
    public static int sp_pmt_payment_fragment_title_titlebar=0x7f07008f;
    public static int sp_pmt_payment_fragment_tradeInfoContainer_fl=0x7f070091;
    public static int sp_pmt_pmttypechoose_fragment_addcard_ll=0x7f070098;
    public static int sp_pmt_pmttypechoose_fragment_addcard_tv=0x7f070099;
    public static int sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl=0x7f070097;
    public static int sp_pmt_pmttypechoose_fragment_showmore_iv=0x7f07009a;
    /**
     * 只有支付状态的结果页
     * 支付失败页面
     */
    public static int sp_pmt_result_combined_fail_factivity_lv=0x7f070055;
    public static int sp_pmt_result_combined_pay_factivity_lv=0x7f07009c;
    public static int sp_pmt_result_combined_success_factivity_lv=0x7f070059;
    /**
     * 结果页面--支付成功
     */
    public static int sp_pmt_result_combined_success_factivity_titlebar=0x7f070058;
    public static int sp_pmt_result_combined_success_factivity_amount_tv=0x7f07005b;
    public static int sp_pmt_result_combined_success_factivity_num_tv=0x7f07005c;
    /**
     * This name uses results, not result, unlike its siblings. Code must reference it by exactly
     * this spelling.
     */
    public static int sp_pmt_results_combined_success_factivity_productname_tv=0x7f07005a;
    public static int sp_pmt_result_combined_process_factivity_lv=0x7f0700ab;
    public static int sp_pmt_result_dialog_img=0x7f0700ae;
    public static int sp_pmt_result_dialog_tv=0x7f0700af;
    public static int sp_pmt_result_process_factivity_amount_number_tv=0x7f0700ad;
    public static int sp_pmt_result_process_factivity_amount_tv=0x7f0700ac;
    public static int sp_pmt_result_success_process_factivity_amount_number_tv=0x7f0700a2;
    public static int sp_pmt_result_success_process_factivity_amount_tv=0x7f0700a1;
    public static int sp_pmt_result_success_process_factivity_buttom_ly=0x7f0700a3;
    /**
     * 批量转账中
     */
    public static int sp_pmt_result_success_process_factivity_statusprocess_tip_tv=0x7f07009f;
    public static int sp_pmt_result_success_process_factivity_statusprocess_tv=0x7f07009e;
    public static int sp_pmt_result_success_process_factivity_statussuccess_tv=0x7f07009d;
    public static int sp_pmt_resultpay_factivity_titlebar=0x7f07009b;
    public static int sp_pmt_resultpay_progress_factivity_amount_ly=0x7f0700a7;
    public static int sp_pmt_resultpay_progress_factivity_amount_tv=0x7f0700a8;
    public static int sp_pmt_resultpay_progress_factivity_number_tv=0x7f0700a9;
    public static int sp_pmt_resultpay_success_factivity_amount_ly=0x7f0700a4;
    public static int sp_pmt_resultpay_success_factivity_amount_tv=0x7f0700a5;
    public static int sp_pmt_resultpay_success_factivity_number_tv=0x7f0700a6;
    public static int sp_pmt_resultfail_factivity_amount_tv=0x7f0700b0;
    /**
     * The resultfail repay button and reason text, 0x56 and 0x57, sit with the combined fail ids,
     * far from the other resultfail views at 0xb0 to 0xb6.
     */
    public static int sp_pmt_resultfail_factivity_repay_btn=0x7f070056;
    public static int sp_pmt_resultfail_factivity_reson_tv=0x7f070057;
    public static int sp_pmt_resultsuccess_factivity_titlebar=0x7f0700bd;
    public static int sp_pmt_resultsuccess_factivity_productname_tv=0x7f0700be;
    public static int sp_pmt_resultsuccess_factivity_amount_tv=0x7f0700bf;
    public static int sp_pmt_resultfail_factivity_tradename=0x7f0700b1;
    public static int sp_pmt_resultfail_factivity_productname_tv=0x7f0700b2;
    public static int sp_pmt_resultfail_factivity_tradeno_tv=0x7f0700b4;
    public static int sp_pmt_resultfail_factivity_tradetime_tv=0x7f0700b5;
    public static int sp_pmt_resultfail_factivity_status_tv=0x7f0700b6;
    public static int sp_pmt_resultfail_factivity_titlebar=0x7f070054;
    public static int sp_pmt_resultfail_factivity_sellername_tv=0x7f0700b3;
    public static int sp_pmt_resultprocess_factivity_amount_tv=0x7f0700b7;
    public static int sp_pmt_resultprocess_factivity_productname_tv=0x7f0700a0;
    public static int sp_pmt_resultprocess_factivity_sellername_tv=0x7f0700b9;
    public static int sp_pmt_resultprocess_factivity_time_tv=0x7f0700bb;
    public static int sp_pmt_resultprocess_factivity_titlebar=0x7f0700aa;
    public static int sp_pmt_resultprocess_factivity_tradeno_tv=0x7f0700ba;
    public static int sp_pmt_resultsuccess_factivity_sellername_tv=0x7f0700c0;
    /**
     * This name uses resultprogress, not resultprocess, and has no _tv suffix. Keep the exact
     * spelling when referencing it.
     */
    public static int sp_pmt_resultprogress_factivity_sellername=0x7f0700b8;
    public static int sp_pmt_resultsuccess_factivity_time_tv=0x7f0700c2;
    public static int sp_pmt_resultsuccess_factivity_tradeno_tv=0x7f0700c1;
    public static int sp_pmt_resultprocess_factivity_status_tv=0x7f0700bc;
    public static int sp_pmt_resultsuccess_factivity_status_tv=0x7f0700c3;
    /**
     * 支付选择item
     */
    public static int sp_pmt_supported_bank_debitcard_item_icon_iv=0x7f0700c4;
    public static int sp_pmt_supported_bank_debitcard_item_bankname_tv=0x7f0700c5;
    public static int sp_pmt_supported_bank_debitcard_item_daylimit_tv=0x7f0700c6;
    public static int sp_pmt_supported_bank_debitcard_item_perlimit_tv=0x7f0700c7;
    public static int sp_pmt_supported_bank_item_bankicon_iv=0x7f0700c8;
    public static int sp_pmt_supported_bank_item_bankname_tv=0x7f0700c9;
    public static int sp_pmt_supported_bank_item_cardtype_tv=0x7f0700ca;
    /**
     * 订单信息
     */
    public static int sp_pmt_payment_fragment_productName_tv=0x7f0700cd;
    public static int sp_pmt_tradeinfo_fragment_briefinfo_rl=0x7f0700cc;
    public static int sp_pmt_tradeinfo_fragment_moreinfo_ll=0x7f0700ce;
    public static int sp_pmt_tradeinfo_fragment_sellername_tv=0x7f0700cf;
    public static int sp_pmt_tradeinfo_fragment_orderno_tv=0x7f0700d0;
    public static int sp_pmt_verifybigmoneysms_factivity_titlebar=0x7f0700d1;
    public static int sp_pmt_verifybigmoneysms_factivity_tip_tv=0x7f0700d2;
    public static int sp_pmt_verifybigmoneysms_factivity_verfiy_fl=0x7f0700d3;
    public static int sp_pmt_verifybigmoneysms_factivity_pay_btn=0x7f0700d4;
    public static int sp_pmt_verifypmtpwd_activity_titlebar=0x7f0700d5;
    public static int sp_pmt_verifypmtpwd_pwd_et=0x7f0700d6;
    public static int sp_pmt_verifypmtpwd_fgtpwd_tv=0x7f0700d7;
    public static int sp_pmt_verifypmtpwd_activity_next_btn=0x7f0700d8;
    public static int sp_pmt_verifypmtpwd_forcardmgr_activity_titlebar=0x7f0700d9;
    public static int sp_pmt_verifypmtpwd_forcardmgr_pwd_et=0x7f0700da;
    public static int sp_pmt_verifypmtpwd_forcardmgr_fgtpwd_tv=0x7f0700db;
    public static int sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn=0x7f0700dc;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_activity_titlebar=0x7f0700dd;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_pwd_et=0x7f0700de;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_fgtpwd_tv=0x7f0700df;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_activity_next_btn=0x7f0700e0;
    public static int sp_pmt_verifysms_factivity_titlebar=0x7f0700e1;
    public static int sp_pmt_verifysms_factivity_tips_tv=0x7f0700e2;
    public static int sp_pmt_verifysms_factivity_smscontainer_fl=0x7f0700e3;
    public static int sp_pmt_verifysms_factivity_paynow_btn=0x7f0700e4;
    /**
     * The wx ids are spread across 0xe5 to 0xee and are declared at two places in this class. Look
     * up every sp_wx_* name, not just one group.
     */
    public static int sp_wx_des_tv=0x7f0700eb;
    public static int sp_wx_cancel_btn=0x7f0700ec;
    public static int sp_progress_img=0x7f0700ee;
    public static int sp_progress_tv=0x7f0700ef;
    public static int sp_realname_applyfail_factivity_reapply_btn=0x7f0700f2;
    public static int sp_realname_applyfail_factivity_reason_tv=0x7f0700f1;
    public static int sp_realname_applyfail_factivity_titlebar=0x7f0700f0;
    public static int sp_realname_applyprocess_factivity_titlebar=0x7f0700f3;
    public static int sp_realname_applysuccess_titlebar=0x7f0700f4;
    public static int sp_realname_byair_item_tv=0x7f0700f5;
    public static int sp_realname_byair_item_default_iv=0x7f0700f6;
    public static int sp_realname_byair_factivity_titlebar=0x7f0700f7;
    /**
     * 选择证件类型
     */
    public static int sp_realname_byair_downlist_sp=0x7f0700f8;
    public static int sp_realname_byair_username_tv=0x7f0700f9;
    public static int sp_realname_byair_type_tv=0x7f0700fb;
    public static int sp_realname_byair_delete_iv=0x7f0700fd;
    public static int sp_realname_byair_num_et=0x7f0700fc;
    public static int sp_realname_byair_finish_btn=0x7f0700fe;
    /**
     * sp_realname_bybank_factivity_cardno_clear_img, 0xfa, falls inside the byair range 0xf8 to
     * 0xfe, away from the other bybank ids at 0xff to 0x10c.
     */
    public static int sp_realname_bybank_factivity_cardno_clear_img=0x7f0700fa;
    public static int sp_realname_bybank_bankinfo_tv=0x7f070109;
    public static int sp_realname_bybank_factivity_bankicon_img=0x7f070108;
    public static int sp_realname_bybank_factivity_cardno_et=0x7f070107;
    public static int sp_realname_bybank_factivity_certno_clear_img=0x7f070104;
    public static int sp_realname_bybank_factivity_certno_et=0x7f070103;
    public static int sp_realname_bybank_complete_btn=0x7f07010b;
    public static int sp_realname_bybank_tip_tv=0x7f07010a;
    public static int sp_realname_bybank_factivity_titlebar=0x7f0700ff;
    public static int sp_realname_bybank_idcard_ly=0x7f070102;
    public static int sp_realname_bybank_factivity_ly=0x7f070100;
    public static int sp_realname_bybank_bgcolor=0x7f07010c;
    public static int sp_realname_bybank_username_tv=0x7f070101;
    public static int sp_realname_bybank_supportbank_fl=0x7f070105;
    public static int sp_realname_bybank_other_supportbank_fl=0x7f070106;
    public static int sp_realname_bydriver_factivity_certno_et=0x7f07010f;
    public static int sp_realname_bydriver_factivity_certno_clear_img=0x7f070110;
    public static int sp_realname_bydriver_complete_btn=0x7f070111;
    public static int sp_realname_bydriver_factivity_titlebar=0x7f07010d;
    public static int sp_realname_bydriver_username_tv=0x7f07010e;
    public static int sp_realname_bymobile_factivity_titlebar=0x7f070112;
    public static int sp_realname_bymobile_factivity_username_tv=0x7f070113;
    public static int sp_realname_bymobile_certno_et=0x7f070114;
    public static int sp_realname_bymobile_certno_clear_img=0x7f070115;
    public static int sp_realname_bymobile_mobileno_et=0x7f070116;
    public static int sp_realname_bymobile_mobileno_clear_img=0x7f070117;
    public static int sp_realname_bymobile_factivity_complete_btn=0x7f070118;
    public static int sp_realname_byschool_factivity_titlebar=0x7f070119;
    public static int sp_realname_byschool_factivity_username_tv=0x7f07011a;
    public static int sp_realname_byschool_factivity_certno_et=0x7f07011b;
    public static int sp_realname_byschool_factivity_certno_clear_img=0x7f07011c;
    public static int sp_realname_byschool_factivity_year_et=0x7f07011d;
    public static int sp_realname_byschool_factivity_year_clear_img=0x7f07011e;
    public static int sp_realname_byschool_factivity_num_et=0x7f070120;
    public static int sp_realname_byschool_factivity_num_clear_img=0x7f070121;
    public static int sp_realname_byschool_factivity_complete_btn=0x7f070122;
    /**
     * The wheel view id, 0x123, is the last realname byschool entry. The camera ids, 0x124 to
     * 0x126, follow it directly.
     */
    public static int sp_realname_byschool_wheel_view_wv=0x7f070123;
    public static int sp_realname_byschool_factivity_num_ly=0x7f07011f;
    public static int sp_realname_imageupload_img=0x7f070129;
    public static int sp_realname_imageupload_reupload_img=0x7f07012a;
    public static int sp_realname_passedway_factivity_titlebar=0x7f07012b;
    public static int sp_realname_queryprofession_item_tv=0x7f07012e;
    public static int sp_realname_unpasschannel_chooseway_lv=0x7f07012f;
    public static int sp_realname_updateaccountway_factivity_titlebar=0x7f070130;
    public static int sp_realname_updateaccountway_factivity_tv=0x7f070131;
    public static int sp_realname_updateaccountway_factivity_fl=0x7f070132;
    public static int sp_realname_updateaccountway_factivity_commit_btn=0x7f070133;
    public static int sp_realname_upgradefail_buttom_ly=0x7f07013f;
    public static int sp_realname_upgradefail_chooseway_lv=0x7f070140;
    public static int sp_realname_upgradefail_data=0x7f070145;
    /**
     * The upgradefail downlist, profession and upload-info ids interleave between 0x145 and 0x15b.
     * Do not assume one screen owns a contiguous range.
     */
    public static int sp_realname_upgradefail_downlist_sp=0x7f070156;
    public static int sp_realname_upgradefail_factivity_commit_btn=0x7f070142;
    public static int sp_realname_upgradefail_factivity_titlebar=0x7f07013d;
    public static int sp_realname_upgradefail_icon_iv=0x7f070139;
    public static int sp_realname_upgradefail_iv=0x7f070135;
    public static int sp_realname_upgradefail_label_tv=0x7f070137;
    public static int sp_realname_upgradefail_ly=0x7f070134;
    public static int sp_realname_upgradefail_name_tv=0x7f070136;
    public static int sp_realname_upgradefail_otherway_tv=0x7f070141;
    public static int sp_realname_upgradefail_profession_ly=0x7f070154;
    public static int sp_realname_upgradefail_profession_sp=0x7f070155;
    public static int sp_realname_upgradefail_title_tv=0x7f070144;
    public static int sp_realname_upgradefail_top_ly=0x7f070143;
    public static int sp_realname_upgradefail_validate_tv=0x7f070138;
    public static int sp_realname_upgradesuccess_iv=0x7f07013a;
    public static int sp_realname_upgradesuccess_label_tv=0x7f07013c;
    public static int sp_realname_upgradesuccess_name_tv=0x7f07013b;
    public static int sp_realname_upload_certify_status_tv=0x7f070147;
    public static int sp_realname_uploadinfo_buttom_msg_tv=0x7f07015b;
    public static int sp_realname_uploadinfo_factivity_address_et=0x7f070153;
    public static int sp_realname_uploadinfo_factivity_address_ly=0x7f070152;
    public static int sp_realname_uploadinfo_factivity_agreement_cb=0x7f070158;
    public static int sp_realname_uploadinfo_factivity_agreement_ly=0x7f070157;
    public static int sp_realname_uploadinfo_factivity_agreement_tv=0x7f070159;
    public static int sp_realname_uploadinfo_factivity_btn=0x7f07015a;
    public static int sp_realname_uploadinfo_factivity_certNo_et=0x7f07014f;
    public static int sp_realname_uploadinfo_factivity_certNo_ly=0x7f07014e;
    public static int sp_realname_uploadinfo_factivity_datetime=0x7f070150;
    public static int sp_realname_uploadinfo_factivity_longtime_cb=0x7f070151;
    public static int sp_realname_uploadinfo_factivity_tip_tv=0x7f07014a;
    public static int sp_realname_uploadinfo_factivity_titlebar=0x7f070146;
    public static int sp_realname_uploadinfo_factivity_userinfo_ll=0x7f07014b;
    public static int sp_realname_uploadinfo_factivity_username_et=0x7f07014d;
    public static int sp_realname_uploadinfo_factivity_username_ly=0x7f07014c;
    public static int sp_realname_uploadinfo_idcard_img=0x7f070148;
    public static int sp_realname_uploadinfo_idcardback_img=0x7f070149;
    public static int sp_realname_userinfo_buttom_ly=0x7f070164;
    public static int sp_realname_userinfo_buttom_tv=0x7f070167;
    public static int sp_realname_userinfo_factivity_certifytime_tv=0x7f070163;
    public static int sp_realname_userinfo_factivity_certno_tv=0x7f07015f;
    public static int sp_realname_userinfo_factivity_level_tv=0x7f070160;
    public static int sp_realname_userinfo_factivity_profile_img=0x7f07015d;
    public static int sp_realname_userinfo_factivity_titlebar=0x7f07015c;
    public static int sp_realname_userinfo_factivity_username_tv=0x7f07015e;
    public static int sp_realname_userinfo_factivity_validatetime_icon_tv=0x7f070161;
    public static int sp_realname_userinfo_factivity_validatetime_tv=0x7f070162;
    public static int sp_realname_userinfo_refreshvalidatetime_btn=0x7f070165;
    public static int sp_realname_userinfo_upgradelevel_btn=0x7f070166;
    public static int sp_realnameupgradefail_chooseway_fl=0x7f07013e;
    public static int sp_settings_fingerprint_checkdialog_close_tv=0x7f07016d;
    public static int sp_settings_fingerprint_checkdialog_inputpwd_tv=0x7f07016f;
    public static int sp_settings_fingerprint_checkdialog_line=0x7f07016e;
    public static int sp_settings_fingerprint_checkdialog_tip_tv=0x7f07016c;
    /**
     * 指纹
     */
    public static int sp_settings_fingerprint_protocal=0x7f07016a;
    public static int sp_settings_fingerprint_switch_tb=0x7f07016b;
    public static int sp_settings_fingerprint_title_2=0x7f070169;
    public static int sp_settings_fingerprint_titlebar=0x7f070168;
    public static int sp_settings_nonepmtpwdsetting_amount_tv=0x7f070174;
    public static int sp_settings_nonepmtpwdsetting_factivity_arrow_iv=0x7f070173;
    public static int sp_settings_nonepmtpwdsetting_factivity_limite_rl=0x7f070172;
    public static int sp_settings_nonepmtpwdsetting_factivity_switch_tb=0x7f070171;
    public static int sp_settings_nonepmtpwdsetting_factivity_tip_tv=0x7f070175;
    public static int sp_settings_nonepmtpwdsetting_factivity_titlebar=0x7f070170;
    public static int sp_settings_nonpmtpwd_moneys_factivity_contentContainer_fl=0x7f070177;
    public static int sp_settings_nonpmtpwd_moneys_item_money_tv=0x7f070178;
    public static int sp_settings_nonpmtpwd_moneys_item_select_iv=0x7f070179;
    public static int sp_settings_nonpmtpwd_moneys_item_select_line_view=0x7f07017a;
    public static int sp_settings_nonpmtpwd_moneys_titlebar=0x7f070176;
    public static int sp_settings_resendpmtpwd_captchacontainer_fl=0x7f07017d;
    public static int sp_settings_resendpmtpwd_factivity_confirmclear_iv=0x7f070181;
    public static int sp_settings_resendpmtpwd_factivity_confirmpwd_et=0x7f070180;
    public static int sp_settings_resendpmtpwd_factivity_next_btn=0x7f070182;
    public static int sp_settings_resendpmtpwd_factivity_pwdclear_iv=0x7f07017f;
    public static int sp_settings_resendpmtpwd_factivity_setpwd_et=0x7f07017e;
    public static int sp_settings_resendpmtpwd_factivity_tip_tv=0x7f07017c;
    public static int sp_settings_resendpmtpwd_factivity_titlebar=0x7f07017b;
    /**
     * applythidildpwd is the spelling used in these names. References must match it exactly.
     */
    public static int sp_settings_resetpmtpwd_applythidildpwd_factivity_titlebar=0x7f070187;
    public static int sp_settings_resetpmtpwd_applythidildpwd_factivity_verifypwd_et=0x7f070188;
    public static int sp_settings_resetpmtpwd_applythidildpwd_next_btn=0x7f070189;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity_addcard_iv=0x7f070186;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity_addcard_rl=0x7f070185;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity_cards_lv=0x7f070184;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity_titlebar=0x7f070183;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_fingerprint_rl=0x7f07018e;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl=0x7f07018d;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl=0x7f07018b;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl=0x7f07018c;
    public static int sp_settings_resetpmtpwd_choosetype_factivity_titlebar=0x7f07018a;
    public static int sp_settings_resetpmtpwd_chosetype_version_tv=0x7f07018f;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_newpwd_et=0x7f070191;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_newpwdclear_iv=0x7f070192;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_next_btn=0x7f070195;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_repwd_et=0x7f070193;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_repwdclear_iv=0x7f070194;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity_titlebar=0x7f070190;
    /**
     * chooosebindcard, with three o's, is used for the cardlist and tips ids. The other ids in
     * this screen use choosebindcard, so the two spellings must not be mixed.
     */
    public static int sp_settings_retrievepmtpwd_chooosebindcard_factivity_cardlist_fl=0x7f0701a8;
    /**
     * 选择绑定银行卡
     */
    public static int sp_settings_retrievepmtpwd_chooosebindcard_factivity_tips_tv=0x7f0701a7;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_bankname_tv=0x7f0701a2;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardno_tv=0x7f0701a4;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardtype_tv=0x7f0701a3;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_icom_iv=0x7f0701a1;
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_line=0x7f0701a5;
    public static int sp_settings_retrievepmtpwd_choosebindcard_factivity_addcard_rl=0x7f0701a9;
    public static int sp_settings_retrievepmtpwd_choosebindcard_factivity_titlebar=0x7f0701a6;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_cardnumcontainer_fl=0x7f070197;
    /**
     * 跟绑定接口相关
     */
    public static int sp_settings_retrievepmtpwd_newcard_factivity_certno_et=0x7f07019b;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_certnoclear_iv=0x7f07019c;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_moreinfo_ll=0x7f070198;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_next_btn=0x7f0701a0;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_phonenum_et=0x7f07019e;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_phonenum_ll=0x7f07019d;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_phonenumclear_iv=0x7f07019f;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_titlebar=0x7f070196;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_username_et=0x7f070199;
    public static int sp_settings_retrievepmtpwd_newcard_factivity_usernameclear_iv=0x7f07019a;
    /**
     * 根据卡号找回密码
     */
    public static int sp_settings_retrievepwd_factivity_cardno_et=0x7f0701ab;
    public static int sp_settings_retrievepwd_factivity_cardnoclear_iv=0x7f0701ac;
    public static int sp_settings_retrievepwd_factivity_certno_et=0x7f0701af;
    public static int sp_settings_retrievepwd_factivity_certno_iv=0x7f0701b0;
    public static int sp_settings_retrievepwd_factivity_next_btn=0x7f0701b4;
    public static int sp_settings_retrievepwd_factivity_phonenum_et=0x7f0701b2;
    public static int sp_settings_retrievepwd_factivity_phonenum_iv=0x7f0701b3;
    public static int sp_settings_retrievepwd_factivity_phonenum_ll=0x7f0701b1;
    public static int sp_settings_retrievepwd_factivity_titlebar=0x7f0701aa;
    public static int sp_settings_retrievepwd_factivity_username_et=0x7f0701ad;
    public static int sp_settings_retrievepwd_factivity_usernameclear_iv=0x7f0701ae;
    public static int sp_spmt_activity_amount_tv=0x7f0701bd;
    public static int sp_spmt_activity_arrow_iv=0x7f0701b9;
    public static int sp_spmt_activity_bottom_view=0x7f0701bc;
    public static int sp_spmt_activity_choosepaytype_lv=0x7f0701bf;
    /**
     * 选择支付方式
     */
    public static int sp_spmt_activity_choosepaytype_tv=0x7f0701bb;
    public static int sp_spmt_activity_line=0x7f0701b6;
    public static int sp_spmt_activity_next_btn=0x7f0701be;
    public static int sp_spmt_activity_productname=0x7f0701b8;
    public static int sp_spmt_activity_productname_rl=0x7f0701b7;
    public static int sp_spmt_activity_productname_tv=0x7f0701ba;
    public static int sp_spmt_activity_titlebar=0x7f0701b5;
    public static int sp_spmt_paytype_icon_iv=0x7f0701c5;
    public static int sp_spmt_paytype_tv=0x7f0701c6;
    public static int sp_spmt_tradeinfo_activity_orderamount_tv=0x7f0701cd;
    public static int sp_spmt_tradeinfo_activity_orderno_tv=0x7f0701cb;
    public static int sp_spmt_tradeinfo_activity_productname_tv=0x7f0701c9;
    public static int sp_spmt_tradeinfo_activity_sellername_tv=0x7f0701ca;
    public static int sp_spmt_tradeinfo_activity_titlebar=0x7f0701c7;
    public static int sp_spmt_tradeinfo_tradename=0x7f0701c8;
    public static int sp_spmt_tradeinfo_combinedPay_productname_tv=0x7f0701ce;
    public static int sp_spmt_tradeinfo_combinedPay_sellername_tv=0x7f0701cf;
    public static int sp_spmt_tradeinfo_combinedPay_tradename=0x7f0701cc;
    public static int sp_spmt_tradeinfo_combinedpay_lv=0x7f0701d1;
    public static int sp_spmt_tradeinfo_combinedpay_titlebar=0x7f0701d0;
    public static int sp_spmt_tradeinfo_finish_beneficiary=0x7f0701c4;
    public static int sp_spmt_tradeinfo_finish_orderamount_tv=0x7f0701c1;
    public static int sp_spmt_tradeinfo_finish_status_tv=0x7f0701c2;
    public static int sp_spmt_tradeinfo_finish_tradename=0x7f0701c3;
    public static int sp_spmt_tradeinfo_img=0x7f0701c0;
    /**
     * 标题
     */
    public static int sp_view_titleBar_leftText_tv=0x7f070000;
    public static int sp_view_titleBar_rightText_tv=0x7f070001;
    public static int sp_view_titleBar_titleText_tv=0x7f070002;
    public static int sp_webview_factivity_title_tb=0x7f0701d2;
    public static int sp_webview_factivity_webview_wv=0x7f0701d3;
    public static int sp_withdraw_choosebank_factivity_addcard_ll=0x7f0701d6;
    public static int sp_withdraw_choosebank_factivity_banklist_lv=0x7f0701d5;
    public static int sp_withdraw_choosebank_factivity_titlebar=0x7f0701d4;
    public static int sp_withdraw_choosecards_item_bankname_tv=0x7f0701d8;
    /**
     * This id ends in _tvx rather than _tv. Code must use this exact name.
     */
    public static int sp_withdraw_choosecards_item_bankno_tvx=0x7f0701da;
    public static int sp_withdraw_choosecards_item_cardtype_tv=0x7f0701d9;
    public static int sp_withdraw_choosecards_item_icon_img=0x7f0701d7;
    public static int sp_withdraw_choosecards_item_line=0x7f0701db;
    public static int sp_withdraw_inputamount_clear_img=0x7f0701df;
    public static int sp_withdraw_withdraw_factivity_addcard_ll=0x7f0701dd;
    public static int sp_withdraw_withdraw_factivity_titlebar=0x7f0701dc;
    public static int sp_withdraw_withdraw_inputamount_et=0x7f0701de;
    public static int sp_withdraw_withdraw_next_btn=0x7f0701e0;
    public static int sp_withdraw_withbindcard_factivity_bankname_tv=0x7f0701e4;
    public static int sp_withdraw_withbindcard_factivity_cardno_tv=0x7f0701e5;
    public static int sp_withdraw_withbindcard_factivity_changebank_ll=0x7f0701e2;
    public static int sp_withdraw_withbindcard_factivity_icon_imageview=0x7f0701e3;
    public static int sp_withdraw_withbindcard_factivity_titlebar=0x7f0701e1;
    public static int sp_withdraw_withbindcard_inputamount_clear_img=0x7f0701e7;
    public static int sp_withdraw_withbindcard_inputamount_et=0x7f0701e6;
    public static int sp_withdraw_withbindcard_next_btn=0x7f0701e8;
    public static int sp_withdraw_withdrawfail_factivity_reason_tv=0x7f0701eb;
    public static int sp_withdraw_withdrawfail_factivity_titlebar=0x7f0701e9;
    public static int sp_withdraw_withdrawfail_factivity_tv=0x7f0701ea;
    public static int sp_withdraw_withdrawprocess_amount_tv=0x7f0701f0;
    public static int sp_withdraw_withdrawprocess_arrivetime_tv=0x7f0701f3;
    public static int sp_withdraw_withdrawprocess_charge_tv=0x7f0701f2;
    public static int sp_withdraw_withdrawprocess_factivity_applytime_tv=0x7f0701ed;
    public static int sp_withdraw_withdrawprocess_factivity_icon_image=0x7f0701ee;
    public static int sp_withdraw_withdrawprocess_factivity_info_tv=0x7f0701ef;
    public static int sp_withdraw_withdrawprocess_num_tv=0x7f0701f1;
    public static int sp_withdraw_withdrawprocess_titlebar=0x7f0701ec;
    /**
     * These wx item ids, 0xe5 to 0xea, are declared after the withdraw ids but have lower numbers.
     * Declaration order does not show numeric order.
     */
    public static int sp_wx_item_no=0x7f0700e5;
    public static int sp_wx_item_tradeno=0x7f0700e6;
    public static int sp_wx_item_reason=0x7f0700e7;
    public static int sp_wx_item_money=0x7f0700e8;
    public static int sp_wx_title=0x7f0700e9;
    /**
     * 列表
     */
    public static int sp_wx_list=0x7f0700ea;
    public static int sp_wx_pay_btn=0x7f0700ed;
    /**
     * textView6 has entry 0x6a, which lies between the offline fragment ids 0x69 and 0x6b.
     */
    public static int textView6=0x7f07006a;
}
