/*
 * An RxJava mapping step that turns an encrypted HTTP response body into an object of the
 * configured type. The body text is decrypted with EncryptionManager.decryptOld and then parsed by
 * Gson.
 */
package com.app.movie;

import com.google.gson.Gson;
import com.qy.enc.EncryptionManager;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import io.reactivex.functions.Function;

/**
 * EncryptedJsonResponseConverter<br/>
 * 先解密响应体，再按Gson解析<br/>
 */

public class EncryptedJsonResponseConverter<T> implements Function<ResponseBody, T> {

    private Gson gson;
    private Type type;

    public EncryptedJsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T apply(ResponseBody rawValue) {
        return parse(rawValue, type);
    }

    /**
     * Returns null in three cases: a null body, decrypted text that is null or only whitespace,
     * and an IOException while reading the body, which is logged.
     */
    private T parse(ResponseBody body, Type theType) {
        if (body == null) {
            return null;
        }
        try {
            String value = EncryptionManager.decryptOld(body.string());
            if (value != null && value.trim().length() > 0) {
                return gson.fromJson(value, theType);
            }
            return null;
        } catch (IOException e) {
            ErrorLogger.log(e);
            return null;
        }

    }
}
