// Plain stand-in for the lock screen app's SelectedWallpapersProvider (the host app, not ours and not rebuilt).
// It keeps the wallpapers inserted into selected_wallpaper and the theme package set on
// selected_theme_package, and answers queries of them. It is not in our manifest: whoever plays the
// installed lock screen app registers it.
package com.drarivo.suite.lockscreen.i18n.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SelectedWallpapersProvider extends ContentProvider {

    public static final String AUTHORITY = "com.drarivo.suite.lockscreen.i18n.provider.SelectedWallpapersProvider";
    private static final int SELECTED_WALLPAPER = 1;
    private static final int SELECTED_THEME_PACKAGE = 2;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, "selected_wallpaper", SELECTED_WALLPAPER);
        uriMatcher.addURI(AUTHORITY, "selected_theme_package", SELECTED_THEME_PACKAGE);
    }

    private final List<ContentValues> wallpapers = new ArrayList<ContentValues>();
    private String themePackage;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (uriMatcher.match(uri)) {
            case SELECTED_WALLPAPER:
                MatrixCursor rows = new MatrixCursor(new String[]{"_id", "ORIGIN_URL", "TYPE"});
                for (int i = 0; i < wallpapers.size(); i++) {
                    ContentValues values = wallpapers.get(i);
                    rows.addRow(new Object[]{i + 1, values.getAsString("ORIGIN_URL"), values.getAsInteger("TYPE")});
                }
                return rows;
            case SELECTED_THEME_PACKAGE:
                MatrixCursor theme = new MatrixCursor(new String[]{"theme_package"});
                theme.addRow(new Object[]{themePackage});
                return theme;
            default:
                return null;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        if (uriMatcher.match(uri) != SELECTED_WALLPAPER)
            return null;
        wallpapers.add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, wallpapers.size());
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uriMatcher.match(uri) != SELECTED_THEME_PACKAGE)
            return 0;
        themePackage = values.getAsString("theme_package");
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
