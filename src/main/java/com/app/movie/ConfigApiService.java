package com.app.movie;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;

/**
 * 配置接口（ServerConfig.cfgUrl），响应体为加密文本，由 ConfigRepository 解密
 */
public interface ConfigApiService {

    /**
     * 应用配置 ConfigResult
     */
    @GET("api/v6/config")
    Observable<ResponseBody> getConfig();

    /**
     * 第三方广告位配置 AdConfigResult
     */
    @GET("api/v6/adConfig")
    Observable<ResponseBody> getAdConfig();
}
