package com.yf.soybean.manager;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.app.movie.AppContext;

/**
 * 屏幕旋转后更新 AppContext 记下的屏幕宽高；宿主页面存活期间监听
 */
public class ConfigurationChangedManager implements DefaultLifecycleObserver, ComponentCallbacks {

    private static final ConfigurationChangedManager INSTANCE = new ConfigurationChangedManager();

    public static ConfigurationChangedManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        AppContext.getInstance().registerComponentCallbacks(this);
        updateScreenSize();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        AppContext.getInstance().unregisterComponentCallbacks(this);
        updateScreenSize();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateScreenSize();
    }

    @Override
    public void onLowMemory() {
    }

    private void updateScreenSize() {
        DisplayMetrics metrics = AppContext.getInstance().getResources().getDisplayMetrics();
        AppContext.screenWidth = metrics.widthPixels;
        AppContext.screenHeight = metrics.heightPixels;
    }
}
