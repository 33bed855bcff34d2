/*
 * A process-wide singleton that shows a toast for a server status error. A message looked up
 * locally by status code is preferred over the server's own text. The code-to-message map is read
 * from the asset config/code.json on first use and kept in memory.
 */
package com.app.movie;

import android.app.Activity;
import android.content.Context;

import com.coder.mario.android.utils.AssetsUtil;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.js.movie.util.ToastUtils;

import java.util.Map;

/**
 * ErrorMessageHandler<br/>
 * 错误状态处理，单纯的Toast<br/>
 */

public class ErrorMessageHandler {

    private ErrorMessageHandler() {
    }

    private static ErrorMessageHandler instance;

    public static synchronized ErrorMessageHandler getInstance() {
        if (instance == null) {
            synchronized (ErrorMessageHandler.class) {
                if (instance == null) {
                    instance = new ErrorMessageHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Loads lazily. If parsing leaves the map null, load runs again on the next call.
     */
    private Map<String, String> getMessages(Context context) {
        if (messages == null) {
            load(context);
        }
        return messages;
    }

    private Map<String, String> messages;

    /**
     * Replaces the map each time it is called. The JSON must be an object with string keys and
     * string values.
     */
    public void load(Context context) {
        String json = AssetsUtil.read(context, "config/code.json");
        messages = com.yf.soybean.GlobalFlags.getInstance().getGson().<Map<String, String>>fromJson(json, new MessageMapTypeToken(this).getType());
    }

    public void handleError(Activity activity, IllegalStatusException error) {
        if (activity == null || error == null) {
            return;
        }
        final Map<String, String> messages = getMessages(activity);
        if (messages == null) {
            return;
        }
        final int code = error.getLocalStatus();
        String msg = error.getLocalMessage();
        // Status 2000 never shows a toast, even when a message exists for it.
        if (2000 == code) {
            return;
        }
        // Keys are decimal strings, so status 404 looks up "404". A match replaces the server
        // message, and a null or blank final message shows nothing.
        if (messages.containsKey(String.valueOf(code))) {
            msg = messages.get(String.valueOf(code));
        }
        if (msg != null && msg.trim().length() > 0) {
            ToastUtils.show(msg);
        }
    }
}
