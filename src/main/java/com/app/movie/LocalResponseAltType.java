/*
 * Gson type token that captures the raw LocalResponse type for parsing and keeps a reference to
 * its EngineImpl.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.rxjava.response.LocalResponse;

/**
 * LocalResponseAltType<br/>
 * LocalResponse的Gson类型<br/>
 */

class LocalResponseAltType extends TypeToken<LocalResponse> {

    final EngineImpl holder;

    LocalResponseAltType(EngineImpl holder) {
        this.holder = holder;
    }
}
