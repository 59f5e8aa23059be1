/*
 * Starts a RefreshCountdown under Robolectric and checks what reaches the caches, the tracking
 * info and the placement's listener, and which unit groups get refreshed at all. The helper's
 * onRefresh records its adapter, then fails and finishes at once.
 */
package ads.core;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import error.AdError;
import model.BaseAd;
import model.TrackingInfo;
import strategy.PlaceStrategy;

@RunWith(RobolectricTestRunner.class)
public class RefreshCountdownTest {

    private BaseAdAdapter refreshed, told;

    private BaseAdAdapter refresh(String placementId, String adapterClassName, int bidType, String format) {
        AdLoadManager.getInstance(placementId).context = RuntimeEnvironment.getApplication();
        PlaceStrategy.UnitGroupInfo unitGroup = new PlaceStrategy.UnitGroupInfo();
        unitGroup.adapterClassName = adapterClassName;
        unitGroup.bidType = bidType;
        // A one-minute cacheTime keeps the saved result unexpired for the getUnexpired check.
        unitGroup.cacheTime = 60000;
        TrackingInfo trackingInfo = new TrackingInfo();
        trackingInfo.placementId = placementId;
        trackingInfo.format = format;
        trackingInfo.placeStrategy = new PlaceStrategy();
        trackingInfo.loadTime = -1;
        new RefreshCountdown(1000, 1000, unitGroup, trackingInfo) {
            public void onTick(long millisUntilFinished) {
            }

            public void onRefresh(Context context, long start, BaseAdAdapter adapter) {
                refreshed = adapter;
                finishWithFailure(start, adapter, new AdError("no fill"));
                finishTracking(context, start, adapter, new ArrayList<BaseAd>());
            }
        }.start();
        // Runs the main looper's queued work through two simulated seconds, past the 1000 ms
        // countdown, so any onRefresh call is done before refreshed is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return refreshed;
    }

    @Test
    public void refreshSavesTheResultAndTellsTheListener() {
        PlaceStrategy before = new PlaceStrategy();
        CacheManager.getInstance().putStrategy("refresh", before);
        AdLoadManager.getInstance("refresh").listener = (adapter, requestId, sessionId) -> told = adapter;

        BaseAdAdapter adapter = refresh("refresh", "ads.core.BaseAdAdapter", 0, "0");

        TrackingInfo trackingInfo = adapter.getTrackingInfo();
        assertEquals(1, trackingInfo.refreshFlag);
        assertEquals(-1, trackingInfo.loadTime);
        // Together these require the cached strategy to equal the tracking info's, while the saved
        // result carries the strategy put in before the refresh.
        assertSame(trackingInfo.placeStrategy, CacheManager.getInstance().getStrategy("refresh"));
        assertSame(before, AdResultCache.getInstance().getUnexpired("refresh").strategy);
        assertSame(adapter, told);
    }

    @Test
    public void headBiddingGroupIsRefreshedButNotWithoutANumericFormatOrAdapter() {
        // The null cases come first because refreshed is never cleared between calls; a
        // non-numeric format and an adapter class that cannot be created each stop the refresh.
        assertNull(refresh("format", "ads.core.BaseAdAdapter", 1, "banner"));
        assertNull(refresh("adapter", "ads.core.NoSuchAdapter", 0, "0"));
        assertNotNull(refresh("bid", "ads.core.BaseAdAdapter", 1, "1"));
    }
}
