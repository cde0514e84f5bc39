package com.drarivo.suite.lockscreen.i18n.theme.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.drarivo.suite.lockscreen.i18n.theme.DiyStyleable;

/**
 * DIY View Group
 */
public class DiyGroup extends RelativeLayout {

    private int viewId;
    private String backgroundPath;

    public DiyGroup(Context context) {
        super(context);
    }

    public DiyGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DiyGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, DiyStyleable.diy_view);

        viewId = a.getInt(1, 0);
        if (getBackground() != null) {
            if (getBackground() instanceof ColorDrawable) {
                backgroundPath = "color:" + ((ColorDrawable) getBackground()).getColor();
            } else {
                backgroundPath = a.getString(2);
                if (!TextUtils.isEmpty(backgroundPath) && !backgroundPath.startsWith("res:")) {
                    backgroundPath = "res:" + backgroundPath;
                }
            }
        }

        a.recycle();
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public int getViewId() {
        return viewId;
    }

    public String getTableName() {
        return "'Group'";
    }
}
