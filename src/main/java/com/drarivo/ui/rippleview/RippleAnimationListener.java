package com.drarivo.ui.rippleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens to the spread animation; on end it either resets the view
 * or lets the ripple fade out.
 */
class RippleAnimationListener extends AnimatorListenerAdapter
{
	
	/** The view. */
	final ZMRippleView view;
	
	/** The ripple. */
	final RippleState ripple;
	
	/** The reset on end. */
	final boolean resetOnEnd;

	/**
	 * Instantiates a new ripple animation listener.
	 * 
	 * @param view the view
	 * @param ripple the ripple
	 * @param resetOnEnd the reset on end
	 */
	RippleAnimationListener(ZMRippleView view, RippleState ripple, boolean resetOnEnd)
	{
		this.view = view;
		this.ripple = ripple;
		this.resetOnEnd = resetOnEnd;
	}

	/* (non-Javadoc)
	 * @see android.animation.AnimatorListenerAdapter#onAnimationEnd(android.animation.Animator)
	 */
	@Override
	public void onAnimationEnd(Animator animation)
	{
		// An ON ripple ends here and frees the view for another click. An IMPACT ripple stays busy
		// until its fade pulse ends.
		if (resetOnEnd)
		{
			view.resetRippleState();
			view.rippling = false;
		}

		else
			view.pulseRipple(ripple);							
	}

	/* (non-Javadoc)
	 * @see android.animation.AnimatorListenerAdapter#onAnimationStart(android.animation.Animator)
	 */
	@Override
	public void onAnimationStart(Animator animation)
	{
		// Restores the start alpha in case a previous pulse left it at 0, and marks the view as
		// showing a ripple.
		ripple.alpha = view.startAlpha;
		view.rippling = true;
	}
}
