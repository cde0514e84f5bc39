/*
 * Keeps a fixed set of twelve EntireCell objects, one per key of a four-row, three-column grid,
 * which callers fetch by index and mutate directly for drawing and animation. Each cell derives
 * its row and column from its index, tests touches against a box scaled around its center, and
 * holds bitmaps and animators that releaseResources recycles and cancels across the whole set.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.graphics.Bitmap;

public class EntireCell extends PatternCell {
	static EntireCell[] cells;
	/**
	 * Shared by every cell and read by hitTest as the full width and height of the touch box.
	 */
	static int hitWidth;
	static int hitHeight;
	int centerX;
	int centerY;
	float minRadius;
	float maxRadius;
	float radius;
	float scale;
	int color;
	int strokeColor;
	int alpha;
	int ringColor;
	Animator pressAnimator;
	Animator releaseAnimator;
	boolean active;
	String label;
	Bitmap bitmap;
	Bitmap ringBitmap;
	int index;
	int row;
	int column;

	// one shared instance per key of the 4x3 grid
	static {
		cells = new EntireCell[12];
		for (int i = 0; i < 12; i++) {
			cells[i] = new EntireCell(i);
		}
	}

	private EntireCell(final int index) {
		this.index = index;
		// Row-major layout: index 7 gives row 2, column 1.
		this.row = index / 3;
		this.column = index % 3;
	}

	/**
	 * There is no range check, so an index outside 0-11 throws ArrayIndexOutOfBoundsException.
	 */
	public static synchronized EntireCell getCell(final int index) {
		return cells[index];
	}

	public static void releaseResources() {
		for (int i = 0; i < 12; i++) {
			final EntireCell cell = cells[i];
				if (cell.bitmap != null) {
					cell.bitmap.recycle();
					cell.bitmap = null;
				}
				if (cell.ringBitmap != null) {
					cell.ringBitmap.recycle();
					cell.ringBitmap = null;
				}
				// Alpha goes back to 0 and both animator references are dropped below, whether or
				// not the animators were running.
				cell.alpha = 0;
				// Only a running animator is cancelled; a null or finished one is just released.
				if (cell.pressAnimator != null
						&& cell.pressAnimator.isRunning()) {
					cell.pressAnimator.cancel();
				}
				if (cell.releaseAnimator != null
						&& cell.releaseAnimator.isRunning()) {
					cell.releaseAnimator.cancel();
				}
				cell.pressAnimator = null;
				cell.releaseAnimator = null;
		}
	}

	public int getRow() {
		return this.row;
	}

	public boolean hitTest(final float x, final float y, final float scale) {
		// hitWidth / 2 is integer division done before scaling, so hitWidth 25 with scale 2 gives
		// a half-width of 24, not 25.
		return Math.abs(x - this.centerX) <= EntireCell.hitWidth / 2
				* scale
				&& Math.abs(y - this.centerY) <= EntireCell.hitHeight / 2
						* scale;
	}

	public int getColumn() {
		return this.column;
	}

	public int getIndex() {
		return this.index;
	}

	public String toString() {
		return "(row=" + row + ",column=" + column + ")";
	}
}
