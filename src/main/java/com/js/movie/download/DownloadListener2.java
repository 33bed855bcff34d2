package com.js.movie.download;

import java.io.File;

/**
 * 一个下载任务的回调。url 是任务的下载地址（地址失效换线路后为任务 id）；回调可能在下载线程里，
 * 界面上的改动由实现自己切到主线程。只关心其中几个的实现只写那几个。
 */
public interface DownloadListener2 {

    /**
     * 已加入队列，等空出的下载位置
     */
    default void onPrepare() {
    }

    /**
     * 开始下载数据
     */
    default void onStart() {
    }

    /**
     * 普通文件为已下载和总共的字节数；HLS 为百分比和 100
     */
    default void onProgress(String url, long current, long total) {
    }

    default void onPause() {
    }

    /**
     * 任务被删除
     */
    default void onCancel() {
    }

    /**
     * 下载完成，path 为文件（HLS 为本地播放列表）的路径
     */
    default void onSuccess(String url, String path) {
    }

    /**
     * error 为 null 时是资源失效（换地址也没有可用的）
     */
    default void onFailure(String url, DownloadError error) {
    }

    /**
     * 文件已经在了，没有再下载
     */
    default void onFileExist(String url, File file) {
    }

    /**
     * 状态说明，如"正在请求缓存"
     */
    default void onStatusUpdate(String text, String url) {
        DownloadCallbacks.onStatusUpdate(this, text, url);
    }
}
