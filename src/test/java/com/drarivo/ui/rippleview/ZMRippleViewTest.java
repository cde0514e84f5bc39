/*
 * Checks ZMRippleView's click ripple for each RippleType by clicking a 100x100 view and sampling
 * its centre pixel 100 ms later and again two seconds after that. The Choreographer is paused so
 * frames advance only as the looper is idled, and a listener that takes the click suppresses the
 * ripple entirely.
 */
package com.drarivo.ui.rippleview;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ZMRippleViewTest {

    // centre pixel 100 ms after a click, centre pixel once all ran out, still pending (1)
    private int[] click(RippleType type, boolean listenerTakesClick) {
        // Attributes give a red ripple at alpha 0.5 with a 20dp maximum radius.
        ZMRippleView v = new ZMRippleView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.ripple_view_color, "#ff0000")
                        .addAttribute(R.attr.ripple_view_alpha, "0.5")
                        .addAttribute(R.attr.ripple_view_max_radius, "20dp").build());
        v.setRippleType(type);
        // A listener returning true takes the click, as in the last case, where nothing is drawn
        // at 100 ms.
        v.setOnViewClickListener(() -> listenerTakesClick);
        // 1 << 30 is MeasureSpec.EXACTLY, so the view is measured at exactly 100x100.
        v.measure(100 | 1 << 30, 100 | 1 << 30);
        v.layout(0, 0, 100, 100);
        v.performClick();
        int[] r = new int[3];
        // Pass 0 idles 5 frames (100 ms); pass 1 idles 100 more frames (2000 ms) before sampling
        // again.
        for (int i = 0; i < 2; i++) {
            // paused Choreographer: one frame for each 20 ms step
            for (int t = 0; t < (i == 0 ? 100 : 2000); t += 20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            r[i] = b.getPixel(50, 50);
        }
        r[2] = v.pending ? 1 : 0;
        return r;
    }

    @Test
    public void clickRipplesByTypeUnlessTheListenerTakesIt() {
        ShadowChoreographer.setPaused(true);
        // Alpha 0.5 becomes 0x7f (127) over full red.
        int red = 0x7fff0000; // ripple_view_alpha 0.5 of the colour
        // ON keeps the ripple drawn after it ends, while OFF and IMPACT clear it.
        assertArrayEquals(new int[] {red, red, 0}, click(RippleType.ON, false));
        assertArrayEquals(new int[] {red, 0, 0}, click(RippleType.OFF, false));
        assertArrayEquals(new int[] {red, 0, 0}, click(RippleType.IMPACT, false));
        // the else branch grows, then keeps bouncing: the view stays busy
        assertArrayEquals(new int[] {red, red, 1}, click(RippleType.SEARCH, false));
        assertArrayEquals(new int[] {0, 0, 0}, click(RippleType.ON, true));
    }
}
