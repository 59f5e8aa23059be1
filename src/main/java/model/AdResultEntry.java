package model;

import java.util.List;

import ads.core.BaseAdAdapter;
import strategy.PlaceStrategy;

/**
 * What one adapter loaded for a placement, kept until its expire time.
 */
public class AdResultEntry {

    public String sessionId;
    public BaseAdAdapter adapter;
    public List<? extends BaseAd> ads;
    public String unitId;
    public PlaceStrategy strategy;
    /**
     * Milliseconds since the epoch; an entry whose expireTime equals the current time already
     * counts as expired.
     */
    public long expireTime;
}
