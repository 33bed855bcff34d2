package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

/** Stand-in for cling's Service: a service of a device, which actions are sent to. */
public class Service {

    private final ServiceType serviceType;
    private Device device;

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Device getDevice() {
        return device;
    }

    void setDevice(Device device) {
        this.device = device;
    }
}
