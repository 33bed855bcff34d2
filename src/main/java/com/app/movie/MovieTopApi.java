/*
 * Declares two form-encoded POST calls for top-list data under app/android_v3.2. Both return the
 * raw ResponseBody, so callers must parse or decrypt it themselves.
 */
package com.app.movie;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MovieTopApi {

    /**
     * The Java parameter appv is sent under the os_version key and appVersion under app_version;
     * last_ts is an int here.
     */
    @FormUrlEncoded
    @POST("app/android_v3.2/getTopHead.php")
    io.reactivex.Observable<ResponseBody> getTopHead(
            @Field("os") String os,
            @Field("os_version") String appv,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("last_ts") int last_ts,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("is_sim") int is_sim
    );

    /**
     * Paging uses size and current_page; wcid and filter_id are passed through exactly as given.
     */
    @FormUrlEncoded
    @POST("app/android_v3.2/getTopList.php")
    io.reactivex.Observable<ResponseBody> getTopList(
            @Field("os") String os,
            @Field("os_version") String appv,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("wcid") int wcid,
            @Field("size") int size,
            @Field("current_page") int currentPage,
            @Field("filter_id") int filterId,
            @Field("device_id") String device,
            @Field("device_type") String phone,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator
    );
}
