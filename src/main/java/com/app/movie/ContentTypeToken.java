/*
 * Gson TypeToken capturing LocalResponseS<SoybeanContentInfoPlus>; EngineImpl.getContentInfo hands
 * its getType() to the response converter.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.rxjava.response.LocalResponseS;

class ContentTypeToken extends TypeToken<LocalResponseS<SoybeanContentInfoPlus>> {

    final EngineImpl engine;

    ContentTypeToken(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
