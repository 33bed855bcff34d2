package org.fourthline.cling.model.message;

/** Stand-in for cling's UpnpResponse: the status a device answered an action with. */
public class UpnpResponse {

    public UpnpResponse(int statusCode, String statusMessage) {
    }
}
