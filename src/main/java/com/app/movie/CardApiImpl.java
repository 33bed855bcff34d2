package com.app.movie;

import android.content.Context;

import com.js.movie.bean.CardBean;
import com.js.movie.bean.CardInfoResult;
import com.js.movie.bean.LikeResult;
import com.js.movie.bean.channel.CResult;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.CryptoUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.SignUtil;
import com.js.movie.util.VideoKeyHelper;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import io.reactivex.functions.Function;

/**
 * 首页卡片、频道与分类：参数加密，响应解密，出错时切到备用线路重试一次
 */
public class CardApiImpl extends BaseApiClient implements CardApi {
    private CardApiService cardService;

    public CardApiImpl() {
        super(ServerConfig.apiUrl);
        setEncryptParams(true);
        cardService = retrofit.create(CardApiService.class);
    }

    @Override
    public Observable<CardInfoResult> getCardInfo(Context context) {
        long time = System.currentTimeMillis();
        return decrypt(cardService.getCardInfo("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context)),
                CardInfoResult.class, () -> new CardApiImpl().getCardInfo(context));
    }

    @Override
    public Observable<CardBean> getCard(Context context, int size, long cursor) {
        long time = System.currentTimeMillis();
        return decrypt(cardService.getCard("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context), size, cursor),
                CardBean.class, () -> new CardApiImpl().getCard(context, size, cursor));
    }

    @Override
    public Observable<CardBean> getCardByKey(Context context, String data_key) {
        long time = System.currentTimeMillis();
        return decrypt(cardService.getCardByKey("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context), data_key),
                CardBean.class, () -> new CardApiImpl().getCardByKey(context, data_key));
    }

    @Override
    public Observable<LikeResult> fetchLike(boolean isNextPage) {
        return new LikeRepository().getGuessYouLike(isNextPage);
    }

    @Override
    public Observable<CResult> getChannels(Context context) {
        long time = System.currentTimeMillis();
        return decrypt(cardService.getChannels("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context)),
                CResult.class, () -> new CardApiImpl().getChannels(context));
    }

    @Override
    public Observable<CResult> getCategories(Context context) {
        long time = System.currentTimeMillis();
        return decrypt(cardService.getCategories("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context)),
                CResult.class, () -> new CardApiImpl().getCategories(context));
    }

    /**
     * 解密响应；出错且当前不是备用线路时，切到备用线路并用新实例重试一次
     */
    static <T> Observable<T> decrypt(Observable<ResponseBody> call, Class<T> type, java.util.concurrent.Callable<Observable<T>> retry) {
        return call.map(body -> CryptoUtils.decryptResponseBody(body, type))
                .onErrorResumeNext((Function<Throwable, Observable<T>>) error -> {
                    if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                        ServerConfig.setHost(ServerConfig.backupHost);
                        try {
                            return retry.call();
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                    return Observable.error(error);
                });
    }
}
