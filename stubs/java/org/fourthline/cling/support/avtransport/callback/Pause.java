package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/** Stand-in for cling-support's Pause: the AVTransport Pause action. */
public abstract class Pause extends ActionCallback {

    public Pause(Service service) {
        super(new ActionInvocation("Pause", service));
        getActionInvocation().setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
