/*
 * When the animation ends, clears both the pressAnimator and releaseAnimator references on the
 * NumberCell, leaving the view's selection grids untouched.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NumberCellResetListener extends AnimatorListenerAdapter {
    final LockNumberView view;
    final NumberCell cell;

	NumberCellResetListener(final LockNumberView view, final NumberCell cell){this.view = view;this.cell = cell;}

    public void onAnimationEnd(Animator animator) {
        cell.pressAnimator = null;
        cell.releaseAnimator = null;
    }
}
