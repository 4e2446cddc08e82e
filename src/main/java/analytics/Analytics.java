/*
 * Turns an event into one info log line under the Analytics tag, for example "theme/apply
 * {label=home}" when extras are given, or just "theme/apply" without them.
 */
package analytics;

import android.content.Context;
import android.util.Log;

/** Every event of the app ends here, as one log line (the analytics service itself is not part of the app). */
public final class Analytics {
    public static final String TAG = "Analytics";

    public static void logEvent(Context context, String category, String action) {
        logEvent(context, category, action, null);
    }

    public static void logEvent(Context context, String category, String action, AnalyticsEvent.Builder extra) {
        Log.i(TAG, category + "/" + action + (extra == null ? "" : " " + extra.extras));
    }
}
