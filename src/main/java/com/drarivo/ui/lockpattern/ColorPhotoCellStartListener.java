/*
 * When the animation it is attached to starts, makes a PatternDot fully opaque by setting its
 * alpha to 1, whatever value it held before.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ColorPhotoCellStartListener extends AnimatorListenerAdapter {
    final LockSecurityNumberColorPhotoView view;
    final PatternDot cell;

	ColorPhotoCellStartListener(final LockSecurityNumberColorPhotoView view, final PatternDot cell){this.view = view;this.cell = cell;}

    public void onAnimationStart(Animator animator) {
        cell.alpha = 1.0F;
    }
}
