/*
 * Builds the signed client fields for a cinema info request and forwards them to TheaterApi,
 * returning the unsubscribed Observable.
 */
package com.app.movie;

import com.js.movie.cinema.bean.BaseResult;
import com.js.movie.cinema.bean.TheaterInfo;
import com.js.movie.cinema.ui.CitySelectActivity;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.SignUtil;

import io.reactivex.Observable;

public class TheaterRepository extends BaseRepository implements TheaterService {

    /**
     * Created during field initialization, after super(UrlType.API) has run.
     */
    private TheaterApi api = retrofit.create(TheaterApi.class);

    public TheaterRepository() {
        super(UrlType.API);
    }

    @Override
    public Observable<BaseResult<TheaterInfo>> getTheaterInfo(int cinemaId) {
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(appVersion + timestamp + "YOUR_SIGN_SALT");
        String packageName = ApkInstaller.getPackageName(AppContext.getInstance());
        String province = AppContext.getPrefString("sp_province", "");
        String city = AppContext.getPrefString("sp_city", CitySelectActivity.defaultCity);
        // The type field is fixed to cinemaInfo; as in MovieCinemaRepository, province defaults to
        // empty and city to CitySelectActivity.defaultCity.
        return api.fetchTheaterInfo(packageName, "android", appVersion, timestamp, province, city, sign, "cinemaInfo", cinemaId);
    }
}
