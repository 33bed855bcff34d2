package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/** Stand-in for cling-support's Stop: the AVTransport Stop action. */
public abstract class Stop extends ActionCallback {

    public Stop(Service service) {
        super(new ActionInvocation("Stop", service));
        getActionInvocation().setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
