package com.hls.code;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for com.hls.code.HlsCodeHelper (a private library of the downloader): turns a name into
 * the code that keys the downloader's stored files, the same code under encode and getCode. The
 * stand-in's code is the name's MD5 in hex.
 */
public class HlsCodeHelper {

    public static String encode(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getCode(String value) {
        return encode(value);
    }
}
