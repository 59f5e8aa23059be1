/*
 * Tests expiry in the two shared singleton caches: AdResultCache keeps an entry until its
 * expireTime and drops it on an expired read, and ExpiryCache counts a source fresh only within
 * cacheTime of its stored time.
 */
package ads.core;

import static org.junit.Assert.*;

import org.junit.Test;

import model.AdResultEntry;
import strategy.PlaceStrategy;

public class CacheTest {

    @Test
    public void resultIsKeptUntilItExpires() {
        AdResultCache cache = AdResultCache.getInstance();
        AdResultEntry entry = new AdResultEntry();
        entry.expireTime = System.currentTimeMillis() + 60000;
        cache.store("placement", entry);
        assertSame(entry, cache.getUnexpired("placement"));
        cache.evict("placement");
        assertNull(cache.getUnexpired("placement"));

        // An expireTime equal to now already counts as expired, and the read also removes the key
        // from results.
        entry.expireTime = System.currentTimeMillis();
        cache.store("placement", entry);
        assertNull(cache.getUnexpired("placement"));
        assertFalse(cache.results.containsKey("placement"));
    }

    @Test
    public void sourceIsFreshWithinItsCacheTime() {
        ExpiryCache cache = ExpiryCache.getInstance();
        PlaceStrategy.UnitGroupInfo unitGroup = new PlaceStrategy.UnitGroupInfo();
        unitGroup.adsourceId = "source";
        unitGroup.cacheTime = 60000;
        // No time is stored for the source yet.
        assertFalse(cache.isNotExpired(unitGroup));

        cache.expiries.put("source", System.currentTimeMillis());
        assertTrue(cache.isNotExpired(unitGroup));

        unitGroup.cacheTime = 0;
        assertFalse(cache.isNotExpired(unitGroup));
    }
}
