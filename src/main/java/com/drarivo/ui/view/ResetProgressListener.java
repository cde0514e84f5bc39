/*
 * Sets the ripple's radius field back to 0 when its animation ends or is cancelled. Writing the
 * field directly skips setRadius, so the paint alpha is left as it was and no redraw is requested.
 */
package com.drarivo.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetProgressListener extends AnimatorListenerAdapter {

	ResetProgressListener(RippleCircleDrawable ripple) {
		super();
		this.ripple = ripple;
	}

	final RippleCircleDrawable ripple;

	@Override
	public void onAnimationCancel(Animator animation) {
		ripple.radius = 0;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ripple.radius = 0;
	}

}
