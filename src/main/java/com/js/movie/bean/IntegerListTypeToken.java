/*
 * Captures List<Integer> as a Gson TypeToken and holds the AdInfo it is given.
 */
package com.js.movie.bean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken extends TypeToken<List<Integer>> {
    final AdInfo adInfo;

    IntegerListTypeToken(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
