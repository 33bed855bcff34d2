package com.app.movie;

import com.js.movie.util.SignUtil;

/**
 * 请求签名摘要（MD5，小写十六进制）
 */
public class HashUtil {

    public static String hash(String text) {
        return SignUtil.sign(text);
    }
}
