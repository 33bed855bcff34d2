package com.app.movie;

import android.content.Context;

import com.js.movie.bean.live.LiveResult;
import com.js.movie.bean.live.LiveVideo;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.SignUtil;
import com.js.movie.util.VideoKeyHelper;

import io.reactivex.Observable;

/**
 * 直播频道与播放地址：参数加密，响应解密，出错时切到备用线路重试一次
 */
public class LiveApiImpl extends BaseApiClient implements LiveApi {
    private LiveApiService liveService;

    public LiveApiImpl() {
        super(ServerConfig.liveUrl);
        setEncryptParams(true);
        liveService = retrofit.create(LiveApiService.class);
    }

    @Override
    public Observable<LiveResult> getLive(Context context) {
        long time = System.currentTimeMillis();
        return CardApiImpl.decrypt(liveService.getLive("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context)),
                LiveResult.class, () -> new LiveApiImpl().getLive(context));
    }

    @Override
    public Observable<LiveVideo> getLiveVideo(Context context, String videoKey) {
        long time = System.currentTimeMillis();
        return CardApiImpl.decrypt(liveService.getLiveVideo("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context), videoKey),
                LiveVideo.class, () -> new LiveApiImpl().getLiveVideo(context, videoKey));
    }
}
