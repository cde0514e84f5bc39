/*
 * When a cell's animation ends, drops both animator references from the NumberCell and, unless a
 * pattern is in progress on the view, unmarks the cell in the view's selectedCells and
 * pressedCells grids.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NumberCellEndListener extends AnimatorListenerAdapter {

	final LockNumberView view;
	final NumberCell cell;

	NumberCellEndListener(final LockNumberView view,
			final NumberCell cell) {
		this.view = view;
		this.cell = cell;
	}

	public void onAnimationEnd(Animator animator) {

		// clear the cell's marks only once no pattern is being entered
		if (!view.patternInProgress) {
			view.selectedCells[cell.getRow()][cell.getColumn()] = false;
			view.pressedCells[cell.getRow()][cell.getColumn()] = false;
		}
		cell.pressAnimator = null;
		cell.releaseAnimator = null;
	}

	public void onAnimationStart(Animator animator) {

	}
}
