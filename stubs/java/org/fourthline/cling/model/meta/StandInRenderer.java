package org.fourthline.cling.model.meta;

import android.os.SystemClock;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;

/**
 * Part of the cling stand-in: the one renderer it finds, a media renderer with an AVTransport
 * service. It takes the cast commands (SetAVTransportURI, Play, Pause, Stop, Seek) and answers
 * GetPositionInfo and GetTransportInfo from its state; the position runs on while it plays.
 */
public final class StandInRenderer extends RemoteDevice {

    public static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");

    private static StandInRenderer instance;

    private String uri;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private long positionMs;
    private long playingSince;

    private StandInRenderer() {
        super(new UDN("stand-in-renderer-0001"), new DeviceDetails("Stand-in renderer"),
                new Service(AV_TRANSPORT));
    }

    public static synchronized StandInRenderer getInstance() {
        if (instance == null) {
            instance = new StandInRenderer();
        }
        return instance;
    }

    private long position() {
        if (state == TransportState.PLAYING) {
            return positionMs + SystemClock.uptimeMillis() - playingSince;
        }
        return positionMs;
    }

    /** Runs an action; null on success, else the error text. */
    public synchronized String invoke(ActionInvocation invocation) {
        switch (invocation.getActionName()) {
            case "SetAVTransportURI":
                uri = invocation.getInput("CurrentURI");
                if (uri == null || uri.isEmpty()) {
                    return "Invalid URI";
                }
                positionMs = 0;
                state = TransportState.STOPPED;
                return null;
            case "Play":
                if (uri == null) {
                    return "No media";
                }
                if (state != TransportState.PLAYING) {
                    playingSince = SystemClock.uptimeMillis();
                    state = TransportState.PLAYING;
                }
                return null;
            case "Pause":
                if (state != TransportState.PLAYING) {
                    return "Transition not available";
                }
                positionMs = position();
                state = TransportState.PAUSED_PLAYBACK;
                return null;
            case "Stop":
                if (uri == null) {
                    return "No media";
                }
                positionMs = 0;
                state = TransportState.STOPPED;
                return null;
            case "Seek":
                if (uri == null) {
                    return "No media";
                }
                positionMs = PositionInfo.toSeconds(invocation.getInput("Target")) * 1000;
                playingSince = SystemClock.uptimeMillis();
                return null;
            case "GetPositionInfo":
                invocation.setOutput("TrackURI", uri);
                invocation.setOutput("TrackDuration", PositionInfo.toTimeString(0));
                invocation.setOutput("RelTime", PositionInfo.toTimeString(position() / 1000));
                return null;
            case "GetTransportInfo":
                invocation.setOutput("CurrentTransportState", state.name());
                return null;
            default:
                return "Invalid action";
        }
    }
}
