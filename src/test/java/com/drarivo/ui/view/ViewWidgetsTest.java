/*
 * Robolectric tests drive two custom views through timed frames and synthetic touches, then check
 * what they draw or which page they show. The ripple test builds the view from attributes, fixes
 * it at 100 by 100 and clicks it. It samples the centre pixel after 100 ms, expecting red over the
 * black image, and after 700 ms in total, expecting the plain image with the ripple radius back at
 * zero. The pager test confirms by reflection that the pager holds a ViewPagerScroller. It then
 * shows that one leftward swipe leaves page 0 while scrolling is disabled and reaches page 1 once
 * it is enabled.
 */
package com.drarivo.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ViewWidgetsTest {

    /**
     * Steps the main looper in 20 ms steps, ms/20 rounded up, so 0 steps no time and 100 steps
     * five times. It then draws the view into a fresh 100 by 100 bitmap and returns the centre
     * pixel, which is why callers lay the view out at that size.
     */
    private static int frames(View v, int ms) {
        for (int t = 0; t < ms; t += 20) // paused Choreographer: one frame a step
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(50, 50);
    }

    @Test
    public void clickRipplesOverTheImageThenCallsTheListener() {
        // Ripple frames then advance only through idleFor in frames(), so each sample is taken at
        // a known elapsed time.
        ShadowChoreographer.setPaused(true);
        RippleImageView v = new RippleImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.cr_color, "#ff0000")
                        .addAttribute(R.attr.cr_pressedDuration, "400").build());
        v.setImageDrawable(new ColorDrawable(Color.BLACK));
        int[] clicks = {0};
        v.setOnClickListener(x -> clicks[0]++);
        // 1 << 30 is MeasureSpec.EXACTLY, so each spec is an exact 100 px, matching the bitmap in
        // frames().
        v.measure(100 | 1 << 30, 100 | 1 << 30);
        v.layout(0, 0, 100, 100);
        frames(v, 0);

        v.performClick();
        assertEquals(1, clicks[0]);
        assertTrue(v.isDirty()); // the drawable asked the view to redraw
        int mid = frames(v, 100);
        assertTrue(Color.red(mid) > 0 && Color.alpha(mid) == 255); // red over the image
        // By then 700 ms have passed, well beyond the 400 set as the pressed duration, so the
        // centre must be plain black again.
        assertEquals(Color.BLACK, frames(v, 600));
        assertEquals(0f, v.rippleDrawable.radius, 0f);
    }

    /**
     * Sends twelve events 10 ms apart: action 0 (ACTION_DOWN) at x 300, ten of action 2
     * (ACTION_MOVE) and action 1 (ACTION_UP) at x 25. The finger thus travels 275 px left at y 200
     * over 110 ms.
     */
    private static void swipe(View v) {
        for (int i = 0; i <= 11; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, i == 0 ? 0 : i == 11 ? 1 : 2,
                    300 - i * 25, 200, 0)); // down, moves, up
    }

    @Test
    public void swipeIsIgnoredWhileScrollingIsDisabled() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ZMViewPager pager = new ZMViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            // instantiateItem returns the page view itself, so identity is the match.
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup c, int i) {
                View v = new View(c.getContext());
                c.addView(v);
                return v;
            }
        });
        activity.setContentView(pager); // a pager fills its pages only once attached
        shadowOf(Looper.getMainLooper()).idle();
        // mScroller is private in the support ViewPager, hence the reflection.
        Field f = android.support.v4.view.ViewPager.class.getDeclaredField("mScroller");
        f.setAccessible(true);
        assertTrue(f.get(pager) instanceof ViewPagerScroller);

        // The same swipe, starting from page 0, must leave the pager on page 0 while scrolling is
        // disabled. Once it is enabled, the swipe must move it exactly one page.
        pager.setScrollEnabled(false);
        swipe(pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setScrollEnabled(true);
        swipe(pager);
        assertEquals(1, pager.getCurrentItem());
    }
}
