/*
 * Chains a follow-up animation onto a pattern dot: when the first animator ends, the held animator
 * becomes the dot's primary animator and starts.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class DotAnimatorEndListener extends AnimatorListenerAdapter
{
    final LockSecurityNumberColorPhotoView view;
    final PatternDot dot;
    final ValueAnimator animator;

    DotAnimatorEndListener(LockSecurityNumberColorPhotoView view, PatternDot dot,
                           ValueAnimator animator)
    {
        this.view = view;
        this.dot = dot;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // Recorded before starting so resetAll can cancel this follow-up if it is still running.
        dot.primaryAnimator = animator;

        animator.start();
    }
}
