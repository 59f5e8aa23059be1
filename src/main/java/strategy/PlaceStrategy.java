package strategy;

/**
 * The strategy of a placement and its unit groups.
 */
public class PlaceStrategy {

    public static class UnitGroupInfo {

        public String unitId;
        /**
         * Key of this source's recorded time in ExpiryCache.expiries.
         */
        public String adsourceId;
        public String adapterClassName;
        public int bidType;
        /**
         * Milliseconds; 0 makes a source stale even just after its time is recorded.
         */
        public long cacheTime;

        public String getUnitId() {
            return unitId;
        }
    }
}
