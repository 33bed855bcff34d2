/*
 * Handles a freshly obtained direct download URI for a task, as the channel-switch observer does
 * for a movie result. A non-zero status or stream error reports failure to the listener registered
 * under taskId. A zero status stores the URI as the file URL, saves it through DownloadStorage,
 * and prepares and restarts the record with a DownloadChannelListener. No refresh event is posted.
 */
package com.js.movie.download;

import android.text.TextUtils;

import com.app.movie.AppContext;
import com.js.movie.bean.DownResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.app.movie.ErrorLogger;
import com.app.movie.DownloadStorage;

import io.reactivex.Observer;

class DownUriObserver implements Observer {

    final DownloadManager2 manager;
    final String taskId;

    DownUriObserver(DownloadManager2 manager2, String taskId) {
        this.manager = manager2;
        this.taskId = taskId;
    }

    @Override
    public void onNext(Object o) {
        handleDownResult((DownResult) o);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        DownloadManager2.logger.info("switchDownChannel    onError=" + e.getMessage());
        DownloadListener2 listener = (DownloadListener2) manager.listeners.get(taskId);
        if (null != listener) {
            listener.onFailure(taskId, null);
        }
    }

    @Override
    public void onComplete() {

    }

    public void handleDownResult(DownResult movieBean) {
        if (null == movieBean) return;
        // Unlike the channel-switch path, a bad status here is reported without a log line.
        if (movieBean.getStatus() != 0) {
            DownloadListener2 listener = (DownloadListener2) manager.listeners.get(taskId);
            if (null != listener) {
                listener.onFailure(taskId, null);
            }
            return;
        }
        String uri = movieBean.getDownUri();
        // A missing or empty URI ends without a failure callback.
        if (TextUtils.isEmpty(uri)) return;

        //更新FileUrl
        DownLoadHelp.HELP.updateFireUrl(taskId, uri);
        DownloadVideoInfo downVideo = DownLoadHelp.HELP.unique(taskId);
        try {
            //重新使用新链接下载
            boolean noWifiDown = AppContext.getPrefBoolean("NO_WIFI_DOWN", false);
            // The URI is saved before prepare and start, so it stays recorded even if those calls
            // throw.
            DownloadStorage.saveDownUri(AppContext.getInstance(), uri);
            DownloadManager2.getInstance().prepareDownload(downVideo);

            DownloadManager2.getInstance().startDownload(uri, new DownloadChannelListener(this, noWifiDown, downVideo));
        } catch (Exception e) {
            // Failures are only logged; the listener is not told.
            ErrorLogger.log(e);
        }
    }
}
