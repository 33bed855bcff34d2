/*
 * Gson TypeToken capturing LocalResponseO<SoybeanConfig>; EngineImpl.getConfig hands its getType()
 * to the response converter.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.rxjava.response.LocalResponseO;

class ConfigTypeToken extends TypeToken<LocalResponseO<SoybeanConfig>> {

    final EngineImpl engine;

    ConfigTypeToken(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
