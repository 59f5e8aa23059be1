/*
 * Holds one ad result per placement in a shared, lazily created singleton map, and hands a result
 * back only while its expire time lies in the future, dropping it on the first read after that.
 */
package ads.core;

import java.util.concurrent.ConcurrentHashMap;

import model.AdResultEntry;

/**
 * Keeps ad results per placement until their expire time has passed.
 */
public final class AdResultCache {

    public static AdResultCache instance;

    public ConcurrentHashMap<String, AdResultEntry> results =
            new ConcurrentHashMap<String, AdResultEntry>();

    public static synchronized AdResultCache getInstance() {
        if (instance == null) {
            instance = new AdResultCache();
        }
        return instance;
    }

    public final AdResultEntry getUnexpired(String placementId) {
        AdResultEntry result = results.get(placementId);
        if (result != null && result.expireTime > System.currentTimeMillis()) {
            return result;
        }
        // This line is reached both for a missing entry and an expired one, and removing an absent
        // key changes nothing.
        results.remove(placementId);
        return null;
    }

    public final void store(String placementId, AdResultEntry result) {
        results.put(placementId, result);
    }

    public final void evict(String placementId) {
        results.remove(placementId);
    }
}
