/*
 * Null-tolerant string helpers: emptiness and equality checks, truncation that respects code
 * points, number parsing and formatting that fall back instead of throwing, and removal of
 * invisible formatting characters.
 */
package com.dalvenix.core.util;

import android.text.TextUtils;

import com.dalvenix.core.CoreEventBus;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理工具
 */
public class StringUtils {
    public static boolean isEmpty(String input) {
       return CommonUtils.isEmpty(input);
    }

    public static boolean isNotEmpty(String input) {
        return !isEmpty(input);
    }

    /**
     * 字符串前台截断
     */
    public static String ellipsize(String source, int maxLength) {
        if (TextUtils.isEmpty(source)) return "";
        // UTF-16 length is never below the code point count, so a short string needs no counting;
        // the count then keeps surrogate pairs whole, e.g. ("abcdef", 3) gives "abc...".
        if (source.length() <= maxLength) return source;

        int size = source.codePointCount(0, source.length());
        if (size <= maxLength) return source;

        int end = source.offsetByCodePoints(0, maxLength);
        return String.format("%s%s", source.substring(0, end), "...");
    }

    public static boolean equalsSafe(String a, String b) {
        return equalsOptionalCase(a, b, false);
    }

    public static boolean equalsOptionalCase(String a, String b, boolean ignoreCase) {
        if (null != a && b != null)
            return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);

        return null == a && null == b;
    }

    public static String formatDecimal(double value) {
        // At least one integer digit and exactly two decimals: 3.14159 gives "3.14" and 0.5 gives
        // "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(value);
    }

    /**
     * 如果字符串转换长整型失败返回0
     */
    public static long parseLongSafe(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
        }

        return 0;
    }

    public static String formatThousands(String value) {
        try {
            DecimalFormat mFormat = new DecimalFormat(",###");
            // For example "1234567" gives "1,234,567"; input that does not parse, including null,
            // comes back unchanged.
            value = mFormat.format(Double.parseDouble(value));
        } catch (Exception e) {

        }
        return value;
    }

    public static CharSequence stripInvisibleChars(CharSequence cs) {
        try {
            if (cs == null) {
                return "";
            }
            // Matches zero-width and bidirectional marks, embedding and isolate controls, U+FEFF
            // and U+06EC.
            String sChar = "[\\u200b-\\u200f]|[\\u200e-\\u200f]|[\\u202a-\\u202e]|[\\u2066-\\u2069]|\uFEFF|\u06EC";
            Pattern pattern = Pattern.compile(sChar);
            Matcher matcher = pattern.matcher(cs);
            if (matcher.find()) {
                // A new String is returned only when something matched; otherwise the original
                // instance comes back.
                return matcher.replaceAll("");
            }
        } catch (Exception e) {
            CoreEventBus.crashIfDebug(e, "filterSpecialChar fail");
        }

        return cs;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** source with each target replaced by replacement; null source stays null. */
    public static String replace(String source, String target, String replacement) {
        return source == null ? null : source.replace(target, replacement);
    }
}
