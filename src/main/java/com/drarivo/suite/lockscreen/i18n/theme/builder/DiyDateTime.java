/*
 * TextView that reads DIY attributes from XML and exposes a view id, background reference,
 * typeface path, time format and the quoted table name 'DateTime'. It also reads time and date
 * enable flags into fields.
 */
package com.drarivo.suite.lockscreen.i18n.theme.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.theme.DiyStyleable;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

public class DiyDateTime extends TextView {

    private int viewId;
    private String backgroundPath;

    private String typefacePath;
    private String timeFormat;
    private boolean timeEnabled ;
    private boolean dateEnabled ;

    public DiyDateTime(Context context) {
        super(context);
    }

    public DiyDateTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As in the other DIY views, reading follows super so the XML background is already
        // applied; the one-argument constructor leaves every field at its default.
        readAttributes(context, attrs);
    }

    public DiyDateTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, DiyStyleable.diy_view);

        viewId = a.getInt(R.styleable.diy_view_viewId, 0);
        // Same background rule: a ColorDrawable gives "color:" plus its ARGB int, other drawables
        // give backgroundName prefixed with "res:" once, and no background leaves null.
        if (getBackground() != null) {
            if (getBackground() instanceof ColorDrawable)
                backgroundPath = "color:" + ((ColorDrawable) getBackground()).getColor();
            else {
                backgroundPath = a.getString(R.styleable.diy_view_backgroundName);
                if (!TextUtils.isEmpty(backgroundPath) && !backgroundPath.startsWith("res:")) {
                    backgroundPath = "res:" + backgroundPath;
                }
            }
        }

        // Both flags default to false when the attribute is absent.
        timeEnabled = a.getBoolean(R.styleable.diy_view_timeEnabled, false);
        typefacePath = a.getString(R.styleable.diy_view_typeface);
        // Typeface names become asset references once, so "fonts/a.ttf" turns into
        // "assets:fonts/a.ttf" while an already prefixed value is kept; null or empty stays as is.
        if (!TextUtils.isEmpty(typefacePath) && !typefacePath.startsWith("assets:")) {
            typefacePath = "assets:" + typefacePath;
        }
        // Stored unchanged, and null when the attribute is missing.
        timeFormat = a.getString(R.styleable.diy_view_timeFormat);

        dateEnabled = a.getBoolean(R.styleable.diy_view_dateEnabled, false);

        a.recycle();
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public int getViewId() {
        return viewId;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getTableName() {
        return "'DateTime'";
    }
}
