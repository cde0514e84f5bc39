package com.drarivo.ui.rippleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the view's ripple flags when the fade animation ends.
 */
class RippleResetListener extends AnimatorListenerAdapter
{
	
	/** The view. */
	final ZMRippleView view;

	/**
	 * Instantiates a new ripple reset listener.
	 * 
	 * @param view the view
	 */
	RippleResetListener(ZMRippleView view)
	{
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.animation.AnimatorListenerAdapter#onAnimationEnd(android.animation.Animator)
	 */
	@Override
	public void onAnimationEnd(Animator animation)
	{
		// Clears all three flags, unlike resetRippleState, so rippling is also false once the fade
		// has shrunk the circle to zero.
		view.rippling = false;
		view.running = false;
		view.pending = false;
	}

}
