/*
 * Converts strings to and from a 32-symbol text form. Encoding turns the string's bytes in the set
 * charset (UTF-8 unless changed) into a bit array read most significant bit first, then maps each
 * 5-bit group to an alphabet character; decoding reverses this through the charIndex lookup.
 * charIndex must be built from the same alphabet the text was encoded with, or decoding will not
 * invert encoding. For example, the single byte 'A' (01000001) splits into the groups 01000 and
 * 00100, the second padded with two zero bits, and with the default table these become 'i' then
 * 'e'.
 */
package com.qy.enc;

import java.nio.charset.Charset;

class CustomBase32 {

    /**
     * Single-bit masks where index j selects bit j counted from the least significant; the loops
     * pair it with array offset 7-j or 4-j to keep most-significant-first order.
     */
    private static int[] bitMasks = {1, 2, 4, 8, 16, 32, 64, 128};
    private char[] alphabet = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g',

            'h', 'i', 'j', 'k', 'l', 'm', 'n',

            'o', 'p', 'q', 'r', 's', 't', 'u',

            'v', 'w', 'x', 'y', 'z', '0', '1',

            '2', '3', '_', '-'};

    /**
     * Reverse lookup from character code to alphabet position; characters outside the alphabet
     * stay 0 and so decode as position 0, and a character code of 256 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] charIndex = new int[256];

    private Charset charset = Charset.forName("UTF-8");

    /**
     * constructor using the default table
     */
    CustomBase32() {
        for (int i = 0; i < alphabet.length; ++i) {
            charIndex[alphabet[i]] = i;
        }
    }

    /**
     * constructor using a custom table
     *
     * @param original_table new charset table
     */
    CustomBase32(char[] original_table) {
        // Up to 64 entries are accepted, but encoding only produces positions 0 to 31, so a table
        // shorter than 32 can throw on encode; when a character appears twice, its later position
        // wins in charIndex.
        if (original_table == null || original_table.length > 64) {
            throw new RuntimeException("original_table is null or original_table's length longer than 64,is unvalid");
        }
        alphabet = original_table;
        for (int i = 0; i < original_table.length; ++i) {
            charIndex[original_table[i]] = i;
        }
    }

    /**
     * encode string
     *
     * @param str what to encode
     * @return base32 string
     */
    String encode(String str) {
        if (str == null || "".equals(str)) {
            throw new RuntimeException("arg str:" + str + " is unvalid");
        }
        return encodeBytes(str.getBytes(charset));
    }

    String encodeBytes(byte[] bytes) {
        if (bytes == null) {
            throw new RuntimeException("arg str is null!!");
        }
        boolean[] tmp = new boolean[bytes.length * 8];
        // Output length is the bit count divided by 5, rounded up: 2 bytes give 16 bits and 4
        // characters, with the last group padded by zero bits.
        char[] chars = new char[tmp.length % 5 == 0 ? (tmp.length / 5) : (tmp.length / 5) + 1];

        for (int i = 0; i < bytes.length; ++i) {//byte to bits
            for (int j = 0; j < 8; ++j) {
                if ((bytes[i] & bitMasks[j]) != 0) {
                    tmp[i * 8 + 7 - j] = true;
                } else {
                    tmp[i * 8 + 7 - j] = false;
                }
            }
        }
        for (int i = 0; i < chars.length; ++i) {// 5 bits to 1 char
            int index = 0;
            for (int j = 0; j < 5; ++j) {
                int pos = i * 5 + 4 - j;
                // Bits past the end of the data count as zero, which pads the final group.
                if (pos < tmp.length && tmp[i * 5 + 4 - j]) {
                    index |= bitMasks[j];
                }
            }
            chars[i] = alphabet[index];
        }
        return new String(chars);
    }

    /**
     * decode char[] to origin String use table
     */
    String decodeChars(char[] chars) {
        if (chars == null) {
            throw new RuntimeException("arg str is null!!");
        }
        boolean[] tmp = new boolean[chars.length * 5];
        // Rounds down, so the zero pad bits added by encoding are dropped: 4 characters give 20
        // bits and therefore 2 bytes.
        byte[] bytes = new byte[tmp.length / 8];

        for (int i = 0; i < chars.length; ++i) {//char 2 5bits
            int _q = charIndex[chars[i]];
            for (int j = 0; j < 5; ++j) {
                if ((bitMasks[j] & _q) != 0) {
                    tmp[i * 5 + 4 - j] = true;
                } else {
                    tmp[i * 5 + 4 - j] = false;
                }
            }
        }

        for (int i = 0; i < bytes.length; ++i) {//8bit to byte

            byte _byte = 0;
            for (int j = 0; j < 8; ++j) {
                if (tmp[i * 8 + 7 - j]) {
                    _byte |= bitMasks[j];
                }
            }
            bytes[i] = _byte;
        }
        return new String(bytes, charset);
    }

    /**
     * 设置编码格式，默认是utf-8
     */
    void setCharset(Charset charset) {
        this.charset = charset;
    }

    String decode(String str) {
        if (str == null || "".equals(str)) {
            throw new RuntimeException("arg str:" + str + " is unvalid");
        }
        return decodeChars(str.toCharArray());
    }

}
