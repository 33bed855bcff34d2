/*
 * Gson TypeToken capturing LocalResponseO<HomeColumnPageResponse>; EngineImpl.getColumnPageByName
 * hands its getType() to the response converter for parsing.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.HomeColumnPageResponse;
import com.yf.soybean.rxjava.response.LocalResponseO;

class ColumnPageTypeToken extends TypeToken<LocalResponseO<HomeColumnPageResponse>> {

    final EngineImpl engine;

    ColumnPageTypeToken(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
