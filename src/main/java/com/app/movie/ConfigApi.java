package com.app.movie;

import com.js.movie.bean.AdConfigResult;
import com.js.movie.bean.ConfigResult;

import io.reactivex.Observable;

/**
 * 远程配置
 */
public interface ConfigApi {

    /**
     * 应用配置（开关、升级、分享、参数、底部栏）
     */
    Observable<ConfigResult> getConfig();

    /**
     * 第三方广告位配置（开屏、贴片、插屏…）
     */
    Observable<AdConfigResult> getAdConfig();
}
