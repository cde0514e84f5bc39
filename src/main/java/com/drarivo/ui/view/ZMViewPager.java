/*
 * A ViewPager whose private scroller is replaced by reflection with a 350 ms overshooting
 * ViewPagerScroller, and whose swiping can be switched off. It records the x position of each down
 * event so that, on the last page, a leftward drag is not intercepted.
 */
package com.drarivo.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;

import java.lang.reflect.Field;

public class ZMViewPager extends ViewPager {

	public ZMViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupScroller();
	}

	public ZMViewPager(Context context) {
		super(context);
		setupScroller();
	}

	private boolean scrollEnabled = true;

	private void setupScroller() {
		try {
			// Reflects on ViewPager's private mScroller field. If that fails, the stack trace is
			// printed and the default scroller stays in place.
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			ViewPagerScroller scroller = new ViewPagerScroller(this,
					getContext(), new OvershootInterpolator(0.6f));
			scroller.setDuration(350);
			mScroller.set(this, scroller);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!scrollEnabled)
			return false;
		else {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				break;

			case MotionEvent.ACTION_MOVE:				
				// E.g. on the last page with downX 300, a move to x 250 returns false, so the
				// pager does not claim the drag.
				if (getCurrentItem() == getAdapter().getCount() - 1
						&& ev.getX() < downX) {
					return false;
				}
				break;
			case MotionEvent.ACTION_UP:
				break;
			}
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!scrollEnabled)
			return false;
		else
			return super.onTouchEvent(ev);
	}

	public void setScrollEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
	}

	private float downX;
}
