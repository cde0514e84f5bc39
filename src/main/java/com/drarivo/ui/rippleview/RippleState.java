package com.drarivo.ui.rippleview;

import android.animation.Animator;

/**
 * The Class RippleState.
 */
class RippleState {
	
	/** The alpha. */
	float alpha;
	
	/** The radius. */
	float radius;
	
	/** The animator. */
	Animator animator;
	
	/** The finished. */
	boolean finished;
	
	/** The fading. */
	boolean fading;
}
