/*
 * Android service built on Cling's AndroidUpnpServiceImpl. It hands bound clients a LocalBinder
 * whose getService returns this instance, so a caller can reach the Cling registry and control
 * point directly.
 */
package com.js.movie.projection.service;

import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.registry.Registry;

/**
 * Upnp服务，提供对注册表和ControlPoint的访问
 */

public class ClingUpnpService extends AndroidUpnpServiceImpl {


    private LocalDevice localDevice = null;


    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the binder inherited from the superclass, so onBind returns a LocalBinder.
        binder = new LocalBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 获取注册表
     */
    public Registry getRegistry() {

        // upnpService is set up by the superclass in onCreate, so these getters work only after
        // the service has been created.
        return upnpService.getRegistry();
    }



    /**
     * 获取ControlPoint
     */
    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    // ------------------ LocalBinder ---------------------

    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
