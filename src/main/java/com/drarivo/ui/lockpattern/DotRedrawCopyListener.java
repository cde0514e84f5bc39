/*
 * Drives a pattern dot's alpha from a float ValueAnimator and, on each frame, redraws only the box
 * around the dot instead of the whole view.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;

class DotRedrawCopyListener implements ValueAnimator.AnimatorUpdateListener
{
    final LockSecurityNumberColorPhotoView view;
    final PatternDot dot;
    final float centerX;
    final float halfWidth;
    final float centerY;
    final float halfHeight;

    DotRedrawCopyListener(LockSecurityNumberColorPhotoView view, PatternDot dot, float centerX, float halfWidth, float centerY, float halfHeight)
    {
        this.view = view;
        this.dot = dot;
        this.centerX = centerX;
        this.halfWidth = halfWidth;
        this.centerY = centerY;
        this.halfHeight = halfHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator must produce Float values, because the animated value is cast straight to
        // float.
        dot.alpha = (float)animation.getAnimatedValue();

        // Invalidates centerX±halfWidth by centerY±halfHeight; the +1 on the right and bottom
        // edges covers what truncation drops, e.g. center 50.6 with half 10 gives 40 to 61.
        view.invalidate((int)(centerX - halfWidth), (int)(centerY - halfHeight),
                (int)(centerX + halfWidth) + 1, (int)(centerY + halfHeight) + 1);
    }
}
