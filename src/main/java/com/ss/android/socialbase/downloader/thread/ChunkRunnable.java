/*
 * Downloads one chunk over a ranged connection, then keeps asking the chunk manager for another
 * chunk by index until none is left or the download is stopped. Each chunk goes through
 * downloadChunkInner, which opens a connection or reuses the one given to the constructor, and
 * hands it to a ChunkResponseHandler. On a DownloadException, that method asks the manager whether
 * to retry, and a retry uses a fresh connection. pause and cancel may be called from other
 * threads: they set volatile flags and forward the call to the current handler, and the flags are
 * checked between steps. However run ends, it releases the connection and reports onChunkDone.
 */
package com.ss.android.socialbase.downloader.thread;

import android.annotation.SuppressLint;
import android.os.Process;

import com.app.movie.DownloadHandler;
import com.app.movie.DownloadUtils;
import com.app.movie.ErrorLogger;
import com.app.movie.Logger;
import com.ss.android.socialbase.downloader.downloader.ChunkResponseHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadExecutor;
import com.ss.android.socialbase.downloader.downloader.DownloadProgressListener;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.exception.ErrorAction;
import com.ss.android.socialbase.downloader.impls.DownloadUrlHandler;
import com.ss.android.socialbase.downloader.model.ChunkRange;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.ChunkConnection;

import java.io.IOException;
import java.util.List;

/**
 * Downloads a chunk, then any further chunks handed out by the chunk manager
 */
public class ChunkRunnable implements Runnable {

    /**
     * Tag passed to every Logger.d call in this class.
     */
    private static final String logTag = "ʼ";

    /**
     *  the host download chunk info
     */
    private DownloadChunk hostChunk;

    /**
     * Current chunk downloading
     */
    private DownloadChunk currentChunk;

    /**
     * The network connection established
     */
    private ChunkConnection connection;

    /**
     * If already having a network connection
     */
    private boolean hasConnection = false;

    /**
     * Chunk relative download task info
     */
    private final DownloadTask taskInfo;

    /**
     * The download progress listener
     */
    private DownloadProgressListener progressNotifier;
    /**
     * Download task basic info
     */
    private DownloadInfo downloadInfo;

    /**
     * Set only by pause and cancel and never cleared, so once one is set, this runnable does not
     * start new work.
     */
    private volatile boolean paused;
    private volatile boolean cancelled;


    /**
     * Volatile so pause and cancel on another thread reach the handler built for the current
     * attempt; it is replaced on every attempt.
     */
    private volatile ChunkResponseHandler chunkDownloader;

    /**
     * The chunk thread manager
     */
    private final ChunkErrorHandler chunkManager;

    /**
     * Constructor
     *
     * @param chunk        the current download chunk info
     * @param task         the whole download task info
     * @param chunkManager  the chunk thread manager
     */
    public ChunkRunnable(DownloadChunk chunk, DownloadTask task,
                         ChunkErrorHandler chunkManager) {
        this.hostChunk = chunk;
        this.taskInfo = task;
        if (task != null) {
            // If task is null, downloadInfo stays null.
            this.downloadInfo = task.getDownloadInfo();
        }
        this.chunkManager = chunkManager;
        this.progressNotifier = DownloadExecutor.getProgressListener();
        // Links the host chunk back to this runnable; run does the same for every chunk it picks
        // up.
        this.hostChunk.setChunkRunnable(this);
    }

    /**
     * Constructor
     *
     * @param chunk         the current download chunk info
     * @param task          the whole download task info
     * @param connection    the network connection
     * @param chunkManager  the chunk thread manager
     */
    public ChunkRunnable(DownloadChunk chunk, DownloadTask task, ChunkConnection connection,
                         ChunkErrorHandler chunkManager) {
        this(chunk, task, chunkManager);
        // With a connection supplied, the first attempt skips opening a connection and skips the
        // response-code check.
        this.connection = connection;
    }

    /**
     * Returns the host chunk's index, even when a different chunk is currently being downloaded.
     */
    public int getChunkIndex() {
        return hostChunk.getIndex();
    }

    private String getRequestUrl() {
        DownloadHandler downloadHandler = taskInfo.getUrlHandler();
        DownloadUrlHandler urlHandler = null;
        // The instanceof test already excludes null, so any other handler type leaves the stored
        // URL unchanged.
        if (downloadHandler != null && downloadHandler instanceof DownloadUrlHandler) {
            urlHandler = (DownloadUrlHandler) downloadHandler;
        }
        String url = downloadInfo.getUrl();
        if (urlHandler != null) {
            url = urlHandler.resolveUrl(url, false);
        }
        return url;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void run() {
        // Background priority, so chunk transfers do not compete with foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        currentChunk = hostChunk;
        try {
            do {
                currentChunk.setChunkRunnable(this);

                //Start downloading current chunk
                if (!downloadChunkInner(currentChunk)) {
                    currentChunk.setRunning(false);
                    break;
                }

                currentChunk.setRunning(false);
                Logger.d(logTag, "chunkRunnable " + hostChunk.getIndex() + " downloaded completed");

                // Stop checks before and after getChunk keep a pause that arrives during the fetch
                // from starting another chunk.
                if (isStopped()) {
                    break;
                }

                //Fetch the next chunk to download
                currentChunk = chunkManager.getChunk(currentChunk.getIndex());

                if(isStopped()){
                    break;
                }

                Logger.d(logTag, "has uncompleted chunk:" + (currentChunk != null));

                try {
                    // Waits 50 ms between chunks.
                    Thread.sleep(50);
                } catch (Throwable throwable) {
                    ErrorLogger.log(throwable);
                }

            } while (currentChunk != null);
        } finally {
            // Also covers a chunk fetched just before a stop and any exception thrown out of the
            // loop.
            if (currentChunk != null) {
                currentChunk.setRunning(false);
            }
            releaseConnection();
            Logger.d(logTag, "isStoppedStatus paused:" + paused + " cancel:" + cancelled);
            // Called exactly once per run, whether it ends normally, by break, or by exception.
            chunkManager.onChunkDone(this);
        }
    }

    /**
     * Passes the given offsets to the current response handler
     *
     * @param start the start offset
     * @param end   the end offset
     */
    public void onProgress(long start, long end) {
        // Before the first attempt builds a handler, offsets are dropped.
        if (chunkDownloader == null) {
            return;
        }
        chunkDownloader.setEndOffset(start, end);
    }

    /**
     * Returns true when the chunk was handled or skipped, and false when stopped or failed; each
     * pass of the loop is one attempt.
     */
    private boolean downloadChunkInner(DownloadChunk downloadChunk) {

        Logger.d(logTag, "downloadChunkInner downloadChunk is HostChunk:" + downloadChunk.isHostChunk() + " chunkIndex:" + downloadChunk.getIndex());

        while (true) {
            boolean hasSuccessData = false;
            long startOffset;
            long endOffset;
            long curOffset;

            // Only a first sub chunk with the same index as the host chunk is used
            DownloadChunk firstSubChunk = null;
            // A sub chunk is used only when this is a host chunk whose first sub chunk has the
            // same index as the host.
            if (downloadChunk.isHostChunk() && downloadChunk.hasSubChunks()) {
                firstSubChunk = downloadChunk.getFirstSubChunk();
                if (firstSubChunk != null && firstSubChunk.getIndex() != downloadChunk.getIndex()) {
                    firstSubChunk = null;
                }
            }

            // If that sub chunk reports hasNoBytesDownload, the chunk counts as done and no
            // connection is opened.
            if (firstSubChunk != null && firstSubChunk.hasNoBytesDownload()) {

                Logger.d(logTag, "firstSubChunk.hasNoBytesDownload():" + firstSubChunk.hasNoBytesDownload());
                return true;
            }

            startOffset = downloadChunk.getStartOffset();
            endOffset = downloadChunk.getEndOffset();
            curOffset = downloadChunk.getStartOffset();

            // The requested range is the sub chunk's when one is used, otherwise the chunk's own;
            // the offsets are read again on every retry.
            if (firstSubChunk != null) {
                curOffset = firstSubChunk.getStartOffset();
                startOffset = firstSubChunk.getStartOffset();
                endOffset = firstSubChunk.getEndOffset();
            }

            try {
                try {
                    if (isStopped()) {
                        return false;
                    }

                    String requestUrl = getRequestUrl();
                    // True only on the first attempt with a connection from the constructor,
                    // because releaseConnection nulls the field after each attempt.
                    hasConnection = (connection != null);
                    downloadChunk.setHasConnection(hasConnection);
                    try {
                        if (!hasConnection) {
                            List<ChunkRange> chunkRanges = downloadInfo.getChunkRanges();
                            Logger.d(logTag, "download chunk add range :" + downloadChunk.getIndex());

                            chunkRanges = DownloadUtils.buildRanges(chunkRanges, downloadInfo.getTempName(), startOffset, endOffset);
                            connection = DownloadExecutor.openConnection(downloadInfo.getTaskId(), downloadInfo.getHeaders(), requestUrl, chunkRanges);
                        }
                    } catch (Throwable throwable) {
                        DownloadUtils.ignoreError(throwable);
                    }

                    if (isStopped()) {
                        return false;
                    }

                    if (connection == null) {
                        throw new DownloadException(1022,
                                new IOException("download can't continue, chunk connection is null"));
                    }
                    // Only a newly opened connection has its response code checked; the 1002
                    // exception thrown inside this try is caught right away and passed to
                    // ignoreError, which decides whether it propagates.
                    if (!hasConnection) {
                        try {
                            int response = connection.getResponseCode();
                            if (!DownloadUtils.isSuccessResponse(response)) {
                                throw new DownloadException(1002,
                                        String.format("Http response error , code is : %s ", String.valueOf(response)));
                            }
                        } catch (Throwable throwable) {
                            DownloadUtils.ignoreError(throwable);
                        }
                    }
                    chunkDownloader = new ChunkResponseHandler(downloadInfo, connection, downloadChunk, chunkManager);

                    if (isStopped()) {
                        return false;
                    }

                    // Example: start 100 and end 199 give an inclusive length of 100; an end of 0,
                    // or an end before the start, falls back to the sub chunk's
                    // getCurrentLength(false).
                    if (firstSubChunk != null) {
                        long length = firstSubChunk.getCurrentLength(false);
                        if(endOffset != 0 && endOffset >= startOffset){
                            length = endOffset - startOffset + 1;
                        }
                        chunkDownloader.setChunkOffset(firstSubChunk.getStartOffset(), firstSubChunk.getEndOffset(), length);
                    }

                    // Set just before the transfer, so a failure inside handleResponse is known to
                    // have happened after data may have been written.
                    hasSuccessData = true;
                    //Start downloading and wait for a result
                    chunkDownloader.handleResponse();
                    return true;
                }
                //Handle failure case
                catch (DownloadException exception) {
                    // A non-retryable error is reported once through onError, and this chunk
                    // stops.
                    if (!chunkManager.shouldRetry(exception)) {
                        chunkManager.onError(exception);
                        return false;
                    }

                    // Has network connection you need to make sure that already downloaded data is saved.
                    long arriveOffset = 0;
                    // After a partial transfer, arriveOffset counts the bytes reached past the
                    // start: for example, start 1000 and current offset 1600 give 600, and offset
                    // 1600 is recorded as progress.
                    if (hasSuccessData) {
                        if (chunkDownloader == null) {
                            chunkManager.onError(exception);
                            return false;
                        }
                        curOffset = chunkDownloader.getCurOffset();
                        arriveOffset = curOffset - startOffset;
                        reportChunkProgress(downloadChunk, curOffset);
                    }
                    // Any action other than RETURN loops again to retry.
                    ErrorAction action = chunkManager.handleRetry(exception, arriveOffset);
                    if (action == ErrorAction.RETURN) {
                        return false;
                    }
                    // Retry the chunk with a new connection
                    downloadChunk.setHasConnection(false);
                    releaseConnection();
                } catch (Throwable throwable) {
                    try {
                        DownloadUtils.ignoreError(throwable);
                    } catch (DownloadException exception) {
                        chunkManager.onError(exception);
                    }
                    return false;
                }
            } finally {
                // Runs on every return and at the end of each retry pass, so no connection
                // outlives its attempt.
                releaseConnection();
            }
        }
    }

    /**
     * Update downloaded info
     *
     * @param downloadChunk   the current download chunk info
     * @param startOffset  the chunk start offset
     */
    private void reportChunkProgress(DownloadChunk downloadChunk, long startOffset) {
        DownloadChunk subChunk;
        // A host chunk's progress is credited to its first sub chunk; any other chunk is credited
        // itself.
        if (downloadChunk.isHostChunk()) {
            subChunk = downloadChunk.getFirstSubChunk();
        } else {
            subChunk = downloadChunk;
        }
        if (subChunk != null) {
            // When a report is needed, the previous byte count and the new offset are sent first,
            // before the stored count is overwritten.
            if (subChunk.needsProgressReport()) {
                progressNotifier.onProgress(subChunk.getTaskId(),
                        subChunk.getBytesDownloaded(), startOffset);
            }
            subChunk.setBytesDownloaded(startOffset);
            progressNotifier.onProgress(subChunk.getTaskId(),
                    subChunk.getIndex(), subChunk.getBytesDownloaded(), startOffset);
        } else if (downloadChunk.isHostChunk()) {
            progressNotifier.onProgress(downloadChunk.getTaskId(),
                    downloadChunk.getIndex(), startOffset);
        }
    }

    /**
     * Release current connection
     */
    private void releaseConnection() {
        // Nulling the field makes repeat calls do nothing and makes the next attempt open a new
        // connection.
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    /**
     * If the download paused or cancelled
     *
     * @return download paused or cancelled
     */
    private boolean isStopped() {
        return paused || cancelled;
    }

    /**
     * pause API
     */
    public void pause() {
        // The flag is set first so that, if no handler exists yet, the next stop check still sees
        // it; an existing handler is told to stop its transfer.
        paused = true;
        if (chunkDownloader != null) {
            chunkDownloader.pause();
        }
    }

    /**
     * cancel API
     */
    public void cancel() {
        // Works like pause, but sets the cancelled flag and calls cancel on the handler.
        cancelled = true;
        if (chunkDownloader != null) {
            chunkDownloader.cancel();
        }
    }
}
