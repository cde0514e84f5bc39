package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NumberCellStartListener extends AnimatorListenerAdapter {
    final LockNumberView view;
    final NumberCell cell;

	NumberCellStartListener(final LockNumberView inFld, final NumberCell cell2){view = inFld;cell = cell2;}

    public void onAnimationStart(Animator animator) {
        cell.alpha = 1.0F;
        cell.color = view.selectedColor;
    }
}
