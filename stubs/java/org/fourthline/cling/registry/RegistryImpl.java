package org.fourthline.cling.registry;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.StandInRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for cling's RegistryImpl: holds the stand-in renderer once a search has found it and
 * tells the listeners on the main thread.
 */
public class RegistryImpl implements Registry {

    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final List<RemoteDevice> remoteDevices = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Collection<Device> getDevices() {
        return new ArrayList<Device>(remoteDevices);
    }

    /** A search answer: the renderer is added (once) and announced to the listeners. */
    public void discovered(final StandInRenderer renderer) {
        handler.post(() -> {
            boolean known = remoteDevices.contains(renderer);
            if (!known) {
                remoteDevices.add(renderer);
            }
            for (RegistryListener listener : listeners) {
                if (known) {
                    listener.remoteDeviceUpdated(this, renderer);
                } else {
                    listener.remoteDeviceAdded(this, renderer);
                }
            }
        });
    }

    public void shutdown() {
        for (RegistryListener listener : listeners) {
            listener.beforeShutdown(this);
        }
        for (RemoteDevice device : remoteDevices) {
            for (RegistryListener listener : listeners) {
                listener.remoteDeviceRemoved(this, device);
            }
        }
        remoteDevices.clear();
        for (RegistryListener listener : listeners) {
            listener.afterShutdown();
        }
        listeners.clear();
    }
}
