package com.drarivo.ui.rippleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Restarts the bounce set until the ripple is finished or fading.
 */
class BounceSetEndListener extends AnimatorListenerAdapter
{
	
	/** The parent. */
	final RippleBounceListener parent;
	
	/** The set. */
	final AnimatorSet set;

	
	/**
	 * Instantiates a new bounce set end listener.
	 * 
	 * @param parent the parent
	 * @param set the set
	 */
	BounceSetEndListener(RippleBounceListener parent, AnimatorSet set)
	{
		this.parent = parent;
		this.set = set;
	}

	/**
	 * Android calls cancel before end. Setting the flag here keeps onAnimationEnd from restarting
	 * the set.
	 */
	@Override
	public void onAnimationCancel(Animator animation)
	{
		parent.canceled = true;
	}

	/* (non-Javadoc)
	 * @see android.animation.AnimatorListenerAdapter#onAnimationEnd(android.animation.Animator)
	 */
	@Override
	public void onAnimationEnd(Animator animation)
	{
		// finishRipple runs first and may finish or fade the ripple. The set loops again only when
		// it did neither and nothing cancelled.
		if (!parent.view.finishRipple(parent.ripple) && !parent.canceled)
			set.start();
	}
}
