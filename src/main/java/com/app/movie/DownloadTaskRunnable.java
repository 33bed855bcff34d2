package com.app.movie;

import com.ss.android.socialbase.downloader.d.a;
import com.ss.android.socialbase.downloader.f.c;

/**
 * Defers dispatcher.manager.start, with both captured arguments, until an executor runs this task.
 */
class DownloadTaskRunnable implements Runnable {

    final DownloadDispatcher dispatcher;
    final c info;
    final a exception;

    DownloadTaskRunnable(DownloadDispatcher dispatcher, c info, a exception) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.exception = exception;
    }

    @Override
    public void run() {
        dispatcher.manager.start(info, exception);
    }
}
