/*
 * Handles the result of re-resolving a download task on another channel. Stream errors and
 * non-zero statuses report failure to the listener stored under taskId in manager.listeners, with
 * a null error. On a zero status, a URL is picked with MovieQualitySelector and stored as the
 * task's file URL. The record is then re-read, prepared and restarted with a
 * ChannelDownloadListener, and a refresh event is posted. The subscribe and complete callbacks do
 * nothing.
 */
package com.js.movie.download;

import android.text.TextUtils;

import com.app.movie.AppContext;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.event.DownEvent;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.app.movie.ErrorLogger;
import com.js.movie.util.MovieQualitySelector;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 频道切换观察者
 **/
 class ChannelSwitchObserver implements Observer {

    final DownloadManager2 manager;
    /**
     * Used only in log messages.
     */
    final int channel;
    final String taskId;

    ChannelSwitchObserver(DownloadManager2 manager2, int channel, String taskId) {
        this.manager = manager2;
        this.channel = channel;
        this.taskId = taskId;
    }

    @Override
    public void onNext(Object o) {
        handleChannelResult((MovieResult) o);
    }

    @Override
    public void onError(Throwable e) {
        DownloadManager2.logger.info("switchDownChannel    onError=" + e.getMessage() + "    channel=" + channel);
        // The listener is looked up at failure time; if none is registered, the error is only
        // logged.
        DownloadListener2 listener = (DownloadListener2) manager.listeners.get(taskId);
        if (null != listener) {
            listener.onFailure(taskId, null);
        }
    }

    public void handleChannelResult(MovieResult movieBean) {

        // A null result ends here without any failure callback.
        if (null == movieBean) return;
        if (movieBean.getStatus() != 0) {
            DownloadManager2.logger.info("switchDownChannel    onNext  error=链接失效    channel=" + channel + "  code=" + movieBean.getStatus());
            DownloadListener2 listener = (DownloadListener2) manager.listeners.get(taskId);
            if (null != listener) {
                listener.onFailure(taskId, null);
            }
            return;
        }
        DownloadManager2.logger.info("switchDownChannel    onNext=" + movieBean.getMsg().getId());
        String url = MovieQualitySelector.selectMovieInfo(movieBean.getMsg()).getUrl();
        // An empty selected URL also ends silently, leaving the task unchanged.
        if (TextUtils.isEmpty(url)) return;
        //更新FileUrl
        DownLoadHelp.HELP.updateFireUrl(taskId, url);
        // The lookup happens after the URL is stored, so it follows the update.
        DownloadVideoInfo downVideo = DownLoadHelp.HELP.unique(taskId);
        try {
            //重新使用新链接下载
            boolean noWifiDown = AppContext.getPrefBoolean("NO_WIFI_DOWN", false);
            // prepareDownload is called before startDownload for the same record.
            DownloadManager2.getInstance().prepareDownload(downVideo);

            DownloadManager2.getInstance().startDownload(url, new ChannelDownloadListener(this, noWifiDown, downVideo));
            DownEvent downEvent = new DownEvent();
            downEvent.isRefresh = true;
            EventBus.getDefault().post(downEvent);
        } catch (Exception e) {
            // Exceptions are only logged: no failure callback fires, and if the throw comes before
            // the post, no refresh event is sent.
            ErrorLogger.log(e);
        }

    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onComplete() {

    }
}
