/*
 * Orders message entries by create_time, parsed as yyyy-MM-dd HH:mm:ss, with the earlier time
 * first. An entry whose time is null or empty goes after every timed entry, and two such entries
 * compare as equal.
 */
package com.ixnenor.boags.newxifu.message;

import android.text.TextUtils;

import com.ixnenor.boags.bean.ConfigActivityEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class AnimalsComparator implements Comparator<ConfigActivityEntity> {
	
	private Long persar(String date2) {
		return str2Date(date2).getTime();
	}

	// 字符串转换为时间
	private Date str2Date(String str) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	@Override
	public int compare(ConfigActivityEntity lhs, ConfigActivityEntity rhs) {
		int result = 1;
		if (TextUtils.isEmpty(lhs.getCreate_time()) && !TextUtils.isEmpty(rhs.getCreate_time())) {
			result = 1;
		} else if (!TextUtils.isEmpty(lhs.getCreate_time()) && TextUtils.isEmpty(rhs.getCreate_time())) {
			result = -1;
		} else if (TextUtils.isEmpty(lhs.getCreate_time()) && TextUtils.isEmpty(rhs.getCreate_time())) {
			result = 0;
		} else {
			// Each side is parsed anew on every comparison. A larger millisecond value returns 1
			// and places lhs after rhs, which gives ascending order.
			if (persar(lhs.getCreate_time()) > persar(rhs.getCreate_time())) {
				result = 1;
			} else if (persar(lhs.getCreate_time()) < persar(rhs.getCreate_time())) {
				result = -1;
			} else {
				result = 0;
			}
		}

		return result;
	}
}
