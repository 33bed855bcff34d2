/*
 * Gson type token for the raw LocalResponse type, used for parsing. It holds a reference to the
 * EngineImpl that created it.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.rxjava.response.LocalResponse;

/**
 * LocalResponseSecondType<br/>
 * LocalResponse的Gson类型<br/>
 */

class LocalResponseSecondType extends TypeToken<LocalResponse> {

    final EngineImpl holder;

    LocalResponseSecondType(EngineImpl holder) {
        this.holder = holder;
    }
}
