/*
 * Builds a lowercase hex MD5 signature over a parameter map: entries with non-empty values become
 * key=value strings, which are sorted, joined between a leading and a trailing key, then hashed.
 */
package com.ixnenor.boags.utils;

import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignUtils {

	public static String doSign4Map(String preKey, Map<String, String> data,
			String lastKey) {
		// sign的所有参数都加入之后，最后再加入一个sign码
		List<String> data2List = map2List(data);
		// Sorting makes the signature independent of the map's iteration order, e.g. {b=2, a=1}
		// always yields "a=1b=2".
		Collections.sort(data2List);
		StringBuilder preBuilder = new StringBuilder();
		preBuilder.append(preKey);
		for (String string : data2List) {
			preBuilder.append(string);
		}
		preBuilder.append(lastKey);
		return md5(preBuilder.toString()).toLowerCase();
	}

	/* 把map集合转换为List集合 */
	private static List<String> map2List(Map<String, String> data) {
		Iterator<Map.Entry<String, String>> it = data.entrySet().iterator();
		List<String> list = new ArrayList<String>();
		while (it.hasNext()) {
			Map.Entry<String, String> pairs = (Map.Entry<String, String>) it.next();
			String key = pairs.getKey();
			String value = pairs.getValue();
			// TextUtils.isEmpty is true for both null and "", so such entries are dropped and
			// never affect the signature.
			if (!TextUtils.isEmpty(value)) { // 排除值无效的参数
				list.add(key + "=" + value);
			}
		}
		return list;
	}

	/* md5是32位 */
	private static String md5(String string) {
		try {

			MessageDigest messageDigest = MessageDigest.getInstance("MD5");  
        	byte[] bytes = messageDigest.digest(string.getBytes());  
        	StringBuilder builder = new StringBuilder();
			for (byte b : bytes) {
				// %02x keeps leading zeros, so the 16 digest bytes always give 32 hex characters.
				builder.append(String.format("%02x", b));
			}
			
			Log.i("ysj_SignUtils", "after MD5:===>" + builder.toString());
			
			return builder.toString().toLowerCase();

		} catch (Exception e) {
			
		}

		// Reached only when the digest step threw; that exception is discarded.
		throw new ApplicationException("系统错误");
	}

}
