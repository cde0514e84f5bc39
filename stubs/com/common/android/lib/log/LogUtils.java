// Stand-in for the maker's common logging library (not served by any registry): writes to android.util.Log.
package com.common.android.lib.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
