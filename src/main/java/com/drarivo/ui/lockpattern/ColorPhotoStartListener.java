/*
 * On animation start, resets a PatternDot's scale to 1 and copies the view's selectedColor into
 * its state.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ColorPhotoStartListener extends AnimatorListenerAdapter {
    /**
     * Both fields have no constructor and must be assigned before the animation starts, or
     * onAnimationStart throws NullPointerException.
     */
    PatternDot cell;
    LockSecurityNumberColorPhotoView view;

    public void onAnimationStart(Animator animator) {
        this.cell.scale = 1.0F;
        this.cell.state = this.view.selectedColor;
    }
}
