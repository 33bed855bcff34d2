package com.js.movie.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.app.movie.CastRegistryListener;
import com.app.movie.ProjectionManager;
import com.js.movie.projection.service.ClingUpnpService;

/**
 * 投屏服务连上后交给 ProjectionManager，播放页的设备搜索加入注册表后开始搜索
 */
class CastServiceConnection implements ServiceConnection {
    final VideoPlayerActivity activity;

    CastServiceConnection(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) service).getService();
        ProjectionManager manager = ProjectionManager.getInstance();
        manager.setService(upnpService);
        manager.setRegistryListener(new CastRegistryListener());
        manager.getRegistry().addListener(activity.upnpController);
        manager.start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ProjectionManager.getInstance().setService(null);
    }
}
