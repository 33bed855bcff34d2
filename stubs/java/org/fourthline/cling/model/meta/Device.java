package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDN;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for cling's Device: a UPnP device with its details and services. */
public abstract class Device {

    private final UDN udn;
    private final DeviceDetails details;
    private final List<Service> services = new ArrayList<>();

    protected Device(UDN udn, DeviceDetails details, Service... services) {
        this.udn = udn;
        this.details = details;
        for (Service service : services) {
            service.setDevice(this);
            this.services.add(service);
        }
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** The service of that type, or null. */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Device && ((Device) o).udn.equals(udn);
    }

    @Override
    public int hashCode() {
        return udn.hashCode();
    }
}
