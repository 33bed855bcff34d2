package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

/**
 * Stand-in for cling's UpnpServiceImpl: no network; the one renderer found on the "network" is the
 * stand-in renderer (StandInRenderer), which a search announces.
 */
public class UpnpServiceImpl implements UpnpService {

    private final RegistryImpl registry = new RegistryImpl();
    private final ControlPoint controlPoint = new ControlPointImpl(registry);

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    @Override
    public void shutdown() {
        registry.shutdown();
    }
}
