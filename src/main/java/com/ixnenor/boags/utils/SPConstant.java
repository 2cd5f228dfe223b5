/*
 * Each constant is a key in PrefUtils' single preferences file, and the type stored under a key
 * comes from the value or default the caller passes.
 */
package com.ixnenor.boags.utils;

/** Keys of the values PrefUtils keeps. */
public class SPConstant {
	public static final String AUTH_CODE = "auth_code";
	public static final String CLEAR_SQL_MSG = "clear_sql_msg";
	public static final String HOME_PAGE_Biz_Data = "home_page_biz_data";
	public static final String MAIN_MASKING_FLAG = "main_masking_flag";
	public static final String READ_QR_CODE_ONCE = "read_qr_code_once";
	public static final String STORE_QR_CODE_SECRITE_ARRAY = "store_qr_code_secrite_array";
	public static final String USER_AVATER_URL = "user_avater_url";
}
