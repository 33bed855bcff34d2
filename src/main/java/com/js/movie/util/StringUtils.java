package com.js.movie.util;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * 非空且不只是空白
     */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static String join(List<String> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }
}
