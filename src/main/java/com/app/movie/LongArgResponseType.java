/*
 * Gson TypeToken for the raw LocalResponse type; EngineImpl.deleteRecord uses its getType() when
 * parsing responses.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.rxjava.response.LocalResponse;

class LongArgResponseType extends TypeToken<LocalResponse> {

    final EngineImpl engine;

    LongArgResponseType(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
