/*
 * Holds a Cling action invocation and, optionally, the UPnP response and message that came with
 * it; all fields are set only through the constructors.
 */
package com.js.movie.projection.entity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public class ActionError implements InvocationMarker<ActionInvocation> {

    private ActionInvocation invocation;
    private UpnpResponse response;
    private String message;

    /**
     * This form leaves response and message null.
     */
    public ActionError(ActionInvocation invocation) {
        this.invocation = invocation;
    }

    public ActionError(ActionInvocation invocation, UpnpResponse response, String message) {
        this.invocation = invocation;
        this.response = response;
        this.message = message;
    }
}
