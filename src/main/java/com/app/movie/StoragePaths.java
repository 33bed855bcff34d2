/*
 * Static switches and file paths rooted at external storage; most paths sit under a js_cache
 * directory, while the video and picture paths sit under a separate video_cache directory.
 */
package com.app.movie;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public static boolean logEnabled = true;
    public static boolean offlineMode = false;
    public static boolean crashReportEnabled = false;

    /**
     * Ends with a separator, so children such as js_webview and okhttp are appended directly.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory() + File.separator + "js_cache" + File.separator;
    public static final String webviewCacheDir = rootDir + "js_webview" + File.separator;
    /**
     * Not final, but pictureDir is computed from it at class initialization, so later assignments
     * do not move pictureDir.
     */
    public static String videoCacheDir  = Environment.getExternalStorageDirectory()+ File.separator+"video_cache" + File.separator;

    //缓存文件
    public static final String cacheDir = rootDir;
    //下载目录
    public static final String downloadDir = rootDir + File.separator + "downloads" + File.separator;
    //安装包路径
    public static final String videoInstallApkPath = cacheDir + "video-install.apk";
    //图片目录
    public static final String pictureDir = videoCacheDir + File.separator + "picture" + File.separator;
    //okhttp目录
    public static final String okhttpCacheDir = rootDir + "okhttp" + File.separator;
    //location配置文件路径
    public static final String locationPropertiesPath = Environment.getExternalStorageDirectory() + File.separator + ".location.properties";
    //图片目录
    public static final String imageDir = rootDir + "image" + File.separator;
    //gif的目录
    public static final String gifDir = imageDir + "gif" + File.separator;
}
