/*
 * Sends signed, device-tagged requests to the video service through a Retrofit interface, decrypts
 * each raw response body into a typed result, and on failure moves the shared ServerConfig host to
 * the backup before re-emitting the same error. Most methods gather the same values at call time:
 * a millisecond timestamp, a sign over the timestamp, an id and the video key, the version name,
 * device uuid, model, SIM state, operator and a stored ip type. ServerConfig.host is static state
 * written from inside these error handlers, so a failure in one request changes the host seen by
 * later ones. reportError differs: it subscribes on its own and only logs failures.
 */
package com.app.movie;

import android.content.Context;
import android.os.Build;

import com.js.movie.bean.DownResult;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.VPlayResult;
import com.js.movie.bean.VideoDesResult;
import com.js.movie.bean.subject.SjList;
import com.js.movie.manager.ChannelFailTracker;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.CryptoUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.SignUtil;
import com.js.movie.util.VideoKeyHelper;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.schedulers.Schedulers;

public class MovieDataSource extends BaseApiClient implements MovieApi2 {

    /**
     * Retrofit service created once in the constructor from the inherited retrofit instance; every
     * request method in this class goes through it.
     */
    private VideoApi videoApi;

    /**
     * Passes ServerConfig.apiUrl to the base client, which owns the retrofit field used by the
     * constructor and by the port-82 error handlers.
     */
    public MovieDataSource() {
        super(ServerConfig.apiUrl);
        // This flag is set before videoApi is created from retrofit, so the service is built
        // after encryption is switched on.
        setEncryptParams(true);
        videoApi = retrofit.create(VideoApi.class);
    }

    /**
     * Fetches a video's description. Retrofit's Observable does nothing until it is subscribed,
     * but every value here, including timestamp and sign, is computed when the method is called,
     * so resubscribing the returned Observable resends the same timestamp and sign.
     */
    @Override
    public io.reactivex.Observable<VideoDesResult> getVideoDes(String videoId, String videoName) {
        long timestamp = System.currentTimeMillis();
        // Long plus String is string concatenation: timestamp 1000 and videoId "42" give "100042"
        // followed by the video key, and that whole string is what SignUtil.sign receives.
        String sign = SignUtil.sign(timestamp + videoId + VideoKeyHelper.getVideoKey());
        // The value sent as channel is the app's version name, read through the application
        // context.
        String channel = ApkInstaller.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int issim = DeviceUtils.getSimState(AppContext.getInstance());
        String operator = DeviceUtils.getOperator();
        // Reads the stored ip type under sp_key_ip_type_pro and falls back to 5002 when nothing is
        // stored; every method here except reportError reads the same key.
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        // Arguments are positional and must match VideoApi.getVideoDes. Several of them are
        // Strings, so a swapped pair would still compile. An exception thrown by
        // decryptResponseBody inside map arrives as an error event, so it also reaches the
        // host-switch handler.
        return videoApi.getVideoDes("Android",
                String.valueOf(Build.VERSION.SDK_INT), channel, timestamp,
                videoId, videoName, operator, sign, device, phone, issim, ipType)
                .map(body -> CryptoUtils.decryptResponseBody(body, VideoDesResult.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            // The host is switched only when it is not already the backup, so
                            // repeated failures leave it on the backup. The switch happens before
                            // e is handed to Observable.error, so this call still ends with e.
                            if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * Uses the same signing scheme as getVideoDes and adds the failed-channel string and an
     * analytics event. The event is recorded when the method is called, even if the returned
     * Observable is never subscribed.
     */
    @Override
    public io.reactivex.Observable<MovieResult> parseVideo(String vid, String index, String osId) {
        MobclickAgent.onEvent(AppContext.getInstance(), "parse_video");
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + vid + VideoKeyHelper.getVideoKey());
        String channel = ApkInstaller.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int issim = DeviceUtils.getSimState(AppContext.getInstance());
        // Failed channels are collected once, at call time, and sent as a single string.
        String failed = ChannelFailTracker.collectFailedChannels();
        String operator = DeviceUtils.getOperator();
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        // osId fills the slot that the two-argument overload fills with an empty string; the
        // trailing 0 is the value parseVideoAlt replaces with 1.
        return videoApi.parseVideo("Android",
                String.valueOf(Build.VERSION.SDK_INT), channel, timestamp,
                vid, osId, issim, device, phone, index, failed, operator, sign, ipType, 0)
                .map(body -> CryptoUtils.decryptResponseBody(body, MovieResult.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * Two-argument form of parseVideo: it sends the same request, except that osId is an empty
     * string.
     */
    @Override
    public io.reactivex.Observable<MovieResult> parseVideo(String vid, String index) {
        MobclickAgent.onEvent(AppContext.getInstance(), "parse_video");
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + vid + VideoKeyHelper.getVideoKey());
        String channel = ApkInstaller.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int issim = DeviceUtils.getSimState(AppContext.getInstance());
        String failed = ChannelFailTracker.collectFailedChannels();
        String operator = DeviceUtils.getOperator();
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        return videoApi.parseVideo("Android",
                String.valueOf(Build.VERSION.SDK_INT), channel, timestamp,
                vid, "", issim, device, phone, index, failed, operator, sign, ipType, 0)
                .map(body -> CryptoUtils.decryptResponseBody(body, MovieResult.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * Calls the separate parseVideoRetry endpoint, which takes no osId, and uses a stricter
     * host-switch rule than most methods here.
     */
    @Override
    public io.reactivex.Observable<MovieResult> parseVideoRetry(String vid, String index) {
        MobclickAgent.onEvent(AppContext.getInstance(), "parse_video");
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + vid + VideoKeyHelper.getVideoKey());
        String channel = ApkInstaller.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int issim = DeviceUtils.getSimState(AppContext.getInstance());
        String failed = ChannelFailTracker.collectFailedChannels();
        String operator = DeviceUtils.getOperator();
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        return videoApi.parseVideoRetry("Android",
                String.valueOf(Build.VERSION.SDK_INT), channel, timestamp,
                vid, issim, device, phone, index, failed, operator, sign, ipType, 0)
                .map(body -> CryptoUtils.decryptResponseBody(body, MovieResult.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            // The domain comes from the Retrofit base URL, not from
                            // ServerConfig.host. OkHttp's topPrivateDomain returns null for an
                            // IP-address host, and the concatenation below then yields "null:82".
                            String prefix = retrofit.baseUrl().topPrivateDomain();

                            // Switches only when both conditions hold: backupHost is not that
                            // domain with port 82, and host is not already backupHost. Example: if
                            // the base host is a subdomain of registrable domain D, prefix is D,
                            // and a backupHost equal to "D:82" blocks the switch.
                            if (!ServerConfig.backupHost.equals(prefix + ":82") && !ServerConfig.host.equals(ServerConfig.backupHost)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * Variant of the two-argument parseVideo that records no analytics event and sends 1 instead
     * of 0 as the final argument to the same endpoint.
     */
    @Override
    public io.reactivex.Observable<MovieResult> parseVideoAlt(String vid, String index) {
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + vid + VideoKeyHelper.getVideoKey());
        String channel = ApkInstaller.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int issim = DeviceUtils.getSimState(AppContext.getInstance());
        String failed = ChannelFailTracker.collectFailedChannels();
        String operator = DeviceUtils.getOperator();
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        return videoApi.parseVideo("Android",
                String.valueOf(Build.VERSION.SDK_INT), channel, timestamp,
                vid, "", issim, device, phone, index, failed, operator, sign, ipType, 1)
                .map(body -> CryptoUtils.decryptResponseBody(body, MovieResult.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * Fetches play info with the same signing, device fields and host-switch rule as getVideoDes,
     * but sends no failed-channel string.
     */
    @Override
    public io.reactivex.Observable<VPlayResult> getPlayInfo(String vid) {
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + vid + VideoKeyHelper.getVideoKey());
        String channel = ApkInstaller.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int issim = DeviceUtils.getSimState(AppContext.getInstance());
        String operator = DeviceUtils.getOperator();
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        return videoApi.getPlayInfo("Android",
                String.valueOf(Build.VERSION.SDK_INT), channel, timestamp,
                vid, operator, sign, device, phone, issim, ipType)
                .map(body -> CryptoUtils.decryptResponseBody(body, VPlayResult.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * index is an int here and is passed straight through. Unlike the other parse methods that use
     * ChannelFailTracker, this one sends no failed-channel string.
     */
    @Override
    public io.reactivex.Observable<MovieResult> parseVideoWithIndex(String vid, String osId, int index) {
        MobclickAgent.onEvent(AppContext.getInstance(), "parse_video");
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + vid + VideoKeyHelper.getVideoKey());
        String channel = ApkInstaller.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int issim = DeviceUtils.getSimState(AppContext.getInstance());
        String operator = DeviceUtils.getOperator();
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        return videoApi.parseVideoWithIndex("Android",
                String.valueOf(Build.VERSION.SDK_INT), channel, timestamp,
                vid, osId, issim, device, phone, index, operator, sign, ipType)
                .map(body -> CryptoUtils.decryptResponseBody(body, MovieResult.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * Sends no timestamp, sign or operator, only ids and device fields. On failure it applies the
     * same port-82 domain check as parseVideoRetry.
     */
    @Override
    public io.reactivex.Observable<DownResult> getDownloadInfo(String vid, String index) {
        String channel = ApkInstaller.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int issim = DeviceUtils.getSimState(AppContext.getInstance());
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        return videoApi.getDownloadInfo(
                vid, index, channel, device, phone, issim, ipType)
                .map(body -> CryptoUtils.decryptResponseBody(body, DownResult.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            String prefix = retrofit.baseUrl().topPrivateDomain();

                            if (!ServerConfig.backupHost.equals(prefix + ":82") && !ServerConfig.host.equals(ServerConfig.backupHost)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * The app version code comes from the caller's context rather than AppContext, and it goes in
     * the third position, where other methods send the version name.
     */
    @Override
    public io.reactivex.Observable<SjList> getSubjectList(Context context, String type, String area, String year, int cid, int page) {
        String os = String.valueOf(Build.VERSION.SDK_INT);
        String appv = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        // Signs the timestamp plus the key only, with no id: timestamp 1000 gives "1000" followed
        // by the video key.
        String sign = SignUtil.sign(timestamp + VideoKeyHelper.getVideoKey());
        String operator = DeviceUtils.getOperator();
        int ipType = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        // The fifth argument is a fixed 0L, while the timestamp before it is the live value.
        return videoApi.getSubjectList("Android", os, appv, timestamp, 0L, sign, type, area, year,
                cid, page, operator, ipType)
                .map(body -> CryptoUtils.decryptResponseBody(body, SjList.class))
                .compose(upstream -> upstream
                        .onErrorResumeNext(e -> {
                            if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                                ServerConfig.setHost(ServerConfig.backupHost);
                            }
                            return io.reactivex.Observable.error(e);
                        })
                );
    }

    /**
     * Sent at once and not observed by the caller; a failure is only logged.
     */
    @Override
    public void reportError(String vid, String index, long position, String flag) {
        // Subscribes immediately on the io scheduler and closes each response body to release it.
        // No decryption and no host switch happen here, and the Disposable returned by subscribe
        // is not kept.
        videoApi.reportError(vid, index, position, flag)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> body.close(), ErrorLogger::log);
    }
}
