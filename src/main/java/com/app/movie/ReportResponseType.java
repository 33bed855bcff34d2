/*
 * Gson TypeToken for the raw LocalResponse type; EngineImpl.removeTag uses its getType() when
 * parsing responses.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.rxjava.response.LocalResponse;

class ReportResponseType extends TypeToken<LocalResponse> {

    final EngineImpl engine;

    ReportResponseType(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
