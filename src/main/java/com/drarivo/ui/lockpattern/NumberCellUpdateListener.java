/*
 * Per-frame listener that stores the animated Float as the NumberCell's ringRadius and invalidates
 * the box around the cell so the ring is redrawn.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class NumberCellUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final LockNumberView view;
	final NumberCell cell;
	final float centerX;
	final float halfWidth;
	final float centerY;
	final float halfHeight;

	NumberCellUpdateListener(final LockNumberView view, final NumberCell cell,
			final float centerX, final float halfWidth,
			final float centerY, final float halfHeight) {
		this.view = view;
		this.cell = cell;
		this.centerX = centerX;
		this.halfWidth = halfWidth;
		this.centerY = centerY;
		this.halfHeight = halfHeight;
	}

	public void onAnimationUpdate(ValueAnimator animator) {
		cell.ringRadius = ((Float) animator.getAnimatedValue())
				.floatValue();
		// The box is center plus or minus half size with truncating casts, e.g. centerY 100 and
		// halfHeight 12.5 give top 87 and bottom 112.
		view.invalidate((int) (centerX - halfWidth),
				(int) (centerY - halfHeight),
				(int) (centerX + halfWidth),
				(int) (centerY + halfHeight));
	}
}
