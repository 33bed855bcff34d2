/*
 * Requests guess-you-like results from the tg host with a signature built from the channel, a
 * timestamp in seconds and a salt, and sends OS and app version details alongside. On failure it
 * switches ServerConfig to the backup host if the two differ, and still passes the error on, so no
 * retry happens here.
 */
package com.app.movie;

import android.os.Build;

import com.js.movie.bean.LikeResult;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.SignUtil;

import io.reactivex.Observable;

/**
 * 猜你喜欢仓库
 */
public class LikeRepository extends BaseApiClient implements GuessYouLikeApi {
    
    private LikeApiService likeApi;
    
    public LikeRepository() {
        super(ServerConfig.tgUrl);
        likeApi = retrofit.create(LikeApiService.class);
    }
    
    @Override
    public Observable<LikeResult> getGuessYouLike(boolean isHome) {
        // 获取当前时间戳（秒）
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        
        // 获取渠道信息
        String channel = ApkInstaller.getChannelName(AppContext.getInstance());
        // The raw channel is sent as is, while its encoded, uppercased form feeds only the
        // signature.
        String encodedChannel = SignUtil.encode(channel);
        
        // 获取版本信息
        String version = ApkInstaller.getVersionName(AppContext.getInstance());
        
        // 签名：对大写的编码渠道、时间戳与盐值拼接后的字符串做摘要
        String weixin = encodedChannel.toUpperCase() + timestamp + "YOUR_LIKE_SIGN_SALT";
        // For an encoded channel abc and timestamp 1000, the digested text is ABC1000 followed by
        // the salt.
        String rhmdPullUnFresh = SignUtil.sign(weixin);
        
        // 获取设备信息
        String deviceOs = "Android";
        int osVersion = Build.VERSION.SDK_INT;
        
        return likeApi.getLikeResult(
                channel,
                timestamp,
                rhmdPullUnFresh,
                deviceOs,
                String.valueOf(osVersion),
                version
        ).compose(upstream -> upstream.onErrorResumeNext((Throwable e) -> {
            if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                ServerConfig.setHost(ServerConfig.backupHost);
            }
            return Observable.error(e);
        }));
    }
}
