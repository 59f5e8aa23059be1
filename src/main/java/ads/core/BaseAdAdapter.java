package ads.core;

import model.TrackingInfo;
import strategy.PlaceStrategy;

/**
 * Base of the network adapters: holds the tracking info and the unit group of one load.
 */
public class BaseAdAdapter {

    public TrackingInfo trackingInfo;
    public PlaceStrategy.UnitGroupInfo mUnitgroupInfo;

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public void setmUnitgroupInfo(PlaceStrategy.UnitGroupInfo unitGroupInfo) {
        this.mUnitgroupInfo = unitGroupInfo;
    }

    /**
     * Needs mUnitgroupInfo to be set first; while it is null, this throws NullPointerException.
     */
    public void log(String key, String status, String message) {
        LogUtil.debug("BaseAdAdapter", key + " " + status + " unitId=" + mUnitgroupInfo.unitId + " " + message);
    }
}
