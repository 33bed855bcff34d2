package com.js.movie.util;

import com.app.movie.AppContext;
import com.js.movie.statistic.StatisticManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

/**
 * 自有广告的应用下载：下载完成计一次下载成功并安装
 */
class DownloadSuccessListener extends FileDownloadSampleListener {
    private final int adLocation;

    DownloadSuccessListener(int adLocation) {
        this.adLocation = adLocation;
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        StatisticManager.getInstance().addDownSuccess(adLocation);
        ApkInstaller.install(AppContext.getInstance(), task.getTargetFilePath());
    }
}
