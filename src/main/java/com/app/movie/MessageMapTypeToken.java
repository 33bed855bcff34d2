/*
 * Gson type token for a map of string keys to string values. ErrorMessageHandler.load uses it to
 * parse the code-to-message file.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * MessageMapTypeToken<br/>
 * 错误码到提示信息的Map类型<br/>
 */

class MessageMapTypeToken extends TypeToken<Map<String, String>> {

    final ErrorMessageHandler owner;

    MessageMapTypeToken(ErrorMessageHandler owner) {
        this.owner = owner;
    }
}
