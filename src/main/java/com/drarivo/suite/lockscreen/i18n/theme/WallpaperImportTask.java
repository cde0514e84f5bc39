/*
 * Copies every image under the app's wallpapers asset folder into the thumbnail cache, registers
 * each with the selected-wallpapers content provider, then selects this package as the lock-screen
 * theme and broadcasts the change. Progress and the outcome reach the activity's applyHandler as
 * messages: what 1 with the total in arg2, what 3 with the 1-based index in arg1, and what 0 with
 * arg1 1 on success or 0 after an IOException.
 */
package com.drarivo.suite.lockscreen.i18n.theme;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import com.drarivo.suite.lockscreen.i18n.theme.util.ThumbnailCache;

import java.io.IOException;
import java.io.InputStream;

class WallpaperImportTask implements Runnable {

    final MainActivity activity ;

    WallpaperImportTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
        public void run() {
            try {
                ContentResolver resolver = activity.getContentResolver();
                Uri wallpaperUri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n.provider.SelectedWallpapersProvider/selected_wallpaper");
                Uri themeUri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n.provider.SelectedWallpapersProvider/selected_theme_package");

                // With an empty folder count is 0, the loop is skipped and the theme is still set
                // and reported as success.
                String[] files = activity.getAssets().list("wallpapers");
                int count = files.length;
                activity.applyHandler.sendMessage(activity.applyHandler.obtainMessage(1, 0, count));

                for (int index = 0; index < count; index++) {
                    // Sent before the file is processed, so for three files the bar reads 1, 2, 3
                    // as each one starts.
                    activity.applyHandler.sendMessage(activity.applyHandler.obtainMessage(3, index + 1, count));

                    String fileName = files[index];

                    String url = "content://com.drarivo.suite.lockscreen.i18n.theme.warmlight.provider.ThemeDataProvider/wallpapers/" + fileName;
                    ContentValues values = new ContentValues();
                    values.put("ORIGIN_URL", url);
                    values.put("TYPE", 3);

                    boolean cacheSuccess = true;
                    // The original is copied only once; the stream is closed in finally even when
                    // caching throws.
                    if (!ThumbnailCache.hasOriginal(activity.getBaseContext(), url)) {
                        InputStream is = activity.getAssets().open("wallpapers/" + fileName);
                        try {
                            cacheSuccess = ThumbnailCache.cacheOriginal(activity.getBaseContext(), url, is);
                        } finally {
                            is.close();
                        }
                    }
                    // Preview and thumbnail are derived only when the original was already cached
                    // or copied successfully; the row below is inserted either way.
                    if (cacheSuccess && !ThumbnailCache.hasPreview(activity.getBaseContext(), url)) {
                        ThumbnailCache.ensurePreview(activity.getBaseContext(), url);
                    }
                    if (cacheSuccess && !ThumbnailCache.hasThumbnail(activity.getBaseContext(), url)) {
                        ThumbnailCache.ensureThumbnail(activity.getBaseContext(), url);
                    }

                    resolver.insert(wallpaperUri, values);
                }

                // use ourself as global lockscreen theme
                ContentValues values = new ContentValues();
                values.put("theme_package", activity.getPackageName());
                resolver.update(themeUri, values, null, null);

                Intent intent = new Intent("com.drarivo.suite.lockscreen.i18n.theme.ComponentControlReceiver");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.sendBroadcast(intent);

                activity.applyHandler.sendMessage(activity.applyHandler.obtainMessage(0, 1, 1));
            } catch (IOException e) {
                e.printStackTrace();
                activity.applyHandler.sendMessage(activity.applyHandler.obtainMessage(0, 0, 0));
            }
        }
}
