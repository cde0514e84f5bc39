// Plain stand-in for Umeng's MobclickAgent (an analytics service, not rebuilt): logs what it is given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    /**
     * Only logs here; the real agent records the event for Umeng.
     */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void reportError(Context context, String error) {
        Log.e(TAG, "error " + error);
    }
}
