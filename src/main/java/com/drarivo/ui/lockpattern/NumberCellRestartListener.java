package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class NumberCellRestartListener extends AnimatorListenerAdapter {
    final LockNumberView view;
    final NumberCell cell;
    final ValueAnimator animator;

	NumberCellRestartListener(final LockNumberView inFld, final NumberCell cell2, final ValueAnimator animator2){view = inFld;cell = cell2;animator = animator2;}

    public void onAnimationEnd(Animator animator2) {
        cell.releaseAnimator = this.animator;
        this.animator.start();
    }
}
