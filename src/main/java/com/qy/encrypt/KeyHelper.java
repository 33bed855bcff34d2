package com.qy.encrypt;

import java.util.Random;

/**
 * Draws a key of distinct chars from a table
 */
public class KeyHelper {

    private final char[] table;

    public KeyHelper(char[] table) {
        this.table = table;
    }

    public char[] generateKey(Random random, int len) {
        if (table == null || len <= 0 || len > table.length) {
            throw new RuntimeException("arg table or len is unvalid!");
        }
        char[] pool = table.clone();
        for (int i = 0; i < len; ++i) {
            int j = i + random.nextInt(pool.length - i);
            char c = pool[i];
            pool[i] = pool[j];
            pool[j] = c;
        }
        char[] key = new char[len];
        System.arraycopy(pool, 0, key, 0, len);
        return key;
    }
}
