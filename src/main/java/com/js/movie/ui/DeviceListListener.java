/*
 * Keeps the projection screen's device list in step with device discovery. Each addition and
 * removal is posted with runOnUiThread before deviceList is changed.
 */
package com.js.movie.ui;

import com.app.movie.DeviceListener;
import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.ItemSupplier;

class DeviceListListener implements DeviceListener {
    private final ProjectionActivity activity;

    DeviceListListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdded(final ItemSupplier itemSupplier) {
        // An added supplier is cast to DlnaDevice. A removal passes the supplier as given, so it
        // matches by the list's equality check.
        activity.runOnUiThread(() -> activity.deviceList.add((DlnaDevice) itemSupplier));
    }

    @Override
    public void onDeviceRemoved(final ItemSupplier itemSupplier) {
        activity.runOnUiThread(() -> activity.deviceList.remove(itemSupplier));
    }
}
