package com.js.movie.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.app.movie.AppContext;
import com.app.movie.AppMetaReader;
import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.app.movie.StoragePaths;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * The app's own package facts (version, channel) and installing downloaded APK files.
 */
public class ApkInstaller {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Empty when the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * The channel the build was made for, from the UMENG_CHANNEL meta-data.
     */
    public static String getChannelName(Context context) {
        return AppMetaReader.getInstance().getMetaString(context, "UMENG_CHANNEL", "");
    }

    public static boolean isInstalled(String packageName) {
        try {
            AppContext.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * Hands the APK file to the system installer. From Android 7 on the file goes through the
     * app's FileProvider.
     */
    public static void install(Context context, String path) {
        if (!isFileExists(path)) {
            return;
        }
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getString(R.string.app_package_fileprovider), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Downloads the file into the download folder under the last part of name, then installs it.
     */
    public static void startDownload(String url, String name) {
        String fileName = name.substring(name.lastIndexOf('/') + 1);
        FileDownloader.getImpl().create(url)
                .setPath(StoragePaths.downloadDir + fileName)
                .setListener(new InstallListener())
                .start();
    }

    private static class InstallListener extends FileDownloadSampleListener {

        @Override
        protected void completed(BaseDownloadTask task) {
            install(AppContext.getInstance(), task.getTargetFilePath());
        }
    }
}
