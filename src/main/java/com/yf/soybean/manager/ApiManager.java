package com.yf.soybean.manager;

import com.app.movie.EngineApi;
import com.app.movie.EngineImpl;

/**
 * 持有豆子接口的实现，MovieRepository 的每个请求都从这里取
 */
public class ApiManager {

    private static ApiManager instance;

    private EngineApi api;

    private ApiManager() {
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Built on first use, so the Retrofit client is only created when a soybean screen asks.
     */
    public synchronized EngineApi getApi() {
        if (api == null) {
            api = new EngineImpl();
        }
        return api;
    }
}
