/*
 * Sends named events to both Google Analytics and Umeng. init must run before trackEvent, because
 * trackEvent uses the tracker and context that init stores in static fields.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.umeng.analytics.MobclickAgent;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

public class Analytics {
    public static void init(Context context) {
        Analytics.context = context;
        tracker =  GoogleAnalytics.getInstance(Analytics.context).newTracker(R.xml.global_tracker);
        tracker.c(true);
    }

    public static void trackEvent(String action){
        // Every event is sent under the fixed category DefaultCategory, with the action as its
        // name.
        tracker.send(new HitBuilders.EventBuilder("DefaultCategory", action).build());
        MobclickAgent.onEvent(context, action);
    }

    private static Context context;
    private static Tracker tracker;
}
