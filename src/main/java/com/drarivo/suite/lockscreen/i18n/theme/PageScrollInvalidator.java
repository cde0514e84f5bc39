package com.drarivo.suite.lockscreen.i18n.theme;

import android.support.v4.view.bq;

public class PageScrollInvalidator implements bq {

    final MainActivity activity ;

    public PageScrollInvalidator(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {
        if (activity.containerView != null)
            activity.containerView.invalidate();
    }

    @Override
    public void a(int arg0) {

    }

    @Override
    public void b(int arg0) {

    }

}
