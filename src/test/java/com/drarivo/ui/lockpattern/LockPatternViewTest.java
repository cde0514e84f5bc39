/*
 * Tests LockPatternView, a 3x3 dot grid, by sending touches straight to onTouchEvent and reading
 * pixels back from a drawn bitmap. The first test checks that a drag starts the pattern only when
 * it first hits a dot, selects each dot once in order, grows a newly hit dot, draws a line on to
 * the finger and reports the cells on lift. The second checks the Wrong colour, clearPattern, and
 * that saved state brings back both the pattern and the mode.
 */
package com.drarivo.ui.lockpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {
    // 300x300: dots centred on 50, 150, 250; a dot is hit 30 px either side of its centre
    private static LockPatternView laidOut() {
        LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 300, 300);
        return view;
    }

    /**
     * Calls onTouchEvent directly rather than dispatching, with down time and event time both set
     * to now.
     */
    private static void touch(LockPatternView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * Draws into a fresh 300x300 bitmap on each call, so the pixel shows only the current state.
     */
    private static int pixel(LockPatternView view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void dragSelectsEachDotOnceInOrderAndReportsThemOnLift() {
        // A paused Choreographer with 16 ms frames lets each idle step below advance the dot
        // animation by exactly one frame.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LockPatternView view = laidOut();
        final List<String> calls = new ArrayList<String>();
        view.setOnPatternListener(new OnPatternListener() {
            public void onPatternStart() {
                calls.add("start");
            }

            public void onPatternDetected(List<PatternCell> pattern) {
                StringBuilder cells = new StringBuilder();
                for (PatternCell cell : pattern) {
                    cells.append(cell.getRow()).append(cell.getColumn()).append(' ');
                }
                calls.add(cells.toString());
            }
        });
        // x = 10 is 40 px from the nearest dot centre, outside the 30 px hit band, so the DOWN
        // alone raises nothing.
        touch(view, MotionEvent.ACTION_DOWN, 10, 50);
        assertTrue(calls.isEmpty());
        // Moving onto dot (0,0) makes the first hit and raises onPatternStart.
        touch(view, MotionEvent.ACTION_MOVE, 50, 50);
        assertEquals(1, calls.size());
        // the new dot grows: step the animator frame by frame to about its midpoint
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // After about 160 ms the newly hit dot is larger than an untouched one.
        assertTrue(view.cellStates[0][0].radius > view.cellStates[2][2].radius);
        // (50, 100) is 50 px from both row centres, so it selects nothing.
        touch(view, MotionEvent.ACTION_MOVE, 50, 100);
        touch(view, MotionEvent.ACTION_MOVE, 150, 150);
        // This point is still inside dot (1,1), so the dot is not added a second time.
        touch(view, MotionEvent.ACTION_MOVE, 160, 140);
        touch(view, MotionEvent.ACTION_MOVE, 250, 150);
        // Returning to the already selected dot (0,0) adds nothing.
        touch(view, MotionEvent.ACTION_MOVE, 50, 50);
        // y = 295 is 45 px below the last row's centre, so the finger ends up outside every dot.
        touch(view, MotionEvent.ACTION_MOVE, 250, 295);
        // the line runs on from the last dot to the finger
        assertTrue(Color.alpha(pixel(view, 250, 215)) > 0);
        touch(view, MotionEvent.ACTION_UP, 250, 295);
        assertEquals("[start, 00 11 12 ]", calls.toString());
        // Once the finger lifts, the trailing line is no longer drawn.
        assertEquals(0, Color.alpha(pixel(view, 250, 215)));
    }

    @Test
    public void wrongModeIsRedClearEmptiesAndSavedStateRestoresPatternAndMode() {
        LockPatternView view = laidOut();
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 150, 150);
        touch(view, MotionEvent.ACTION_MOVE, 250, 150);
        touch(view, MotionEvent.ACTION_UP, 250, 150);
        // The pattern is (0,0), (1,1), (1,2); (100, 100) lies on the first segment, which is drawn
        // green in the normal mode.
        assertTrue(Color.green(pixel(view, 100, 100)) > 200);
        view.setDisplayMode(PatternDisplayMode.Wrong);
        int wrong = pixel(view, 100, 100);
        assertTrue(Color.red(wrong) > 200 && Color.green(wrong) < 50);

        Parcel parcel = Parcel.obtain();
        view.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The state is captured before clearPattern, so it holds the pattern and the Wrong mode.
        LockPatternView.SavedState state = LockPatternView.SavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        view.clearPattern();
        assertEquals(0, Color.alpha(pixel(view, 100, 100)));
        // (200, 150) lies on the segment from (1,1) to (1,2); after clearing, both points are
        // transparent.
        assertEquals(0, Color.alpha(pixel(view, 200, 150)));

        LockPatternView restored = laidOut();
        restored.onRestoreInstanceState(state);
        assertTrue(Color.red(pixel(restored, 100, 100)) > 200);
        wrong = pixel(restored, 200, 150);
        assertTrue(Color.red(wrong) > 200 && Color.green(wrong) < 50);
        // (200, 100) lies on no segment of the pattern, so the restored view draws nothing there.
        assertEquals(0, Color.alpha(pixel(restored, 200, 100)));
    }
}
