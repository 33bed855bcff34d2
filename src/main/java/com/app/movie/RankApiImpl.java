/*
 * Builds signed, device-tagged ranking requests, decrypts each response body into a result bean,
 * and on failure switches to the backup host and retries. The host is static ServerConfig state,
 * so a switch made here also affects every later request that reads it.
 */
package com.app.movie;

import android.os.Build;

import com.js.movie.bean.RankCardResult;
import com.js.movie.bean.RankVideosResult;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.CryptoUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.SignUtil;
import com.js.movie.util.VideoKeyHelper;
import io.reactivex.functions.Function;

public class RankApiImpl extends BaseApiClient implements RankApi {
    private MovieTopApi rankService;

    public RankApiImpl() {
        super(ServerConfig.apiUrl);
        setEncryptParams(true);
        // rankService is created from the base class's retrofit, so this line depends on the super
        // call having run first.
        rankService = retrofit.create(MovieTopApi.class);
    }

    @Override
    public io.reactivex.Observable<RankCardResult> getRankCards(int num) {
        long time = System.currentTimeMillis();
        // The signed string is the millisecond timestamp followed by the video key; for time 1000
        // it is "1000" plus the key. The same time value is also sent as a request parameter.
        String sign = SignUtil.sign(time + VideoKeyHelper.getVideoKey());
        String qid = ApkInstaller.getChannelName(AppContext.getInstance());
        String deviceId = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String modelKind = DeviceUtils.getModel();
        int sim = DeviceUtils.getSimState(AppContext.getInstance());
        String operator = DeviceUtils.getOperator();

        return rankService.getTopHead("Android", String.valueOf(Build.VERSION.SDK_INT),
                qid, time, operator, sign, num, deviceId, modelKind, sim)
                .map(body -> CryptoUtils.decryptResponseBody(body, RankCardResult.class))
                .compose(upstream -> upstream.onErrorResumeNext((Function<Throwable, io.reactivex.Observable<RankCardResult>>) error -> {
                    // The retry goes through a new instance, so its service is built after the
                    // host switch. When the host already equals the backup host, the original
                    // error is passed downstream unchanged.
                    if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                        ServerConfig.setHost(ServerConfig.backupHost);
                        return new RankApiImpl().getRankCards(num);
                    }
                    return io.reactivex.Observable.error(error);
                }));
    }

    @Override
    public io.reactivex.Observable<RankVideosResult> getRankVideos(int subjectId, int page, int tagId) {
        long time = System.currentTimeMillis();
        // Here subjectId sits between the time and the key. For time 1000 and subjectId 7 the
        // signed string is "10007" plus the key. The empty string forces string concatenation
        // instead of adding the long and the int.
        String sign = SignUtil.sign(time + "" + subjectId + VideoKeyHelper.getVideoKey());
        String qid = ApkInstaller.getChannelName(AppContext.getInstance());
        String deviceId = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String modelKind = DeviceUtils.getModel();
        int sim = DeviceUtils.getSimState(AppContext.getInstance());
        String operator = DeviceUtils.getOperator();
        return rankService.getTopList("Android", String.valueOf(Build.VERSION.SDK_INT), qid,
                time, sign, subjectId, 15, page, tagId, deviceId, modelKind, sim, operator)
                .map(body -> CryptoUtils.decryptResponseBody(body, RankVideosResult.class))
                .compose(upstream -> upstream.onErrorResumeNext((Function<Throwable, io.reactivex.Observable<RankVideosResult>>) error -> {
                    if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                        ServerConfig.setHost(ServerConfig.backupHost);
                        return new RankApiImpl().getRankVideos(subjectId, page, tagId);
                    }
                    return io.reactivex.Observable.error(error);
                }));
    }
}
