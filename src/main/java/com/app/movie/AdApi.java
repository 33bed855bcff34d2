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
     * 上报已安装应用列表（名称以 | 分隔），响应为用户画像
     */
    Observable<ResponseBody> reportApps(String apps);
}
