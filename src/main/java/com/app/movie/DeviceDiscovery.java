package com.app.movie;

import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.DlnaDeviceManager;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备发现：注册表发现或移除能投屏的设备时通知界面的 DeviceListener
 */
public class DeviceDiscovery extends DefaultRegistryListener {

    private DeviceListener deviceListener;
    /** 每台设备只包装一次，移除时交出加入时的同一个对象 */
    private final Map<Device, DlnaDevice> announced = new HashMap<>();

    public void setDeviceListener(DeviceListener deviceListener) {
        this.deviceListener = deviceListener;
    }

    @Override
    public synchronized void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        if (DeviceChecker.isInvalid(device) || announced.containsKey(device)) {
            return;
        }
        DlnaDevice dlnaDevice = DlnaDeviceManager.getInstance().findDevice(device);
        if (dlnaDevice == null) {
            dlnaDevice = new DlnaDevice(device);
        }
        announced.put(device, dlnaDevice);
        if (deviceListener != null) {
            deviceListener.onDeviceAdded(dlnaDevice);
        }
    }

    @Override
    public synchronized void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        DlnaDevice dlnaDevice = announced.remove(device);
        if (dlnaDevice != null && deviceListener != null) {
            deviceListener.onDeviceRemoved(dlnaDevice);
        }
    }
}
