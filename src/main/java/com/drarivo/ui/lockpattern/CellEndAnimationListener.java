package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class CellEndAnimationListener extends AnimatorListenerAdapter {
    final LockSecurityNumberEntirePhotoView view;
    final EntireCell cell;
    final ValueAnimator animator;

    CellEndAnimationListener(final LockSecurityNumberEntirePhotoView inFld, final EntireCell cell2, final ValueAnimator animator2) {
        view = inFld;
        cell = cell2;
        animator = animator2;
    }

    public void onAnimationEnd(Animator animator2) {
        cell.pressAnimator = this.animator;
        this.animator.start();
    }
}
