package ads.core;

import android.content.Context;

import model.TrackingInfo;

/**
 * Stand-in for the ad platform's tracking service: writes each event as a log line.
 */
public final class EventReporter {

    public static EventReporter instance;

    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public final void report(int type, TrackingInfo trackingInfo) {
        LogUtil.debug("EventReporter", "type=" + type + " placement=" + trackingInfo.placementId
                + " request=" + trackingInfo.requestId + " refresh=" + trackingInfo.refreshFlag
                + " loadTime=" + trackingInfo.loadTime);
    }
}
