package com.dorrafen.superpayment;

/**
 * Layout ids of type 0x03, entries 0x00 to 0x64 in alphabetical order. Pass them to setContentView
 * or a LayoutInflater.
 */
public final class R$layout {
    /**
     * Only views declared in the inflated layout can be found by id after inflation. Other lookups
     * return null.
     */
    public static int sp_baselistfragment=0x7f030000;
    /**
     * ------------------------------------------------------------绑卡---------------------------------------------------
     */
    public static int sp_bindcard_apply_factivity=0x7f030001;
    public static int sp_bindcard_applywithuserinfo_confirm_factivity=0x7f030002;
    public static int sp_bindcard_applywithuserinfo_factivity=0x7f030003;
    public static int sp_bindcard_bindcardlist_fragment=0x7f030004;
    public static int sp_bindcard_choosecard_item=0x7f030005;
    public static int sp_bindcard_confirmandset_factivity=0x7f030006;
    public static int sp_bindcard_inputnum_fragment=0x7f030007;
    public static int sp_bindcard_manager_factivity=0x7f030008;
    public static int sp_bindcard_manager_item=0x7f030009;
    public static int sp_bindcard_supportedbanks_factivity=0x7f03000a;
    public static int sp_check_captcha_fragment=0x7f03000b;
    /**
     * ------------------------------------------------------------下面是自定义的dialog---------------------------------------------------
     */
    public static int sp_customdialog=0x7f03000c;
    /**
     * ------------------------------------------------------------联合支付结果页相关布局---------------------------------------------------
     */
    public static int sp_pmt_combined_resultfail_factivity=0x7f03000d;
    public static int sp_pmt_combined_resultfail_listview_head=0x7f03000e;
    public static int sp_pmt_combined_resultsuccess_factivity=0x7f03000f;
    public static int sp_pmt_combined_resultsuccess_listview_head=0x7f030010;
    /**
     * 自定义提示框
     */
    public static int sp_pmt_dialog=0x7f030011;
    /**
     * 完成支付成功提示框框
     */
    public static int sp_pmt_finish_dialog=0x7f030012;
    public static int sp_pmt_offline_activity_fragment=0x7f030013;
    /**
     * 线下支付（面对面）相关布局
     */
    public static int sp_pmt_offline_bill_info_activity_fragment=0x7f030014;
    public static int sp_pmt_offline_bill_info_view=0x7f030015;
    /**
     * ------------------------------------------------------------一键支付相关布局---------------------------------------------------
     */
    public static int sp_pmt_once_factivity=0x7f030016;
    public static int sp_pmt_payment_activity=0x7f030017;
    public static int sp_pmt_payment_fragment=0x7f030018;
    public static int sp_pmt_pmttypechoose_fragment=0x7f030019;
    public static int sp_pmt_result_combined_pay_factivity=0x7f03001a;
    /**
     * ------------------------------------------------------------联合支付相关布局---------------------------------------------------
     */
    public static int sp_pmt_result_combined_pay_listview_head=0x7f03001b;
    public static int sp_pmt_result_combined_progress_factivity=0x7f03001c;
    public static int sp_pmt_result_combined_progress_listview_head=0x7f03001d;
    public static int sp_pmt_result_dialog=0x7f03001e;
    /**
     * ------------------------------------------------------------结果页相关布局---------------------------------------------------
     */
    public static int sp_pmt_resultfail_factivity=0x7f03001f;
    public static int sp_pmt_resultprogress_factivity=0x7f030020;
    public static int sp_pmt_resultsuccess_factivity=0x7f030021;
    public static int sp_pmt_supported_bank_debitcard_item=0x7f030022;
    public static int sp_pmt_supported_bank_item=0x7f030023;
    /**
     * ------------------------------------------------------------支付相关布局---------------------------------------------------
     */
    public static int sp_pmt_trade_combinedpay_fragment=0x7f030024;
    /**
     * ------------------------------------------------------------交易信息---------------------------------------------------
     */
    public static int sp_pmt_tradeinfo_fragment=0x7f030025;
    public static int sp_pmt_verifybigmoneysms_factivity=0x7f030026;
    public static int sp_pmt_verifypmtpwd_activity=0x7f030027;
    /**
     * This layout is named cardmgr, while its view ids use forcardmgr. The layout name and id
     * prefixes cannot be derived from one another.
     */
    public static int sp_pmt_verifypmtpwd_cardmgr_factivity=0x7f030028;
    public static int sp_pmt_verifypmtpwd_nonepmtpwd_factivity=0x7f030029;
    public static int sp_pmt_verifysms_factivity=0x7f03002a;
    /**
     * 微信布局
     */
    public static int sp_pmt_wxitem=0x7f03002b;
    public static int sp_pmt_wxtradeinfo=0x7f03002c;
    public static int sp_progress_dialog=0x7f03002d;
    /**
     * ------------------------------------------------------------实名认证---------------------------------------------------
     */
    public static int sp_realname_activity=0x7f03002e;
    public static int sp_realname_applyfail_factivity=0x7f03002f;
    public static int sp_realname_applyprocess_factivity=0x7f030030;
    public static int sp_realname_applysuccess_factivity=0x7f030031;
    public static int sp_realname_byair_dropdown_default_item=0x7f030032;
    public static int sp_realname_byair_dropdown_item=0x7f030033;
    public static int sp_realname_byair_factivity=0x7f030034;
    /**
     * ------------------------------------------------------------实名认证方式---------------------------------------------------
     */
    public static int sp_realname_bybank_factivity=0x7f030035;
    public static int sp_realname_bydriver_factivity=0x7f030036;
    public static int sp_realname_bymobile_factivity=0x7f030037;
    public static int sp_realname_byschool_factivity=0x7f030038;
    public static int sp_realname_byschool_wheel_view=0x7f030039;
    public static int sp_realname_fragment_native_camera=0x7f03003a;
    public static int sp_realname_fragment_photo_gallery=0x7f03003b;
    public static int sp_realname_imageupload_fragment=0x7f03003c;
    /**
     * ''''''''''''''''''''''''''''''附加方式-----------------------------------------------------------------------------------------
     */
    public static int sp_realname_passedway_factivity=0x7f03003d;
    public static int sp_realname_photo_item=0x7f03003e;
    public static int sp_realname_queryprofession_dropdown_default_item=0x7f03003f;
    public static int sp_realname_queryprofession_dropdown_item=0x7f030040;
    public static int sp_realname_unpasschannel_fragment=0x7f030041;
    public static int sp_realname_updateaccountway_factivity=0x7f030042;
    public static int sp_realname_upgrade_fail_item=0x7f030043;
    public static int sp_realname_upgrade_success_item=0x7f030044;
    /**
     * '''''''''''''''''''''''变更结果---------------------------------------------------------------------------------------------
     */
    public static int sp_realname_upgradefail_factivity=0x7f030045;
    public static int sp_realname_upgradefail_headlist=0x7f030046;
    /**
     * ''''''''''''''''''''''''''''基本信息----------------------------------------------------------------------------------------
     */
    public static int sp_realname_uploadinfo_factivity=0x7f030047;
    public static int sp_realname_userinfo_factivity=0x7f030048;
    /**
     * ---------------------TouchId 布局
     * 设置指纹
     */
    public static int sp_settings_fingerprint=0x7f030049;
    public static int sp_settings_fingerprint_checkdialog=0x7f03004a;
    /**
     * ------------------------------------------------------------交易限额设置---------------------------------------------------
     */
    public static int sp_settings_nonepmtpwdsetting_facitivty=0x7f03004b;
    public static int sp_settings_nonpmtpwd_moneys_factivity=0x7f03004c;
    public static int sp_settings_nonpmtpwd_moneys_item=0x7f03004d;
    /**
     * ------------------------------------------------------------设置支付密码(修改)---------------------------------------------------
     */
    public static int sp_settings_resendpmtpwd_factivity=0x7f03004e;
    public static int sp_settings_resetpmtpwd_applywithbindcard_factivity=0x7f03004f;
    /**
     * applywitholdpwd is the layout spelling, while the view ids in that screen use
     * applythidildpwd.
     */
    public static int sp_settings_resetpmtpwd_applywitholdpwd_factivity=0x7f030050;
    public static int sp_settings_resetpmtpwd_choosetype_factivity=0x7f030051;
    public static int sp_settings_resetpmtpwd_confirmandset_factivity=0x7f030052;
    /**
     * ------------------------------------------------------------忘记支付密码---------------------------------------------------
     */
    public static int sp_settings_retrevepmtpwd_newcard_factivity=0x7f030053;
    /**
     * ---------------------- -------------------------------------------------------修改绑卡信息
     * 根据绑定卡找回
     */
    public static int sp_settings_retrievepmtpwd_choosebindcard_bindcard_item=0x7f030054;
    public static int sp_settings_retrievepmtpwd_choosebindcard_factivity=0x7f030055;
    /**
     * ------------------------------------------------------------根据卡信息找回支付密码---------------------------------------------------
     */
    public static int sp_settings_retrievepwd_factivity=0x7f030056;
    /**
     * ----------------------------------------------------------------------------联合订单支付
     * 联合支付
     */
    public static int sp_spmt_activity=0x7f030057;
    public static int sp_spmt_combinedpay_finish_item=0x7f030058;
    public static int sp_spmt_paytype_item=0x7f030059;
    public static int sp_spmt_tradeinfo_activity=0x7f03005a;
    /**
     * --------------------------------------联合支付下单成功 里面两个fragment
     * 订单信息
     */
    public static int sp_spmt_tradeinfo_combinedpay_item=0x7f03005b;
    public static int sp_spmt_tradeinfo_combinedpays_new_activity=0x7f03005c;
    /**
     * sp_ssetting_activity uses the ssetting prefix, like the sp_ssetting_nobindcard_toast string.
     */
    public static int sp_ssetting_activity=0x7f03005d;
    public static int sp_webview_factivity=0x7f03005e;
    /**
     * ----------------------------------------------------------------------------提现
     * 选择提现银行
     */
    public static int sp_withdraw_choosebank_factivity=0x7f03005f;
    /**
     * 选择结算卡
     */
    public static int sp_withdraw_choosecards_item=0x7f030060;
    public static int sp_withdraw_withdraw_factivity=0x7f030061;
    public static int sp_withdraw_withdraw_withbindcard_factivity=0x7f030062;
    public static int sp_withdraw_withdrawfail_factivity=0x7f030063;
    public static int sp_withdraw_withdrawprocess_factivity=0x7f030064;
}
