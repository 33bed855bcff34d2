package com.app.movie;

import android.content.Context;

import com.js.movie.bean.CardBean;
import com.js.movie.bean.CardInfoResult;
import com.js.movie.bean.LikeResult;
import com.js.movie.bean.channel.CResult;

import io.reactivex.Observable;

/**
 * 卡片相关接口
 */
public interface CardApi {

    /**
     * 获取卡片信息
     */
    Observable<CardInfoResult> getCardInfo(Context context);

    /**
     * 分页获取卡片
     */
    Observable<CardBean> getCard(Context context, int size, long cursor);

    /**
     * 按 key 获取卡片
     */
    Observable<CardBean> getCardByKey(Context context, String data_key);

    /**
     * 获取喜欢结果
     */
    Observable<LikeResult> fetchLike(boolean isNextPage);

    /**
     * 获取频道结果
     */
    Observable<CResult> getChannels(Context context);

    /**
     * 获取分类结果
     */
    Observable<CResult> getCategories(Context context);
}
