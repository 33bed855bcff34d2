package org.fourthline.cling.model.types;

/** Stand-in for cling's UDAServiceType: a service type of the schemas-upnp-org namespace. */
public class UDAServiceType extends ServiceType {

    public UDAServiceType(String type) {
        this(type, 1);
    }

    public UDAServiceType(String type, int version) {
        super("schemas-upnp-org", type, version);
    }
}
