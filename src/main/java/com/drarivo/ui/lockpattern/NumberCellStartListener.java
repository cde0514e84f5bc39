/*
 * On animation start, makes the NumberCell fully opaque and gives it the view's selectedColor as
 * read at that moment, not when the listener was built.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NumberCellStartListener extends AnimatorListenerAdapter {
    final LockNumberView view;
    final NumberCell cell;

	NumberCellStartListener(final LockNumberView view, final NumberCell cell){this.view = view;this.cell = cell;}

    public void onAnimationStart(Animator animator) {
        cell.alpha = 1.0F;
        cell.color = view.selectedColor;
    }
}
