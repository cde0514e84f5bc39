/*
 * Serves one theme's data through a content provider: the theme list, every view row of a theme,
 * the theme's display name, and content URLs for bundled wallpaper images. Rows come from an
 * asset-backed SQLite database that AssetDatabaseHelper opens on each query. For view rows,
 * appendThemeSelect builds one UNION query over eight per-type tables, and every size, margin,
 * padding and text metric is multiplied by a scale that onCreate fixes once. Wallpaper URLs that
 * query returns point back at this same authority, and openAssetFile resolves them to asset files.
 * Insert, update, delete and getType do nothing and return null or zero.
 */
package com.drarivo.suite.lockscreen.i18n.theme.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.drarivo.suite.lockscreen.i18n.theme.database.AssetDatabaseHelper;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

import java.io.IOException;
import java.util.List;

public class ThemeDataProvider extends ContentProvider {

    /**
     * Match codes that uriMatcher returns and query switches on; a URI that matches none gives
     * NO_MATCH, which hits no case, so query returns a null cursor.
     */
    private static final int THEME = 1;
    private static final int THEME_ID = 2;
    private static final int THEME_NAME = 3;
    private static final int WALLPAPERS = 4;

    /**
     * Factor applied to every dimension column in the view query. It stays 1 unless onCreate
     * lowers it to 0.85, and appendThemeSelect reads it each time it builds SQL.
     */
    private float scale = 1;

    /**
     * The wallpaper URLs built in query use this authority, so it must be the one this provider is
     * registered under for those URLs to come back to openAssetFile.
     */
    private static final String AUTHORITY = "com.drarivo.suite.lockscreen.i18n.theme.warmlight.provider.ThemeDataProvider";
    private static final UriMatcher uriMatcher;

    static
    {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "theme", THEME);
        // "#" matches only a numeric last segment, so theme/7 matches but theme/abc does not.
        uriMatcher.addURI(AUTHORITY, "theme/#", THEME_ID);
        uriMatcher.addURI(AUTHORITY, "theme_name", THEME_NAME);
        uriMatcher.addURI(AUTHORITY, "wallpapers", WALLPAPERS);
    }


    private AssetDatabaseHelper themeDatabase;

    @Override
    public boolean onCreate() {
        themeDatabase = AssetDatabaseHelper.getInstance(getContext());
        DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
        // Screens below xhigh density, or exactly 540 by 960 pixels, get layouts shrunk to 85%;
        // for example, a 100-unit margin is returned as 85.0.
        if (dm.densityDpi < DisplayMetrics.DENSITY_XHIGH || isReferenceScreen(dm)) {
            scale = 0.85f;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        // The database is opened on every call; if it comes back null, a null cursor is returned
        // whatever the URI.
        SQLiteDatabase db = themeDatabase.openDatabase("theme_data.db");
        if (db != null) {
            switch (uriMatcher.match(uri)) {
                case THEME:
                    // Lists all themes by descending ID, returning only their name and thumbnail
                    // columns.
                    cursor = db.rawQuery("SELECT ID, Name, Thumbnail FROM Themes ORDER BY ID DESC", null);
                    break;
                case THEME_ID:
                    // Every per-type select emits the same column list in the same order, which
                    // UNION requires; columns that don't apply to a type come back as NULL.
                    StringBuilder sql = new StringBuilder();
                    appendThemeSelect(sql, "Background", 1);
                    // UNION, unlike UNION ALL, drops rows that are identical in every column.
                    sql.append("UNION ");
                    appendThemeSelect(sql, "Weather", 1);
                    sql.append("UNION ");
                    appendThemeSelect(sql, "Chartlet", 1);
                    sql.append("UNION ");
                    appendThemeSelect(sql, "Text", 1);
                    sql.append("UNION ");
                    appendThemeSelect(sql, "DateTime", 1);
                    sql.append("UNION ");
                    appendThemeSelect(sql, "TextClock", 1);
                    sql.append("UNION ");
                    appendThemeSelect(sql, "AnalogClock", 1);
                    sql.append("UNION ");
                    appendThemeSelect(sql, "Group", 1);
                    // The ORDER BY applies to the whole union, so rows come grouped by GroupId
                    // and, within a group, ordered by Level.
                    sql.append("ORDER BY GroupId,Level ");
                    cursor = db.rawQuery(sql.toString(), null);
                    break;
                case THEME_NAME:
                    // A one-column, one-row cursor holding the localized theme name from
                    // resources.
                    MatrixCursor names = new MatrixCursor(new String[]{"NAME"}, 1);
                    names.addRow(new String[]{getContext().getString(R.string.theme_name)});
                    cursor = names;
                    break;
                case WALLPAPERS:
                    MatrixCursor urls = new MatrixCursor(new String[]{"URL"}, 1);
                    try {
                        String[] files = this.getContext().getAssets().list("wallpapers");
                        for (String file : files) {
                            urls.addRow(new String[]{"content://" + AUTHORITY + "/wallpapers/" + file});
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cursor = urls;
                    break;
            }
        }
        return cursor;
    }

    /**
     * Opens the asset named by the URI's last two path segments as directory/file, so
     * .../wallpapers/a.jpg opens the asset "wallpapers/a.jpg"; mode is not read. Fewer than two
     * segments throws IllegalArgumentException. If the asset can't be opened, the stack trace is
     * printed and null is returned; openFd also throws for assets stored compressed.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        AssetFileDescriptor afd = null;
        Context context = getContext();
        AssetManager assets = context.getAssets();
        List<String> segments = uri.getPathSegments();
        int segCount = segments.size();
        if (segCount < 2)
            throw new IllegalArgumentException();
        String filename = segments.get(segCount - 1);
        String dirname = segments.get(segCount - 2);

        try {
            afd = assets.openFd(dirname + "/" + filename);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return afd;

    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }


    /**
     * Appends one SELECT over the table named by viewType, restricted to themeId, and ends with a
     * space so the caller can append UNION or ORDER BY directly. scale is written into the SQL as
     * a literal; with 0.85 this gives, for example, "LeftMargin * 0.85 AS LeftMargin".
     */
    private void appendThemeSelect(StringBuilder sql, String viewType, int themeId) {
        sql.append("SELECT  ");
        sql.append("     ID, ");
        sql.append("     ViewId, ");
        sql.append("     ThemeId, ");
        sql.append("     GroupId, ");
        sql.append("     Type, ");
        sql.append("     Level, ");
        sql.append("     LeftOf, ");
        sql.append("     RightOf, ");
        sql.append("     Above, ");
        sql.append("     Below, ");
        sql.append("     CenterInParent, ");
        sql.append("     CenterHorizontal, ");
        sql.append("     CenterVertical, ");
        sql.append("     AlignParentLeft, ");
        sql.append("     AlignParentRight, ");
        sql.append("     AlignParentTop, ");
        sql.append("     AlignParentBottom, ");
        sql.append("     LeftMargin * " + scale + " AS LeftMargin, ");
        sql.append("     RightMargin * " + scale + " AS RightMargin, ");
        sql.append("     TopMargin * " + scale + " AS TopMargin, ");
        sql.append("     BottomMargin * " + scale + " AS BottomMargin, ");
        // Negative widths and heights are passed through unscaled; at scale 0.85, -1 stays -1
        // while 200 becomes 170.0.
        sql.append("     CASE WHEN Width < 0 THEN Width ELSE (Width * " + scale + ") END AS Width, ");
        sql.append("     CASE WHEN Height < 0 THEN Height ELSE  (Height * " + scale + ") END AS Height, ");
        sql.append("     PaddingLeft * " + scale + " AS PaddingLeft, ");
        sql.append("     PaddingRight * " + scale + " AS PaddingRight, ");
        sql.append("     PaddingTop * " + scale + " AS PaddingTop, ");
        sql.append("     PaddingBottom * " + scale + " AS PaddingBottom, ");
        sql.append("     Rotation, ");
        sql.append("     Scale, ");
        sql.append("     Background, ");
        sql.append("     Alpha, ");
        // For text types the prefix is empty, so the real column is selected; for other types it
        // becomes "NULL AS Typeface", a null column under the same name.
        sql.append("     " + (isTextElement(viewType) ? "" : "NULL AS") + " Typeface, ");
        sql.append("     " + (isTextElement(viewType) ? "" : "NULL AS") + " Text, ");
        sql.append("     " + (isTextElement(viewType) ? "" : "NULL AS") + " TextColor, ");
        // Text metrics are scaled the same way as layout values, but only for text types; other
        // types get NULL.
        sql.append("     " + (isTextElement(viewType) ? "TextSize * " + scale : "NULL") + " AS TextSize, ");
        sql.append("     " + (isTextElement(viewType) ? "TextScaleX * " + scale : "NULL") + " AS TextScaleX, ");
        sql.append("     " + (isTextElement(viewType) ? "LineSpacing * " + scale : "NULL") + " AS LineSpacing, ");
        sql.append("     " + (isTextElement(viewType) ? "" : "NULL AS") + " IsHollow, ");
        sql.append("     " + (isTextElement(viewType) ? "" : "NULL AS") + " Gravity, ");
        sql.append("     " + (isTextElement(viewType) ? "" : "NULL AS") + " ShadowRadius, ");
        sql.append("     " + (isTextElement(viewType) ? "ShadowDx * " + scale : "NULL") + " AS ShadowDx, ");
        sql.append("     " + (isTextElement(viewType) ? "ShadowDy * " + scale : "NULL") + " AS ShadowDy, ");
        sql.append("     " + (isTextElement(viewType) ? "" : "NULL AS") + " ShadowColor, ");
        // TimeFormat is kept only for DateTime and TextClock; each of the next four columns
        // belongs to a single type.
        sql.append("     " + (isTimeElement(viewType) ? "" : "NULL AS") + " TimeFormat, ");
        sql.append("     " + ("Chartlet".equals(viewType) ? "" : "NULL AS") + " ChartletImage, ");
        sql.append("     " + ("AnalogClock".equals(viewType) ? "" : "NULL AS") + " ClockType, ");
        sql.append("     " + ("Weather".equals(viewType) ? "" : "NULL AS") + " WeatherType, ");
        sql.append("     " + ("DateTime".equals(viewType) ? "" : "NULL AS") + " UseUpperCase ");
        // The table name is quoted so that Group, an SQL keyword, can be used as a table.
        sql.append("FROM '" + viewType + "' WHERE ThemeId = " + themeId + " ");
    }


    /**
     * Text, DateTime and TextClock carry the text styling columns; isTimeElement covers the subset
     * of these that also keeps TimeFormat.
     */
    private boolean isTextElement(String viewType) {
        return "Text".equals(viewType) || "DateTime".equals(viewType) || "TextClock".equals(viewType);
    }

    private boolean isTimeElement(String viewType) {
        return "DateTime".equals(viewType) || "TextClock".equals(viewType);
    }

    /**
     * True only for exactly 540 pixels wide by 960 high; a rotated 960 by 540 report does not
     * match.
     */
    private boolean isReferenceScreen(DisplayMetrics dm) {
        return dm.heightPixels == 960 && dm.widthPixels == 540;
    }
}
