/*
 * Per-frame listener that writes the animated Float into a NumberCell's alpha and then invalidates
 * the rectangle around the cell so it is redrawn.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class NumberCellScaleListener implements ValueAnimator.AnimatorUpdateListener {
	final LockNumberView view;
	final NumberCell cell;
	final float centerX;
	final float halfWidth;
	final float centerY;
	final float halfHeight;

	NumberCellScaleListener(final LockNumberView view, final NumberCell cell, final float centerX, final float halfWidth, final float centerY, final float halfHeight) {
		this.view = view;
		this.cell = cell;
		this.centerX = centerX;
		this.halfWidth = halfWidth;
		this.centerY = centerY;
		this.halfHeight = halfHeight;
	}

	public void onAnimationUpdate(ValueAnimator animator) {
		cell.alpha = ((Float) animator.getAnimatedValue()).floatValue();
		// Edges are truncated by the int casts with nothing added, e.g. centerX 50.7 and halfWidth
		// 10 give left 40 and right 60.
		view.invalidate((int) (this.centerX - this.halfWidth), (int) (this.centerY - this.halfHeight), (int) (this.centerX + this.halfWidth), (int) (this.centerY + this.halfHeight));
	}
}
