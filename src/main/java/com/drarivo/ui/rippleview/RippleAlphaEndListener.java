package com.drarivo.ui.rippleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Sets the starting alpha of the pulse and resets the view when it ends.
 */
class RippleAlphaEndListener extends AnimatorListenerAdapter
{
	
	/** The view. */
	final ZMRippleView view;
	
	/** The ripple. */
	final RippleState ripple;

	/**
	 * Instantiates a new ripple alpha end listener.
	 * 
	 * @param view the view
	 * @param ripple the ripple
	 */
	RippleAlphaEndListener(ZMRippleView view, RippleState ripple)
	{
		this.view = view;
		this.ripple = ripple;
	}

	/* (non-Javadoc)
	 * @see android.animation.AnimatorListenerAdapter#onAnimationEnd(android.animation.Animator)
	 */
	@Override
	public void onAnimationEnd(Animator animation)
	{
		// Pulse done. Clearing pending and running lets the next click start a ripple, and
		// rippling false marks that no ripple is shown.
		view.resetRippleState();
		view.rippling = false;
	}

	/* (non-Javadoc)
	 * @see android.animation.AnimatorListenerAdapter#onAnimationStart(android.animation.Animator)
	 */
	@Override
	public void onAnimationStart(Animator animation)
	{
		// The pulse's start value was read before this runs, so the first update overwrites this
		// alpha.
		ripple.alpha = view.startAlpha;
	}
}
