package com.drarivo.suite.lockscreen.i18n.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void pagerShowsOneScaledCardPerWallpaper() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, pager.getChildCount());

        ImageView first = (ImageView) pager.getChildAt(0).findViewById(R.id.img_wallpaper);
        for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());

        View second = pager.getChildAt(1);
        assertEquals(MainActivity.minScale, second.getScaleX(), 0.001f);
        assertEquals(1f, pager.getChildAt(0).getScaleX(), 0.001f);
    }
}
