package com.qy.encrypt;

import java.nio.charset.Charset;
import java.util.Random;

/**
 * Base32 with the key as table, the other table chars scattered in; the key sits in the middle of the
 * text, rotated by the first char
 */
public class Encryptor {

    private final char[] table;

    public Encryptor(char[] table) {
        this.table = table;
    }

    public String encrypt(String str, char[] key) {
        if (str == null || "".equals(str) || key == null || key.length != 32 || table == null) {
            throw new RuntimeException("arg str or key is unvalid!");
        }
        byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
        int bits = bytes.length * 8;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i * 5 < bits; ++i) {
            int index = 0;
            for (int j = 0; j < 5; ++j) {
                int pos = i * 5 + j;
                index <<= 1;
                if (pos < bits && (bytes[pos / 8] & (0x80 >> (pos % 8))) != 0) {
                    index |= 1;
                }
            }
            result.append(key[index]);
        }
        String keyStr = new String(key);
        // chars of the table that are not in the key are scattered through the text
        int count = result.length() % 2 == 0 ? 10 : 11;
        Random random = new Random();
        for (char c : table) {
            if (count == 0) {
                break;
            }
            if (keyStr.indexOf(c) < 0) {
                result.insert(random.nextInt(result.length()), c);
                count--;
            }
        }
        int pos = result.charAt(0) % 16;
        String rotated = keyStr.substring(pos) + keyStr.substring(0, pos);
        return result.substring(0, result.length() / 2) + rotated + result.substring(result.length() / 2);
    }
}
