package org.fourthline.cling.support.model;

/** Stand-in for cling-support's TransportInfo: a renderer's playback state. */
public class TransportInfo {

    private final TransportState currentTransportState;

    public TransportInfo(TransportState currentTransportState) {
        this.currentTransportState = currentTransportState;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }
}
