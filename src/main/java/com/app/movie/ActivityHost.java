package com.app.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Adapts an Activity to ActivityLauncher; the same activity serves as both the Context and the
 * launcher.
 */
public class ActivityHost implements ActivityLauncher{

    private Activity activity;

    public ActivityHost(Activity activity){
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
