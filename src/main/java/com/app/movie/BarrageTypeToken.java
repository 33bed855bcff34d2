/*
 * Gson TypeToken capturing LocalResponseO<SoybeanBarrageDataInfo>; EngineImpl.getBarrageData hands
 * its getType() to the response converter.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.SoybeanBarrageDataInfo;
import com.yf.soybean.rxjava.response.LocalResponseO;

class BarrageTypeToken extends TypeToken<LocalResponseO<SoybeanBarrageDataInfo>> {

    final EngineImpl engine;

    BarrageTypeToken(EngineImpl engine) {
        super();
        this.engine = engine;
    }
}
