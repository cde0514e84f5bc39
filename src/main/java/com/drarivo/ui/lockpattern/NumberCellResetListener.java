package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NumberCellResetListener extends AnimatorListenerAdapter {
    final LockNumberView view;
    final NumberCell cell;

	NumberCellResetListener(final LockNumberView inFld, final NumberCell cell2){view = inFld;cell = cell2;}

    public void onAnimationEnd(Animator animator) {
        cell.pressAnimator = null;
        cell.releaseAnimator = null;
    }
}
