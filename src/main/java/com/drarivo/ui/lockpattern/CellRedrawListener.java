/*
 * On each animation frame, copies the animated Float into an EntireCell's radius and asks the view
 * to redraw only the rectangle around that cell.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class CellRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    final LockSecurityNumberEntirePhotoView view;
    final EntireCell cell;
    final float centerX;
    final float halfWidth;
    final float centerY;
    final float halfHeight;

    CellRedrawListener(final LockSecurityNumberEntirePhotoView view, final EntireCell cell, final float centerX, final float halfWidth, final float centerY, final float halfHeight) {
        this.view = view;
        this.cell = cell;
        this.centerX = centerX;
        this.halfWidth = halfWidth;
        this.centerY = centerY;
        this.halfHeight = halfHeight;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        cell.radius = ((Float) animator.getAnimatedValue()).floatValue();
        // The box is center plus or minus half size, and +1 on right and bottom keeps the
        // truncated fractional edge inside, e.g. centerX 50.7 with halfWidth 10 gives left 40 and
        // right 61.
        view.invalidate((int) (centerX - halfWidth), (int) (centerY - halfHeight), (int) (centerX + halfWidth) + 1, (int) (centerY + halfHeight) + 1);
    }
}
