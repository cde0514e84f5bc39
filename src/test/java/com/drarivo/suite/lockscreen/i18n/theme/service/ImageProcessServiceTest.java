/*
 * Tests the image-processing IntentService along the path the wallpaper pager takes: instantiating
 * a page starts the service, running the service writes a pre-thumbnail, and instantiating the
 * page again starts nothing. A second test hands the service an empty URL directly and checks that
 * the origin directory stays empty. Robolectric records started services and process kills rather
 * than carrying them out, so both can be read back afterwards.
 */
package com.drarivo.suite.lockscreen.i18n.theme.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Process;
import android.support.v4.view.ViewPager;

import com.common.android.lib.file.StorageUtils;
import com.drarivo.suite.lockscreen.i18n.theme.preview.WallpaperPagerAdapter;
import com.drarivo.suite.lockscreen.i18n.theme.storage.StoragePaths;
import com.drarivo.suite.lockscreen.i18n.theme.util.ThumbnailCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ImageProcessServiceTest {

    private static final String URL = "content://com.drarivo.suite.lockscreen.i18n.theme.warmlight.provider.ThemeDataProvider/wallpapers/warmlight_1.jpg";
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Instantiates page 0 on a fresh ViewPager and returns the next service intent Robolectric
     * recorded, or null when the adapter started no service.
     */
    private Intent pageWallpaper(WallpaperPagerAdapter adapter) {
        adapter.instantiateItem(new ViewPager(context), 0);
        return shadowOf(context).getNextStartedService();
    }

    @Test
    public void adapterIntentMakesAPreThumbnailTheAdapterLoadsNextTime() throws Exception {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(context, Collections.singletonList(URL));
        Intent intent = pageWallpaper(adapter);
        // No pre-thumbnail exists before the service runs, so the assertTrue below shows that the
        // service itself wrote one.
        assertFalse(ThumbnailCache.hasPreThumb(context, URL));

        // Runs the service synchronously through create, one start command and destroy; destroy
        // reaches onDestroy, whose process kill is checked further down.
        Robolectric.buildIntentService(ImageProcessService.class, intent).create().startCommand(0, 1).destroy();

        assertTrue(ThumbnailCache.hasPreThumb(context, URL));
        // read whole: BitmapFactory.decodeFile's close needs java.io opened to Robolectric on this JDK
        byte[] jpeg = Files.readAllBytes(ThumbnailCache.getPreThumbFile(context, URL).toPath());
        int height = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight();
        // The decoded thumbnail must be non-empty and at most half the display height in pixels:
        // with a 1920 px tall display, heights 1 to 960 pass.
        assertTrue(height > 0 && height <= context.getResources().getDisplayMetrics().heightPixels / 2);
        // onDestroy's kill of its own process is only recorded here
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Now that the thumbnail exists, instantiating the same page starts no service, so
        // getNextStartedService returns null.
        assertNull(pageWallpaper(adapter));
    }

    @Test
    public void emptyUrlWritesNothing() {
        // Builds the intent by hand with the extra keys the service reads, so the service sees an
        // empty URL string.
        Intent intent = new Intent(context, ImageProcessService.class).putExtra("extra_action", 4).putExtra("extra_image_url", "");
        Robolectric.buildIntentService(ImageProcessService.class, intent).create().startCommand(0, 1);
        // list() returns null when the directory does not exist, so a missing origin directory and
        // an empty one both count as zero files.
        String[] files = new File(StorageUtils.getStorageDir(context), StoragePaths.originDir).list();
        assertEquals(0, files == null ? 0 : files.length);
    }
}
