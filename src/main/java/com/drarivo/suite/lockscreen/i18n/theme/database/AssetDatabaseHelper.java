/*
 * Provides SQLite databases that ship as app assets. On the first request for a name, the asset is
 * copied into the app's databases directory and opened. The open handle is then kept in a per-name
 * map, so later requests return the same handle. A SharedPreferences flag per name records a
 * finished copy, so the copy is repeated only when the flag is unset or the file is gone. Callers
 * get the one process-wide helper through getInstance and then call openDatabase(name).
 */
package com.drarivo.suite.lockscreen.i18n.theme.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.common.android.lib.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class AssetDatabaseHelper
{
    /**
     * Shared helper, created lazily by initInstance; lock guards its creation.
     */
    private static AssetDatabaseHelper instance = null;
    private static final Object lock = new Object();
    private static String TAG = "AssetsDatabase";
    /**
     * Formatted with the package name to give the databases directory path.
     */
    private static String DB_DIR_FORMAT = "/data/data/%s/databases";
    private Context context;
    /**
     * Open handles keyed by asset name. An entry is added only after a database opens with version
     * 1 or higher, and no code here removes entries.
     */
    private Map databases;

    private AssetDatabaseHelper(Context context)
    {
        this.databases = new HashMap();
        this.context = context;
    }

    /**
     * Returns the cached handle for name, or copies the asset and opens it. Returns null when the
     * context is null, the directory cannot be created or the copy fails. It is synchronized so
     * two callers cannot copy the same asset at once.
     */
    private synchronized SQLiteDatabase openDatabase(String name, int flags)
    {
        SQLiteDatabase database = null;
        if (this.databases.get(name) != null)
        {
            Log.i(TAG, String.format("Return a database copy of %s", name));
            database = (SQLiteDatabase)this.databases.get(name);
        }
        else if (this.context != null)
        {
            Log.i(TAG, String.format("Create database %s", name));
            String dirPath = getDatabaseDir();
            String dbPath = dirPath + "/" + name;
            File dbFile = new File(dbPath);
            // The preferences file is named after the class's toString, and each key in it is a
            // database name.
            SharedPreferences preferences = this.context.getSharedPreferences(AssetDatabaseHelper.class.toString(), Context.MODE_PRIVATE);
            // copy the bundled database out of the assets unless it was copied before and is still present
            if ((!preferences.getBoolean(name, false)) || (!dbFile.exists()))
            {
                File dir = new File(dirPath);
                if ((!dir.exists()) && (!dir.mkdirs()))
                {
                    Log.i(TAG, "Create \"" + dirPath + "\" fail!");
                    return database;
                }
                if (!copyAssetToFile(name, dbPath))
                {
                    Log.i(TAG, String.format("Copy %s to %s fail!", name, dbPath));
                    return database;
                }
                // Set only after a successful copy, so a failed copy is tried again on the next
                // call.
                preferences.edit().putBoolean(name, true).apply();
            }
            database = SQLiteDatabase.openDatabase(dbPath, null, flags);
            if (database != null)
            {
                LogUtils.debug("curDbVersion:" + database.getVersion() + " newDbVersion:" + 1);
                // an outdated copy is deleted and copied again from the assets
                if (database.getVersion() < 1)
                {
                    database.close();
                    new File(dbPath).delete();
                    // The file was just deleted, so this call finds it missing, copies the asset
                    // again and reopens it.
                    database = openDatabase(name, flags);
                }
                else
                {
                    this.databases.put(name, database);
                }
            }
        }
        return database;
    }

    public static AssetDatabaseHelper getInstance(Context context)
    {
        // The application context is stored, not the caller's, so the singleton never holds an
        // Activity. Once the instance exists, the context passed on later calls is ignored.
        initInstance(context.getApplicationContext());
        return instance;
    }

    private String getDatabaseDir()
    {
        return String.format(DB_DIR_FORMAT, this.context.getApplicationInfo().packageName);
    }

    private static void initInstance(Context context)
    {
        // The outer test skips locking once the instance exists. The test inside the lock stops
        // two threads that both saw null from each building one.
        if (instance == null)
            synchronized (lock)
            {
                if (instance == null)
                    instance = new AssetDatabaseHelper(context);
            }
    }

    /**
     * Always opens read-only. The first call for a name may copy the asset, so it can do file I/O.
     */
    public synchronized SQLiteDatabase openDatabase(String name)
    {
        return openDatabase(name, SQLiteDatabase.OPEN_READONLY);
    }

    private boolean copyAssetToFile(String assetName, String targetPath)
    {
        boolean result = false;
        Log.i(TAG, "Copy " + assetName + " to " + targetPath);
        InputStream input = null;
        OutputStream output = null;
        try
        {
            // Copies in 1024-byte chunks until read returns 0 or -1. Any exception leaves result
            // false and closes whichever streams were opened.
            input = context.getAssets().open(assetName);
            output = new FileOutputStream(targetPath);
            byte[] buf = new byte[1024];
            int read;
            while ((read = input.read(buf)) > 0)
                output.write(buf, 0, read);
            input.close();
            output.close();
            result = true;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            try
            {
                if (input != null)
                   input.close();
                if (output != null)
                   output.close();
            }
            catch (Exception closeException)
            {
                closeException.printStackTrace();
            }
        }
        return result;
    }
}
