package com.app.movie;

import com.js.movie.projection.entity.ItemSupplier;

/**
 * 投屏设备的加入与离开；DeviceDiscovery 在注册表回调时通知，参数是 DlnaDevice
 */
public interface DeviceListener {

    void onDeviceAdded(ItemSupplier device);

    void onDeviceRemoved(ItemSupplier device);
}
