package com.app.movie;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Defers the restart call until whichever thread or executor runs this.
 */
class RestartTaskRunnable implements Runnable {

    final DownloadDispatcher dispatcher;
    final c info;

    RestartTaskRunnable(DownloadDispatcher dispatcher, c info) {
        this.dispatcher = dispatcher;
        this.info = info;
    }

    @Override
    public void run() {
        dispatcher.manager.restart(info);
    }
}
