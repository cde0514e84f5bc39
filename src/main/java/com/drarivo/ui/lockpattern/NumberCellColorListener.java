package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class NumberCellColorListener implements ValueAnimator.AnimatorUpdateListener {
    final LockNumberView view;
    final NumberCell cell;

	NumberCellColorListener(final LockNumberView inFld, final NumberCell cell2){view = inFld;cell = cell2;}

    public void onAnimationUpdate(ValueAnimator animator) {
        cell.color = (Integer) animator.getAnimatedValue();
    }
}
