package com.drarivo.suite.lockscreen.i18n.theme;

import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

/**
 * The layout attributes of the DIY builder views, declared in res/values/attrs.xml:
 * 1 view id, 2 background name, 3 typeface path, 4 time enabled, 5 date enabled, 6 time format.
 */
public final class DiyStyleable {
    /**
     * Holds the same array object as R.styleable.diy_view; it is not copied.
     */
    public static final int[] diy_view = R.styleable.diy_view;
}
