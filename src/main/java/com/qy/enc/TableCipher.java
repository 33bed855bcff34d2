/*
 * Hides base32 output among filler characters and carries the alphabet inside the result. The
 * caller's 32-character alphabet encodes the text, characters from the constructor table that are
 * absent from that alphabet are inserted at random positions, and a rotated copy of the alphabet
 * is spliced into the middle. The rotation amount comes from the first output character, so the
 * same input can give a different result on each call.
 */
package com.qy.enc;

import java.nio.charset.Charset;
import java.util.Random;

class TableCipher {

    private char[] table;
    private Charset charset = Charset.forName("UTF-8");

    TableCipher(char[] table) {
        this.table = table;
    }

    private char[] pickUnusedChars(char[] table, int len) {
        // Returns the first len characters of the constructor table, in table order, that do not
        // occur in the given alphabet; len must be positive and below 128 minus the alphabet
        // length.
        if (table == null || len <= 0 || len >= 128 - table.length) {
            throw new RuntimeException("arg table or len is unvalid!");
        }
        String current_table = new String(this.table);
        String old_table = new String(table);

        char[] result = new char[len];
        int i = 0;
        for (int j = 0; j < current_table.length(); ++j) {
            char tmp = current_table.charAt(j);
            if (!old_table.contains("" + tmp)) {
                result[i++] = tmp;
                if (i >= result.length) {
                    break;
                }
            }
        }
        return result;
    }

    String encrypt(String str, char[] table) {
        if (str == null || "".equals(str) || table == null) {
            throw new RuntimeException("arg str or table is unvalid!");
        }
        String old_table_str = new String(table);
        CustomBase32 customBase64 = new CustomBase32(table);
        customBase64.setCharset(charset);

        String result = customBase64.encode(str);

        // Adding 10 to an even length or 11 to an odd one always leaves an even length, so the
        // later split at length/2 is exact.
        char[] unused_chars = pickUnusedChars(table, result.length() % 2 == 0 ? 10 : 11);

        // 随机位置插入unused_chars
        Random random = new Random();

        for (char tmp : unused_chars) {
            // Positions range from 0 to length-1, so a filler is never placed after the last
            // character.
            int index = random.nextInt(result.length());
            result = result.substring(0, index) + tmp + result.substring(index);
        }

        // pos is 0 to 15; for example, a first character 'a' (97) gives 1, which moves the first
        // alphabet character to the end.
        int pos = result.charAt(0) % 16;

        // 简单打乱
        String _str = old_table_str.substring(0, pos);
        String __str = old_table_str.substring(pos) + _str;
        result = result.substring(0, result.length() / 2) + __str + result.substring(result.length() / 2);
        return result;
    }

    // 加前缀
    String encryptWithPrefix(String str, char[] table) {
        if (str == null || "".equals(str) || table == null) {
            throw new RuntimeException("arg str or table is unvalid!");
        }
        String old_table_str = new String(table);
        CustomBase32 customBase64 = new CustomBase32(table);
        customBase64.setCharset(charset);

        String result = customBase64.encode(str);

        char[] unused_chars = pickUnusedChars(table, result.length() % 2 == 0 ? 10 : 11);

        // 随机位置插入unused_chars
        Random random = new Random();

        for (char tmp : unused_chars) {
            int index = random.nextInt(result.length());
            result = result.substring(0, index) + tmp + result.substring(index);
        }

        // Only the alphabet after its first 8 characters is rotated. The output reads: native
        // prefix, the 8 fixed characters, the first half of the result, the rotated rest of the
        // alphabet, then the second half.
        String _str = old_table_str.substring(0, 8);
        int pos = result.charAt(0) % 16;
        String __str = old_table_str.substring(8);
        String ___str = __str.substring(pos) + __str.substring(0, pos);
        ___str = NDKUtils.get64Bytes4() + _str + result.substring(0, result.length() / 2) + ___str + result.substring(result.length() / 2);
        return ___str;
    }

}
