/*
 * Connects the bound UPnP service to the ProjectionManager singleton and clears it again on
 * disconnect. On connect it registers a registry listener and the view's mDlnaManager, so
 * discovered devices reach the view. Only then does it start the manager.
 */
package com.js.movie.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.app.movie.ProjectionManager;
import com.app.movie.CastRegistryListener;
import com.js.movie.projection.service.ClingUpnpService;

class VideoServiceConnection implements ServiceConnection {
    final QyVideoView videoView;

    VideoServiceConnection(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The binder is cast to the service's LocalBinder to get the service object directly.
        ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) service).getService();
        ProjectionManager pm = ProjectionManager.getInstance();
        pm.setService(upnpService);
        pm.setRegistryListener(new CastRegistryListener());
        pm.getRegistry().addListener(videoView.mDlnaManager);
        pm.start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ProjectionManager.getInstance().setService(null);
    }
}
