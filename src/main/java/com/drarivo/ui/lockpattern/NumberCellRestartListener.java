/*
 * When the animation it listens to ends, records a follow-up ValueAnimator as the NumberCell's
 * releaseAnimator and starts it, chaining a release animation after the current one, whereas
 * NumberCellAnimationListener fills the press slot.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class NumberCellRestartListener extends AnimatorListenerAdapter {
    final LockNumberView view;
    final NumberCell cell;
    final ValueAnimator animator;

	NumberCellRestartListener(final LockNumberView view, final NumberCell cell, final ValueAnimator animator){this.view = view;this.cell = cell;this.animator = animator;}

    public void onAnimationEnd(Animator animation) {
        cell.releaseAnimator = this.animator;
        this.animator.start();
    }
}
