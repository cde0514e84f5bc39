// Stand-in for the maker's storage helper (not served by any registry): the external storage directory,
// which the lock screen app shares for its image cache.
package com.common.android.lib.file;

import android.content.Context;
import android.os.Environment;

public class StorageUtils {
    public static String getStorageDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
