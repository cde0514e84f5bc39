/*
 * Forces the activity's container view to redraw on every scroll frame of the pager, skipping
 * while that view is null; selection and scroll-state callbacks do nothing.
 */
package com.drarivo.suite.lockscreen.i18n.theme;

import android.support.v4.view.ViewPager;

public class PageScrollInvalidator implements ViewPager.OnPageChangeListener {

    final MainActivity activity ;

    public PageScrollInvalidator(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (activity.containerView != null)
            activity.containerView.invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
