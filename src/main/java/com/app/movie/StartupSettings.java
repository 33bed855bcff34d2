package com.app.movie;

import android.content.Context;

/**
 * Settings of the video cache proxy, given at start-up: where it keeps its files and whether it
 * serves the players at all.
 */
public class StartupSettings {
    private static String cacheDir;
    private static boolean enabled;

    private StartupSettings() {
    }

    public static StartupSettings with(Context context) {
        return new StartupSettings();
    }

    public StartupSettings setCacheDir(String dir) {
        cacheDir = dir;
        return this;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }
}
