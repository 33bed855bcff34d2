package com.ss.android.socialbase.downloader.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread namePrefix-N with N counting from 1 per factory instance, so names repeat
 * across factories that share a prefix.
 */
public class NamedThreadFactory implements ThreadFactory {

    private final String namePrefix;
    private final boolean daemon;
    private final AtomicInteger counter = new AtomicInteger();

    public NamedThreadFactory(String namePrefix, boolean daemon) {
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    /**
     * Creates a new {@link Thread} named namePrefix + "-" + a running number,
     * with the given initial {@linkplain Runnable}. Unless the daemon flag is set,
     * the thread is made non-daemon with normal priority.
     *
     * @param runnable the Runnable task to execute
     * @return the newly created thread
     */
    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 0, so the first thread is named namePrefix-1.
        int num = counter.incrementAndGet();
        String threadName = namePrefix + "-" + num;
        Thread newThread = new Thread(runnable, threadName);
        // When daemon is true nothing is changed, so the thread keeps the daemon status and
        // priority it inherits from the creating thread.
        if (!this.daemon) {
            if (newThread.isDaemon()) {
                newThread.setDaemon(false);
            }

            if (newThread.getPriority() != Thread.NORM_PRIORITY) {
                newThread.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return newThread;
    }
}
