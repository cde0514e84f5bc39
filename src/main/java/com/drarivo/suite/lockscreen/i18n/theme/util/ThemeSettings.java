/*
 * Stores whether the theme is in use as a boolean in the settings.pref preferences. init must run
 * before either accessor.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.content.Context;

import com.common.android.lib.prefs.PrefsHelper;

public class ThemeSettings {

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        prefs = PrefsHelper.getInstance(appContext, "settings.pref");
    }

    public static void setThemeUsed(boolean value) {
        prefs.putBoolean("is_theme_used", value);
    }

    public static boolean isThemeUsed() {
        // Reads false when the flag was never set.
        return prefs.getBoolean("is_theme_used", false);
    }

    private static Context appContext;
    private static PrefsHelper prefs;
}
