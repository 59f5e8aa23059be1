package ads.core;

import error.AdError;
import model.TrackingInfo;

/**
 * Stand-in for the ad platform's tracking service: writes each failure as a log line.
 */
public final class FailureReporter {

    public static void report(TrackingInfo trackingInfo, int type, AdError error, long loadTime) {
        LogUtil.debug("FailureReporter", "type=" + type + " placement=" + trackingInfo.placementId
                + " error=" + error.getDescription() + " loadTime=" + loadTime);
    }
}
