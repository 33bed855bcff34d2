package com.app.movie;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Defers the remove call until whichever thread or executor runs this.
 */
class RemoveTaskRunnable implements Runnable {

    final DownloadDispatcher dispatcher;
    final c info;

    RemoveTaskRunnable(DownloadDispatcher dispatcher, c info) {
        this.dispatcher = dispatcher;
        this.info = info;
    }

    @Override
    public void run() {
        dispatcher.manager.remove(info);
    }
}
