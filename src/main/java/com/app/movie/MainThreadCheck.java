package com.app.movie;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadCheck {

    /**
     * This Looper-based default is used whenever ThreadChecker has no checker installed.
     */
    private static final MainThreadChecker defaultChecker
            = new MainLooperChecker();

    public static boolean isMainThread() {
        return ThreadChecker.isMainThread(defaultChecker);
    }

}
