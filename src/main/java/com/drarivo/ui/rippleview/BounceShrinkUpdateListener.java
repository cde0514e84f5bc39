package com.drarivo.ui.rippleview;

import android.animation.ValueAnimator;

/**
 * Updates the ripple radius during the shrinking half of a bounce.
 */
class BounceShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	
	/** The parent. */
	final RippleBounceListener parent;

	/**
	 * Instantiates a new bounce shrink update listener.
	 * 
	 * @param parent the parent
	 */
	BounceShrinkUpdateListener(RippleBounceListener parent)
	{
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see android.animation.ValueAnimator.AnimatorUpdateListener#onAnimationUpdate(android.animation.ValueAnimator)
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		// The radius goes from maxRadius plus the bounce back down to maxRadius, and the whole
		// view is repainted.
		parent.ripple.radius = (float) animation.getAnimatedValue();
		parent.view.invalidate();
	}
}
