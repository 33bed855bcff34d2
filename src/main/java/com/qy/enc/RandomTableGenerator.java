package com.qy.enc;

import java.util.Random;

/**
 * Random table of distinct chars drawn from [A-Za-z0-9-_]
 */
class RandomTableGenerator {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    char[] generate(Random random, int len) {
        char[] pool = CHARS.toCharArray();
        // Fisher-Yates, first len chars
        for (int i = 0; i < len; ++i) {
            int j = i + random.nextInt(pool.length - i);
            char c = pool[i];
            pool[i] = pool[j];
            pool[j] = c;
        }
        char[] result = new char[len];
        System.arraycopy(pool, 0, result, 0, len);
        return result;
    }
}
