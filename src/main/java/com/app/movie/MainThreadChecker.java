package com.app.movie;

/**
 * Tells whether the calling thread is the main thread (see {@link ThreadChecker}).
 */
public interface MainThreadChecker {

    boolean isMainThread();
}
