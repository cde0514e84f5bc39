package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class CellRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    final LockSecurityNumberEntirePhotoView view;
    final EntireCell cell;
    final float centerX;
    final float halfWidth;
    final float centerY;
    final float halfHeight;

    CellRedrawListener(final LockSecurityNumberEntirePhotoView inFld, final EntireCell cell2, final float centerX2, final float halfWidth2, final float centerY2, final float halfHeight2) {
        view = inFld;
        cell = cell2;
        centerX = centerX2;
        halfWidth = halfWidth2;
        centerY = centerY2;
        halfHeight = halfHeight2;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        cell.radius = ((Float) animator.getAnimatedValue()).floatValue();
        view.invalidate((int) (centerX - halfWidth), (int) (centerY - halfHeight), (int) (centerX + halfWidth) + 1, (int) (centerY + halfHeight) + 1);
    }
}
