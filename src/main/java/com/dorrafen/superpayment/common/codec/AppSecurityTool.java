/*
 * Signs and verifies parameter maps with a digest over a string that has the key appended.
 * buildSignContent filters the params, sorts their names with StringKeyComparator, joins
 * name=value pairs with & and appends the key. signWithKey digests that string as UTF-8 with
 * secretKey and file1 to file4 excluded, and signParams stores the result under "sign".
 * validWithKey recomputes the digest with "sign" excluded and compares it to the received value.
 */
package com.dorrafen.superpayment.common.codec;

import android.text.TextUtils;

import com.dorrafen.digest.DigestUtil;
import com.dorrafen.json.JsonFormatter;
import com.dorrafen.log.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class AppSecurityTool {
    /**
     * Builds "k1=v1&k2=v2..." from the allowed, non-excluded, non-empty params in key order,
     * followed by the key.
     */
    private static String buildSignContent(Map<String, String> paramMap, String[] allowVars,
                                           String[] excludeVars, String key) {
        // A null map or key fails fast; null allowVars or excludeVars are accepted.
        if (paramMap == null || key == null) {
            throw new IllegalArgumentException();
        }
        // Working on a copy keeps the caller's map unchanged when entries are removed below.
        Map tmpMap = new HashMap(paramMap);
        // With an allow-list, only listed names with non-empty values survive; without one, every
        // param is kept here and empty values are skipped during joining.
        if (paramMap != null && !paramMap.isEmpty() && allowVars != null) {
            tmpMap = new HashMap();
            for (String name : allowVars) {
                if (paramMap.containsKey(name) && !TextUtils.isEmpty(name) &&
                        !TextUtils.isEmpty(paramMap.get(name))) {
                    tmpMap.put(name, paramMap.get(name));
                }
            }
        }
        if (excludeVars != null && excludeVars.length != 0) {
            for (String name2 : excludeVars) {
                if (tmpMap.containsKey(name2)) {
                    tmpMap.remove(name2);
                }
            }
        }
        String[] names = (String[]) tmpMap.keySet().toArray(new String[tmpMap.size()]);
        // String.compareTo orders names by UTF-16 code unit, e.g. "Amount" before "amount", so
        // signer and verifier build identical content.
        Arrays.sort(names, new StringKeyComparator());
        StringBuffer contentBuffer = new StringBuffer();
        for (int index = 0; index < names.length; index++) {
            String name = names[index];
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty((CharSequence) tmpMap.get(name))) {
                if (contentBuffer.length() != 0) {
                    contentBuffer.append("&");
                }
                contentBuffer.append(name).append("=").append((String) tmpMap.get(name));
            }
        }
        Logger.debug("Signer", "sign:%s", contentBuffer.toString());
        // The key is appended after logging, so it stays out of the debug output; e.g. {b=2, a=1}
        // with key K gives "a=1&b=2K".
        contentBuffer.append(key);
        return contentBuffer.toString();
    }

    public static void signParams(Map<String, String> paramMap, String[] signs, String key)
            throws Exception {
        // Overwrites any existing "sign" entry, so the map must be mutable.
        paramMap.put("sign", signWithKey(paramMap, signs, key));
    }

    public static String signWithKey(String params, String[] signs, String key) throws Exception {
        return signWithKey(JsonFormatter.toMap(params), signs, key);
    }

    public static String signWithKey(Map<String, String> paramMap, String[] signs, String key)
            throws Exception {
        return DigestUtil.digest(buildSignContent(paramMap, signs,
                new String[]{"secretKey", "file1", "file2", "file3", "file4"}, key), "utf-8");
    }

    public static boolean validWithKey(String params, String[] signs, String key) throws Exception {
        Map paramMap = JsonFormatter.toMap(params);
        String sign = (String) paramMap.get("sign");
        if (TextUtils.isEmpty(sign)) {
            throw new IllegalStateException("没有待验证签名的签名字符串!");
        }
        String content = buildSignContent(paramMap, signs, new String[]{"sign"}, key);
        // Cuts the trailing key off by its length before logging.
        Logger.debug("Signer", "valid:%s", content.substring(0, content.length() - key.length()));
        return sign.equals(DigestUtil.digest(content, "utf-8"));
    }

    private AppSecurityTool() {
    }
}
