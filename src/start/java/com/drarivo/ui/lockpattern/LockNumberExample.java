package com.drarivo.ui.lockpattern;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start example for the widget library: a LockNumberView in an activity, four keys tapped
 * as a person would, and what its listener hears.
 * Run: mvn -q test -Dtest=LockNumberExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LockNumberExample {

	@Test
	public void enterAPin() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LockNumberView keypad = new LockNumberView(activity);
		keypad.setOnPatternFullListener(new OnPatternFullListener() {
			public void onPatternStart() {
				System.out.println("onPatternStart");
			}

			public void onPatternProgress(List<PatternCell> cells) {
				System.out.println("onPatternProgress " + digits(cells));
			}

			public void onPatternDetected(List<PatternCell> cells) {
				System.out.println("onPatternDetected " + digits(cells));
			}

			public void onPatternReset() {
				System.out.println("onPatternReset");
			}
		});
		activity.setContentView(keypad);
		shadowOf(Looper.getMainLooper()).idle(); // the activity lays the keypad out

		System.out.println("keypad laid out at " + keypad.getWidth() + "x" + keypad.getHeight());
		// the keys 2, 5, 8 and 0: the middle column, top to bottom
		float x = keypad.getWidth() / 2f;
		for (int row = 0; row < 4; row++) {
			// The centre of each of four equal rows. A height of 400 gives 50, 150, 250 and 350.
			float y = keypad.getHeight() * (row + 0.5f) / 4;
			long time = SystemClock.uptimeMillis();
			// Down and up share one down time. The up comes 80 ms later with no meta state.
			MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
			MotionEvent up = MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, x, y, 0);
			keypad.dispatchTouchEvent(down);
			keypad.dispatchTouchEvent(up);
			// The obtained events go back to the pool once they have been dispatched.
			down.recycle();
			up.recycle();
		}
	}

	private static String digits(List<PatternCell> cells) {
		StringBuilder pin = new StringBuilder();
		for (PatternCell cell : cells) {
			// Every cell the listener receives must be a NumberCell, or this cast fails.
			pin.append(((NumberCell) cell).label);
		}
		return pin.toString();
	}
}
