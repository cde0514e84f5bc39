package com.drarivo.ui.rippleview;

import android.animation.ValueAnimator;

/**
 * Updates the ripple radius while the ripple grows from zero.
 */
class RippleRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	
	/** The view. */
	final ZMRippleView view;
	
	/** The ripple. */
	final RippleState ripple;

	/**
	 * Instantiates a new ripple radius update listener.
	 * 
	 * @param view the view
	 * @param ripple the ripple
	 */
	RippleRadiusUpdateListener(ZMRippleView view, RippleState ripple)
	{
		this.view = view;
		this.ripple = ripple;
	}

	/* (non-Javadoc)
	 * @see android.animation.ValueAnimator.AnimatorUpdateListener#onAnimationUpdate(android.animation.ValueAnimator)
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		// The radius runs from 0 to maxRadius with overshoot, so it briefly exceeds maxRadius. The
		// whole view is invalidated on each frame.
		ripple.radius = (float) animation.getAnimatedValue();
		view.invalidate();
	}
}
