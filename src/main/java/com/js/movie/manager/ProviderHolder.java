package com.js.movie.manager;

import com.app.movie.AdApi;
import com.app.movie.AdRepository;
import com.app.movie.CollectApi;
import com.app.movie.LiveApi;
import com.app.movie.LiveApiImpl;
import com.app.movie.UserApiImpl;

/**
 * 广告、用户与直播仓库的持有者；换线路后 reset，下次取用时按新地址重建
 */
public class ProviderHolder {

    private static final ProviderHolder instance = new ProviderHolder();

    private AdApi primary;
    private AdApi alternate;
    private AdApi adService;
    private CollectApi cache;
    private LiveApi store;

    public static ProviderHolder getInstance() {
        return instance;
    }

    /**
     * 广告统计上报
     */
    public synchronized AdApi getPrimary() {
        if (primary == null) {
            primary = new AdRepository();
        }
        return primary;
    }

    /**
     * 自有广告，明文参数
     */
    public synchronized AdApi getAlternate() {
        if (alternate == null) {
            alternate = new AdRepository();
        }
        return alternate;
    }

    /**
     * 自有广告，参数加密
     */
    public synchronized AdApi getAdService() {
        if (adService == null) {
            adService = new AdRepository(true);
        }
        return adService;
    }

    /**
     * 用户资料与手机绑定
     */
    public synchronized CollectApi getCache() {
        if (cache == null) {
            cache = new UserApiImpl();
        }
        return cache;
    }

    /**
     * 直播频道与播放地址
     */
    public synchronized LiveApi getStore() {
        if (store == null) {
            store = new LiveApiImpl();
        }
        return store;
    }

    public synchronized void reset() {
        primary = null;
        alternate = null;
        adService = null;
        cache = null;
        store = null;
    }
}
