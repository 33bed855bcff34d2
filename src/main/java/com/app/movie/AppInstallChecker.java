package com.app.movie;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * AppInstallChecker<br/>
 * 分享前检查客户端是否安装，以及动图缓存文件的检查与删除<br/>
 */

public class AppInstallChecker {

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFile(String path) {
        return new File(path).isFile();
    }

    /**
     * The cache entry of a download is the file at its path.
     */
    public static File getKey(String path) {
        return new File(path);
    }

    /**
     * Deletes a stale file before a download starts writing it again.
     */
    public static void remove(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
