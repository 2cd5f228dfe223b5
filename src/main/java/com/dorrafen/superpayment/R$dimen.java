package com.dorrafen.superpayment;

/**
 * Dimension ids of type 0x06. Read them through the Resources API so density scaling is applied;
 * the int here is an id, not a pixel size.
 */
public final class R$dimen {
    /**
     * Entries run from 0x00 to 0x14 in name order. A new dimension changes the index of every name
     * that sorts after it, so never store these numbers outside the running build.
     */
    public static int sp_bankicon_width=0x7f060000;
    public static int sp_dialog_size=0x7f060001;
    /**
     * 外边距 标准单位
     */
    public static int sp_item_height=0x7f060002;
    public static int sp_item_height_x=0x7f060003;
    public static int sp_margin=0x7f060004;
    /**
     * 内边距 标准单位
     */
    public static int sp_margin_s=0x7f060005;
    public static int sp_margin_ss=0x7f060006;
    public static int sp_margin_sss=0x7f060007;
    public static int sp_margin_x=0x7f060008;
    public static int sp_margin_xx=0x7f060009;
    public static int sp_margin_xxx=0x7f06000a;
    public static int sp_realname_idcard_height=0x7f06000b;
    public static int sp_realname_idcard_width=0x7f06000c;
    /**
     * 字体大小 标准提
     */
    public static int sp_textSize=0x7f06000d;
    public static int sp_textSizeTitle=0x7f06000e;
    /**
     * 特大字
     */
    public static int sp_textSize_big=0x7f06000f;
    /**
     * 小字体
     */
    public static int sp_textSize_s=0x7f060010;
    public static int sp_textSize_ss=0x7f060011;
    /**
     * 大字体
     */
    public static int sp_textSize_x=0x7f060012;
    public static int sp_textSize_xx=0x7f060013;
    public static int sp_titleBar_height=0x7f060014;
}
