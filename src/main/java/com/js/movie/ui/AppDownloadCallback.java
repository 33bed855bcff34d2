/*
 * Receives progress and outcome events for an app-update download started from SettingActivity and
 * shows them in the activity's update window. Progress is rounded through the supplied
 * DecimalFormat and set on the UI thread. On success, a manual check verifies the file's MD5
 * against the VersionInfo before installing, and any other check reopens the update window.
 * Failure shows a toast for the error type, cancels the download unless it is a repeat download,
 * and closes the window. Most UI work is posted to the activity's handler or to runOnUiThread.
 */
package com.js.movie.ui;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.app.movie.StoragePaths;
import com.js.movie.bean.VersionInfo;
import com.js.movie.download.DownloadCallbacks;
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

class AppDownloadCallback implements DownloadListener2 {
    final SettingActivity activity;
    final DecimalFormat format;
    final boolean manualCheck;
    final VersionInfo info;
    AppDownloadCallback( SettingActivity activity, DecimalFormat format,boolean manualCheck, VersionInfo info ){
        this.activity = activity;
        this.format = format;
        this.manualCheck = manualCheck;
        this.info = info;
    }
    @Override
    public void onProgress(String url, long current, long total) {
        // The percentage is a float from 0 to 100. For example, 512 bytes of 2048 gives 0.25 × 100
        // = 25.0.
        final float percent = (float) current / (float) total * 100F;
        // These checks run before anything is posted, so no work is queued when there is no
        // progress bar or the activity is finishing.
        if (activity.updateWindow != null
                && activity.updateWindow.mUpdateProgress != null
                && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                // The bar is checked again inside the runnable because it may be cleared between
                // posting and running.
                if( activity.updateWindow.mUpdateProgress == null ){
                    return;
                }
                // The percentage is formatted and then parsed back, so the bar gets the format's
                // precision. With a pattern such as "0.0", 33.333 becomes 33.3.
                activity.updateWindow.mUpdateProgress.setProgress( Float.parseFloat(format.format(percent)) );
            });
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFileExist(String url, File file) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStatusUpdate(String url, String filePath) {
        // Status updates go to the shared DownloadCallbacks helper, which receives this listener
        // along with the url and path.
        DownloadCallbacks.onStatusUpdate(this, url, filePath);
    }

    @Override
    public void onSuccess(String url, String filePath) {
        // The branch on manualCheck runs later on the activity's handler, not inside this
        // callback.
        activity.handler.post(() -> {
            // A manual check logs an "app_update" event of type "setting" and then verifies the
            // file. Otherwise the update window is shown again for info, with true as its second
            // argument.
            if (manualCheck) {
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("type", "setting");
                MobclickAgent.onEvent(AppContext.getInstance(), "app_update", eventParams);

                // Both conditions must hold: a file exists at StoragePaths.videoInstallApkPath,
                // and the MD5 of the file at filePath equals info's expected MD5. If either fails,
                // the error branch runs.
                if (ApkInstaller.isFileExists(StoragePaths.videoInstallApkPath)
                        && SignUtil.getFileMd5(new File(filePath)).equals(info.getAppMd5())) {
                    ApkInstaller.install(activity.getBaseContext(),filePath);
                } else {
                    //安装错误
                    MobclickAgent.onEvent(activity.getApplicationContext(), "app_update_setting_check_error");
                    // When verification fails, an analytics event is logged, the window is closed
                    // if it exists, and an error toast is shown.
                    if (activity.updateWindow != null) {
                        activity.updateWindow.dismiss();
                    }
                    ToastUtils.show(activity.getString(R.string.app_down_error));
                }

            } else {
                activity.showUpdateWindow(info, true);
            }
        });
        // The bar is forced to 100 whatever progress was last reported, using the same guards as
        // onProgress.
        if (activity.updateWindow != null && !activity.isFinishing() && activity.updateWindow.mUpdateProgress != null) {
            activity.updateWindow.mUpdateProgress.setProgress(100f);
        }
    }

    @Override
    public void onFailure(String url, DownloadError error) {
        // The posted work is skipped entirely once the activity is finishing, so no toast or
        // dismiss happens then.
        activity.handler.post(() -> {
            if (activity.isFinishing()) {
                return;
            }

            // A repeat download only shows a toast and does not cancel. A network error or any
            // other type first cancels the download by info's URL and then shows its own toast.
            if (error.getErrorType() == DownloadError.ErrorType.REPEAT_DOWNLOAD) {
                ToastUtils.show(AppContext.getInstance(), "正在主页更新，请稍后重试");
            } else if (error.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR) {
                DownloadManager.getInstance().cancel(info.getDownloadUrl());
                ToastUtils.show(AppContext.getInstance(), "网络错误");
            } else {
                DownloadManager.getInstance().cancel(info.getDownloadUrl());
                ToastUtils.show(AppContext.getInstance(), activity.getString(R.string.setting_update_failure));
            }

            // Whichever error type occurred, the update window is closed if one exists.
            if (activity.updateWindow != null) {
                activity.updateWindow.dismiss();
            }
        });
    }
}
