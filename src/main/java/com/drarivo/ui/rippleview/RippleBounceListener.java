package com.drarivo.ui.rippleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.TypedValue;

/**
 * After the grow animation, keeps the ripple bouncing by a few dips
 * until it is finished or fading.
 */
class RippleBounceListener extends AnimatorListenerAdapter
{
	
	/** The view. */
	final ZMRippleView view;
	
	/** The ripple. */
	final RippleState ripple;	

	/** Set when the view cancels the ripple's animation, which ends the bouncing. */
	boolean canceled;

	/**
	 * Instantiates a new ripple bounce listener.
	 * 
	 * @param view the view
	 * @param ripple the ripple
	 */
	RippleBounceListener(ZMRippleView view, RippleState ripple)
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
		// Bounce only when the grow ended normally and no finish or fade was requested. Cancel
		// also triggers end, hence the flag.
		if (!view.finishRipple(ripple) && !canceled)
		{
			// 5 dip converted to pixels, e.g. 10 px at density 2.
			float bounce = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, view.getResources().getDisplayMetrics());

			AnimatorSet set = new AnimatorSet();

			ValueAnimator grow = ValueAnimator.ofFloat(view.maxRadius, view.maxRadius + bounce);
			grow.addUpdateListener(new BounceGrowUpdateListener(this));

			ValueAnimator shrink = ValueAnimator.ofFloat(view.maxRadius + bounce, view.maxRadius);
			shrink.addUpdateListener(new BounceShrinkUpdateListener(this));

			// The set's own end listener restarts it, so the bouncing loops until finish, fade or
			// cancel.
			set.addListener(new BounceSetEndListener(this, set));
			// Grow, then shrink. setDuration on the set gives each child 300 ms, so one bounce
			// lasts 600 ms.
			set.play(shrink).after(grow);

			// Stored so a later cancel stops the bounce rather than the already finished grow.
			ripple.animator = set;
			set.setDuration(300);
			set.start();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
		canceled = true;
	}

	/* (non-Javadoc)
	 * @see android.animation.AnimatorListenerAdapter#onAnimationStart(android.animation.Animator)
	 */
	@Override
	public void onAnimationStart(Animator animation)
	{
		ripple.alpha = view.startAlpha;
		view.rippling = true;
	}
}
