/*
 * Per-frame listener that writes the animated Float into a PatternCellState's radius and
 * invalidates the rectangle around that cell on the LockPatternView.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class PatternCellUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LockPatternView view;
    final PatternCellState cell;
    final float centerX;
    final float halfWidth;
    final float centerY;
    final float halfHeight;

    PatternCellUpdateListener(final LockPatternView view, final PatternCellState state, final float centerX, final float halfWidth, final float centerY, final float halfHeight) {
        this.view = view;
        cell = state;
        this.centerX = centerX;
        this.halfWidth = halfWidth;
        this.centerY = centerY;
        this.halfHeight = halfHeight;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        cell.radius = ((Float) animator.getAnimatedValue()).floatValue();
        // Edges are center plus or minus half size with truncating int casts, e.g. centerX 20.9
        // and halfWidth 8.4 give left 12 and right 29.
        view.invalidate((int) (centerX - halfWidth), (int) (centerY - halfHeight), (int) (centerX + halfWidth), (int) (centerY + halfHeight));
    }
}
