/*
 * Keeps one process-wide instance, created lazily under the class lock, that maps placement ids to
 * strategies and wraps a loaded adapter in an AdResultEntry stored in AdResultCache. saveAdapter
 * reads the adapter's unit group, so setmUnitgroupInfo must have run first.
 */
package ads.core;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import model.AdResultEntry;
import model.BaseAd;
import strategy.PlaceStrategy;

/**
 * Keeps each placement's strategy and saves loaded adapters.
 */
public final class CacheManager {

    public static CacheManager instance;

    public ConcurrentHashMap<String, PlaceStrategy> strategies = new ConcurrentHashMap<String, PlaceStrategy>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public final PlaceStrategy getStrategy(String placementId) {
        return strategies.get(placementId);
    }

    public final void putStrategy(String placementId, PlaceStrategy strategy) {
        strategies.put(placementId, strategy);
    }

    public final void saveAdapter(String placementId, String sessionId, BaseAdAdapter adapter,
                                  List<? extends BaseAd> ads, String unitId, PlaceStrategy strategy) {
        AdResultEntry entry = new AdResultEntry();
        entry.sessionId = sessionId;
        entry.adapter = adapter;
        entry.ads = ads;
        entry.unitId = unitId;
        entry.strategy = strategy;
        // Expiry is now plus cacheTime in milliseconds: a cacheTime of 60000 keeps the entry for
        // one minute, and 0 makes it expired at once.
        entry.expireTime = System.currentTimeMillis() + adapter.mUnitgroupInfo.cacheTime;
        AdResultCache.getInstance().store(placementId, entry);
    }
}
