/*
 * Parses an HTTP response body with Gson into the configured type. It serves both as a Retrofit
 * converter and as an RxJava mapping step, and apply simply delegates to convert.
 */
package com.app.movie;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import io.reactivex.functions.Function;
import retrofit2.Converter;

/**
 * JsonResponseConverter<br/>
 * 按Gson解析响应体<br/>
 */

public class JsonResponseConverter<T> implements Converter<ResponseBody, T>, Function<ResponseBody, T> {

    private Gson gson;
    private Type type;

    public JsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody rawValue) {
        return parse(rawValue, type);
    }

    @Override
    public T apply(ResponseBody rawValue) {
        return convert(rawValue);
    }

    /**
     * Returns null instead of throwing in three cases: a null body, a body that is empty or only
     * whitespace, and an IOException while reading, which is logged.
     */
    private T parse(ResponseBody body, Type theType) {
        if (body == null) {
            return null;
        }
        try {
            String value = body.string();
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
