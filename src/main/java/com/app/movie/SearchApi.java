package com.app.movie;

import android.content.Context;

import com.js.movie.bean.search.SKeys;
import com.js.movie.bean.search.SResult;

import io.reactivex.Observable;

/**
 * 搜索接口
 */
public interface SearchApi {

    /**
     * 获取搜索结果
     */
    Observable<SResult> getSearchResult(Context context);

    /**
     * 按 data_key 获取搜索结果
     */
    Observable<SResult> searchKeyword(Context context, String data_key);

    /**
     * 按关键词获取联想结果
     */
    Observable<SKeys> getSearchKeys(Context context, String keyword);
}
