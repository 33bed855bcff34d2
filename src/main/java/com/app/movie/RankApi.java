package com.app.movie;

import com.js.movie.bean.RankCardResult;
import com.js.movie.bean.RankVideosResult;

import io.reactivex.Observable;

/**
 * 排行榜接口
 */
public interface RankApi {

    /**
     * 排行榜卡片列表
     */
    Observable<RankCardResult> getRankCards(int type);

    /**
     * 排行榜视频列表
     */
    Observable<RankVideosResult> getRankVideos(int cardId, int type, int adapterSubscribed);
}
