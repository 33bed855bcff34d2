/*
 * Decodes payloads: decodeWithLengthPrefix recovers a 64-character CustomBase64 table split
 * between the front and the back of the string, decodes the middle part, then DES-decrypts it with
 * the native getQyKey5 key. decodeWithTable instead reads the table from the first 64 characters
 * only. desEncode and desDecode are inverse helpers that carry DES bytes as Android Base64 text
 * without padding.
 */
package com.qy.enc;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ResponseEncrypt {

    private static byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0,};

    ResponseEncrypt() {
    }

    public static String desEncode(String text, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec iv = new IvParameterSpec(ResponseEncrypt.iv);

        // key.getBytes() uses the platform default charset, and the bare "DES" transformation
        // leaves mode and padding to the provider's defaults.
        SecretKeySpec key_spec = new SecretKeySpec(key.getBytes(), "DES");

        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, key_spec, iv);


        // NO_PADDING alone leaves line wrapping on, so long results contain newline characters.
        return Base64.encodeToString(cipher.doFinal(text.getBytes()), Base64.NO_PADDING);
    }


    public static String desDecode(String data, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec iv = new IvParameterSpec(ResponseEncrypt.iv);

        SecretKeySpec key_spec = new SecretKeySpec(key.getBytes(), "DES");

        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key_spec, iv);

        byte[] base64_data = Base64.decode(data, Base64.NO_PADDING);

        byte[] result = cipher.doFinal(base64_data);

        return new String(result);
    }

    static String decodeWithTable(String encode_str) {
        if (encode_str == null || "".equals(encode_str)) {
            throw new RuntimeException("arg str is unvalid!");
        }
        // Characters 0 to 63 are the CustomBase64 alphabet and everything after them is payload;
        // strings shorter than 64 throw StringIndexOutOfBoundsException.
        char[] table = encode_str.substring(0, 64).toCharArray();

        CustomBase64 custom_b = new CustomBase64(table);

        String text = encode_str.substring(64, encode_str.length());
        return custom_b.decode(text);
    }


    static String decodeWithLengthPrefix(String encode_str) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (TextUtils.isEmpty(encode_str) || encode_str.length() <= 64) {
            throw new RuntimeException("arg str is unvalid!");
        }
        // The first two characters are a decimal count n. The table is the n characters after them
        // plus the last 64-n characters, and the payload lies between. Example: with n=10 and
        // length 200, the table comes from positions 2 to 11 and 146 to 199, and the payload is
        // positions 12 to 145 (134 characters).
        int prefix = Integer.parseInt(encode_str.substring(0, 2));
        char[] table = (encode_str.substring(2, prefix + 2)
                + encode_str.substring(encode_str.length() + prefix - 64)).toCharArray();

        String text = encode_str.substring(prefix + 2, encode_str.length() + prefix - 64);

        // odd-length payloads use the reversed table
        if (text.length() % 2 == 1) {
            // Reverses in place by swapping from both ends: entry 0 trades with 63, and the loop
            // ends after 31 trades with 32.
            for (int i = 0, j = table.length - 1; i <= j; ++i, --j) {
                char c = table[i];
                table[i] = table[j];
                table[j] = c;
            }
        }

        CustomBase64 custom_b = new CustomBase64(table);
        text = custom_b.decode(text);

        // The Base64-decoded text is DES-decrypted with the native getQyKey5 key; a wrong key or
        // damaged text surfaces as one of the declared exceptions.
        String key5 = NDKUtils.getQyKey5(null);
        String rawJson = ResponseEncrypt.desDecode(text, key5);

        return rawJson;
    }
}
