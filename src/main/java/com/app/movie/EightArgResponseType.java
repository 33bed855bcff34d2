/*
 * Gson TypeToken for the raw LocalResponse type; EngineImpl.submitRecord uses its getType() when
 * parsing responses.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.rxjava.response.LocalResponse;

class EightArgResponseType extends TypeToken<LocalResponse> {

    final EngineImpl engine;

    EightArgResponseType(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
