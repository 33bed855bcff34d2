/*
 * Reacts to the app update download for the main screen. On success it either checks and installs
 * the file, when the user started the check, or opens the update window. On failure it cancels the
 * download and shows the update dialog again, except for repeat and timeout errors. Both outcomes
 * are posted to the activity's handler, so dialogs, toasts and the install run on that handler's
 * looper rather than on the download callback.
 */
package com.js.movie.ui;

import android.os.Handler;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.VersionInfo;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;
import com.js.movie.download.DownloadManager;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.SignUtil;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class AppUpdateDownloadListener implements DownloadListener2 {
    private final MainActivity activity;
    /**
     * True when the user started the update check; this decides between installing at once and
     * offering the update window.
     */
    private final boolean manualCheck;
    private final VersionInfo versionInfo;

    AppUpdateDownloadListener(MainActivity activity, boolean manualCheck, VersionInfo versionInfo) {
        this.activity = activity;
        this.manualCheck = manualCheck;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long downloadLength, long totalLength) {

    }

    @Override
    public void onSuccess(String url, final String destination) {
        MainActivity.logger.debug("onSuccess:" + url);
        final boolean manualCheck = this.manualCheck;
        final VersionInfo versionInfo = this.versionInfo;
        this.activity.handler.post(() -> {
            if (manualCheck) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "main");
                // The update event is sent before the file check, so it counts every attempt,
                // including those that then fail verification.
                MobclickAgent.onEvent(AppContext.getInstance(), "app_update", map);
                // Only install when the downloaded file is a valid APK with the expected MD5
                if (!ApkInstaller.isFileExists(destination) || !SignUtil.getFileMd5(new File(destination)).equals(versionInfo.getAppMd5())) {
                    MobclickAgent.onEvent(AppContext.getInstance(), "app_update_check_error");
                    ToastUtils.show(activity.getString(R.string.app_down_error));
                    return;
                }
                ApkInstaller.install(activity.context, destination);
                return;
            }

            // An automatic check does not run the MD5 check at this point; it passes the version
            // to showUpdateWindow with true as the second argument.
            activity.showUpdateWindow(versionInfo, true);
        });
    }

    @Override
    public void onFileExist(String url, File destination) {

    }

    @Override
    public void onFailure(String url, DownloadError error) {
        Handler handler = activity.handler;
        final VersionInfo versionInfo = this.versionInfo;
        final boolean manualCheck = this.manualCheck;
        handler.post(() -> {
            // Repeat-download and timeout errors end here with no cancel call and no dialog.
            if (error.getErrorType() == DownloadError.ErrorType.REPEAT_DOWNLOAD || error.getErrorType() == DownloadError.ErrorType.TIMEOUT_DOWN) {
                return;
            }
            // Any other error cancels the download by its URL and then shows the update dialog,
            // passing on whether the check was manual.
            DownloadManager.getInstance().cancel(versionInfo.getDownloadUrl());
            activity.showUpdateDialog(versionInfo, manualCheck);
        });
    }

    @Override
    public void onCancel() {

    }
}
