package com.app.movie;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Defers the cancel call until whichever thread or executor runs this.
 */
class CancelTaskRunnable implements Runnable {

    final DownloadDispatcher dispatcher;
    final c info;

    CancelTaskRunnable(DownloadDispatcher dispatcher, c info) {
        this.dispatcher = dispatcher;
        this.info = info;
    }

    @Override
    public void run() {
        dispatcher.manager.cancel(info);
    }
}
