package com.app.movie;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.hls.code.HlsCodeHelper;
import com.js.movie.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * 视频缓存的存放位置和 HLS 缓存的进度记录
 */
public class DownloadStorage {

    private DownloadStorage() {
    }

    /**
     * 按设置（sp_key_storage 为 "SD" 且有 SD 卡时放 SD 卡，否则放手机存储）定下缓存目录并建好
     */
    public static void prepare(Context context, String url) {
        String sdPath = FileUtils.getStoragePath(context, true);
        if ("SD".equals(AppContext.getPrefString("sp_key_storage", "phone")) && !TextUtils.isEmpty(sdPath)) {
            StoragePaths.videoCacheDir = sdCacheDir(context, sdPath);
        } else {
            StoragePaths.videoCacheDir = phoneCacheDir();
        }
        new File(StoragePaths.videoCacheDir).mkdirs();
    }

    /**
     * 手机存储上的缓存目录
     */
    public static String phoneCacheDir() {
        return Environment.getExternalStorageDirectory() + File.separator + "video_cache" + File.separator;
    }

    /**
     * 根目录为 sdPath 的 SD 卡上的缓存目录
     */
    public static String sdCacheDir(Context context, String sdPath) {
        return sdPath + File.separator + "Android/data/" + context.getPackageName() + File.separator + "video_cache" + File.separator;
    }

    /**
     * 路径以 .m3u8 结尾，或者服务器回的是 HLS 播放列表
     */
    public static boolean isM3u8Url(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path != null && path.toLowerCase(Locale.ROOT).endsWith(".m3u8")) {
            return true;
        }
        if (!url.startsWith("http")) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            String type = connection.getContentType();
            if (type != null && type.toLowerCase(Locale.ROOT).contains("mpegurl")) {
                return true;
            }
            byte[] head = new byte[7];
            int n = 0;
            try (InputStream in = connection.getInputStream()) {
                int r;
                while (n < head.length && (r = in.read(head, n, head.length - n)) != -1) {
                    n += r;
                }
            }
            return n == head.length && "#EXTM3U".equals(new String(head, "US-ASCII"));
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 换到新的下载地址：这个地址还没有下完的片段
     */
    public static void saveDownUri(Context context, String uri) {
        hlsState(context).edit().putInt(uri, 0).apply();
    }

    /**
     * HLS 缓存的进度：下载地址 -> 已下完的片段数。删除缓存的界面清空整个文件。
     */
    public static SharedPreferences hlsState(Context context) {
        return context.getSharedPreferences("__cyberplayer_dl_" + HlsCodeHelper.getCode("hls_simple"), Context.MODE_PRIVATE);
    }
}
