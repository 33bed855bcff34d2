package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

/** Stand-in for cling's LocalDevice: a device this app offers on the network. */
public class LocalDevice extends Device {

    public LocalDevice(UDN udn, DeviceDetails details, Service... services) {
        super(udn, details, services);
    }
}
