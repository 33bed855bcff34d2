/*
 * Reports the result of a download-URL stream to the user through the bridge's activity. Each
 * emitted string goes to handleDownloadResult. An error deletes the stored download record and
 * shows an error toast, while completion shows a start toast. Both of these terminal events
 * dismiss the loading indicator.
 */
package com.js.movie.web;


import com.app.movie.R;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadUrlObserver implements Observer<String> {
    final JsBridge host;
    final String downloadUrl;
    final String savePath;

    DownloadUrlObserver(JsBridge host, String downloadUrl, String savePath) {
        this.host = host;
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        handleDownloadResult(s);
    }

    @Override
    public void onError(Throwable e) {
        // The record is matched by both the URL and the save path given at construction.
        DownLoadHelp.HELP.delete(downloadUrl, savePath);
        ToastUtils.show(host.activity, host.activity.getString(R.string.download_url_error_pop));
        host.activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        ToastUtils.show(host.activity, host.activity.getString(R.string.download_more_start_pop));
        host.activity.dismissLoading();
    }

    public void handleDownloadResult(String str) {

    }
}
