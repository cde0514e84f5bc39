package com.drarivo.ui.rippleview;

import android.animation.ValueAnimator;

/**
 * Updates the ripple alpha while the ripple pulses out.
 */
class RippleAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	
	/** The view. */
	final ZMRippleView view;
	
	/** The ripple. */
	final RippleState ripple;

	/**
	 * Instantiates a new ripple alpha update listener.
	 * 
	 * @param view the view
	 * @param ripple the ripple
	 */
	RippleAlphaUpdateListener(ZMRippleView view, RippleState ripple)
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
		// Alpha falls to 0. drawRipple multiplies it by the color's own alpha, e.g. 0.5 × 200 =
		// 100.
		ripple.alpha = (float) animation.getAnimatedValue();
		view.invalidate();
	}
}
