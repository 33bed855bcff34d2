/*
 * Lifecycle hook that reopens SplashActivity, flagged is_restart, when an activity resumes after
 * the app has been in the background longer than a threshold; every other callback is empty.
 */
package com.app.movie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.js.movie.ui.SplashActivity;

class SplashRestartCallbacks implements Application.ActivityLifecycleCallbacks {
    final AppContext app;

    SplashRestartCallbacks(AppContext app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The threshold is in milliseconds: 300000 by default, or the second-splash trigger time
        // in seconds times 1000 when that time is positive; a trigger time of 60 gives 60000.
        int l = 300000;
        if (AppContext.adConfigInfo != null && AppContext.adConfigInfo.getOriginSecondSplash() != null){
            int  returnTime = AppContext.adConfigInfo.getOriginSecondSplash().getTriggerTime();
            if (returnTime>0){
                l = returnTime * 1000;
            }
        }
        if (AppContext.inBackground && System.currentTimeMillis() - AppContext.backgroundTime > l) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.putExtra("is_restart", true);
            activity.startActivity(intent);
        }
        // Cleared on every resume, so only the first activity resumed after backgrounding can
        // trigger the restart.
        AppContext.inBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
