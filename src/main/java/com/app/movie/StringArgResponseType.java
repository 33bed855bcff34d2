/*
 * Gson TypeToken for the raw LocalResponse type; EngineImpl.reportColumn uses its getType() when
 * parsing responses.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.rxjava.response.LocalResponse;

class StringArgResponseType extends TypeToken<LocalResponse> {

    final EngineImpl engine;

    StringArgResponseType(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
