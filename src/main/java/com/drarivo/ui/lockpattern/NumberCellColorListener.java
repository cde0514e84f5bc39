/*
 * Per-frame listener copying the animated value into the NumberCell's color; the animator must
 * yield Integer values, and no redraw is requested here.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class NumberCellColorListener implements ValueAnimator.AnimatorUpdateListener {
    final LockNumberView view;
    final NumberCell cell;

	NumberCellColorListener(final LockNumberView view, final NumberCell cell){this.view = view;this.cell = cell;}

    public void onAnimationUpdate(ValueAnimator animator) {
        cell.color = (Integer) animator.getAnimatedValue();
    }
}
