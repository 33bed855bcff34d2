package com.app.movie;

import android.content.Context;

import com.js.movie.bean.live.LiveResult;
import com.js.movie.bean.live.LiveVideo;

import io.reactivex.Observable;

/**
 * 直播接口
 */
public interface LiveApi {

    /**
     * 获取直播列表
     */
    Observable<LiveResult> getLive(Context context);

    /**
     * 获取单个直播视频
     */
    Observable<LiveVideo> getLiveVideo(Context context, String videoKey);
}
