package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.exception.ErrorAction;
import com.ss.android.socialbase.downloader.model.DownloadChunk;

/***
 * Chunk manager
 */
public interface ChunkErrorHandler {

    /**
     * Should retry current chunk
     *
     * @param exception the network exception
     * @return can retry or not
     */
    boolean shouldRetry(DownloadException exception);

    /**
     * An error that is not retried happened
     *
     * @param downloadException the network exception
     */
    void onError(DownloadException downloadException);

    /**
     * Get a new download chunk for current chunkRunnable
     *
     * @param chunkIndex current download chunk id
     * @return the next chunk, or null
     */
    DownloadChunk getChunk(int chunkIndex);

    /**
     * Current chunk done
     *
     * @param chunkRunnable current chunk runnable
     */
    void onChunkDone(ChunkRunnable chunkRunnable);

    /**
     * @param offset current offset
     * @return Check to continue download
     */
    boolean canContinue(long offset);


    /***
     * @param e network exception
     * @param arriveOffset current file length
     * @return The next action which is how the chunk will do
     */
    ErrorAction handleRetry(DownloadException e, long arriveOffset);
}
