package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ColorPhotoCellStartListener extends AnimatorListenerAdapter {
    final LockSecurityNumberColorPhotoView view;
    final PatternDot cell;

	ColorPhotoCellStartListener(final LockSecurityNumberColorPhotoView inFld, final PatternDot cell2){view = inFld;cell = cell2;}

    public void onAnimationStart(Animator animator) {
        cell.alpha = 1.0F;
    }
}
