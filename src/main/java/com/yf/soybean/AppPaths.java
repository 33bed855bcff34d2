package com.yf.soybean;

import com.app.movie.StoragePaths;

import java.io.File;

/**
 * 豆子模块的存储路径
 */
public class AppPaths {

    /**
     * 豆子接口的 OkHttp 缓存目录（与 BaseApiClient 的 okhttp 目录分开）
     */
    public static final String HTTP_CACHE_DIR = StoragePaths.rootDir + "soybean_okhttp" + File.separator;
}
