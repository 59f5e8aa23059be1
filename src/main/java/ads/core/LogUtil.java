package ads.core;

import android.util.Log;

/**
 * Writes the library's log lines.
 */
public final class LogUtil {

    public static void debug(String tag, String msg) {
        // Writes at debug level, so log filters that drop debug hide these lines.
        Log.d(tag, msg);
    }
}
