/*
 * Gson type token for a LocalResponseO that wraps a HomeColumnPageResponse. It keeps the generic
 * argument available at run time for parsing.
 */
package com.app.movie;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.HomeColumnPageResponse;
import com.yf.soybean.rxjava.response.LocalResponseO;

/**
 * HomeColumnPageResponseType<br/>
 * 首页页面<br/>
 */

class HomeColumnPageResponseType extends TypeToken<LocalResponseO<HomeColumnPageResponse>>{

    final EngineImpl holder;

    HomeColumnPageResponseType(EngineImpl holder) {
        this.holder = holder;
    }
}
