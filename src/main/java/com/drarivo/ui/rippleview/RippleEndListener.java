package com.drarivo.ui.rippleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Sets the starting alpha of the shrink and resets the view when it ends.
 */
class RippleEndListener extends AnimatorListenerAdapter
{
	
	/** The view. */
	final ZMRippleView view;
	
	/** The ripple. */
	final RippleState ripple;

	/**
	 * Instantiates a new ripple end listener.
	 * 
	 * @param view the view
	 * @param ripple the ripple
	 */
	RippleEndListener(ZMRippleView view, RippleState ripple)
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
		// Shrink done, so the view accepts a new ripple request again.
		view.resetRippleState();
		view.rippling = false;
	}

	/* (non-Javadoc)
	 * @see android.animation.AnimatorListenerAdapter#onAnimationStart(android.animation.Animator)
	 */
	@Override
	public void onAnimationStart(Animator animation)
	{
		// Reset so the shrinking circle is drawn at start opacity, not at a value an earlier pulse
		// faded to 0.
		ripple.alpha = view.startAlpha;
		view.rippling = true;
	}
}
