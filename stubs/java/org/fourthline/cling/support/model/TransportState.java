package org.fourthline.cling.support.model;

/** Stand-in for cling-support's TransportState: a renderer's playback state. */
public enum TransportState {
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
