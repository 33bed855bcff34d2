package com.app.movie;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 自有广告接口（ServerConfig.apiUrl）
 */
public interface AdApiService {

    /**
     * 广告位内容 YrAdInfoResult（加密响应），带上用户画像
     */
    @FormUrlEncoded
    @POST("api/v6/ad/info")
    Observable<ResponseBody> getAdInfo(
            @Field("app_id") int appId,
            @Field("portrait") String userFeature,
            @Field("portrait_key") String userFeatureKey,
            @Field("custom") String userCustom);

    /**
     * 广告统计，地址由广告数据给出
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getAdStat(
            @Field("sign") String sign,
            @Field("timestamp") String timestamp,
            @Url String statUrl);

    /**
     * 自有广告位配置 YrAdConfigResult（加密响应）
     */
    @GET("api/v6/ad/config")
    Observable<ResponseBody> getAdConfig();

    /**
     * 广告统计上报（明文 JSON 响应）
     */
    @FormUrlEncoded
    @POST("api/v6/ad/statistic")
    Observable<ResponseBody> reportStatistic(@Field("data") String json);

    /**
     * 上报已安装应用，返回用户画像（明文 JSON，画像在 data 中）
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> reportApps(@Url String url, @Field("apps") String apps);
}
