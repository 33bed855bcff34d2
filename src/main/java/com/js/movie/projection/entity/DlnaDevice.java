/*
 * Wraps a discovered Cling Device for the device list and returns it through getDevice and the raw
 * ItemSupplier get; also holds a settable selected flag.
 */
package com.js.movie.projection.entity;

import org.fourthline.cling.model.meta.Device;

public class DlnaDevice implements ItemSupplier {
    private Device device;
    private boolean selected;
    @Override
    public Object get() {
        return getDevice();
    }

    public DlnaDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }
}
