package com.app.movie;

/**
 * Drops a click that comes within 500 ms of the last accepted one.
 */
public class ClickFilter {

    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
