package com.app.movie;

import android.os.Looper;

/**
 * Matches main thread from {@link Looper#getMainLooper()}
 */
class MainLooperChecker implements MainThreadChecker  {

    @Override
    public boolean isMainThread() {
        // A thread without a prepared Looper gets null here, so it reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
