package org.fourthline.cling.controlpoint;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.StandInRenderer;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for cling's ControlPointImpl: a search finds the stand-in renderer; an action goes to the
 * device of its service, and the callback hears the result on the main thread.
 */
public class ControlPointImpl implements ControlPoint {

    private final RegistryImpl registry;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ControlPointImpl(RegistryImpl registry) {
        this.registry = registry;
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public void search() {
        registry.discovered(StandInRenderer.getInstance());
    }

    @Override
    public Future execute(final ActionCallback callback) {
        callback.setControlPoint(this);
        final ActionInvocation invocation = callback.getActionInvocation();
        Device device = invocation.getService() == null ? null : invocation.getService().getDevice();
        final String error = device instanceof StandInRenderer
                ? ((StandInRenderer) device).invoke(invocation)
                : "No such device";
        handler.post(() -> {
            if (error == null) {
                callback.success(invocation);
            } else {
                callback.failure(invocation, new UpnpResponse(500, error), error);
            }
        });
        return CompletableFuture.completedFuture(null);
    }
}
