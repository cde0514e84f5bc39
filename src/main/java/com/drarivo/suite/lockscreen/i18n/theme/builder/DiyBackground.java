/*
 * Plain View that reads its DIY attributes when built from XML and exposes a numeric view id, a
 * background reference and the quoted table name 'Background'.
 */
package com.drarivo.suite.lockscreen.i18n.theme.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.theme.DiyStyleable;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

/**
 * DIY View BackGround
 */
public class DiyBackground extends View {

    private int viewId;
    private String backgroundPath;

    public DiyBackground(Context context) {
        super(context);
    }

    public DiyBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reading follows super, so getBackground already holds the drawable set by the XML
        // background; the one-argument constructor skips reading, leaving viewId 0 and the path
        // null.
        readAttributes(context, attrs);
    }

    public DiyBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, DiyStyleable.diy_view);

        viewId = a.getInt(R.styleable.diy_view_viewId, 0);
        // A color background becomes "color:" plus its ARGB int, e.g. opaque red gives
        // "color:-65536"; any other drawable uses the backgroundName attribute with "res:"
        // prepended once, so "bg" becomes "res:bg"; with no background the path stays null.
        if (getBackground() != null) {
            if (getBackground() instanceof ColorDrawable) {
                backgroundPath = "color:" + ((ColorDrawable) getBackground()).getColor();
            } else {
                backgroundPath = a.getString(R.styleable.diy_view_backgroundName);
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
        return "'Background'";
    }
}
