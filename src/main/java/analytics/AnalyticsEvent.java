/*
 * Collects string extras for a log line. The linked map keeps insertion order, and putting a key
 * again replaces its value.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsEvent {
    public static final class Builder {
        public final Map<String, String> extras = new LinkedHashMap<>();

        public Builder put(String key, String value) {
            extras.put(key, value);
            return this;
        }
    }
}
