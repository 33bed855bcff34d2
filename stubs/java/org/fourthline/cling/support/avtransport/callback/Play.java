package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/** Stand-in for cling-support's Play: the AVTransport Play action. */
public abstract class Play extends ActionCallback {

    public Play(Service service) {
        super(new ActionInvocation("Play", service));
        getActionInvocation().setInput("InstanceID", "0");
        getActionInvocation().setInput("Speed", "1");
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
