/*
 * Gson type token for a LocalResponseO wrapping a SoybeanTabListResult, so the generic argument
 * survives for parsing.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.SoybeanTabListResult;
import com.yf.soybean.rxjava.response.LocalResponseO;

/**
 * SoybeanTabListType<br/>
 * Tab列表<br/>
 */

class SoybeanTabListType extends TypeToken<LocalResponseO<SoybeanTabListResult>>{

    final EngineImpl holder;

    SoybeanTabListType(EngineImpl holder) {
        this.holder = holder;
    }
}
