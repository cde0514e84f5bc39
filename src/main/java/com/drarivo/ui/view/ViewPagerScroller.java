/*
 * A Scroller that runs every scroll for one fixed duration, 1000 ms unless setDuration changes it,
 * so a page change takes the same time however far it moves.
 */
package com.drarivo.ui.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class ViewPagerScroller extends Scroller {

	public ViewPagerScroller(ZMViewPager zmViewPager, Context context,
			Interpolator interpolator) {
		super(context, interpolator);
		pager = zmViewPager;
	}

	private int duration = 1000;
	final ZMViewPager pager;

	/**
	 * Set the duration between two pages
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The caller's duration argument is ignored in favour of the configured field, so
		// ViewPager's own computed durations have no effect.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
