/*
 * Per-frame listener that writes the animated Float into an EntireCell's radius and invalidates a
 * box around the cell, behaving as CellRedrawListener does.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class CellUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final LockSecurityNumberEntirePhotoView view;
	final EntireCell cell;
	final float centerX;
	final float halfWidth;
	final float centerY;
	final float halfHeight;

	CellUpdateListener(final LockSecurityNumberEntirePhotoView view, final EntireCell cell, final float centerX, final float halfWidth, final float centerY, final float halfHeight)
	{
		this.view = view;
		this.cell = cell;
		this.centerX = centerX;
		this.halfWidth = halfWidth;
		this.centerY = centerY;
		this.halfHeight = halfHeight;
	}

	public void onAnimationUpdate(ValueAnimator animator) {
		cell.radius = ((Float) animator.getAnimatedValue()).floatValue();
		// The int casts truncate, so +1 is added on right and bottom, e.g. centerY 30.4 with
		// halfHeight 5.2 gives top 25 and bottom 36.
		view.invalidate((int) (this.centerX - this.halfWidth), (int) (this.centerY - this.halfHeight), (int) (this.centerX + this.halfWidth) + 1, (int) (this.centerY + this.halfHeight) + 1);
	}
}
