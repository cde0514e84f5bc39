/*
 * Tests LockSecurityNumberEntirePhotoView with taps at the centres of EntireCell's twelve shared
 * cells, recording each tapped index, each finished entry and each stop. The cells are static, so
 * their resources and radius are reset before every test. One test follows a four-digit entry and
 * its press animation to the end; the other covers removing digits, ending an entry, saved state
 * and the Wrong display colour.
 */
package com.drarivo.ui.lockpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LockSecurityNumberEntirePhotoViewTest {

	private final List<Integer> indices = new ArrayList<Integer>();
	private final List<List<PatternCell>> finished = new ArrayList<List<PatternCell>>();
	private int stops;

	@Before
	public void resetCells() {
		EntireCell.releaseResources();
		for (int i = 0; i < 12; i++) {
			// Radius is static and the first test expects it back at 0 at the end, so each test
			// starts from 0.
			EntireCell.getCell(i).radius = 0;
		}
	}

	private LockSecurityNumberEntirePhotoView newView() {
		LockSecurityNumberEntirePhotoView view = new LockSecurityNumberEntirePhotoView(RuntimeEnvironment.getApplication());
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 300, 400);
		view.setOnIndexListener(new OnIndexListener() {
			public void onIndex(int index) {
				indices.add(index);
			}
		});
		view.setOnPatternEventListener(new OnPatternEventListener() {
			public void onPatternStop() {
				stops++;
			}

			public void onPatternFinish(List<PatternCell> cells) {
				finished.add(cells);
			}
		});
		return view;
	}

	private static void tap(View view, int... keys) {
		for (int key : keys) {
			EntireCell cell = EntireCell.getCell(key);
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.centerX, cell.centerY, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cell.centerX, cell.centerY, 0));
		}
	}

	private static List<PatternCell> cells(int... keys) {
		List<PatternCell> cells = new ArrayList<PatternCell>();
		for (int key : keys) {
			cells.add(EntireCell.getCell(key));
		}
		return cells;
	}

	@Test
	public void fourTappedDigitsFinishTheEntryAndEachPressRunsOut() {
		LockSecurityNumberEntirePhotoView view = newView();
		tap(view, 0);
		EntireCell cell = EntireCell.getCell(0);
		Animator grow = cell.pressAnimator;
		assertTrue(grow.isRunning());
		// The press starts the cell at its minimum radius in the selected colour, with the grow
		// animator running.
		assertEquals(cell.minRadius, cell.radius, 0.01f);
		assertEquals(view.selectedColor, cell.color);

		tap(view, 4, 10, 8);
		assertEquals(Arrays.asList(0, 4, 10, 8), indices);
		// The one finished list equals cells 0, 4, 10, 8; equality holds because getCell returns
		// the same shared cell objects.
		assertEquals(Arrays.asList(cells(0, 4, 10, 8)), finished);
		// A completed entry raises no stop.
		assertEquals(0, stops);

		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertFalse(grow.isRunning());
		// After two seconds a different, finished animator has replaced the grow, and the cell is
		// back at radius 0 and scale 1.
		assertNotSame(grow, cell.pressAnimator);
		assertFalse(cell.pressAnimator.isRunning());
		assertEquals(0f, cell.radius, 0.01f);
		assertEquals(1f, cell.scale, 0f);
	}

	@Test
	public void deleteCancelAndSavedStateKeepTheEntry() {
		LockSecurityNumberEntirePhotoView view = newView();
		// Index 11 removes the last digit, so 0, 1, 2, 11 leaves the entry 0 1 for saving.
		tap(view, 0, 1, 2, 11);
		Parcel parcel = Parcel.obtain();
		view.onSaveInstanceState().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		LockSecurityNumberEntirePhotoView restored = newView();
		restored.onRestoreInstanceState(LockSecurityNumberEntirePhotoView.SavedState.CREATOR.createFromParcel(parcel));

		tap(restored, 5, 6, 7);
		// 5 and 6 complete the restored 0 1; 7 then begins a new entry.
		assertEquals(Arrays.asList(cells(0, 1, 5, 6)), finished);
		tap(restored, 9);
		// Index 9 ends the entry holding 7 and raises the first stop.
		assertEquals(1, stops);
		tap(restored, 11, 3, 11);
		// 11, 3, 11 raise exactly one more stop.
		assertEquals(2, stops);

		// a wrong entry draws its dots in the wrong colour
		tap(restored, 3);
		restored.setDisplayMode(EntireDisplayMode.Wrong);
		Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		restored.draw(new Canvas(bitmap));
		assertEquals(Color.RED, bitmap.getPixel(102, 40));
	}
}
