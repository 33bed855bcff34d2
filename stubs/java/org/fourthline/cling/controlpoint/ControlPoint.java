package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

import java.util.concurrent.Future;

/** Stand-in for cling's ControlPoint: searches for devices and runs actions on them. */
public interface ControlPoint {

    Registry getRegistry();

    void search();

    Future execute(ActionCallback callback);
}
