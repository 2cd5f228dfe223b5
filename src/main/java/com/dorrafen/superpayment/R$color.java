package com.dorrafen.superpayment;

/**
 * Color ids of type 0x05. Each value packs the package byte 0x7f, the type byte and a 16-bit entry
 * index. For example, 0x7f050013 is entry 0x13 of the color type.
 */
public final class R$color {
    /**  通用
         */
        public static int alpha=0x7f050000;
        /**
         * Other classes can reassign these ids at runtime because they are not final. Code that
         * caches an id may then see a different value than a later lookup.
         */
        public static int background=0x7f050001;
        /**
         * 主色
         */
        public static int sp_accent=0x7f050002;
        /**
         * 纯色
         */
        public static int sp_colorPrimary = 0x7f050003;
        public static int sp_lineColor=0x7f050004;
        /**
         * 次主色
         */
        public static int sp_listbg=0x7f050005;
        public static int sp_pmt_payproccess=0x7f050006;
        /**
         * 背景色
         */
        public static int sp_secondPrimary=0x7f050007;
        /**
         * 大字体
         */
        public static int sp_textColor=0x7f050008;
        public static int sp_textColorHint=0x7f050009;
        /**
         * 标签颜色
         */
        public static int sp_textColorLabel=0x7f05000a;
        public static int sp_textColorNotice=0x7f05000b;
        /**
         * 小字体
         */
        public static int sp_textColorRemark=0x7f05000c;
        public static int sp_withdraw_fail=0x7f05000d;
        public static int sp_wxtradeinfo_actiontext=0x7f05000e;
        public static int sp_wxtradeinfo_firsttext=0x7f05000f;
        public static int sp_wxtradeinfo_secondtext=0x7f050010;
        public static int sp_wxtradeinfo_title=0x7f050011;
        public static int sp_wxtradeinfo_titlebg=0x7f050012;
        public static int white=0x7f050013;
        /**
         * 注册状态下check
         */
        public static int sp_selector_color_bindcard=0x7f050014;

        /**
         * 微信支付相关按钮
         */
        public static int sp_selector_color_wxbtn=0x7f050015;
}
