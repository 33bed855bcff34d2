package com.js.movie.manager;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.js.movie.util.ApkInstaller;
import com.js.movie.util.ToastUtils;

/**
 * 下载推荐的应用（工具栏、网页里的下载），下完后安装
 */
public class DownloadDialog {

    private static final DownloadDialog INSTANCE = new DownloadDialog();

    private DownloadDialog() {
    }

    public static DownloadDialog getInstance() {
        return INSTANCE;
    }

    /**
     * 先问一下，确定后才下载
     */
    public void showDownloadDialog(Activity activity, String name, String url) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("下载应用")
                .setMessage("下载「" + name + "」？")
                .setNegativeButton("取消", null)
                .setPositiveButton("下载", (dialog, which) -> startDownload(name, url))
                .show();
    }

    /**
     * 下到下载目录里名为 name 的文件
     */
    public void startDownload(String name, String url) {
        ToastUtils.show("「" + name + "」开始下载了,记得安装哦");
        ApkInstaller.startDownload(url, name);
    }
}
