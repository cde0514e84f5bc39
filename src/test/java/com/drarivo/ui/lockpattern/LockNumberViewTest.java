/*
 * Drives LockNumberView, a keypad of four rows by three columns, with taps and logs every listener
 * callback into one string so their order can be checked. NumberCell keeps its cells statically,
 * so animators left by an earlier test are dropped before each test. Tests cover a four-digit
 * entry, the press and release animations running out, the Wrong drawing mode, the delete and
 * cancel keys, and saved state restored into a second view.
 */
package com.drarivo.ui.lockpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockNumberViewTest {

	private final StringBuilder log = new StringBuilder();

	@Before
	public void dropAnimatorsLeftByAnotherTest() {
		// NumberCell.cells is static and shared by every view and test; stale animators would make
		// the null checks below fail.
		for (NumberCell[] row : NumberCell.cells) {
			for (NumberCell cell : row) {
				cell.pressAnimator = null;
				cell.releaseAnimator = null;
			}
		}
	}

	/**
	 * 240x320 divided into 3 columns and 4 rows gives the 80x80 keys that tap relies on.
	 */
	private LockNumberView newView() {
		LockNumberView view = new LockNumberView(RuntimeEnvironment.getApplication());
		view.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 240, 320);
		view.setOnPatternFullListener(new OnPatternFullListener() {
			public void onPatternStart() { log.append("start "); }
			// The log holds "start " on the first digit, the digits so far after each change,
			// "pin" with the digits when full, and "reset " when the entry is emptied.
			public void onPatternDetected(List<PatternCell> cells) { log.append("pin" + digits(cells)); }
			public void onPatternReset() { log.append("reset "); }
			public void onPatternProgress(List<PatternCell> cells) { log.append(digits(cells)); }
		});
		return view;
	}

	private static String digits(List<PatternCell> cells) {
		StringBuilder s = new StringBuilder();
		for (PatternCell c : cells) {
			s.append(((NumberCell) c).label);
		}
		return s.append(' ').toString();
	}

	// keys 80x80 px: a DOWN and an UP at the centre of (row, column)
	private static void tap(View view, int row, int column) {
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// The centre of key (row, column): row 1, column 0 is at (40, 120).
			MotionEvent e = MotionEvent.obtain(t, t, action, 40 + 80 * column, 40 + 80 * row, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	@Test
	public void fourDigitsAreDetectedAndTheirAnimationsRunOut() {
		LockNumberView view = newView();
		tap(view, 0, 0);
		assertTrue(view.patternInProgress);
		assertNotNull(NumberCell.getCell(0, 0).pressAnimator);
		tap(view, 0, 1);
		tap(view, 0, 2);
		tap(view, 1, 0);
		tap(view, 1, 1); // a fifth digit is not taken
		// The fifth tap adds nothing to the log because the entry is already full and detected.
		assertEquals("start 1 12 123 1234 pin1234 ", log.toString());
		assertFalse(view.patternInProgress);
		// Digits stay selected after detection until the animations end, while the first key's
		// pressed flag is already cleared.
		assertTrue(view.selectedCells[1][0] && !view.selectedCells[1][1] && !view.pressedCells[0][0]);

		// Two seconds of main-looper time let every press and release animator finish and clear
		// its field, and selection is cleared by then as well.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				NumberCell cell = NumberCell.getCell(i, j);
				assertNull(cell.pressAnimator);
				assertNull(cell.releaseAnimator);
				assertFalse(view.selectedCells[i][j]);
			}
		}
		NumberCell one = NumberCell.getCell(0, 0);
		// After release, key 1 has a ring radius of 36 px, fill alpha 0 and a colour at alpha
		// 0x40.
		assertEquals(36f, one.ringRadius, 0.01f);
		assertEquals(0f, one.alpha, 0.01f);
		assertEquals(0x40, Color.alpha(one.color));

		// Wrong paints the entered keys red, the others stay blank
		view.setDisplayMode(NumberDisplayMode.Wrong);
		Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// (70, 40) lies in key 1, which was entered, and (150, 120) in key 5, which was not and
		// stays fully transparent.
		assertEquals(0xff, Color.red(bitmap.getPixel(70, 40)));
		assertEquals(0, bitmap.getPixel(150, 120));
	}

	@Test
	public void deleteCancelAndSavedState() {
		LockNumberView view = newView();
		tap(view, 0, 0);
		tap(view, 0, 1);
		// Because (3, 2) is the delete key, it removes the last digit and the log shows progress
		// "1".
		tap(view, 3, 2); // delete
		assertEquals("start 1 12 1 ", log.toString());
		assertFalse(view.selectedCells[0][1]);

		Parcel parcel = Parcel.obtain();
		// Saving and restoring through a Parcel gives the second view the entry "1".
		view.onSaveInstanceState().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		LockNumberView restored = newView();
		restored.onRestoreInstanceState(LockNumberView.SavedState.CREATOR.createFromParcel(parcel));
		parcel.recycle();

		log.setLength(0);
		// (2, 1), (2, 2) and (3, 1) are 8, 9 and 0; they continue the restored 1 with no new
		// start, and the fourth digit completes pin1890.
		tap(restored, 2, 1);
		tap(restored, 2, 2);
		tap(restored, 3, 1);
		// Cancel (3, 0) on the restored view, then delete on the original view's only digit; both
		// log "reset ", so deleting down to empty resets just as cancel does.
		tap(restored, 3, 0); // cancel
		tap(view, 3, 2); // delete the only digit
		assertEquals("18 189 1890 pin1890 reset reset ", log.toString());
		// Cancel clears the restored view's selection, including the digit that came from saved
		// state.
		assertFalse(restored.selectedCells[0][0] || restored.selectedCells[3][1]);
		assertFalse(restored.patternInProgress || view.patternInProgress);
	}
}
