/*
 * Maps seven menu resource names to Android IDs that share 0x7f10 and take indices 0 to 6 in name
 * order.
 */
package com.ixnenor.boags;

public final class R$menu {
    public static final int borrow_bank_card = 0x7f100000;
    public static final int borrow_jie_ju_activity1 = 0x7f100001;
    public static final int dian_zhi_jie_ju = 0x7f100002;
    public static final int five_main = 0x7f100003;
    public static final int repay_detail = 0x7f100004;
    public static final int repay_num = 0x7f100005;
    public static final int repay_record1 = 0x7f100006;
}
