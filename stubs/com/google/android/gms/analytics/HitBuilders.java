// Stand-in for Google Analytics v4 (play-services-analytics), which Maven Central doesn't serve: the hit builders (member names as their callers use them).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
    private HitBuilders() {
    }

    public static final class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder(String category, String action) {
            hit.put("category", category);
            hit.put("action", action);
        }

        /** Sets the label. */
        public EventBuilder a(String label) {
            hit.put("label", label);
            return this;
        }

        /** Sets a custom dimension. */
        public EventBuilder a(int index, String value) {
            hit.put("dimension" + index, value);
            return this;
        }

        /** Sets a custom metric. */
        public EventBuilder a(int index, float value) {
            hit.put("metric" + index, Float.toString(value));
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }

    public static final class ExceptionBuilder {
        private final Map<String, String> hit = new HashMap<>();

        /** Sets the description. */
        public ExceptionBuilder a(String description) {
            hit.put("description", description);
            return this;
        }

        /** Sets whether the exception was fatal. */
        public ExceptionBuilder a(boolean fatal) {
            hit.put("fatal", Boolean.toString(fatal));
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }

    public static final class ScreenViewBuilder {
        private final Map<String, String> hit = new HashMap<>();

        /** Sets a custom metric. */
        public ScreenViewBuilder a(int index, float value) {
            hit.put("metric" + index, Float.toString(value));
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }
}
