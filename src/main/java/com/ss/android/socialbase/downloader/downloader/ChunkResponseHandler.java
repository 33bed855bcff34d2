/*
 * Streams one chunk's response body into the download's output file, starting at the chunk's
 * current offset and advancing curOffset by each write. It stops at end of stream, after
 * contentLength bytes counted from handleStartOffset, or when paused or canceled. pause and cancel
 * set volatile flags that the read loop checks, and they run ResponseRunnable on an executor
 * against the connection. After each write, progress goes to the caches through notifyListener,
 * and reportProgressIfNeeded throttles flushing and persisting through flushAndSaveProgress. At
 * the end, the number of bytes handled is checked against contentLength.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.os.SystemClock;

import com.app.movie.DownloadDatabase;
import com.app.movie.DownloadHelper;
import com.app.movie.ErrorLogger;
import com.app.movie.Logger;
import com.ss.android.socialbase.downloader.d.a;
import com.ss.android.socialbase.downloader.d.f;
import com.ss.android.socialbase.downloader.f.c;
import com.ss.android.socialbase.downloader.f.u2c8;
import com.ss.android.socialbase.downloader.g.u2bd;
import com.ss.android.socialbase.downloader.thread.u2bf;
import com.ss.android.socialbase.downloader.impls.u640;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

public class ChunkResponseHandler {
    private static String TAG = "\u02be";
    /**
     * Written by pause and cancel, possibly from another thread while handleResponse is reading,
     * so they are volatile to keep the loop's checks current.
     */
    private volatile boolean canceled;
    /**
     * Bytes expected from handleStartOffset onward; a negative value disables both the early stop
     * and the final length check.
     */
    private volatile long contentLength;
    private final u2bf speedLimiter;
    final u2bd connection;
    private int bufferSize;
    /**
     * Absolute file position of the next byte to write.
     */
    private volatile long curOffset;
    private u2cf downloadCache;
    private u640 innerCache;
    private DownloadDatabase database;
    private final com.ss.android.socialbase.downloader.f.u2bc downloadChunk;
    private final c downloadInfo;
    private volatile long endOffset;
    private u2c8 outputStream;
    private volatile boolean paused;
    /**
     * Offset and elapsed-realtime time of the last persisted progress, used by
     * reportProgressIfNeeded; both start at 0.
     */
    private volatile long lastReportOffset = 0;
    private volatile long lastReportTime = 0;
    /**
     * Where the current handling began, so curOffset minus this value is the number of bytes
     * written in this run.
     */
    private volatile long handleStartOffset;

    public ChunkResponseHandler(c downloadInfo,
                                u2bd chunkConnection,
                                com.ss.android.socialbase.downloader.f.u2bc downloadChunk,
                                u2bf speedLimiter) {
        this.downloadInfo = downloadInfo;
        this.downloadCache = u2bc.ˈ();
        // innerCache and database are filled only for this cache implementation and otherwise stay
        // null.
        if (this.downloadCache instanceof com.ss.android.socialbase.downloader.impls.u2c8) {
            com.ss.android.socialbase.downloader.impls.u2c8 defaultCache = (com.ss.android.socialbase.downloader.impls.u2c8) this.downloadCache;
            this.innerCache = defaultCache.ʻ();
            this.database = defaultCache.ʼ();
        }
        this.connection = chunkConnection;
        this.downloadChunk = downloadChunk;
        this.speedLimiter = speedLimiter;
        this.bufferSize = u2bc.ˑ();
        this.curOffset = downloadChunk.ٴ();
        this.handleStartOffset = this.curOffset;
        Logger.debug(TAG, "DownloadResponseHandler isHostChunk():" + downloadChunk.ʿ() + " downloadChunk!=null:" + (downloadChunk.ʾ() != null));
        // The expected length comes from a different chunk getter depending on ʿ(), while
        // curOffset and endOffset come from the chunk either way.
        if (downloadChunk.ʿ()) {
            this.contentLength = downloadChunk.ᵎ();
        } else {
            this.contentLength = downloadChunk.ʽ(false);
        }
        this.endOffset = downloadChunk.ᴵ();
    }

    public long getCurOffset() {
        return this.curOffset;
    }

    private boolean isStopped() {
        return this.paused || this.canceled;
    }

    public void pause() {
        // Repeat calls return early, so the executor task is queued at most once per flag; cancel
        // behaves the same way.
        if (this.paused) {
            return;
        }
        this.paused = true;
        dispatchToExecutor();
    }

    public void cancel() {
        if (this.canceled) {
            return;
        }
        this.canceled = true;
        dispatchToExecutor();
    }

    private void dispatchToExecutor() {
        // Without a connection or an executor, only the flag is set and the loop notices it on its
        // next check.
        if (this.connection == null) {
            return;
        }
        ExecutorService service = u2bc.ʿ();
        if (service != null) {
            service.execute(new ResponseRunnable(this));
        }
    }

    private boolean canReuseConnection() {
        return this.downloadInfo.ᴵᴵ() && this.downloadChunk.ˏ();
    }

    /**
     * This also resets handleStartOffset, so the written-byte count and the final length check
     * restart from startOffset. Unlike setEndOffset, it takes no lock.
     */
    public void setChunkOffset(long startOffset, long endOffset, long contentLength) {
        Logger.debug(TAG, "setChunkOffset before endOffset:" + this.endOffset + " contentLen:" + this.contentLength + " curOffset:" + this.curOffset);
        this.curOffset = startOffset;
        this.handleStartOffset = startOffset;
        this.endOffset = endOffset;
        this.contentLength = contentLength;
        Logger.debug(TAG, "setChunkOffset after endOffset:" + this.endOffset + " contentLen:" + this.contentLength + " curOffset:" + this.curOffset);
    }

    /**
     * Shares the object lock with flushAndSaveProgress, so a flush never runs in the middle of
     * this update.
     */
    public synchronized void setEndOffset(long endOffset, long contentLength) {
        Logger.debug(TAG, "setEndOffset before endOffset:" + this.endOffset + " contentLen:" + this.contentLength);
        this.endOffset = endOffset;
        this.contentLength = contentLength;
        Logger.debug(TAG, "setEndOffset after endOffset:" + this.endOffset + " contentLen:" + this.contentLength);
    }

    public void handleResponse() throws a {
        if (isStopped() || this.downloadChunk == null) {
            return;
        }
        this.downloadInfo.ʻ(0L, 2, "start handleResponse");
        long content_len = DownloadHelper.getContentLength(this.connection);
        // A reported length of 0 is rejected with code 1004; otherwise content_len only appears in
        // the mismatch message.
        if (content_len == 0) {
            throw new f(1004, "the content-length is 0");
        }
        long chunkDataStartOffset = this.downloadChunk.י();
        this.downloadInfo.ʻ(0L, 2, "after getChunkData");
        this.downloadInfo.ʻ(0L, 2, "after checkContentLengthValid");
        InputStream inputStream = null;
        try {
            this.outputStream = DownloadHelper.createOutputStream(this.downloadInfo.ˊ(), this.downloadInfo.ˋ());
            // Seeking first makes the bytes land at this chunk's position in the file rather than
            // at the start.
            this.outputStream.ʻ(this.curOffset);
            this.downloadInfo.ʻ(0L, 2, "after outputStream seek from:" + this.curOffset);
            inputStream = this.connection.a();
            if (inputStream == null) {
                throw new a(1042, new IOException("inputStream is null"));
            }
            byte[] buffer = new byte[this.bufferSize];
            if (isStopped()) {
                return;
            }
            this.downloadInfo.ʻ(0L, 2, "start write canReuseConnection:" + canReuseConnection());
            while (true) {
                if (isStopped()) {
                    return;
                }
                // Example: contentLength 100, 90 bytes already written, read returns 30; since 100
                // > 90 and 100 < 120, only 10 bytes are written, and the check at the end of the
                // loop then breaks.
                int read_data_len = inputStream.read(buffer);
                if (read_data_len == -1) {
                    break;
                } else if (this.contentLength > this.curOffset - this.handleStartOffset && this.contentLength < (this.curOffset - this.handleStartOffset) + ((long) read_data_len)) {
                    // never write past the expected content length of this chunk
                    read_data_len = (int) (this.contentLength - (this.curOffset - this.handleStartOffset));
                }
                this.outputStream.ʻ(buffer, 0, read_data_len);
                this.curOffset += (long) read_data_len;
                // A true result from the limiter forces a progress flush whatever the size and
                // time gaps are.
                boolean canLimitSpeed = this.speedLimiter.ʻ((long) read_data_len);
                notifyListener(this.innerCache);
                reportProgressIfNeeded(canLimitSpeed);
                if (isStopped()) {
                    return;
                }
                if (!this.downloadInfo.ʻʾ()) {
                    throw new com.ss.android.socialbase.downloader.d.c();
                }
                // Once contentLength bytes are written, extra stream data is ignored; with a
                // negative length, reading continues until read returns -1.
                if (this.contentLength >= 0 && this.contentLength <= this.curOffset - this.handleStartOffset) {
                    break;
                }
            }
        } catch (Throwable thr) {
            // Interruption-type errors after pause or cancel end quietly; any other throwable, or
            // one raised while running, goes to DownloadHelper.handleException.
            if (isStopped() && DownloadHelper.isInterruptedError(thr)) {
                return;
            }
            DownloadHelper.handleException(thr);
        } finally {
            // Runs on every exit, including the early returns: the input is closed, listeners are
            // updated, progress is flushed, and the inner finally closes the output even if
            // flushing throws.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ErrorLogger.log(e);
                }
            }
            try {
                notifyListener(this.innerCache);
                if (this.outputStream != null) {
                    flushAndSaveProgress();
                }
            } finally {
                if (this.outputStream != null) {
                    try {
                        this.outputStream.ʼ();
                    } catch (IOException e) {
                        ErrorLogger.log(e);
                    }
                }
            }
        }
        // Reached only when the loop completes; stop returns skip this check.
        long totalLength = this.curOffset - this.handleStartOffset;
        this.downloadInfo.ʻ(0L, 2, "before chunk complete curOffset:" + this.curOffset + " handleStartOffset:" + this.handleStartOffset);
        // Example: contentLength 100 but only 80 bytes handled gives code 1051. A negative value
        // on either side skips the comparison.
        if (!(totalLength < 0 || this.contentLength < 0 || this.contentLength == totalLength)) {
            throw new f(1051, String.format("handle data length[%d] != content length[%d] downloadChunkContentLen[%d], range[%d, %d) , current offset[%d] , handle start from %d", Long.valueOf(totalLength), Long.valueOf(content_len), Long.valueOf(this.contentLength), Long.valueOf(chunkDataStartOffset), Long.valueOf(this.endOffset), Long.valueOf(this.curOffset), Long.valueOf(this.handleStartOffset)));
        }
    }

    /**
     * Progress is saved when the limiter asks for it or when DownloadHelper judges that the bytes
     * and milliseconds since the last save are enough. Both markers are then reset to the current
     * values.
     */
    private void reportProgressIfNeeded(boolean canLimitSpeed) {
        long curRealtime = SystemClock.elapsedRealtime();
        long progressIncreasedSize = this.curOffset - this.lastReportOffset;
        long timeGap = curRealtime - this.lastReportTime;
        if (canLimitSpeed || DownloadHelper.shouldSyncProgress(progressIncreasedSize, timeGap)) {
            flushAndSaveProgress();
            this.lastReportOffset = this.curOffset;
            this.lastReportTime = curRealtime;
        }
    }

    /**
     * Progress is persisted only after a successful flush, so the stored offset never runs ahead
     * of data on disk.
     */
    private synchronized void flushAndSaveProgress() {
        boolean canSyncProgress = false;
        try {
            this.outputStream.ʻ();
            canSyncProgress = true;
        } catch (IOException e) {
            // progress is only saved after a successful flush
        }
        if (canSyncProgress) {
            // When downloadInfo.ʻⁱ() exceeds 1, download-level values are stored after notifying
            // the database. Otherwise this chunk's curOffset is stored under its ˑ() key.
            if (this.downloadInfo.ʻⁱ() > 1) {
                canSyncProgress = true;
            } else {
                canSyncProgress = false;
            }
            if (canSyncProgress) {
                notifyListener(this.database);
                this.database.ʻ(this.downloadInfo.ʾ(), this.downloadInfo.ʼʼ());
            } else {
                this.database.ʻ(this.downloadChunk.ˑ(), this.curOffset);
            }
        }
    }

    /**
     * A null listener is ignored, which covers the caches left unset by the constructor.
     */
    private void notifyListener(u2cf listener) {
        if (listener == null) {
            return;
        }
        com.ss.android.socialbase.downloader.f.u2bc targetChunk = this.downloadChunk;
        // When ʿ() is true, updates go to the chunk returned by ˆ(); if that is null, only the
        // fallback report at the end is sent.
        if (this.downloadChunk.ʿ()) {
            targetChunk = this.downloadChunk.ˆ();
        }
        if (targetChunk != null) {
            targetChunk.ʼ(this.curOffset);
            listener.ʻ(targetChunk.ˑ(), targetChunk.ᵢ(), targetChunk.ʼ(), this.curOffset);
            if (targetChunk.ˊ()) {
                boolean notifyNoChunk = true;
                if (targetChunk.ˋ()) {
                    long chunkCount = targetChunk.ˎ();
                    // The larger of ˎ() and curOffset is reported, so the stored value does not
                    // move back below ˎ().
                    if (chunkCount > this.curOffset) {
                        listener.ʻ(targetChunk.ˑ(), targetChunk.ʼ(), chunkCount);
                        notifyNoChunk = false;
                    }
                }
                if (notifyNoChunk) {
                    listener.ʻ(targetChunk.ˑ(), targetChunk.ʼ(), this.curOffset);
                }
            }
        } else if (this.downloadChunk.ʿ()) {
            listener.ʻ(this.downloadChunk.ˑ(), this.downloadChunk.ᵢ(), this.curOffset);
        }
    }
}
