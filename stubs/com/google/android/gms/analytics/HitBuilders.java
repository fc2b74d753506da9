/* Stand-in for Google Analytics (not served here): builders that put the given fields in a plain map. */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HitBuilders {

    private HitBuilders() {
    }

    public static class EventBuilder {

        private final Map<String, String> fields = new LinkedHashMap<>();

        /**
         * Field names are plain words such as type and category rather than the SDK's
         * measurement-protocol keys, so these maps differ from real hits.
         */
        public EventBuilder() {
            fields.put("type", "event");
        }

        public EventBuilder setCategory(String category) {
            fields.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(fields);
        }
    }

    public static class AppViewBuilder {

        public AppViewBuilder() {
        }

        public Map<String, String> build() {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("type", "screenview");
            return fields;
        }
    }
}
