/*
 * Drives the app-update download started from MainActivity. Progress goes to the update window's
 * progress bar. On success, the installAfterDownload flag set at construction decides between
 * installing the APK and reopening the update dialog. Installation happens only when the file
 * exists and its MD5 equals info's app MD5; analytics events record the attempt and any failed
 * check. A failure other than a repeated download cancels the download of info's URL and shows a
 * failure toast. View work goes through runOnUiThread or the activity's handler.
 */
package com.js.movie.ui;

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
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

class MainUpdateDownloadListener implements DownloadListener2 {
    final MainActivity mainActivity;
    final DecimalFormat format;
    final boolean installAfterDownload;
    final VersionInfo info;

    MainUpdateDownloadListener(MainActivity activity,DecimalFormat format,boolean installAfterDownload,VersionInfo info){
        this.mainActivity=activity;
        this.format=format;
        this.installAfterDownload=installAfterDownload;
        this.info=info;
    }

    @Override
    public void onProgress(String url, long downloaded, long total) {
        // Percentage of bytes received. For example, 512 of 2048 gives 25.0; casting downloaded to
        // float keeps the division from truncating to 0.
        final float percent = (float) downloaded / total * 100;
        // UI work is skipped when the window or bar is missing or the activity is finishing. The
        // bar is checked again inside the task because it may change before the task runs.
        if (mainActivity.appUpdateWindow != null && mainActivity.appUpdateWindow.mUpdateProgress != null && !mainActivity.isFinishing()) {
            mainActivity.runOnUiThread(() ->
            {
                if (mainActivity.appUpdateWindow.mUpdateProgress != null) {
                    // The percent is formatted with the supplied DecimalFormat and parsed back, so
                    // setProgress gets the value rounded to that pattern. The pattern must produce
                    // text that Float.parseFloat accepts.
                    mainActivity.appUpdateWindow.mUpdateProgress.setProgress(Float.parseFloat(format.format(percent)));
                }
            });
        }
    }

    @Override
    public void onSuccess(final String url, final String filePath) {
        // The install or dialog step is posted to the activity's handler, so it runs after this
        // callback returns. The lines below set the progress bar directly in the meantime.
        mainActivity.handler.post(() ->
        {
            if (installAfterDownload) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "main");
                MobclickAgent.onEvent(AppContext.getInstance(), "app_update", map);
                // install only a valid apk whose md5 matches the version info
                if (ApkInstaller.isFileExists(filePath) && SignUtil.getFileMd5(new File(filePath)).equals(info.getAppMd5())) {
                    ApkInstaller.install(mainActivity.getBaseContext(), filePath);
                } else {
                    // Recorded when the file is missing or its MD5 differs, just before the user
                    // is told the download failed.
                    MobclickAgent.onEvent(AppContext.getInstance(), "app_update_check_error");
                    ToastUtils.show(mainActivity.getString(R.string.app_down_error));
                }
            } else {
                mainActivity.showUpdateDialog(info, true);
            }
        });
        // On success the bar is set to 100 whatever the last onProgress value was, unless the
        // window is gone or the activity is finishing.
        if (mainActivity.appUpdateWindow == null || mainActivity.isFinishing()) {
            return;
        }
        if (mainActivity.appUpdateWindow.mUpdateProgress != null) {
            mainActivity.appUpdateWindow.mUpdateProgress.setProgress(100);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String url, final DownloadError ex) {
        mainActivity.handler.post(() ->
        {
            // Does nothing if the activity is finishing by the time the posted task runs.
            if (mainActivity.isFinishing()) return;
            // A REPEAT_DOWNLOAD error is ignored: nothing is cancelled and no toast appears.
            if (ex.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
                DownloadManager.getInstance().cancel(info.getDownloadUrl());
                ToastUtils.show(AppContext.getInstance(), mainActivity.getString(R.string.setting_update_failure));
            }
        });
    }

    @Override
    public void onPause() {}

    @Override
    public void onCancel() {}

    @Override
    public void onFileExist(String url, File file) {}

}
