/*
 * Runs a timer that, when it ends, reloads the ad of one unit group, first rebidding head bidding
 * groups and keeping the group the bid returns. The refresh resets the tracking state, reports the
 * start, and swaps the placement's cached strategy for the tracking info's strategy while
 * remembering the old one. It then hands over to a subclass's onRefresh, which later calls
 * finishTracking or finishWithFailure. The shared reported flag lets only the first of these
 * report a result per refresh.
 */
package ads.core;

import android.content.Context;
import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

import error.AdError;
import model.BaseAd;
import model.TrackingInfo;
import strategy.PlaceStrategy;

/**
 * Countdown that reloads the ad of its unit group when it finishes.
 */
public abstract class RefreshCountdown extends CountDownTimer {

    public boolean reported = false;
    public TrackingInfo trackingInfo;
    public PlaceStrategy.UnitGroupInfo unitGroup;
    /**
     * Strategy cached for the placement before the refresh replaced it, passed on to saveAdapter
     * when the load succeeds.
     */
    public PlaceStrategy cachedUnit;

    public RefreshCountdown(long millisInFuture, long countDownInterval,
                            PlaceStrategy.UnitGroupInfo unitGroup, TrackingInfo trackingInfo) {
        super(millisInFuture, countDownInterval);
        this.unitGroup = unitGroup;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public void onFinish() {
        // Without a unit group or tracking info there is nothing to reload, so the finished timer
        // does nothing.
        if (unitGroup == null || trackingInfo == null) {
            return;
        }
        // The context comes from this placement's load manager; if it has none, the reload is
        // skipped.
        final Context context = AdLoadManager.getInstance(trackingInfo.getPlacementId()).getContext();
        if (context == null) {
            return;
        }

        List<PlaceStrategy.UnitGroupInfo> unitGroups = new ArrayList<PlaceStrategy.UnitGroupInfo>();
        unitGroups.add(unitGroup);
        // Head bidding unit groups have to bid again before they are reloaded
        if (unitGroup.bidType == 1) {
            try {
                HeadBidding.Handler biddingHandler = HeadBidding.createHandler();
                // The format string must parse as an integer; otherwise the exception lands in the
                // catch below and no reload happens.
                biddingHandler.initHbInfo(context, trackingInfo.getRequestId(), trackingInfo.getPlacementId(),
                        Integer.parseInt(trackingInfo.getFormat()), null, unitGroups);
                biddingHandler.startHeadBiddingRequest(new HeadBidding.Callback() {
                    @Override
                    public final void onFinished(List<PlaceStrategy.UnitGroupInfo> hbUnitGroups, List<PlaceStrategy.UnitGroupInfo> otherUnitGroups) {
                        // If the bid returns no head bidding group, nothing is refreshed;
                        // otherwise the first returned group replaces the stored one before
                        // reloading.
                        if (hbUnitGroups != null && hbUnitGroups.size() > 0) {
                            RefreshCountdown.this.unitGroup = hbUnitGroups.get(0);
                            RefreshCountdown.this.refresh(context);
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            refresh(context);
        }
    }

    private void refresh(Context context) {
        final BaseAdAdapter adapter = AdapterFactory.createAdapter(unitGroup);
        if (adapter == null) {
            return;
        }

        // Marks the tracking info as a refresh and clears the request and load status before the
        // adapter receives it.
        trackingInfo.refreshFlag = 1;
        trackingInfo.requestStatus = 0;
        trackingInfo.loadStatus = 0;
        adapter.setTrackingInfo(trackingInfo);
        adapter.setmUnitgroupInfo(unitGroup);
        // The finish methods measure load time, failure duration and elapsed time from this start.
        final long start = System.currentTimeMillis();

        EventReporter.getInstance(context).report(1, trackingInfo);

        LogUtil.debug("CacheCountdown", "start to refresh reward ad---");
        adapter.log(Const.LogKey.REQUEST, Const.LogKey.START, "");

        // The old strategy must be read before putStrategy overwrites it on the next line.
        cachedUnit = CacheManager.getInstance().getStrategy(trackingInfo.getPlacementId());

        CacheManager.getInstance().putStrategy(trackingInfo.getPlacementId(), trackingInfo.getPlaceStrategy());
        reported = false;

        onRefresh(context, start, adapter);
    }

    public final void finishTracking(Context context, long start, BaseAdAdapter adapter, List<? extends BaseAd> result) {
        TrackingInfo trackingInfo = adapter.getTrackingInfo();
        if (!reported) {
            reported = true;
            // Load time is the gap since the refresh began, so a start at 1000 and a finish at
            // 1800 give 800 ms.
            trackingInfo.setLoadTime(System.currentTimeMillis() - start);
            EventReporter.getInstance(context).report(2, trackingInfo);
            adapter.log(Const.LogKey.REQUEST_RESULT, Const.LogKey.SUCCESS, "");
        }

        // Saving the adapter and notifying the load manager run on every call, not only the first
        // one that reports.
        CacheManager.getInstance().saveAdapter(trackingInfo.getPlacementId(),
                trackingInfo.getSessionId(), adapter, result, unitGroup.getUnitId(), cachedUnit);

        AdLoadManager loadManager = AdLoadManager.getInstance(trackingInfo.getPlacementId());
        if (loadManager != null) {
            loadManager.reset();
            loadManager.onAdLoaded(adapter, trackingInfo.getRequestId(), trackingInfo.getSessionId());
        }
    }

    public final void finishWithFailure(long start, BaseAdAdapter adapter, AdError error) {
        TrackingInfo trackingInfo = adapter.getTrackingInfo();
        if (!reported) {
            reported = true;
            FailureReporter.report(trackingInfo, 0, error, System.currentTimeMillis() - start);
            adapter.log(Const.LogKey.REQUEST_RESULT, Const.LogKey.FAIL, error.getDescription());
        }
    }

    /**
     * Only sets the elapsed time on the adapter's tracking info; nothing is reported here.
     */
    public static void recordElapsed(long start, BaseAdAdapter adapter) {
        adapter.getTrackingInfo().setElapsedTime(System.currentTimeMillis() - start);
    }

    public abstract void onRefresh(Context context, long start, BaseAdAdapter adapter);

}
