/*
 * Bound Android service whose binder exposes no methods. On destroy, if a ServiceWorker is set, it
 * calls run and then end on it before the normal service teardown.
 */
package com.js.movie.projection.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.app.movie.ServiceWorker;

public class SystemService extends Service {
    private static final String TAG = "SystemService";
    private Binder binder = new ServiceBinder();
    private ServiceWorker worker;
    public class ServiceBinder extends Binder {

    }

    @Override
    public void onDestroy() {
        if (worker != null) {
            worker.run();
            worker.end();
        }
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
