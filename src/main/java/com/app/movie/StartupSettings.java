package com.app.movie;

import android.content.Context;

/**
 * Settings of the video cache proxy, given at start-up: where it keeps its files and whether it
 * serves the players at all. The app has no such proxy (MainActivity turns it off), so nothing
 * keeps them.
 */
public class StartupSettings {

    private StartupSettings() {
    }

    public static StartupSettings with(Context context) {
        return new StartupSettings();
    }

    public StartupSettings setCacheDir(String dir) {
        return this;
    }

    public void setEnabled(boolean enable) {
    }
}
