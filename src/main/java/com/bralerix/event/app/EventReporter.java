/*
 * Forwards app events to Analytics, adding the label as the first extra.
 */
package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;

import analytics.Analytics;
import analytics.AnalyticsEvent;

public final class EventReporter {
    public static final String tag = "EventReporter";

    public static final class Extra {
        public final Bundle bundle = new Bundle();
    }

    /**
     * Every bundle value is turned into text with String.valueOf. For example, label "home" and an
     * extra "pos" of 3 give the extras {label=home, pos=3}; a bundle key named label replaces the
     * first one.
     */
    public static void reportEvent(String category, String action, String label, Extra extra) {
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder().put("label", label);
        if (extra != null) {
            for (String key : extra.bundle.keySet()) {
                builder.put(key, String.valueOf(extra.bundle.get(key)));
            }
        }
        Analytics.logEvent(null, category, action, builder);
    }

    /**
     * This form and reportContextEvent log the label alone, with no other extras.
     */
    public static void reportEvent(String category, String action, String label, String x, String y) {
        reportEvent(category, action, label, (Extra) null);
    }

    public static void reportContextEvent(Context context, String category, String action, String label) {
        reportEvent(category, action, label, (Extra) null);
    }
}
