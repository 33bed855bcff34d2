/*
 * Implements MovieCinemaService by building the shared request fields and calling the matching
 * MovieCinemaApi method, returning its Observable unchanged. Each method reads the app version
 * name and package name from AppContext, takes the current time in milliseconds, signs the version
 * plus timestamp, and reads province and city from preferences. No request is sent here;
 * subscribing to the returned Observable is what runs it.
 */
package com.app.movie;

import com.js.movie.cinema.bean.AllCityInfo;
import com.js.movie.cinema.bean.CinemaPlanInfo;
import com.js.movie.cinema.bean.CinemaSearchInfo;
import com.js.movie.cinema.bean.HomeCinemaInfo;
import com.js.movie.cinema.bean.HomeMovieInfo;
import com.js.movie.cinema.bean.MovieDetailInfo;
import com.js.movie.cinema.bean.MovieSearchInfo;
import com.js.movie.cinema.ui.CitySelectActivity;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.SignUtil;

import io.reactivex.Observable;

public class MovieCinemaRepository extends BaseRepository implements MovieCinemaService {

    /**
     * Field initializers run after the super constructor, so the inherited retrofit built for
     * UrlType.API must already be set when super returns.
     */
    private MovieCinemaApi api = retrofit.create(MovieCinemaApi.class);

    public MovieCinemaRepository() {
        super(UrlType.API);
    }

    @Override
    public Observable<HomeMovieInfo> getHomeMovies() {
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        // One read feeds both the signed string and the timestamp field, so the two always match;
        // for version 1.0 at time 1000, the signed input starts with 1.01000 and ends with the
        // fixed suffix literal.
        long timestamp = System.currentTimeMillis();
        // Province, city and the query fields are not part of the signed input.
        String sign = SignUtil.sign(appVersion + timestamp + "YOUR_SIGN_SALT");
        String packageName = ApkInstaller.getPackageName(AppContext.getInstance());
        // Province defaults to an empty string when unset, and city defaults to
        // CitySelectActivity.defaultCity.
        String province = AppContext.getPrefString("sp_province", "");
        String city = AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity);
        // The os field is always the literal android.
        return api.fetchHomeMovies(packageName, "android", appVersion, timestamp, province, city, sign);
    }

    @Override
    public Observable<HomeCinemaInfo> getHomeCinemas() {
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(appVersion + timestamp + "YOUR_SIGN_SALT");
        String packageName = ApkInstaller.getPackageName(AppContext.getInstance());
        String province = AppContext.getPrefString("sp_province", "");
        String city = AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity);
        return api.fetchHomeCinemas(packageName, "android", appVersion, timestamp, province, city, sign);
    }

    /**
     * wd is passed through as given, with no trimming or empty check.
     */
    @Override
    public Observable<MovieSearchInfo> searchMovies(String wd) {
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(appVersion + timestamp + "YOUR_SIGN_SALT");
        String packageName = ApkInstaller.getPackageName(AppContext.getInstance());
        String province = AppContext.getPrefString("sp_province", "");
        String city = AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity);
        return api.searchMovies(packageName, "android", appVersion, timestamp, province, city, sign, wd);
    }

    @Override
    public Observable<CinemaSearchInfo> searchCinemas(String wd) {
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(appVersion + timestamp + "YOUR_SIGN_SALT");
        String packageName = ApkInstaller.getPackageName(AppContext.getInstance());
        String province = AppContext.getPrefString("sp_province", "");
        String city = AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity);
        return api.searchCinemas(packageName, "android", appVersion, timestamp, province, city, sign, wd);
    }

    /**
     * The city list skips the preference reads because its endpoint takes no location.
     */
    @Override
    public Observable<AllCityInfo> getAllCities() {
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(appVersion + timestamp + "YOUR_SIGN_SALT");
        String packageName = ApkInstaller.getPackageName(AppContext.getInstance());
        return api.fetchAllCities(packageName, "android", appVersion, timestamp, sign);
    }

    /**
     * Sends the same fields as getHomeMovies plus movieId, passed straight through.
     */
    @Override
    public Observable<MovieDetailInfo> getMovieDetail(int movieId) {
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(appVersion + timestamp + "YOUR_SIGN_SALT");
        String packageName = ApkInstaller.getPackageName(AppContext.getInstance());
        String province = AppContext.getPrefString("sp_province", "");
        String city = AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity);
        return api.fetchMovieDetail(packageName, "android", appVersion, timestamp, province, city, sign, movieId);
    }

    /**
     * movieId and date go last, in the order MovieCinemaApi declares them.
     */
    @Override
    public Observable<CinemaPlanInfo> getCinemaPlans(int movieId, String date) {
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(appVersion + timestamp + "YOUR_SIGN_SALT");
        String packageName = ApkInstaller.getPackageName(AppContext.getInstance());
        String province = AppContext.getPrefString("sp_province", "");
        String city = AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity);
        return api.fetchCinemaPlans(packageName, "android", appVersion, timestamp, province, city, sign, movieId, date);
    }
}
