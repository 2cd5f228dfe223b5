package com.dorrafen.superpayment;

/**
 * String ids of type 0x08. Resolve them with getString so the text is chosen for the device
 * locale.
 */
public final class R$string {
    public static int sp_back=0x7f080000;
    /**
     * ------------------------------------------------------------绑卡---------------------------------------------------
     */
    public static int sp_bindcard_apply_agreement=0x7f080001;
    public static int sp_bindcard_apply_certno=0x7f080002;
    public static int sp_bindcard_apply_certno_hint=0x7f080003;
    public static int sp_bindcard_apply_checkbox=0x7f080004;
    public static int sp_bindcard_apply_phonenum=0x7f080005;
    public static int sp_bindcard_apply_phonenum_hint=0x7f080006;
    public static int sp_bindcard_apply_title=0x7f080007;
    public static int sp_bindcard_apply_username=0x7f080008;
    public static int sp_bindcard_apply_username_hint=0x7f080009;
    public static int sp_bindcard_applywithuserinfo_phone_hint=0x7f08000a;
    public static int sp_bindcard_applywithuserinfo_phone_label=0x7f08000b;
    public static int sp_bindcard_confirmandset=0x7f08000c;
    public static int sp_bindcard_confirmandset_confirm_hint=0x7f08000d;
    public static int sp_bindcard_confirmandset_confirm_label=0x7f08000e;
    public static int sp_bindcard_confirmandset_setpwd_hint=0x7f08000f;
    public static int sp_bindcard_confirmandset_setpwd_label=0x7f080010;
    public static int sp_bindcard_creditcard=0x7f080011;
    public static int sp_bindcard_debitcard=0x7f080012;
    public static int sp_bindcard_inputnum_hint=0x7f080013;
    public static int sp_bindcard_inputnum_label=0x7f080014;
    public static int sp_bindcard_supportbank=0x7f080015;
    public static int sp_cancel=0x7f080016;
    /**
     * ----------------------------------------------------------下面是公共string
     * 发送短信
     */
    public static int sp_check_captcha_send_label=0x7f080017;
    /**
     * 验证码错误提示
     */
    public static int sp_check_inputverifycode=0x7f080018;
    /**
     * 重新发送
     */
    public static int sp_check_resend=0x7f080019;
    public static int sp_close=0x7f08001a;
    public static int sp_dialog_bandbank=0x7f08001b;
    /**
     * 支付结果页关闭按钮
     */
    public static int sp_finish=0x7f08001c;
    public static int sp_hidden=0x7f08001d;
    public static int sp_nextStep=0x7f08001e;
    public static int sp_notice=0x7f08001f;
    public static int sp_ok=0x7f080020;
    /**
     * hing is the spelling in this name. References must use it as written.
     */
    public static int sp_password_setting_hing=0x7f080021;
    public static int sp_password_tip=0x7f080022;
    /**
     * ----------------------------------------------------联合支付
     * 联合订单
     */
    public static int sp_pmt_combinedorder=0x7f080023;
    /**
     * 联合支付
     */
    public static int sp_pmt_combinedpay=0x7f080024;
    /**
     * 关闭按钮
     */
    public static int sp_pmt_dialog_close=0x7f080025;
    public static int sp_pmt_dialog_fgtpwd=0x7f080026;
    public static int sp_pmt_dialog_fgtpwd_label=0x7f080027;
    public static int sp_pmt_dialog_retry=0x7f080028;
    /**
     * 密码错误
     */
    public static int sp_pmt_dialog_retrypwd=0x7f080029;
    /**
     * 错误次数
     */
    public static int sp_pmt_dialog_wrongpwd_overtimes=0x7f08002a;
    /**
     * ----------------------------------------------------修改交易限额
     * 完成支付成功提示
     */
    public static int sp_pmt_finish_dialog_label=0x7f08002b;
    public static int sp_pmt_offline_af_tip=0x7f08002c;
    public static int sp_pmt_offline_tip=0x7f08002d;
    /**
     * -----------------------------------------------------一键支付相关
     */
    public static int sp_pmt_once_certno_hint=0x7f08002e;
    public static int sp_pmt_once_certno_label=0x7f08002f;
    public static int sp_pmt_once_phonenum_hint=0x7f080030;
    public static int sp_pmt_once_phonenum_label=0x7f080031;
    public static int sp_pmt_once_usename_label=0x7f080032;
    public static int sp_pmt_once_username_hint=0x7f080033;
    public static int sp_pmt_outofbalance_level2=0x7f080034;
    /**
     * ---------------------------------------------------异常
     * 提升等级
     */
    public static int sp_pmt_outofbalance_level3=0x7f080035;
    public static int sp_pmt_payNow=0x7f080036;
    public static int sp_pmt_paybeneficiary=0x7f080037;
    public static int sp_pmt_payfail=0x7f080038;
    public static int sp_pmt_payproccess_tip=0x7f080039;
    public static int sp_pmt_payprocess_label=0x7f08003a;
    public static int sp_pmt_payprogress=0x7f08003b;
    public static int sp_pmt_paysuc_label=0x7f08003c;
    public static int sp_pmt_paysuccess=0x7f08003d;
    public static int sp_pmt_promotelevel=0x7f08003e;
    public static int sp_pmt_resultfail_label=0x7f08003f;
    public static int sp_pmt_resultprogress_label=0x7f080040;
    public static int sp_pmt_resultsuccess_label=0x7f080041;
    public static int sp_pmt_tradeInfo=0x7f080042;
    /**
     * ------------------------------------------------------一键支付布局
     * 订单信息 （标题）
     */
    public static int sp_pmt_tradeInfo_label=0x7f080043;
    /**
     * 订单信息(头部)文字
     */
    public static int sp_pmt_tradeInfo_title=0x7f080044;
    public static int sp_pmt_tradeInfo_type=0x7f080045;
    public static int sp_pmt_tradeinfo_amount=0x7f080046;
    public static int sp_pmt_tradeinfo_productname=0x7f080047;
    public static int sp_pmt_tradeinfo_sellername=0x7f080048;
    public static int sp_pmt_verifybigmoneysms_tip=0x7f080049;
    /**
     * ------------------------------------------------------验证支付密码
     * 忘记密码
     */
    public static int sp_pmt_verifypmtpwd_fgtpwd=0x7f08004a;
    /**
     * 输入支付密码提示
     */
    public static int sp_pmt_verifypmtpwd_hint=0x7f08004b;
    /**
     * 验证支付密码
     */
    public static int sp_pmt_verifypmtpwd_label=0x7f08004c;
    /**
     * ------------------------------------------------------实名认证
     */
    public static int sp_realname_address_label=0x7f08004d;
    public static int sp_realname_applyfail_message_end=0x7f08004e;
    public static int sp_realname_applyfail_messagetitle=0x7f08004f;
    /**
     * 重新申请
     */
    public static int sp_realname_applyfail_reapply_btn=0x7f080050;
    /**
     * 失败原因
     */
    public static int sp_realname_applyfail_reason=0x7f080051;
    /**
     * 实名认证申请已经成功
     */
    public static int sp_realname_applysuccess=0x7f080052;
    /**
     * 实名认证申请成功提示
     */
    public static int sp_realname_applysuccess_tip=0x7f080053;
    /**
     * ------------------------------------------------------实名认证，选择通道 bank_same为银行卡元素相同
     */
    public static int sp_realname_bank_same=0x7f080054;
    /**
     * （快捷通）银行卡认证
     */
    public static int sp_realname_bankverification=0x7f080055;
    /**
     * 请选择证件类型
     */
    public static int sp_realname_byair_noid=0x7f080056;
    /**
     * 请输入证件号码
     */
    public static int sp_realname_byair_nopp=0x7f080057;
    /**
     * 快捷通
     */
    public static int sp_realname_byair_title=0x7f080058;
    /**
     * 快捷通
     */
    public static int sp_realname_bybank_title=0x7f080059;
    /**
     * （人行金融联）驾驶证认证
     */
    public static int sp_realname_bydriver_title=0x7f08005a;
    /**
     * 请确保已在运营商实名制
     */
    public static int sp_realname_bymobile_sureid=0x7f08005b;
    /**
     * （人行金融联）手机号码认证
     */
    public static int sp_realname_bymobile_title=0x7f08005c;
    /**
     * 录取年份、学号与学生证上一致，录取年份为四位数字
     */
    public static int sp_realname_byschool_num=0x7f08005d;
    /**
     * （人行金融联）学信网认证
     */
    public static int sp_realname_byschool_title=0x7f08005e;
    /**
     * 请选择录取年份
     */
    public static int sp_realname_byschool_year=0x7f08005f;
    /**
     * 结算卡号
     */
    public static int sp_realname_cardno=0x7f080060;
    /**
     * 请输入身份证号码
     */
    public static int sp_realname_cert_hint=0x7f080061;
    /**
     * 身份证号码
     */
    public static int sp_realname_cert_label=0x7f080062;
    /**
     * 证件号码
     */
    public static int sp_realname_cert_large_label=0x7f080063;
    /**
     * 实名认证
     */
    public static int sp_realname_certify_title=0x7f080064;
    /**
     * * 认证已通过
     */
    public static int sp_realname_dialog_accreditation=0x7f080065;
    /**
     * This entry has no description, unlike its dialog siblings. Its text is only in the string
     * resource.
     */
    public static int sp_realname_dialog_overdue=0x7f080066;
    /**
     * 认证已拒绝
     */
    public static int sp_realname_dialog_reject=0x7f080067;
    /**
     * 认证未通过
     */
    public static int sp_realname_dialog_unaccreditation=0x7f080068;
    /**
     * 身份证反面照片
     */
    public static int sp_realname_idbackcard=0x7f080069;
    /**
     * 请上传身份证正面照片
     */
    public static int sp_realname_idcard=0x7f08006a;
    /**
     * 姓名
     */
    public static int sp_realname_idcard_hint=0x7f08006b;
    /**
     * ----------------------------------------------------实名认证上传界面按钮
     * 基本信息
     */
    public static int sp_realname_idcard_label=0x7f08006c;
    /**
     * 有效期
     */
    public static int sp_realname_idcardtime_label=0x7f08006d;
    /**
     * 职业
     */
    public static int sp_realname_job_label=0x7f08006e;
    /**
     * 请输入在该运营商注册的手机号
     */
    public static int sp_realname_mobile_hint=0x7f08006f;
    /**
     * 运营商注册号码
     */
    public static int sp_realname_mobile_label=0x7f080070;
    /**
     * 我的确在以上运营商认证为实名制用户
     */
    public static int sp_realname_mobile_sure=0x7f080071;
    /**
     * -----------------------------------------------------身份证扫描结果，实名认证状态页面
     * 保存证件照片
     */
    public static int sp_realname_tip=0x7f080072;
    public static int sp_realname_title=0x7f080073;
    public static int sp_realname_title_updatetime=0x7f080074;
    public static int sp_realname_upadteaccount=0x7f080075;
    public static int sp_realname_upadteaccount_nums=0x7f080076;
    public static int sp_realname_upfail_msg=0x7f080077;
    /**
     * ------------------------------------------------------实名认证变更结果页面
     * 实名认证变更
     */
    public static int sp_realname_upgrade_title=0x7f080078;
    /**
     * 上传身份证相片
     */
    public static int sp_realname_upload_btn=0x7f080079;
    public static int sp_realname_uploadready_btn=0x7f08007a;
    /**
     * 结算卡持有人的真实情况
     */
    public static int sp_realname_username_label=0x7f08007b;
    /**
     * 姓名
     */
    public static int sp_realname_username_large_label=0x7f08007c;
    /**
     * 请输入验证码
     */
    public static int sp_requireverifycode=0x7f08007d;
    /**
     * 订单金额
     */
    public static int sp_result_amount=0x7f08007e;
    /**
     * 重新支付
     */
    public static int sp_result_repay=0x7f08007f;
    /**
     * 商家名称：
     */
    public static int sp_result_sellername=0x7f080080;
    public static int sp_result_status=0x7f080081;
    /**
     * 交易时间
     */
    public static int sp_result_time=0x7f080082;
    /**
     * 商品名称
     */
    public static int sp_result_tradename=0x7f080083;
    /**
     * 商家订单
     */
    public static int sp_result_tradeno=0x7f080084;
    public static int sp_setting_retrievepmtpwd_label=0x7f080085;
    public static int sp_settings_certno=0x7f080086;
    public static int sp_settings_fingerprint_label=0x7f080087;
    /**
     * ------------------------------------------------------------设置里面项目
     * 银行卡管理
     */
    public static int sp_settings_managercard_titel=0x7f080088;
    public static int sp_settings_nonepmtpwdsetting_factivity_limit=0x7f080089;
    public static int sp_settings_nonepmtpwdsetting_factivity_tip=0x7f08008a;
    /**
     * 免密交易
     */
    public static int sp_settings_nonepmtpwdsetting_factivity_label=0x7f08008b;
    public static int sp_settings_phonenum=0x7f08008c;
    public static int sp_settings_resetpmtpwd_applywithbindcard_hint=0x7f08008d;
    /**
     * 使用银行卡信息
     */
    public static int sp_settings_resetpmtpwd_applywithbindcard_label=0x7f08008e;
    public static int sp_settings_resetpmtpwd_applywitholdpwd_hint=0x7f08008f;
    /**
     * 使用原支付密码
     */
    public static int sp_settings_resetpmtpwd_applywitholdpwd_label=0x7f080090;
    /**
     * 指纹支付（门户提供）
     */
    public static int sp_settings_resetpmtpwd_choosetype_fingerprint_label=0x7f080091;
    /**
     * 管理绑定银行卡
     */
    public static int sp_settings_resetpmtpwd_choosetype_managecard_label=0x7f080092;
    /**
     * 开启后，小额支付可免输入支付密码
     */
    public static int sp_settings_resetpmtpwd_choosetype_nonpmtpwd_label=0x7f080093;
    /**
     * 修改支付密码
     */
    public static int sp_settings_resetpmtpwd_choosetype_resetpwd_label=0x7f080094;
    public static int sp_settings_resetpmtpwd_confirmandset_newpwd_hint=0x7f080095;
    /**
     * 新支付密码
     */
    public static int sp_settings_resetpmtpwd_confirmandset_newpwd_label=0x7f080096;
    /**
     * 再次确认
     */
    public static int sp_settings_resetpmtpwd_confirmandset_repwd_hint=0x7f080097;
    /**
     * 再次输入支付密码
     */
    public static int sp_settings_resetpmtpwd_confirmandset_repwd_label=0x7f080098;
    /**
     * 验证身份证号
     */
    public static int sp_settings_restrievepmtpwd_newcard_certno_hint=0x7f080099;
    public static int sp_settings_retrievepmtpwd=0x7f08009a;
    public static int sp_settings_retrievepmtpwd_choosebindcard_hint=0x7f08009b;
    /**
     * 验证结算卡持有人账号
     */
    public static int sp_settings_retrievepmtpwd_newcard_username_hint=0x7f08009c;
    /**
     * 验证运营商注册手机号
     */
    public static int sp_settings_retrievepmtpwd_phonenum_hint=0x7f08009d;
    /**
     * 结算卡号
     */
    public static int sp_settings_retrievepwd_cardno_label=0x7f08009e;
    public static int sp_settings_setpmtpwd=0x7f08009f;
    /**
     * 免输入支付密码
     */
    public static int sp_settins_nonepmtpwd_label=0x7f0800a0;
    /**
     * ------------------------------------------------------联合订单支付提示----------------------------------------------------------------
     */
    public static int sp_spmt_activity_productname=0x7f0800a1;
    public static int sp_spmt_title=0x7f0800a2;
    public static int sp_spmt_tradeinfo_ordernum=0x7f0800a3;
    public static int sp_spmt_tradeinfo_productname=0x7f0800a4;
    public static int sp_spmt_tradeinfo_sellername=0x7f0800a5;
    public static int sp_ssetting_nobindcard_toast=0x7f0800a6;
    /**
     * ------------------------------------------------------常用提示
     */
    public static int sp_toast_addressnull=0x7f0800a7;
    public static int sp_toast_agreement=0x7f0800a8;
    public static int sp_toast_bandcardsuccess=0x7f0800a9;
    public static int sp_toast_bankNumNotValid=0x7f0800aa;
    public static int sp_toast_bankNumerror=0x7f0800ab;
    public static int sp_toast_certNoNotValid=0x7f0800ac;
    public static int sp_toast_choosepayway=0x7f0800ad;
    public static int sp_toast_dateno=0x7f0800ae;
    public static int sp_toast_idcardno=0x7f0800af;
    public static int sp_toast_idcardnull=0x7f0800b0;
    public static int sp_toast_iddriver=0x7f0800b1;
    public static int sp_toast_iddriver_sure=0x7f0800b2;
    public static int sp_toast_nocardno=0x7f0800b3;
    public static int sp_toast_nocertno=0x7f0800b4;
    public static int sp_toast_noneuserinfo=0x7f0800b5;
    public static int sp_toast_nophonenum=0x7f0800b6;
    public static int sp_toast_novalidateverfiycode=0x7f0800b7;
    public static int sp_toast_phoneNumNotValid=0x7f0800b8;
    /**
     * 验证码已发送
     */
    public static int sp_toast_sendverifycodesuccess=0x7f0800b9;
    public static int sp_toast_userNameNotValid=0x7f0800ba;
    public static int sp_toast_usernamechineseno=0x7f0800bb;
    public static int sp_toast_usernanmenull=0x7f0800bc;
    /**
     * 校验输入的支付密码格式
     */
    public static int sp_validate_pmdpwd=0x7f0800bd;
    /**
     * 两次输入密码不一致
     */
    public static int sp_validate_pwdnotsame=0x7f0800be;
    /**
     * sp_version is a string resource, so the version text shown comes from resources, not from
     * package info.
     */
    public static int sp_version=0x7f0800bf;
    /**
     * 选择银行卡
     */
    public static int sp_withdraw_choosecards_label=0x7f0800c0;
    /**
     * ------------------------------------------------------提现页面提示
     * 输入提现金额
     */
    public static int sp_withdraw_label=0x7f0800c1;
    /**
     * sp_withdraw_fail_label is 0x7f0800d0. It is the highest string entry, numbered after the wx
     * strings 0xc2 to 0xc5 and the ones after them, although it is declared before them.
     */
    public static int sp_withdraw_fail_label=0x7f0800d0;
    /**
     * ---------------wx
     */
    public static int sp_wxtradeinfo_content=0x7f0800c2;
    /**
     * (微信支付包)
     */
    public static int sp_wxtradeinfo_pay=0x7f0800c3;
    /**
     * 放弃支付
     */
    public static int sp_wxtradeinfo_quit=0x7f0800c4;
    public static int sp_wxtradeinfo_title=0x7f0800c5;
    /**
     * Entries 0xc6 to 0xcf are declared after the wx strings, in numeric order. They are not in
     * alphabetical order like the strings above.
     */
    public static int sp_pmt_trade_result_info=0x7f0800c6;
    public static int sp_pmt_tradeinfo_orderamount=0x7f0800c7;
    public static int sp_pmt_tradeinfo_ordernum=0x7f0800c8;
    public static int sp_realname_passedway_title=0x7f0800c9;
    public static int sp_toast_bindcardfirst=0x7f0800ca;
    public static int sp_toast_invalidate_verifycode=0x7f0800cb;
    public static int sp_toast_nobindcard=0x7f0800cc;
    public static int sp_toast_nopmtpwd=0x7f0800cd;
    public static int sp_toast_norepmtpwd=0x7f0800ce;
    /**
     * 输入验证码
     */
    public static int sp_toast_noverifycode=0x7f0800cf;
}
