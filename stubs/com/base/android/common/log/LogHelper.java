// Stand-in for the maker's base logging library (not served by any registry): writes to android.util.Log.
package com.base.android.common.log;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
