/*
 * Loads the remote configuration from the config host and decrypts it into ConfigResult, and loads
 * ad config the same way. On the first failure in the process, it points ServerConfig at the
 * backup host and retries once through a new repository. A successful retried config is stored and
 * applied before it is passed on, while any later failure goes straight to the caller.
 */
package com.app.movie;

import com.js.movie.bean.AdConfigResult;
import com.js.movie.bean.ConfigResult;
import com.js.movie.util.CryptoUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 动态配置仓库
 * 负责从服务器拉取配置信息
 */
public class ConfigRepository extends BaseApiClient implements ConfigApi {
    private ConfigApiService configApi;
    /**
     * Static and never reset, so the fallback happens at most once per process across all
     * instances.
     */
    private static boolean sFallbackRequested = false;

    public ConfigRepository() {
        super(ServerConfig.cfgUrl);
        configApi = retrofit.create(ConfigApiService.class);
    }

    @Override
    public Observable<ConfigResult> getConfig() {
        return configApi.getConfig()
                .map(body -> (ConfigResult) CryptoUtils.decryptResponseBody(body, ConfigResult.class))
                .compose(upstream -> upstream.onErrorResumeNext((Throwable e) -> {
                    // Only switch host / retry once to avoid infinite loop
                    if (!sFallbackRequested) {
                        // The flag is set before the retry, so if the retried request fails it
                        // reaches this handler with the flag already true and is passed on as an
                        // error instead of retried.
                        sFallbackRequested = true;
                        if (!ServerConfig.backupHost.equals(ServerConfig.host)) {
                            ServerConfig.setHost(ServerConfig.backupHost);
                        }
                        // A new instance builds a fresh Retrofit from ServerConfig.cfgUrl as it
                        // stands after the host switch.
                        return new ConfigRepository().getConfig()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .doOnNext((ConfigResult result) -> {
                                    // Only a code of 200 with config info is cached as JSON in the
                                    // video control store and applied; the result is emitted
                                    // either way.
                                    if (result != null && result.getCode() == 200 && result.getConfigInfo() != null) {
                                        AppContext.getInstance().getVideoControlStore()
                                                .put("cache_config_info", AppContext.getInstance().getGson().toJson(result.getConfigInfo()));
                                        AppContext.getInstance().applyConfig(result.getConfigInfo());
                                    }
                                });
                    }
                    return Observable.error(e);
                }));
    }

    @Override
    public Observable<AdConfigResult> getAdConfig() {
        return configApi.getAdConfig()
                .map(body -> CryptoUtils.decryptResponseBody(body, AdConfigResult.class));
    }
}
