/*
 * Fetches topic cards, topic lists and topic details with signed, device-tagged, encrypted
 * parameters, and decrypts each response body into its bean. Each of the three methods collects
 * the SDK level, the app version code from the given context, a timestamp with its signature, and
 * the device UUID, model, SIM state and operator. It then sends these along with the call's own
 * arguments. On an error the stream falls back to the backup host held in static ServerConfig and
 * retries through a new instance, so the switch stays in effect for later callers.
 */
package com.app.movie;

import android.content.Context;
import android.os.Build;

import com.js.movie.bean.subject.SjCard;
import com.js.movie.bean.subject.SjDetail;
import com.js.movie.bean.subject.SjList;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.CryptoUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.SignUtil;
import com.js.movie.util.VideoKeyHelper;
import io.reactivex.functions.Function;

public class SubjectApiImpl extends BaseApiClient implements SubjectApi {
    private TopicApi subjectService;

    /**
     * parameter encryption is switched on before the service is created. subjectService depends on
     * the base class's retrofit being available after the super call.
     */
    public SubjectApiImpl() {
        super(ServerConfig.apiUrl);
        setEncryptParams(true);
        subjectService = retrofit.create(TopicApi.class);
    }

    @Override
    public io.reactivex.Observable<SjCard> getSubjectCards(Context context) {
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        // The version code comes from the caller's context, whereas the device details are read
        // from the application-wide context.
        String version = String.valueOf(ApkInstaller.getVersionCode(context));
        long time = System.currentTimeMillis();
        // The signature covers only the timestamp and the video key, not the topic arguments. For
        // time 1000 the signed string is "1000" followed by the key.
        String signature = SignUtil.sign(time + VideoKeyHelper.getVideoKey());
        String deviceId = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String modelKind = DeviceUtils.getModel();
        int sim = DeviceUtils.getSimState(AppContext.getInstance());
        String operator = DeviceUtils.getOperator();
        return subjectService.getTopicType("Android", sdk, version, time, 0L, signature, deviceId,
                modelKind, sim, operator)
                .map(body -> CryptoUtils.decryptResponseBody(body, SjCard.class))
                .compose(upstream -> upstream.onErrorResumeNext((Function<Throwable, io.reactivex.Observable<SjCard>>) error -> {
                    // A retry happens only while the active host is not yet the backup host. Once
                    // the two are equal, the error reaches the subscriber unchanged.
                    if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                        // 切换线路
                        ServerConfig.setHost(ServerConfig.backupHost);
                        // 重试请求
                        return new SubjectApiImpl().getSubjectCards(context);
                    }
                    return io.reactivex.Observable.error(error);
                }));
    }

    @Override
    public io.reactivex.Observable<SjList> getSubjectList(Context context, int pageCount, int page, int cardType) {
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(ApkInstaller.getVersionCode(context));
        long time = System.currentTimeMillis();
        // pageCount, page and cardType are sent but not included in the signature, as in the cards
        // request.
        String signature = SignUtil.sign(time + VideoKeyHelper.getVideoKey());
        String deviceId = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String modelKind = DeviceUtils.getModel();
        int sim = DeviceUtils.getSimState(AppContext.getInstance());
        String operator = DeviceUtils.getOperator();
        return subjectService.getTopicList("Android", sdk, version, time, 0L, signature,
                pageCount, page, cardType, deviceId, modelKind, sim, operator)
                .map(body -> CryptoUtils.decryptResponseBody(body, SjList.class))
                .compose(upstream -> upstream.onErrorResumeNext((Function<Throwable, io.reactivex.Observable<SjList>>) error -> {
                    if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                        // 切换线路
                        ServerConfig.setHost(ServerConfig.backupHost);
                        // 重试请求
                        return new SubjectApiImpl().getSubjectList(context, pageCount, page, cardType);
                    }
                    return io.reactivex.Observable.error(error);
                }));
    }

    @Override
    public io.reactivex.Observable<SjDetail> getSubjectDetail(Context context, int subjectId) {
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(ApkInstaller.getVersionCode(context));
        long time = System.currentTimeMillis();
        // subjectId is also left out of the signed string, unlike the ranking videos request,
        // which signs its subject id.
        String signature = SignUtil.sign(time + VideoKeyHelper.getVideoKey());
        String deviceId = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String modelKind = DeviceUtils.getModel();
        int sim = DeviceUtils.getSimState(AppContext.getInstance());
        String operator = DeviceUtils.getOperator();
        return subjectService.getTopicVod("Android", sdk, version, time, 0L, signature, subjectId,
                deviceId, modelKind, sim, operator)
                .map(body -> CryptoUtils.decryptResponseBody(body, SjDetail.class))
                .compose(upstream -> upstream.onErrorResumeNext((Function<Throwable, io.reactivex.Observable<SjDetail>>) error -> {
                    // The retry uses the same context and subjectId, so it signs with a fresh
                    // timestamp.
                    if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                        // 切换线路
                        ServerConfig.setHost(ServerConfig.backupHost);
                        // 重试请求
                        return new SubjectApiImpl().getSubjectDetail(context, subjectId);
                    }
                    return io.reactivex.Observable.error(error);
                }));
    }
}
