package com.drarivo.ui.rippleview;

import android.animation.ValueAnimator;

/**
 * Updates the ripple radius while the ripple spreads.
 */
class RippleGrowUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	
	/** The view. */
	final ZMRippleView view;
	
	/** The ripple. */
	final RippleState ripple;

	/**
	 * Instantiates a new ripple grow update listener.
	 * 
	 * @param view the view
	 * @param ripple the ripple
	 */
	RippleGrowUpdateListener(ZMRippleView view, RippleState ripple)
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
		// The radius runs from minRadius to maxRadius. The overshoot interpolator briefly pushes
		// it past maxRadius before it settles.
		ripple.radius = (float) animation.getAnimatedValue();
		view.invalidate();
	}
}
