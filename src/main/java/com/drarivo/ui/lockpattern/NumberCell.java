/*
 * Holds a fixed four-by-three grid of NumberCell objects, built once in a static block and shared
 * by every caller of getCell. Both construction and lookup go through checkRange, so only rows 0-3
 * and columns 0-2 are accepted.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.graphics.Bitmap;

public class NumberCell extends PatternCell {
	static NumberCell[][] cells;
	int row;
	int column;
	float scale;
	float ringRadius;
	int ringWidth;
	float alpha;
	int color;
	int ringAlpha;
	Animator pressAnimator;
	Animator releaseAnimator;
	boolean active;
	String label;
	Bitmap bitmap;

	static {
		cells = new NumberCell[4][3];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				// Filled row by row, so cells[1][2] is the last cell of the second row.
				cells[i][j] = new NumberCell(i, j);
			}
		}
	}

	private NumberCell(final int row, final int column) {
		checkRange(row, column);
		this.row = row;
		this.column = column;
	}

	public static synchronized NumberCell getCell(final int row,
			final int column) {
		// Validating first turns a bad row or column into an IllegalArgumentException with a
		// message instead of an array index error.
		checkRange(row, column);
		return cells[row][column];
	}

	private static void checkRange(final int row, final int column) {
		if (row < 0 || row > 3) {
			throw new IllegalArgumentException("row must be in range 0-3");
		}
		if (column < 0 || column > 2) {
			throw new IllegalArgumentException("column must be in range 0-2");
		}
	}

	public int getRow() {
		return this.row;
	}

	public int getColumn() {
		return this.column;
	}

	public String toString() {
		return "(row=" + row + ",column=" + column + ")";
	}
}
