/*
 * Thin static wrappers over EncryptionManager. The two typed decrypt helpers return null on empty
 * input or on any exception, logging the exception first. The plain encrypt and decrypt methods
 * pass calls straight through and let exceptions propagate.
 */
package com.js.movie.util;

import android.text.TextUtils;

import com.app.movie.ErrorLogger;
import com.qy.enc.EncryptionManager;

import okhttp3.ResponseBody;

public class CryptoUtils {
    public static <T> T decryptResponseBody(ResponseBody body, Class<T> clazz) {
        if (body == null)
            return null;
        try {
            // ResponseBody.string() reads the whole body. A read failure is handled by the same
            // catch as a decryption failure.
            String encrypted = body.string();
            return EncryptionManager.decrypt(encrypted, clazz);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public static <T> T decryptToClass(String encrypted, Class<T> clazz) {
        if (TextUtils.isEmpty(encrypted))
            return null;
        try {
            return EncryptionManager.decrypt(encrypted, clazz);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public static String encrypt(String raw) {
        return EncryptionManager.encrypt(raw);
    }

    public static String decrypt(String encrypted) {
        return EncryptionManager.decrypt(encrypted);
    }
}
