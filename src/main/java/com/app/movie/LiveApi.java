package com.app.movie;

import android.content.Context;

import com.js.movie.bean.live.LiveResult;
import com.js.movie.bean.live.LiveVideo;

import io.reactivex.u2ce;

/**
 * 直播接口
 */
public interface LiveApi {

    /**
     * 获取直播列表
     */
    u2ce<LiveResult> getLive(Context context);

    /**
     * 获取单个直播视频
     */
    u2ce<LiveVideo> getLiveVideo(Context context, String videoKey);
}
