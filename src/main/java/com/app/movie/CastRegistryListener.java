package com.app.movie;

import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.DlnaDeviceManager;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * 投屏管理自己的注册表监听：把能投屏的设备同步到 DlnaDeviceManager
 */
public class CastRegistryListener extends DefaultRegistryListener {

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        if (DeviceChecker.isInvalid(device)) {
            return;
        }
        DlnaDeviceManager manager = DlnaDeviceManager.getInstance();
        if (manager.findDevice(device) == null) {
            manager.addDevice(new DlnaDevice(device));
        }
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        DlnaDeviceManager manager = DlnaDeviceManager.getInstance();
        DlnaDevice dlnaDevice = manager.findDevice(device);
        if (dlnaDevice != null) {
            manager.removeDevice(dlnaDevice);
        }
    }
}
