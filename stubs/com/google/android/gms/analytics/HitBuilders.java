// Plain stand-in for Google Analytics' HitBuilders (an analytics service, not rebuilt).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<String, String>();

        public EventBuilder(String category, String action) {
            // The real EventBuilder stores these under &ec and &ea.
            hit.put("category", category);
            hit.put("action", action);
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(hit);
        }
    }
}
