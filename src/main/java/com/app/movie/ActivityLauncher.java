package com.app.movie;

import android.content.Context;
import android.content.Intent;

/**
 * Callers can get a context and start activities without holding an Activity themselves.
 */
public interface ActivityLauncher {
    public Context getContext();
    public void startActivity(Intent intent);
}
