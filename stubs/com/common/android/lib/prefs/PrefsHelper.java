// Stand-in for the maker's preferences helper (not served by any registry): SharedPreferences of the given name.
package com.common.android.lib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private final SharedPreferences preferences;

    private PrefsHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsHelper getInstance(Context context, String name) {
        return new PrefsHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
