/*
 * Null-safe emptiness checks, a joiner that skips nulls, and an 18-digit ID number check.
 */
package com.landatec.dr.util;

import java.util.List;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 用 sep 连接，null 列表得 ""，null 元素跳过
     */
    public static String join(String sep, List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null) return "";
        for (String s : list) {
            if (s == null) continue;
            // The separator goes before each element appended after the first, so [a, null, b]
            // with "," gives "a,b".
            if (sb.length() > 0) sb.append(sep);
            sb.append(s);
        }
        return sb.toString();
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /**
     * 18 位居民身份证号：前 17 位数字，末位为校验码
     */
    public static boolean isIDNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, mod 11, indexes ID_CHECK; e.g. a sum of 189
        // gives 189 % 11 = 2, so the last character must be X or x.
        return ID_CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
