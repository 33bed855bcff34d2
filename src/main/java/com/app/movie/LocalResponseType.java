/*
 * Gson type token that captures the raw LocalResponse type and stores the EngineImpl passed to it.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.rxjava.response.LocalResponse;

/**
 * LocalResponseType<br/>
 * LocalResponse的Gson类型<br/>
 */

class LocalResponseType extends TypeToken<LocalResponse>{

    final EngineImpl holder;

    LocalResponseType(EngineImpl holder) {
        this.holder = holder;
    }
}
