package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

/** Stand-in for cling's RegistryListener: devices found, changed and lost. */
public interface RegistryListener {

    void remoteDeviceAdded(Registry registry, RemoteDevice device);

    void remoteDeviceUpdated(Registry registry, RemoteDevice device);

    void remoteDeviceRemoved(Registry registry, RemoteDevice device);

    void beforeShutdown(Registry registry);

    void afterShutdown();
}
