/*
 * Tests MainActivity under Robolectric: the wallpaper pager's pages, card scales and loaded
 * images, and the apply button's effect on the lock screen provider, the thumbnail cache and
 * broadcasts. The field initializer builds and sets up a fresh activity for each test. Background
 * work is driven by idleUntil, which alternates 50 ms sleeps with main-looper idles until its
 * condition holds or 400 rounds (about 20 s) pass. The ImageLoader singleton is destroyed after
 * each test so its state does not carry over into the next one.
 */
package com.drarivo.suite.lockscreen.i18n.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.i18n.provider.SelectedWallpapersProvider;
import com.drarivo.suite.lockscreen.i18n.theme.util.ThumbnailCache;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // idleUntil returns silently on timeout; the assertions that follow then report the
        // failure.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pagerShowsOneScaledCardPerWallpaper() throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Two wallpapers give two pages, and both page views are expected to exist as children at
        // the same time.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, pager.getChildCount());

        ImageView first = (ImageView) pager.getChildAt(0).findViewById(R.id.img_wallpaper);
        idleUntil(() -> first.getDrawable() != null);
        assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());

        // The current page is shown at full scale and its neighbour at MainActivity.minScale.
        assertEquals(1f, pager.getChildAt(0).getScaleX(), 0.001f);
        assertEquals(MainActivity.minScale, pager.getChildAt(1).getScaleX(), 0.001f);
    }

    @Test
    public void applyCachesWallpapersAndHandsThemeToLockScreen() throws Exception {
        // The lock screen provider is registered in-process so apply can write its selection and
        // the test can query it back.
        Robolectric.setupContentProvider(SelectedWallpapersProvider.class, SelectedWallpapersProvider.AUTHORITY);
        activity.findViewById(R.id.btn_apply).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.apply_success), ShadowToast.getTextOfLatestToast());
        // The progress dialog must be the latest dialog shown and must be closed by the time the
        // success toast appears.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.progressDialog.isShowing());

        ContentResolver resolver = activity.getContentResolver();
        Cursor rows = resolver.query(Uri.parse("content://" + SelectedWallpapersProvider.AUTHORITY + "/selected_wallpaper"), null, null, null, null);
        assertEquals(2, rows.getCount());
        // Rows are expected in order, so row i must name warmlight_i.jpg. Column 1 holds the URL
        // and column 2 must hold 3.
        for (int i = 1; rows.moveToNext(); i++) {
            String url = rows.getString(1);
            assertEquals("content://com.drarivo.suite.lockscreen.i18n.theme.warmlight.provider.ThemeDataProvider/wallpapers/warmlight_" + i + ".jpg", url);
            assertEquals(3, rows.getInt(2));
            // Each URL must have all four cached forms: original, blur, preview and thumbnail.
            assertTrue(ThumbnailCache.hasOriginal(activity, url) && ThumbnailCache.hasBlur(activity, url)
                    && ThumbnailCache.hasPreview(activity, url) && ThumbnailCache.hasThumbnail(activity, url));
        }
        Cursor theme = resolver.query(Uri.parse("content://" + SelectedWallpapersProvider.AUTHORITY + "/selected_theme_package"), null, null, null, null);
        theme.moveToFirst();
        // The stored theme package must be this app's own package name.
        assertEquals(activity.getPackageName(), theme.getString(0));

        // Only the first recorded broadcast is checked: its action must be the receiver name and
        // its data this app's package URI.
        Intent broadcast = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.drarivo.suite.lockscreen.i18n.theme.ComponentControlReceiver", broadcast.getAction());
        assertEquals("package:" + activity.getPackageName(), broadcast.getDataString());
    }
}
