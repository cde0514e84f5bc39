/*
 * Draws a circular ripple over an ImageView's content. Its colour, scale and pressed duration come
 * from XML attributes, with defaults of white, 1 and 300. The RippleCircleDrawable is sized to the
 * whole view in onSizeChanged and painted after the image in onDraw. Setting the view as the
 * drawable's callback and accepting it in verifyDrawable lets the drawable's invalidations redraw
 * this view. Click listeners are wrapped in RippleClickListener before being handed to the
 * superclass.
 */
package com.drarivo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drarivo.ui.Styleables;

public class RippleImageView extends ImageView {
    RippleCircleDrawable rippleDrawable;

    public RippleImageView(Context context) {
        this(context, null);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CircleRippleView);
        int color = a.getColor(Styleables.CircleRippleView_cr_color, Color.WHITE);
        int scale = a.getInteger(Styleables.CircleRippleView_cr_scale, 1);
        int duration = a.getInteger(Styleables.CircleRippleView_cr_pressedDuration, 300);
        // The three values are copied out before recycle, which returns the TypedArray for reuse.
        a.recycle();

        rippleDrawable = new RippleCircleDrawable(context, color, scale, duration);
        rippleDrawable.setCallback(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rippleDrawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rippleDrawable.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == rippleDrawable || super.verifyDrawable(who);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(new RippleClickListener(this, l));
    }
}
