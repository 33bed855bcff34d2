package com.qy.enc;

import java.nio.charset.Charset;

/**
 * Base64 with a replaceable 64-char table, no padding (6 bits per char, high bits first)
 */
class CustomBase64 {

    private char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private int[] charIndex = new int[256];

    private Charset charset = Charset.forName("UTF-8");

    /**
     * constructor using the default table
     */
    CustomBase64() {
        for (int i = 0; i < alphabet.length; ++i) {
            charIndex[alphabet[i]] = i;
        }
    }

    /**
     * constructor using a custom table
     *
     * @param original_table new charset table, 64 chars
     */
    CustomBase64(char[] original_table) {
        if (original_table == null || original_table.length != 64) {
            throw new RuntimeException("original_table is null or original_table's length is not 64,is unvalid");
        }
        alphabet = original_table;
        for (int i = 0; i < original_table.length; ++i) {
            charIndex[original_table[i]] = i;
        }
    }

    String encode(String str) {
        if (str == null || "".equals(str)) {
            throw new RuntimeException("arg str:" + str + " is unvalid");
        }
        byte[] bytes = str.getBytes(charset);
        int bits = bytes.length * 8;
        char[] chars = new char[(bits + 5) / 6];
        for (int i = 0; i < chars.length; ++i) {// 6 bits to 1 char
            int index = 0;
            for (int j = 0; j < 6; ++j) {
                int pos = i * 6 + j;
                index <<= 1;
                if (pos < bits && (bytes[pos / 8] & (0x80 >> (pos % 8))) != 0) {
                    index |= 1;
                }
            }
            chars[i] = alphabet[index];
        }
        return new String(chars);
    }

    String decode(String str) {
        if (str == null || "".equals(str)) {
            throw new RuntimeException("arg str:" + str + " is unvalid");
        }
        char[] chars = str.toCharArray();
        byte[] bytes = new byte[chars.length * 6 / 8];
        for (int pos = 0; pos < bytes.length * 8; ++pos) {// 8 bits to 1 byte
            int value = charIndex[chars[pos / 6] & 0xff];
            if ((value & (0x20 >> (pos % 6))) != 0) {
                bytes[pos / 8] |= 0x80 >> (pos % 8);
            }
        }
        return new String(bytes, charset);
    }
}
