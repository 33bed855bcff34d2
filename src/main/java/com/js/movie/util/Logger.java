package com.js.movie.util;

import android.util.Log;

/**
 * 按类名打标签的日志
 */
public class Logger {

    private final String tag;

    public Logger(Class<?> type) {
        tag = type.getSimpleName();
    }

    public void verbose(String message) {
        Log.v(tag, String.valueOf(message));
    }

    public void debug(Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public void info(String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void error(Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
