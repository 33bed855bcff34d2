/*
 * Executor task from pause or cancel; calls c() on the handler's connection and discards anything
 * thrown.
 */
package com.ss.android.socialbase.downloader.downloader;

class ResponseRunnable implements Runnable {
    final ChunkResponseHandler handler;

    ResponseRunnable(ChunkResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            this.handler.connection.c();
        } catch (Throwable e) {
        }
    }
}
