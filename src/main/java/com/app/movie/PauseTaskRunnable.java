package com.app.movie;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Defers the pause call until whichever thread or executor runs this.
 */
class PauseTaskRunnable implements Runnable {

    final DownloadDispatcher dispatcher;
    final c info;

    PauseTaskRunnable(DownloadDispatcher dispatcher, c info) {
        this.dispatcher = dispatcher;
        this.info = info;
    }

    @Override
    public void run() {
        dispatcher.manager.pause(info);
    }
}
