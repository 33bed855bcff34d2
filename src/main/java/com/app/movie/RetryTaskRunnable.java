package com.app.movie;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Defers the retry call until whichever thread or executor runs this.
 */
class RetryTaskRunnable implements Runnable {

    final DownloadDispatcher dispatcher;
    final c info;

    RetryTaskRunnable(DownloadDispatcher dispatcher, c info) {
        this.dispatcher = dispatcher;
        this.info = info;
    }

    @Override
    public void run() {
        dispatcher.manager.retry(info);
    }
}
