package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

/** Stand-in for cling's RemoteDevice: a device found on the network. */
public class RemoteDevice extends Device {

    public RemoteDevice(UDN udn, DeviceDetails details, Service... services) {
        super(udn, details, services);
    }
}
