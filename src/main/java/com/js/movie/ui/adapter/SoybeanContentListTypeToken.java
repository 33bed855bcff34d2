/*
 * Captures the generic type List<SoybeanContentInfoPlus> so Gson can deserialize JSON into that
 * list type; the adapter reference is only stored.
 */
package com.js.movie.ui.adapter;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

import java.util.List;

class SoybeanContentListTypeToken extends TypeToken<List<SoybeanContentInfoPlus>> {
    final HomePagerAdapter adapter;

    SoybeanContentListTypeToken(HomePagerAdapter adapter) {
        this.adapter = adapter;
    }
}
