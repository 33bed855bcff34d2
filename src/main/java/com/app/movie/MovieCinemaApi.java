/*
 * Declares the Retrofit endpoints for movie and cinema listings, search, the city list, movie
 * details and showtime plans. Every call is a form-encoded POST to the relative path v1/, and only
 * the type query value and the extra fields differ between calls. All of them send the same client
 * fields (package name, OS, app version, timestamp, sign), and all but the city list add province
 * and city. The Observable return types need an RxJava 2 call adapter on the Retrofit instance
 * that creates this interface.
 */
package com.app.movie;

import com.js.movie.cinema.bean.AllCityInfo;
import com.js.movie.cinema.bean.CinemaPlanInfo;
import com.js.movie.cinema.bean.CinemaSearchInfo;
import com.js.movie.cinema.bean.HomeCinemaInfo;
import com.js.movie.cinema.bean.HomeMovieInfo;
import com.js.movie.cinema.bean.MovieDetailInfo;
import com.js.movie.cinema.bean.MovieSearchInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MovieCinemaApi {

    /**
     * Home movie list; the fields in order are package name, OS name, app version, millisecond
     * timestamp, province, city and the request signature.
     */
    @FormUrlEncoded
    @POST("v1/?type=movie")
    Observable<HomeMovieInfo> fetchHomeMovies(@Field("packageName") String packageName,
                                          @Field("os") String os,
                                          @Field("appVersion") String appVersion,
                                          @Field("timestamp") long timestamp,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("sign") String sign);

    /**
     * Takes the same seven fields as fetchHomeMovies; only the type value differs.
     */
    @FormUrlEncoded
    @POST("v1/?type=cinema")
    Observable<HomeCinemaInfo> fetchHomeCinemas(@Field("packageName") String packageName,
                                          @Field("os") String os,
                                          @Field("appVersion") String appVersion,
                                          @Field("timestamp") long timestamp,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("sign") String sign);


    /**
     * wd carries the search text as an extra form field after sign.
     */
    @FormUrlEncoded
    @POST("v1/?type=movieSearch")
    Observable<MovieSearchInfo> searchMovies(@Field("packageName") String packageName,
                                             @Field("os") String os,
                                             @Field("appVersion") String appVersion,
                                             @Field("timestamp") long timestamp,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("sign") String sign,
                                             @Field("wd") String wd);

    /**
     * Cinema counterpart of searchMovies, with the same eight fields.
     */
    @FormUrlEncoded
    @POST("v1/?type=cinemaSearch")
    Observable<CinemaSearchInfo> searchCinemas(@Field("packageName") String packageName,
                                             @Field("os") String os,
                                             @Field("appVersion") String appVersion,
                                             @Field("timestamp") long timestamp,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("sign") String sign,
                                             @Field("wd") String wd);

    /**
     * This is the only call without province and city, so no location is sent with it.
     */
    @FormUrlEncoded
    @POST("v1/?type=city")
    Observable<AllCityInfo> fetchAllCities(@Field("packageName") String packageName,
                                           @Field("os") String os,
                                           @Field("appVersion") String appVersion,
                                           @Field("timestamp") long timestamp,
                                           @Field("sign") String sign);

    /**
     * movieId is sent as an int form field, which Retrofit writes as its decimal string.
     */
    @FormUrlEncoded
    @POST("v1/?type=movieInfo")
    Observable<MovieDetailInfo> fetchMovieDetail(@Field("packageName") String packageName,
                                             @Field("os") String os,
                                             @Field("appVersion") String appVersion,
                                             @Field("timestamp") long timestamp,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("sign") String sign,
                                             @Field("movieId") int movieId);

    /**
     * Adds movieId and a date string; the date format is whatever the caller passes and is not
     * checked here.
     */
    @FormUrlEncoded
    @POST("v1/?type=cinemaList")
    Observable<CinemaPlanInfo> fetchCinemaPlans(@Field("packageName") String packageName,
                                             @Field("os") String os,
                                             @Field("appVersion") String appVersion,
                                             @Field("timestamp") long timestamp,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("sign") String sign,
                                             @Field("movieId") int movieId,
                                            @Field("date") String date);
}
