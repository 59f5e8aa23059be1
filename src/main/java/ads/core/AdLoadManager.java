/*
 * Maps each placement id to one manager in a shared static map, created on first lookup, holding
 * that placement's loading flag, context and listener. onAdLoaded forwards to the listener only
 * when one is set.
 */
package ads.core;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The load state of one placement, and the app's context and listener for it.
 */
public final class AdLoadManager {

    public static ConcurrentHashMap<String, AdLoadManager> managers = new ConcurrentHashMap<String, AdLoadManager>();

    public Context context;
    public boolean loading;
    public Listener listener;

    public static AdLoadManager getInstance(String placementId) {
        // computeIfAbsent creates at most one manager per id, even when several threads ask for
        // the same id at once.
        return managers.computeIfAbsent(placementId, id -> new AdLoadManager());
    }

    public final Context getContext() {
        return context;
    }

    public final void reset() {
        loading = false;
    }

    public final void onAdLoaded(BaseAdAdapter adapter, String requestId, String sessionId) {
        if (listener != null) {
            listener.onAdLoaded(adapter, requestId, sessionId);
        }
    }

    public interface Listener {
        void onAdLoaded(BaseAdAdapter adapter, String requestId, String sessionId);
    }
}
