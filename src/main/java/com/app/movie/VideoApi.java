package com.app.movie;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 影片接口（ServerConfig.apiUrl）。参数经 par 加密发送，响应体为加密文本，由 MovieDataSource 解密
 */
public interface VideoApi {

    @FormUrlEncoded
    @POST("app/android_v3.2/getVideoDes.php")
    Observable<ResponseBody> getVideoDes(
            @Field("os") String os,
            @Field("os_version") String osVersion,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("id") String videoId,
            @Field("name") String videoName,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("is_sim") int isSim,
            @Field("ip_type") int ipType);

    @FormUrlEncoded
    @POST("app/android_v3.2/parseVideo.php")
    Observable<ResponseBody> parseVideo(
            @Field("os") String os,
            @Field("os_version") String osVersion,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("id") String vid,
            @Field("source") String osId,
            @Field("is_sim") int isSim,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("index") String index,
            @Field("failed") String failed,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("ip_type") int ipType,
            @Field("web") int web);

    @FormUrlEncoded
    @POST("app/android_v3.2/parseVideo.php")
    Observable<ResponseBody> parseVideoRetry(
            @Field("os") String os,
            @Field("os_version") String osVersion,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("id") String vid,
            @Field("is_sim") int isSim,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("index") String index,
            @Field("failed") String failed,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("ip_type") int ipType,
            @Field("web") int web);

    @FormUrlEncoded
    @POST("app/android_v3.2/parseVideo.php")
    Observable<ResponseBody> parseVideoWithIndex(
            @Field("os") String os,
            @Field("os_version") String osVersion,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("id") String vid,
            @Field("index") String index,
            @Field("is_sim") int isSim,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("channel_index") int channelIndex,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("ip_type") int ipType);

    @FormUrlEncoded
    @POST("app/android_v3.2/getPlayInfo.php")
    Observable<ResponseBody> getPlayInfo(
            @Field("os") String os,
            @Field("os_version") String osVersion,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("id") String vid,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("is_sim") int isSim,
            @Field("ip_type") int ipType);

    @FormUrlEncoded
    @POST("app/android_v3.2/getDownloadInfo.php")
    Observable<ResponseBody> getDownloadInfo(
            @Field("id") String vid,
            @Field("index") String index,
            @Field("app_version") String appVersion,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("is_sim") int isSim,
            @Field("ip_type") int ipType);

    @FormUrlEncoded
    @POST("app/android_v3.2/getDepotList.php")
    Observable<ResponseBody> getSubjectList(
            @Field("os") String os,
            @Field("os_version") String osVersion,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long lastTs,
            @Field("sign") String sign,
            @Field("type") String type,
            @Field("area") String area,
            @Field("year") String year,
            @Field("cid") int cid,
            @Field("current_page") int page,
            @Field("operator") String operator,
            @Field("ip_type") int ipType);

    @FormUrlEncoded
    @POST("app/android_v3.2/reportError.php")
    Observable<ResponseBody> reportError(
            @Field("id") String vid,
            @Field("index") String index,
            @Field("position") long position,
            @Field("flag") String flag);
}
