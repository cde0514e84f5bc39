/*
 * On animation start, resets an EntireCell's scale to 1 and sets its color to the view's
 * selectedColor; cell and view must be assigned beforehand.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class EntirePhotoStartListener extends AnimatorListenerAdapter {
    EntireCell cell;
    LockSecurityNumberEntirePhotoView view;

    public void onAnimationStart(Animator animator) {
        cell.scale = 1.0F;
        cell.color = view.selectedColor;
    }
}
