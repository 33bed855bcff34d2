/*
 * Turns each resolved movie result from an RxJava stream into a stored download record and a
 * queued task. onNext casts the item to MovieResult and hands it to saveDownloadInfo, which asks
 * the manager to build a DownloadVideoInfo. A null record gives a toast. Otherwise the record is
 * saved through DownLoadHelp, queued with the manager and announced with a refresh DownEvent. Both
 * terminal callbacks call manager.notifyFinished.
 */
package com.js.movie.download;

import com.app.movie.AppContext;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.event.DownEvent;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.app.movie.ErrorLogger;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 添加视频回调观察者
 */
 class AddVideoObserver implements Observer {

    final DownloadManager2 manager;

    AddVideoObserver(DownloadManager2 manager2) {
        this.manager = manager2;
    }

    @Override
    public void onNext(Object o) {
        // Any emitted item that is not a MovieResult throws ClassCastException here.
        MovieResult downResult = (MovieResult) o;
        saveDownloadInfo(downResult);
    }

    public void saveDownloadInfo(MovieResult movie) {

        DownloadVideoInfo info = manager.addDownVideoInfo(movie);
        if (info == null) {
            // The toast goes through the manager's handler, so it runs on that handler's thread
            // rather than the stream's. Nothing is stored or queued for this result.
            manager.handler.post(() -> ToastUtils.show("资源失效"));
            return;
        }
        DownloadManager2.logger.debug("addDownVideoInfo  merge" + info.getIndex());
        MobclickAgent.onEvent(AppContext.getInstance(), "parse_download_video_success_num");
        // The record is added to the store before the task is queued, so the task refers to a
        // record that already exists.
        DownLoadHelp.HELP.add(info);
        manager.addTask(info);
        DownEvent downEvent = new DownEvent();
        downEvent.isRefresh = true;

        EventBus.getDefault().post(downEvent);

    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        DownloadManager2.logger.debug("addDownVideoInfo  onError");
        MobclickAgent.onEvent(AppContext.getInstance(), "parse_download_video_error_num");
        // notifyFinished is called on both error and completion, so the manager is told the stream
        // ended either way.
        manager.notifyFinished();
        ErrorLogger.log(e);

    }

    @Override
    public void onComplete() {
        DownloadManager2.logger.debug("addDownVideoInfo  onComplete");
        manager.notifyFinished();
    }
}
