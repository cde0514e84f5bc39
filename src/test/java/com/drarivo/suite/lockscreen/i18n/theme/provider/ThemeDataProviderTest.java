/*
 * Queries the warmlight theme provider through the application's ContentResolver and checks the
 * rows it serves: the theme row, the four element rows of theme 1, the theme name, and one
 * wallpaper URL per asset file. It also checks that a wallpaper URI opens to the asset's exact
 * bytes and that a bare wallpapers URI throws IllegalArgumentException. query keeps a single
 * cursor in c and closes the previous one before each new query, so the assertions read the latest
 * result.
 */
package com.drarivo.suite.lockscreen.i18n.theme.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ThemeDataProviderTest {

    private static final String BASE = "content://com.drarivo.suite.lockscreen.i18n.theme.warmlight.provider.ThemeDataProvider/";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private Cursor c;

    private void query(String path) {
        if (c != null)
            c.close();
        c = resolver.query(Uri.parse(BASE + path), null, null, null, null);
    }

    @Test
    public void queriesAnswerFromTheBundledDatabase() throws Exception {
        query("theme");
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(c.getColumnIndex("ID")));
        assertEquals("Warm Light", c.getString(c.getColumnIndex("Name")));
        assertEquals("wallpapers/warmlight_1.jpg", c.getString(c.getColumnIndex("Thumbnail")));

        // Background (group 0), then Group, TextClock, DateTime of group 1 by level; lengths at 0.85
        query("theme/1");
        assertEquals(4, c.getCount());
        // Each row lists ViewId, Width, TopMargin and TextSize in that order. The int ViewId is
        // widened to float so one array holds all four values, compared within 0.001.
        float[][] expected = {{1, -1, 0, 0}, {2, -1, 68, 0}, {3, -2, 17, 51}, {4, 170, 8.5f, 17}};
        for (float[] row : expected) {
            c.moveToNext();
            assertArrayEquals(row, new float[]{c.getInt(c.getColumnIndex("ViewId")),
                    c.getFloat(c.getColumnIndex("Width")), c.getFloat(c.getColumnIndex("TopMargin")),
                    c.getFloat(c.getColumnIndex("TextSize"))}, 0.001f);
        }
        // Position 2 is the third row, the TextClock in the order given above.
        c.moveToPosition(2);
        assertEquals("HH:mm", c.getString(c.getColumnIndex("TimeFormat")));

        query("theme_name");
        assertTrue(c.moveToFirst());
        assertEquals(context.getString(R.string.theme_name), c.getString(0));

        query("wallpapers");
        // The expected count and order come from the asset listing, so the provider must list
        // wallpapers in the same order as the asset manager.
        String[] files = context.getAssets().list("wallpapers");
        assertEquals(files.length, c.getCount());
        for (String file : files) {
            c.moveToNext();
            assertEquals(BASE + "wallpapers/" + file, c.getString(c.getColumnIndex("URL")));
        }
        c.close();
    }

    @Test
    public void wallpaperOpensAsTheAssetFileAndShortUrisAreRefused() throws Exception {
        // not closed: closing a content stream needs java.io opened to Robolectric on this JDK
        InputStream in = resolver.openInputStream(Uri.parse(BASE + "wallpapers/warmlight_2.jpg"));
        // The stream must yield exactly the bytes of the bundled asset file.
        assertArrayEquals(context.getAssets().open("wallpapers/warmlight_2.jpg").readAllBytes(), in.readAllBytes());
        // A URI that names only the wallpapers folder, with no file, must be rejected; fail()
        // marks the test failed if no exception is thrown.
        try {
            resolver.openInputStream(Uri.parse(BASE + "wallpapers"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
