/*
 * Declares three form-encoded POST calls under app/android_v3.2, for topic lists, topic videos and
 * topic types, each returning an undecoded ResponseBody. All three share the os, os_version,
 * app_version, timestamp, last_ts, sign, device_id, device_type, is_sim and operator fields, and
 * last_ts is a long in each.
 */
package com.app.movie;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TopicApi {
    /**
     * Pages by current_page and size within the topic passed as id; the Java parameter page maps
     * to current_page.
     */
    @FormUrlEncoded
    @POST("app/android_v3.2/getTopicList.php")
    io.reactivex.Observable<ResponseBody> getTopicList(
            @Field("os") String os,
            @Field("os_version") String appv,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("current_page") int page,
            @Field("id") int topicId,
            @Field("size") int size,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator
    );

    /**
     * id is a long here, while getTopicList sends its id as an int.
     */
    @FormUrlEncoded
    @POST("app/android_v3.2/getTopicVod.php")
    io.reactivex.Observable<ResponseBody> getTopicVod(
            @Field("os") String os,
            @Field("os_version") String appv,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("id") long id,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator
    );

    /**
     * Takes only the shared fields, with no id and no paging.
     */
    @FormUrlEncoded
    @POST("app/android_v3.2/getTopicType.php")
    io.reactivex.Observable<ResponseBody> getTopicType(
            @Field("os") String os,
            @Field("os_version") String appv,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator
    );

}
