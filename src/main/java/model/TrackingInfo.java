/*
 * Carries the data reported about one ad request in public fields, read through getters; only
 * loadTime and elapsedTime have setters, so the rest are assigned directly.
 */
package model;

import strategy.PlaceStrategy;

/**
 * What is reported about one ad request.
 */
public class TrackingInfo {

    public String placementId;
    public String requestId;
    public String sessionId;
    public String format;
    public PlaceStrategy placeStrategy;
    /**
     * RefreshCountdownTest expects a refresh to set this to 1 while leaving loadTime untouched.
     */
    public int refreshFlag;
    public int requestStatus;
    public int loadStatus;
    public long loadTime;
    public long elapsedTime;

    public String getPlacementId() {
        return placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFormat() {
        return format;
    }

    public PlaceStrategy getPlaceStrategy() {
        return placeStrategy;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }
}
