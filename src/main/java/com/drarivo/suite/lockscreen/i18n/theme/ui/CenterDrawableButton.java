/*
 * A button that centres its text together with its left or right compound drawable by shifting the
 * canvas before normal drawing. The shift is half the width left after subtracting text width,
 * drawable width, drawable padding and, for a left drawable or none, horizontal padding.
 */
package com.drarivo.suite.lockscreen.i18n.theme.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class CenterDrawableButton extends Button {
    
    public CenterDrawableButton(Context context) {
        super(context);
    }
    
    public CenterDrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CenterDrawableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Example with a left icon: width 300, padding 10+10, text 80, icon 40, drawable padding 8;
     * content is 128, so the shift is (300-20-128)/2 = 76.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left
            // drawable and index 2 the right one.
            if (drawables[0] != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int horizontalPadding = getPaddingLeft() + getPaddingRight();
                float contentWidth = textWidth + drawables[0].getIntrinsicWidth() + getCompoundDrawablePadding();
                canvas.translate((getWidth() - horizontalPadding - contentWidth) / 2.0F, 0.0F);
            } else if (drawables[2] != null) {
                float textWidth = getPaint().measureText(getText().toString());
                float contentWidth = textWidth + drawables[2].getIntrinsicWidth() + getCompoundDrawablePadding();
                // Sets right padding to width minus content, so the right drawable sits just after
                // the text rather than at the far edge; the canvas shift then centres the pair.
                setPadding(0, 0, (int)(getWidth() - contentWidth), 0);
                canvas.translate((getWidth() - contentWidth) / 2.0F, 0.0F);
            } else {
                float textWidth = getPaint().measureText(getText().toString());
                int horizontalPadding = getPaddingLeft() + getPaddingRight();
                // With no left or right drawable, content is the text width plus the drawable
                // padding.
                float contentWidth = textWidth + getCompoundDrawablePadding();
                canvas.translate((getWidth() - horizontalPadding - contentWidth) / 2.0F, 0.0F);
            }
        }
        super.onDraw(canvas);
    }
}
