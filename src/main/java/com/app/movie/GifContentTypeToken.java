/*
 * Gson TypeToken capturing LocalResponseO<SoybeanGIFContentGather>; EngineImpl.getGifContent hands
 * its getType() to the response converter.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.SoybeanGIFContentGather;
import com.yf.soybean.rxjava.response.LocalResponseO;

class GifContentTypeToken extends TypeToken<LocalResponseO<SoybeanGIFContentGather>> {

    final EngineImpl engine;

    GifContentTypeToken(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
