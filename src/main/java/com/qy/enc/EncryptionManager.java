/*
 * Static entry points for the app's string encoding and encryption. The key getters forward to
 * native NDKUtils, the normal methods wrap CustomBase64 and CustomBase32 with their default
 * tables, and encrypt and encryptOld pair a native 64-character table with a native 32-character
 * alphabet for TableCipher. decrypt and decryptOld undo payloads through ResponseEncrypt, and one
 * decrypt overload also maps the resulting JSON into a class through Gson. Every method that takes
 * text returns null for null or empty input, and logs any exception to ErrorLogger and returns
 * null instead of throwing, so callers must treat null as failure.
 */
package com.qy.enc;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.app.movie.ErrorLogger;

import java.util.Random;

public class EncryptionManager {

    /**
     * Each getVideoKey variant returns the matching native key string for the given Context
     * unchanged.
     */
    public static String getVideoKey(Context context) {
        return NDKUtils.getQyKey(context);
    }

    public static String getVideoKey1(Context context) {
        return NDKUtils.getQyKey1(context);
    }

    public static String getVideoKey2(Context context) {
        return NDKUtils.getQyKey2(context);
    }

    public static String getVideoKey3(Context context) {
        return NDKUtils.getQyKey3(context);
    }

    public static String getVideoKey4(Context context) {
        return NDKUtils.getQyKey4(context);
    }

    public static String getVideoKey5(Context context) {
        return NDKUtils.getQyKey5(context);
    }

    public static String getVideoKey6(Context context) {
        return NDKUtils.getQyKey6(context);
    }

    public static String getVideoKey7(Context context) {
        return NDKUtils.getQyKey7(context);
    }

    public static String getVideoKey8(Context context) {
        return NDKUtils.getQyKey8(context);
    }

    public static String normalEncode64(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return new CustomBase64().encode(text);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    public static String normalDecode64(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return new CustomBase64().decode(text);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Uses the default 32-character alphabet on both sides, so output of this method decodes with
     * normalDecode32.
     */
    public static String normalEncode32(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return new CustomBase32().encode(text);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    public static String normalDecode32(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return new CustomBase32().decode(text);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * The 64-character string becomes the TableCipher's pool of filler characters, while the
     * 32-character string is the alphabet the text is encoded with and is written into the
     * ciphertext itself.
     */
    public static String encryptOld(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                char[] table;
                char[] key2;
                // nextInt(4) yields 0 to 3, and each case pairs 64-character source n with
                // 32-character source 5-n.
                switch (new Random().nextInt(4)) {
                    case 0:
                        table = NDKUtils.get64Bytes1().toCharArray();
                        key2 = NDKUtils.get32Bytes4().toCharArray();
                        break;
                    case 1:
                        table = NDKUtils.get64Bytes2().toCharArray();
                        key2 = NDKUtils.get32Bytes3().toCharArray();
                        break;
                    case 2:
                        table = NDKUtils.get64Bytes3().toCharArray();
                        key2 = NDKUtils.get32Bytes2().toCharArray();
                        break;
                    case 3:
                        table = NDKUtils.get64Bytes4().toCharArray();
                        key2 = NDKUtils.get32Bytes1().toCharArray();
                        break;
                    default:
                        // never
                        RandomTableGenerator generator = new RandomTableGenerator();
                        key2 = generator.generate(new Random(), 32);
                        table = generator.generate(new Random(), 64);
                        break;
                }
                TableCipher cipher = new TableCipher(table);
                return cipher.encrypt(text, key2);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Expects the first 64 characters to be a CustomBase64 table for the rest of the text; a
     * shorter string throws inside and yields null.
     */
    public static String decryptOld(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return ResponseEncrypt.decodeWithTable(text);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Makes the same table choice as encryptOld, but the output also starts with the fixed
     * get64Bytes4 string and the first 8 alphabet characters (see TableCipher.encryptWithPrefix).
     */
    public static String encrypt(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                char[] table;
                char[] key2;
                switch (new Random().nextInt(4)) {
                    case 0:
                        table = NDKUtils.get64Bytes1().toCharArray();
                        key2 = NDKUtils.get32Bytes4().toCharArray();
                        break;
                    case 1:
                        table = NDKUtils.get64Bytes2().toCharArray();
                        key2 = NDKUtils.get32Bytes3().toCharArray();
                        break;
                    case 2:
                        table = NDKUtils.get64Bytes3().toCharArray();
                        key2 = NDKUtils.get32Bytes2().toCharArray();
                        break;
                    case 3:
                        table = NDKUtils.get64Bytes4().toCharArray();
                        key2 = NDKUtils.get32Bytes1().toCharArray();
                        break;
                    default:
                        // never
                        RandomTableGenerator generator = new RandomTableGenerator();
                        key2 = generator.generate(new Random(), 32);
                        table = generator.generate(new Random(), 64);
                        break;

                }
                TableCipher cipher = new TableCipher(table);
                return cipher.encryptWithPrefix(text, key2);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Returns null both when decryption fails and when Gson cannot map the JSON to tClass, since
     * both errors land in the same catch.
     */
    public static <T> T decrypt(String text, Class<T> tClass) {
        if (!TextUtils.isEmpty(text)) {
            try {
                String json = ResponseEncrypt.decodeWithLengthPrefix(text);
                return new Gson().fromJson(json, tClass);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Returns the decrypted JSON text as is, without parsing it.
     */
    public static String decrypt(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return ResponseEncrypt.decodeWithLengthPrefix(text);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }
}
