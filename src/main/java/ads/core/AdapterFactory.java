package ads.core;

import strategy.PlaceStrategy;

/**
 * Creates the network adapter that a unit group names.
 */
public final class AdapterFactory {

    public static BaseAdAdapter createAdapter(PlaceStrategy.UnitGroupInfo unitGroup) {
        // Any failure, such as an unknown class, a wrong type or a missing no-argument
        // constructor, returns null.
        try {
            return (BaseAdAdapter) Class.forName(unitGroup.adapterClassName).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
