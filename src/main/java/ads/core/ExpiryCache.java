package ads.core;

import java.util.concurrent.ConcurrentHashMap;

import strategy.PlaceStrategy;

/**
 * Keeps a stored time per ad source and checks whether it is still within the unit group's cache time.
 */
public final class ExpiryCache {

    public static ExpiryCache instance;

    public ConcurrentHashMap<String, Long> expiries = new ConcurrentHashMap<String, Long>();

    public static synchronized ExpiryCache getInstance() {
        if (instance == null) {
            instance = new ExpiryCache();
        }
        return instance;
    }

    private void putExpiry(String adsourceId, long expiry) {
        expiries.put(adsourceId, expiry);
    }

    public final boolean isNotExpired(PlaceStrategy.UnitGroupInfo unitGroup) {
        // A cacheTime of 0 turns caching off, so the group always counts as expired.
        if (unitGroup.cacheTime == 0) {
            return false;
        }
        // A source with no stored time counts as stored at 0, so it is expired unless cacheTime
        // exceeds the current epoch millis.
        long expiry = this.expiries.get(unitGroup.adsourceId) != null ? this.expiries.get(unitGroup.adsourceId) : 0;
        return expiry + unitGroup.cacheTime >= System.currentTimeMillis();
    }
}
