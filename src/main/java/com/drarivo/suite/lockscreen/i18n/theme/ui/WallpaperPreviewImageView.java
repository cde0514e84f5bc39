/*
 * An ImageView whose measured size is forced to a height-to-width ratio of 1.6 within the space
 * offered, shrinking whichever side is too long.
 */
package com.drarivo.suite.lockscreen.i18n.theme.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WallpaperPreviewImageView extends ImageView {

    public WallpaperPreviewImageView(Context context) {
        super(context);
    }

    public WallpaperPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WallpaperPreviewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the specs themselves. For example, offered 500 by 600, the ratio 1.2 is
        // below 1.6, so width becomes 600/1.6 = 375; offered 500 by 1000, the ratio is 2.0, so
        // height becomes 800.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        float ratio = h / (float) w;
        if (ratio < 1.6f) {
            //限制高不变，宽缩小
            w = (int) (h / 1.6f);
        } else {
            //限制宽不变，高缩小
            h = (int) (w * 1.6f);
        }
        setMeasuredDimension(w, h);
    }
}
