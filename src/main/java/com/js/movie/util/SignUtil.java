package com.js.movie.util;

import com.app.movie.ErrorLogger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 签名、十六进制编解码与文件校验
 */
public class SignUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 请求签名：MD5，小写十六进制
     */
    public static String sign(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8)));
        } catch (Exception e) {
            ErrorLogger.log(e);
            return "";
        }
    }

    /**
     * 文本转十六进制
     */
    public static String encode(String text) {
        return text == null ? "" : toHex(text.getBytes(UTF_8));
    }

    /**
     * 十六进制转回文本；不是十六进制时返回 null
     */
    public static String decode(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return new String(bytes, UTF_8);
    }

    /**
     * 文件的 MD5；读不了时返回 null
     */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * IP 信息中的城市名
     */
    public static String parseCityName(String ipJson) {
        try {
            return new JSONObject(ipJson).optString("city");
        } catch (Exception e) {
            ErrorLogger.log(e);
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
