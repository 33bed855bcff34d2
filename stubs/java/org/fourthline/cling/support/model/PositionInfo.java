package org.fourthline.cling.support.model;

/**
 * Stand-in for cling-support's PositionInfo: where the renderer is in the current media, as
 * "h:mm:ss" texts and seconds.
 */
public class PositionInfo {

    private final String trackDuration;
    private final String relTime;

    public PositionInfo(String trackDuration, String relTime) {
        this.trackDuration = trackDuration;
        this.relTime = relTime;
    }

    public long getTrackDurationSeconds() {
        return toSeconds(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return toSeconds(relTime);
    }

    public static long toSeconds(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        long seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.contains(".") ? part.substring(0, part.indexOf('.')) : part);
        }
        return seconds;
    }

    public static String toTimeString(long seconds) {
        return String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
