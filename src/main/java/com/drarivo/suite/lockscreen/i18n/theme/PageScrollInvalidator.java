package com.drarivo.suite.lockscreen.i18n.theme;

import android.support.v4.view.ViewPager;

public class PageScrollInvalidator implements ViewPager.OnPageChangeListener {

    final MainActivity activity ;

    public PageScrollInvalidator(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (activity.containerView != null)
            activity.containerView.invalidate();
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
