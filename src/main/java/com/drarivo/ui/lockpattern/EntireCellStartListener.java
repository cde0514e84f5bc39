/*
 * At the start of the animation it is attached to, sets the EntireCell's radius to 1.0, before any
 * update frames adjust it.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class EntireCellStartListener extends AnimatorListenerAdapter {
    final LockSecurityNumberEntirePhotoView view;
    final EntireCell cell;

	EntireCellStartListener(final LockSecurityNumberEntirePhotoView view, final EntireCell cell){this.view = view;this.cell = cell;}

    public void onAnimationStart(Animator animator) {
        cell.radius = 1.0F;
    }
}
