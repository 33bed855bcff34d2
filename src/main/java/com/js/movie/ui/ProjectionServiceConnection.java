/*
 * Connects the bound UPnP service to the ProjectionManager singleton. On connect it hands over the
 * service from the local binder, sets a registry listener, adds the activity's device discovery
 * listener to the registry and starts the manager. On disconnect it clears the manager's service.
 */
package com.js.movie.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.app.movie.CastRegistryListener;
import com.app.movie.ProjectionManager;
import com.js.movie.projection.service.ClingUpnpService;

class ProjectionServiceConnection implements ServiceConnection {
    private final ProjectionActivity activity;

    ProjectionServiceConnection(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is cast to ClingUpnpService.LocalBinder, so this connection only fits a
        // binding to that service.
        ClingUpnpService.LocalBinder localBinder = (ClingUpnpService.LocalBinder) iBinder;
        ClingUpnpService service = localBinder.getService();

        ProjectionManager manager = ProjectionManager.getInstance();
        manager.setService(service);
        manager.setRegistryListener(new CastRegistryListener());
        manager.getRegistry().addListener(activity.deviceDiscovery);
        manager.start();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ProjectionManager.getInstance().setService(null);
    }
}
