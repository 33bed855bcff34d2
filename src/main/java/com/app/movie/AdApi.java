package com.app.movie;

import com.js.movie.bean.YrAdConfigResult;
import com.js.movie.bean.YrAdInfoResult;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * 自有广告
 */
public interface AdApi {

    Observable<YrAdInfoResult> getAdInfo(int appId);

    Observable<ResponseBody> getAdStat(String statUrl);

    Observable<YrAdConfigResult> getAdConfig();

    /**
     * 上报自有广告的请求、展示、点击、下载统计（JSON 数组），响应为明文 JSON，data.code 大于 0 为成功
     */
    Observable<ResponseBody> reportStatistic(String json);

    /**
     * 上报已安装应用列表（名称以 | 分隔），响应为用户画像
     */
    Observable<ResponseBody> reportApps(String apps);
}
