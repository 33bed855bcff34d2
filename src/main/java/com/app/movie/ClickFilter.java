package com.app.movie;

/**
 * Drops a click that comes within 500 ms of the last accepted one. A clock that went back (the
 * wall clock was set back) does not count as a fast click, or clicks would be dropped until the
 * clock caught up again.
 */
public class ClickFilter {

    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now >= lastClickTime && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
