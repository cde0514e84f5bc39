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
    
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] arrayOfDrawable = getCompoundDrawables();
        if (arrayOfDrawable != null) {
            if (arrayOfDrawable[0] != null) {
                float f = getPaint().measureText(getText().toString());
                int mPadding = getPaddingLeft() + getPaddingRight();
                float mWidth = f + arrayOfDrawable[0].getIntrinsicWidth() + getCompoundDrawablePadding();
                canvas.translate((getWidth() - mPadding - mWidth) / 2.0F, 0.0F);
            } else if (arrayOfDrawable[2] != null) {
                float f = getPaint().measureText(getText().toString());
                float f2 = f + arrayOfDrawable[2].getIntrinsicWidth() + getCompoundDrawablePadding();
                setPadding(0, 0, (int)(getWidth() - f2), 0);
                canvas.translate((getWidth() - f2) / 2.0F, 0.0F);
            } else {
                float f = getPaint().measureText(getText().toString());
                int mPadding = getPaddingLeft() + getPaddingRight();
                float mWidth = f + getCompoundDrawablePadding();
                canvas.translate((getWidth() - mPadding - mWidth) / 2.0F, 0.0F);
            }
        }
        super.onDraw(canvas);
    }
}
