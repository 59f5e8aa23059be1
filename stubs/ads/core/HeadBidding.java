package ads.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import strategy.PlaceStrategy.UnitGroupInfo;

/**
 * Stand-in for the networks' head bidding: every unit group handed in wins its bid.
 */
public final class HeadBidding {

    public static Handler createHandler() {
        return new Handler();
    }

    public static class Handler {

        public List<UnitGroupInfo> unitGroups;

        public void initHbInfo(Context context, String requestId, String placementId, int format,
                               List<UnitGroupInfo> s2sUnitGroups, List<UnitGroupInfo> unitGroups) {
            this.unitGroups = unitGroups;
        }

        public void startHeadBiddingRequest(Callback callback) {
            callback.onFinished(unitGroups, new ArrayList<UnitGroupInfo>());
        }
    }

    public interface Callback {
        void onFinished(List<UnitGroupInfo> hbUnitGroups, List<UnitGroupInfo> otherUnitGroups);
    }
}
