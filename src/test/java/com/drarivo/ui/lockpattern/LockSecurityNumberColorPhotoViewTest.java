/*
 * Drives LockSecurityNumberColorPhotoView by tapping the centres of PatternDot's shared dots,
 * picked by index, and logs select, begin and complete callbacks in order. PatternDot state is
 * static, so each new view resets it first. The first test checks that four taps complete the
 * entry and that each press animation is replaced by a fade that runs to zero. The second covers
 * saved state, the Wrong status colour, and indices that remove digits or add none.
 */
package com.drarivo.ui.lockpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LockSecurityNumberColorPhotoViewTest
{
    private final List<String> calls = new ArrayList<String>();

    private LockSecurityNumberColorPhotoView newView()
    {
        // Dots are static and shared, so they are reset before each view to keep taps and
        // animators from earlier views out.
        PatternDot.resetAll();
        LockSecurityNumberColorPhotoView view = new LockSecurityNumberColorPhotoView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 400);
        // The select listener fires for every tapped index, whether or not it adds a digit.
        view.setOnCellSelectListener(i -> calls.add("select " + i));
        view.setOnPatternChangeListener(new OnPatternChangeListener()
        {
            public void onPatternBegin()
            {
                calls.add("begin");
            }

            public void onPatternComplete(List<PatternCell> cells)
            {
                String s = "complete";
                for (PatternCell cell : cells)
                {
                    s += " " + ((PatternDot)cell).getIndex();
                }
                calls.add(s);
            }
        });
        return view;
    }

    private void tap(View view, int... indices)
    {
        for (int index : indices)
        {
            // Tap positions come from the shared dots' centres, so the view must be laid out
            // before tap is called.
            PatternDot dot = PatternDot.dotAt(index);
            long t = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, dot.centerX, dot.centerY, 0));
            }
        }
    }

    /**
     * Scans all 120000 pixels for exact opaque red, 0xffff0000, the colour the Wrong status draws.
     */
    private boolean drawsWrongColour(View view)
    {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[300 * 400];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 400);
        for (int pixel : pixels)
        {
            if (pixel == Color.RED)
            {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fourTappedDigitsCompleteThePatternAndEachPressAnimationRunsOut()
    {
        LockSecurityNumberColorPhotoView view = newView();
        // Setting alpha and scale to zero before the taps shows that the press sets both to 1.
        PatternDot dot = PatternDot.dotAt(10);
        dot.alpha = 0;
        dot.scale = 0;

        tap(view, 0, 4, 8, 10);

        assertEquals("[select 0, begin, select 4, select 8, select 10, complete 0 4 8 10]", calls.toString());
        Animator press = dot.primaryAnimator;
        // Right after the last tap the press animator is still running and the dot holds the
        // view's selected colour.
        assertTrue(press.isRunning());
        assertEquals(1.0F, dot.alpha, 0);
        assertEquals(1.0F, dot.scale, 0);
        assertEquals(view.selectedColor, dot.state);

        // One second of looper time ends each press and the fade that follows it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        for (int index : new int[] {0, 4, 8, 10})
        {
            ValueAnimator fade = (ValueAnimator)PatternDot.dotAt(index).primaryAnimator;
            assertFalse(fade.isRunning());
            // Each tapped dot's animator is now a finished ValueAnimator ending at 0, matching the
            // dot's alpha.
            assertEquals(0.0F, (float)fade.getAnimatedValue(), 0);
            assertEquals(0.0F, PatternDot.dotAt(index).alpha, 0);
        }
        // The field now holds a different animator than the press, so the fade replaced it rather
        // than reusing it.
        assertNotSame(press, dot.primaryAnimator);
    }

    @Test
    public void deleteCancelWrongStatusAndSavedStateKeepTheEntry()
    {
        LockSecurityNumberColorPhotoView view = newView();
        // Index 11 removes the last digit, so 4, 6, 11, 8 leaves the entry 4 8.
        tap(view, 4, 6, 11, 8);
        Parcel parcel = Parcel.obtain();
        view.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        LockSecurityNumberColorPhotoView restored = newView();
        restored.onRestoreInstanceState(LockSecurityNumberColorPhotoView.SavedState.CREATOR.createFromParcel(parcel));
        assertFalse(drawsWrongColour(restored));
        restored.setDisplayStatus(DisplayStatus.Wrong);
        assertTrue(drawsWrongColour(restored));
        calls.clear();
        tap(restored, 10, 5, 9, 1, 11, 2, 3, 7, 0);

        // 10 and 5 complete the restored 4 8 with no begin; 9 adds no digit; 1 begins a new entry;
        // 11 removes it; 2 begins again; and 3, 7, 0 complete 2 3 7 0.
        assertEquals("[select 10, select 5, complete 4 8 10 5, select 9, select 1, begin, select 11,"
                + " select 2, begin, select 3, select 7, select 0, complete 2 3 7 0]", calls.toString());
        // No exact red after further input, so the Wrong status does not outlast new taps.
        assertFalse(drawsWrongColour(restored));
    }
}
