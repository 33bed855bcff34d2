package com.yf.soybean.manager;

import android.content.Context;

import com.app.movie.FileCache;
import com.app.movie.OkHttpManager;
import com.js.movie.util.FileSizeFormatter;
import com.js.movie.util.FileUtils;
import com.yf.soybean.GlobalFlags;

import java.io.File;

/**
 * 豆子媒体缓存：GIF/MP4 的下载客户端，以及应用缓存目录（gif_cache、mp4_cache 等）的大小与清理
 */
public class CacheManager2 {

    private static CacheManager2 instance;

    private OkHttpManager httpManager;
    private FileCache cache;

    private CacheManager2() {
    }

    public static synchronized CacheManager2 getInstance() {
        if (instance == null) {
            instance = new CacheManager2();
        }
        return instance;
    }

    /**
     * 下载 GIF/MP4 用的 OkHttp 管理器，按 tag 取消
     */
    public synchronized OkHttpManager getHttpManager() {
        if (httpManager == null) {
            httpManager = new OkHttpManager();
        }
        return httpManager;
    }

    /**
     * 已下载的动图（cacheDir/gif_cache）
     */
    public synchronized FileCache getCache() {
        if (cache == null) {
            cache = new FileCache(new File(GlobalFlags.getContext().getCacheDir(), "gif_cache"));
        }
        return cache;
    }

    /**
     * 缓存目录占用的大小，如 "1.5 MB"
     */
    public String getCacheSize(Context context) {
        return FileSizeFormatter.getInstance().formatFileSize(FileUtils.sizeOf(context.getCacheDir()));
    }

    public void clearCache(Context context) {
        FileUtils.clear(context.getCacheDir());
    }


}
