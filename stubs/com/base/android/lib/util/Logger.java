// Stand-in for the maker's base utility logger (not served by any registry): writes to android.util.Log.
package com.base.android.lib.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
