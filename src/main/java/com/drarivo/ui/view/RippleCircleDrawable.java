/*
 * Draws a filled circle at the centre of its bounds that grows from radius 0 to maxRadius while
 * fading out. An ObjectAnimator drives the radius through PressedProgressProperty, and each frame
 * calls setRadius, which derives the alpha from the radius and invalidates. start() restarts the
 * animator from 0. ResetProgressListener sets the radius back to 0 when a run ends or is
 * cancelled. maxRadius comes from the constructor's dp-based value, or from half the smaller side
 * of the bounds when no radius was configured.
 */
package com.drarivo.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

@SuppressLint("NewApi")
public class RippleCircleDrawable extends Drawable implements Animatable {

	private final Object lock = new Object();
	final Paint paint = new Paint();

	float radius = 0;
	ObjectAnimator animator;
	private Property pressedProgressProperty = new PressedProgressProperty(
			this, Float.class, "pressedProgress");

	/**
	 * The end value of the animation, and the radius at which the alpha reaches 0.
	 */
	private float maxRadius;
	// the radius given to the constructor; 0 lets the bounds decide
	private float configuredRadius;

	private Animator.AnimatorListener animatorListener;

	/**
	 * Used by RippleConstantState. configuredRadius stays 0 here, so maxRadius is only set once
	 * setBounds runs.
	 */
	RippleCircleDrawable(int color, long duration) {
		initPaint(color);
		initAnimator((int) duration);
		createNewConstantState();
	}

	public RippleCircleDrawable(Context context, int rippleColor,
			int rippleScale, int rippleDuration) {
		Resources r = context.getResources();
		// E.g. on a density-2.0 screen 18dp is 36px, and rippleScale 2 gives a 72px radius that
		// later setBounds calls keep.
		this.maxRadius = this.configuredRadius = dpToPx(r, 18) * rippleScale;
		initPaint(rippleColor);
		initAnimator(rippleDuration);
		createNewConstantState();
	}

	static float dpToPx(Resources resources, float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				resources.getDisplayMetrics());
	}
	
	private void drawRipple(Canvas canvas){
		canvas.save();
		canvas.restore();
		Rect bounds = getBounds();
		int centerX = (bounds.right - bounds.left)/2 + bounds.left;
		int centerY = (bounds.bottom - bounds.top)/2 + bounds.top;		
		canvas.drawCircle(centerX, centerY, radius, paint);
	}

	private void initPaint(int rippleColor) {
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
		paint.setColor(rippleColor);
		paint.setAlpha(200);
	}

	private void initAnimator(int rippleDuration) {
		// The 0-to-0 values are placeholders that start() replaces with 0 to maxRadius before each
		// run.
		animator = ObjectAnimator.ofFloat(this, pressedProgressProperty, 0, 0);
		animator.setDuration(rippleDuration);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addListener(new ResetProgressListener(this));
	}

	public void startRipple() {
		// 开始波纹动画
		synchronized (lock) {
			start();
		}
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidateSelf();
	}

	public void setAnimatorListener(Animator.AnimatorListener listener) {
		if (this.animatorListener != null) {
			animator.removeListener(this.animatorListener);
		}
		if (listener != null) {
			animator.addListener(listener);
		}
		this.animatorListener = listener;
	}

	public void setInterpolator(Interpolator interpolator) {
		animator.setInterpolator(interpolator);
	}

	public void setRadius(Float r) {
		this.radius = r;
		// Alpha falls linearly from 200 at radius 0 to 0 at maxRadius; e.g. r = 30 with maxRadius
		// 60 gives 100.
		paint.setAlpha((int) (200 * (1- (r / this.maxRadius))));
		invalidateSelf();
	}

	public Float getRadius() {
		return radius;
	}

	public void setDuration(int duration) {
		animator.setDuration(duration);
	}

	@Override
	public void draw(Canvas canvas) {
		drawRipple(canvas);
	}

	@Override
	public ConstantState getConstantState() {
		// Refreshes the mask on each call so the shared state reports the drawable's current
		// changing configurations.
		constantState.changingConfigs = getChangingConfigurations();
		return constantState;
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public boolean isRunning() {
		return animator.isRunning();
	}

	@Override
	public Drawable mutate() {
		createNewConstantState();
		return this;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		int minSize = Math.min(right - left, bottom - top);
		// E.g. 100x60 bounds with no configured radius give maxRadius 30. The halving is integer
		// division, so a 61px side also gives 30.
		this.maxRadius = configuredRadius > 0 ? configuredRadius : minSize / 2;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public void start() {
		// Cancelling fires ResetProgressListener, which resets the radius to 0, so a repeated
		// start replays from the centre.
		if (animator.isRunning()) {
			animator.cancel();
		}
		// set max radius
		animator.setFloatValues(0, maxRadius);
		animator.start();
		invalidateSelf();
	}

	@Override
	public void stop() {
		// end() jumps to the final radius, then the reset listener sets the radius to 0; the
		// redraw that follows shows the cleared state.
		if (isRunning()) {
			animator.end();
		}
		invalidateSelf();
	}

	private RippleConstantState constantState;

	private void createNewConstantState() {
		constantState = new RippleConstantState(this);
	}

}
