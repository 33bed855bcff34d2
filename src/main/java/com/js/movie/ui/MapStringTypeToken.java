/*
 * A Gson type token for a Map of String to String, made by subclassing. The VideoHolder passed in
 * is kept but never read by this class.
 */
package com.js.movie.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapStringTypeToken extends TypeToken<Map<String, String>> {
	final DownloadingVideoActivity.VideoHolder holder;
	MapStringTypeToken(DownloadingVideoActivity.VideoHolder holder){
		this.holder = holder;
	}
    // use TypeToken to save type args
}
