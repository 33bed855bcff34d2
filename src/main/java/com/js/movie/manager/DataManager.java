package com.js.movie.manager;

import com.app.movie.ApiFactory;
import com.app.movie.CardApi;

/**
 * 首页卡片数据的共享入口
 */
public class DataManager {

    private static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    /**
     * 每次按当前线路新建
     */
    public CardApi getShared() {
        return ApiFactory.create(CardApi.class);
    }
}
