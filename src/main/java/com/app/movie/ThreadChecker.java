package com.app.movie;

import android.support.annotation.Nullable;

import io.reactivex.exceptions.Exceptions;

/**
 * Checks for the main thread with the installed checker, or with the given default if none is set.
 */
public final class ThreadChecker {

    @Nullable
    private static volatile MainThreadChecker checker;

    public static boolean isMainThread(MainThreadChecker defaultChecker) {
        if (defaultChecker == null) throw new NullPointerException("defaultChecker == null");
        // Reads the volatile field once, so the null test and the call see the same checker.
        MainThreadChecker checker = ThreadChecker.checker;
        try {
            return checker == null ? defaultChecker.isMainThread() : checker.isMainThread();
        } catch (Exception e) {
            // Checked exceptions leave here as unchecked ones through Exceptions.propagate.
            throw Exceptions.propagate(e);
        }
    }
}
