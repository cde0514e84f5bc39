package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class PatternCellUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LockPatternView view;
    final PatternCellState cell;
    final float centerX;
    final float halfWidth;
    final float centerY;
    final float halfHeight;

    PatternCellUpdateListener(final LockPatternView inFld, final PatternCellState state, final float centerX2, final float halfWidth2, final float centerY2, final float halfHeight2) {
        view = inFld;
        cell = state;
        centerX = centerX2;
        halfWidth = halfWidth2;
        centerY = centerY2;
        halfHeight = halfHeight2;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        cell.radius = ((Float) animator.getAnimatedValue()).floatValue();
        view.invalidate((int) (centerX - halfWidth), (int) (centerY - halfHeight), (int) (centerX + halfWidth), (int) (centerY + halfHeight));
    }
}
