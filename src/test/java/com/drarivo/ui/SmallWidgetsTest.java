/*
 * Exercises three custom views in isolation, each measured and laid out by hand. SearchBox shows a
 * clear icon only while it holds text and clears itself on a tap over that icon. ZMProgressBar
 * clamps its progress and sizes its image child to match. AlwaysMarqueeTextView reports focus
 * while another view actually holds it.
 */
package com.drarivo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarivo.ui.musiccontroller.AlwaysMarqueeTextView;
import com.drarivo.ui.webview.SearchBox;
import com.drarivo.ui.webview.ZMProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallWidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * 1 << 30 is View.MeasureSpec.EXACTLY, so OR-ing it with a size gives an exact spec of w by h.
     */
    private static void layout(View v, int w, int h) {
        v.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        v.measure(w | 1 << 30, h | 1 << 30);
        v.layout(0, 0, w, h);
    }

    @Test
    public void searchBoxClearIconShowsWithTextAndClearsIt() {
        SearchBox box = new SearchBox(context);
        layout(box, 300, 48);
        // Compound drawable slot 0 is the left icon and slot 2 the right one; an intrinsic width
        // of 24 identifies each icon.
        assertEquals(24, box.getCompoundDrawables()[0].getIntrinsicWidth()); // seach_icon_seach
        assertNull(box.getCompoundDrawables()[2]);

        box.append("warm");
        assertEquals(24, box.getCompoundDrawables()[2].getIntrinsicWidth()); // the clear icon
        // With a 300 px box and a 24 px icon, taps from x = 276 count as the icon: 150 leaves
        // "warm", 290 clears the text.
        for (int x : new int[] {150, 290}) { // beside, then on the clear icon
            box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 20, 0));
            assertEquals(x < 276 ? "warm" : "", box.getText().toString());
        }
        // Emptying the text hides the clear icon again.
        assertNull(box.getCompoundDrawables()[2]);
    }

    @Test
    public void progressBarFollowsProgressWithinZeroToMax() {
        ZMProgressBar bar = new ZMProgressBar(context);
        layout(bar, 200, 10);
        ImageView image = (ImageView) bar.getChildAt(0);
        assertTrue(image.getDrawable() != null); // browser_progress

        // Each row is {value set, expected progress, expected image width} on a 200 px bar with a
        // maximum of 100: 50 gives width 100, 150 clamps to 100 and width 200, and -5 clamps to 0
        // and width 0.
        for (float[] c : new float[][] {{50, 50, 100}, {150, 100, 200}, {-5, 0, 0}}) {
            bar.setProgress(c[0]);
            // Lays the bar out again because the image width changes only on layout.
            layout(bar, 200, 10);
            assertEquals(c[1], bar.getProgress(), 0f);
            assertEquals((int) c[2], image.getWidth());
        }
    }

    @Test
    public void marqueeTextReportsFocusWhileAnotherViewHasIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout root = new LinearLayout(activity);
        EditText other = new EditText(activity);
        AlwaysMarqueeTextView marquee = new AlwaysMarqueeTextView(activity);
        marquee.setSingleLine();
        marquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        root.addView(other);
        root.addView(marquee);
        activity.setContentView(root);
        other.requestFocus();

        assertTrue(other.isFocused());
        // Both views report focus at once, even though the EditText took it.
        assertTrue(marquee.isFocused());
    }
}
