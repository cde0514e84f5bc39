// Plain stand-in for Google Analytics' Tracker (an analytics service, not rebuilt): logs what it is given.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private static final String TAG = "Tracker";

    // the obfuscated name the theme code calls: turns exception reporting on or off
    public void c(boolean enabled) {
        Log.d(TAG, "exception reporting " + enabled);
    }

    /**
     * Only logs here; the real tracker sends the hit to Google Analytics.
     */
    public void send(Map<String, String> hit) {
        Log.d(TAG, "send " + hit);
    }
}
