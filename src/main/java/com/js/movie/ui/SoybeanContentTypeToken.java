/*
 * Gson TypeToken subclass that captures List<SoybeanContentInfoPlus> as a generic type so Gson can
 * deserialize such lists; it also holds a VideoDesActivity.
 */
package com.js.movie.ui;

import com.google.gson.reflect.TypeToken;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

import java.util.List;

class SoybeanContentTypeToken extends TypeToken<List<SoybeanContentInfoPlus>>{

    final VideoDesActivity activity;

    SoybeanContentTypeToken(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }
}
