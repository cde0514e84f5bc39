package com.drarivo.ui.rippleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.drarivo.ui.Styleables;

/**
 * Draws a circle at the view center that animates on click according to rippleType. A single
 * RippleState is reused for every ripple.
 */
public class ZMRippleView extends View implements View.OnClickListener {
    /** The on view click listener. */
    private OnViewClickListener clickListener;

    /** The paint. */
    private Paint paint;

    /** The animating. */
    private boolean animating;

    /** The rippling. */
    boolean rippling;

    /** The running. */
    boolean running;

    /** The pending. */
    boolean pending;

    /** The selected. */
    private boolean selected;

    /** The ripple color. */
    private int rippleColor;

    /** The ripple type. */
    private RippleType rippleType;

    /** The clipping path. */
    private Path clipPath;

    /** The start alpha. */
    float startAlpha;

    /** The clickable. */
    private boolean clickable;

    /** The ripple. */
    private RippleState ripple;

    /** The min radius. */
    private int minRadius;

    /** The max radius. */
    int maxRadius;

    /** The size mode. */
    private int sizeMode;

    public ZMRippleView(Context context) {
        this(context, null);
    }

    public ZMRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Missing attributes default to white, full opacity and zero radii. With zero radii the
        // grow and spread animations stay at radius 0.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ZMRippleView);
        rippleColor = a.getColor(Styleables.ZMRippleView_ripple_view_color, Color.WHITE);
        startAlpha = a.getFloat(Styleables.ZMRippleView_ripple_view_alpha, 1f);
        minRadius = a.getDimensionPixelSize(Styleables.ZMRippleView_ripple_view_min_radius, 0);
        maxRadius = a.getDimensionPixelSize(Styleables.ZMRippleView_ripple_view_max_radius, 0);
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPath = new Path();
        ripple = new RippleState();
        // The view is its own click listener. Calling setOnClickListener with another listener
        // stops clicks from starting ripples.
        setOnClickListener(this);
    }

    /**
     * Measure dimension.
     * 
     * @param measureSpec the measure spec
     * @param size the size
     * @return the int
     */
    private int measureDimension(int measureSpec, int size) {
        // EXACTLY and AT_MOST both take the spec size. Only UNSPECIFIED falls back to the
        // suggested minimum.
        int result = View.MeasureSpec.getSize(measureSpec);

        switch (View.MeasureSpec.getMode(measureSpec)) {
        case View.MeasureSpec.EXACTLY:
            result = View.MeasureSpec.getSize(measureSpec);
            break;
        case View.MeasureSpec.AT_MOST:
            result = View.MeasureSpec.getSize(measureSpec);
            break;
        case View.MeasureSpec.UNSPECIFIED:
            result = size;
            break;
        }
        return result;
    }

    /**
     * Request ripple.
     */
    private void requestRipple() {
        // pending blocks repeat requests until a reset clears it. startNextRipple always returns
        // null, so redraws come from the animators.
        if (!pending) {
            pending = true;
            if (startNextRipple() != null)
                invalidate();
        }
    }

    /**
     * Draw ripple.
     * 
     * @param canvas the canvas
     */
    private void drawRipple(Canvas canvas) {
        final float centerX = getCenterX();
        final float centerY = getCenterY();

        final RippleState ripple = this.ripple;

        paint.setColor(rippleColor);
        // The ripple alpha (0..1) scales the color's own alpha, e.g. 0.5 with alpha 255 gives 127.
        paint.setAlpha((int)(ripple.alpha * Color.alpha(rippleColor)));

        canvas.drawCircle(centerX, centerY, ripple.radius, paint);
    }

    /**
     * Animate ripple grow.
     * 
     * @param ripple the ripple
     */
    private synchronized void animateRippleGrow(final RippleState ripple) {
        // Marks the single ripple as busy, so getIdleRipple returns null until a reset.
        running = true;

        ValueAnimator animator = ValueAnimator.ofFloat(0, maxRadius);

        // Tension 3 overshoots past maxRadius before settling.
        animator.setInterpolator(new OvershootInterpolator(3f));
        animator.addListener(new RippleBounceListener(this, ripple));
        animator.addUpdateListener(new RippleRadiusUpdateListener(this, ripple));

        // Cancelling runs the old animator's cancel and end callbacks right away, before
        // ripple.animator is replaced.
        if (ripple.animator != null && ripple.animator.isRunning())
            ripple.animator.cancel();

        ripple.animator = animator;

        // A 500 ms grow, after which RippleBounceListener starts the bouncing.
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Animate ripple spread.
     * 
     * @param ripple the ripple
     * @param finish the finish
     */
    private synchronized void animateRippleSpread(final RippleState ripple,
            boolean finish) {
        running = true;

        // Starts from minRadius, not 0 as the grow does.
        ValueAnimator animator = ValueAnimator.ofFloat(minRadius, maxRadius);

        animator.setDuration(300);
        animator.setInterpolator(new OvershootInterpolator(3f));
        // finish true (ON) resets on end. finish false (IMPACT) hands over to pulseRipple.
        animator.addListener(new RippleAnimationListener(this, ripple, finish));
        animator.addUpdateListener(new RippleGrowUpdateListener(this, ripple));

        if (ripple.animator != null && ripple.animator.isRunning())
            ripple.animator.cancel();

        ripple.animator = animator;

        animator.start();
    }

    /**
     * Reset ripple state.
     */
    final void resetRippleState() {
        // Leaves rippling untouched. The shown callers clear it themselves.
        pending = false;
        running = false;
    }

    /**
     * Finish ripple.
     * 
     * @param ripple the ripple
     * @return true, if the ripple was finished or started fading
     */
    final boolean finishRipple(RippleState ripple) {
        // Handles at most one request. finished wins over fading, and each flag is cleared once
        // handled.
        boolean result = true;

        if (ripple.finished) {

            ripple.finished = false;
            // Finishing snaps the circle to full size and frees the view for the next ripple.
            ripple.radius = maxRadius;
            invalidate();

            rippling = false;
            running = false;
            pending = false;
        } else if (ripple.fading) {
            ripple.fading = false;
            // Fading frees the view only when the fade's RippleResetListener runs.
            fadeRipple(ripple);
        } else {
            // Neither flag was set, so the callers keep bouncing.
            result = false;
        }
        return result;
    }

    /**
     * Start next ripple.
     * 
     * @return always null
     */
    private synchronized RippleState startNextRipple() {
        // null while a ripple is running, so a click during an animation starts nothing.
        RippleState next = getIdleRipple();

        if (next != null) {

            // OFF shrinks, ON and IMPACT spread, and SEARCH or a type never set (null) grows and
            // bounces.
            if (rippleType == RippleType.OFF)
                shrinkRipple(next);
            else if (rippleType == RippleType.ON)
                animateRippleSpread(next, true);
            else if (rippleType == RippleType.IMPACT)
                animateRippleSpread(next, false);
            else
                animateRippleGrow(next);
        }
        return null;
    }

    /**
     * Fade ripple.
     * 
     * @param ripple the ripple
     */
    private synchronized void fadeRipple(final RippleState ripple) {
        // Not stored in ripple.animator, so detaching or a new ripple does not cancel this fade.
        ValueAnimator animator = ValueAnimator.ofFloat(maxRadius, 0);

        animator.setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new RippleResetListener(this));
        animator.addUpdateListener(new RippleScaleUpdateListener(this, ripple));

        animator.start();
    }

    /**
     * Gets the idle ripple.
     * 
     * @return the idle ripple
     */
    private RippleState getIdleRipple() {
        // There is only one ripple. Idle means no animation has claimed it.
        return running ? null : ripple;
    }

    /**
     * Pulse ripple.
     * 
     * @param ripple the ripple
     */
    final synchronized void pulseRipple(final RippleState ripple) {
        // Fades from the ripple's alpha at this moment, normally the startAlpha set when the
        // spread started.
        ValueAnimator opacity = ValueAnimator.ofFloat(ripple.alpha, 0);

        // A 450 ms accelerating fade. The radius stays where the spread left it.
        opacity.setDuration(450);
        opacity.setInterpolator(new AccelerateInterpolator());
        opacity.addListener(new RippleAlphaEndListener(this, ripple));
        opacity.addUpdateListener(new RippleAlphaUpdateListener(this, ripple));

        if (ripple.animator != null && ripple.animator.isRunning())
            ripple.animator.cancel();

        ripple.animator = opacity;
        opacity.start();
    }

    /**
     * Shrink ripple.
     * 
     * @param ripple the ripple
     */
    private synchronized void shrinkRipple(final RippleState ripple) {
        // Starts 5 px beyond maxRadius, in raw pixels, and shrinks to nothing in 400 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(maxRadius + 5, 0);

        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new RippleEndListener(this, ripple));
        animator.addUpdateListener(new RippleSizeUpdateListener(this, ripple));

        if (ripple.animator != null && ripple.animator.isRunning())
            ripple.animator.cancel();

        ripple.animator = animator;

        animator.start();
    }

    /**
     * Gets the center x.
     * 
     * @return the center x
     */
    private float getCenterX() {
        // Integer division before widening to float: width 101 gives 50, not 50.5.
        return getWidth() / 2;
    }

    /**
     * Gets the center y.
     * 
     * @return the center y
     */
    private float getCenterY() {
        return getHeight() / 2;
    }

    /**
     * Gets the ripple type.
     * 
     * @return the ripple type
     */
    public RippleType getRippleType() {
        return rippleType;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // A listener returning true consumes the click and no ripple starts. With no listener,
        // every click requests a ripple.
        if (clickListener == null || !clickListener.onViewClick())
            requestRipple();
    }

    /* (non-Javadoc)
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling runs the listeners' cancel and end callbacks, so a bounce loop sees its
        // canceled flag and stops.
        final RippleState ripple = this.ripple;
        if (ripple != null && ripple.animator != null)
            ripple.animator.cancel();
    }

    /* (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {

        clipPath.rewind();
        drawRipple(canvas);
    }

    /* (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getSuggestedMinimumWidth();
        int desiredHeight = getSuggestedMinimumHeight();

        int width = measureDimension(widthMeasureSpec, desiredWidth);
        int height = measureDimension(heightMeasureSpec, desiredHeight);

        // sizeMode 1 caps height at width, 2 caps width at height, and 0 squares both to the
        // smaller, e.g. 300x200 becomes 200x200. sizeMode is never assigned here, so 0 applies.
        switch (sizeMode) {

        case 1:
            height = Math.min(width, height);
            break;

        case 2:
            width = Math.min(width, height);
            break;

        case 0:
            width = height = Math.min(width, height);
            break;

        }
        setMeasuredDimension(width, height);
    }

    /* (non-Javadoc)
     * @see android.view.View#onRestoreInstanceState(android.os.Parcelable)
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState this view produced. The super state is restored before the view's
        // own fields.
        final SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The restored flags are only stored. Nothing here redraws or restarts a ripple.
        clickable = ss.getClickable();
        animating = ss.getAnimating();
        selected = ss.getSelected();
    }

    /* (non-Javadoc)
     * @see android.view.View#onSaveInstanceState()
     */
    @Override
    protected Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        // Ripple animation state is not saved. Only these three flags survive.
        return new SavedState(superState, clickable, animating, selected);
    }

    /**
     * Sets the on view click listener.
     * 
     * @param listener the new on view click listener
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * Sets the ripple type.
     * 
     * @param type the new ripple type
     */
    public void setRippleType(RippleType type) {
        rippleType = type;
    }

    /**
     * The Class SavedState.
     */
    static class SavedState extends View.BaseSavedState {

        /**
         * Android looks up this static field by name to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        /** The clickable. */
        private final boolean clickable;

        /** The animating. */
        private final boolean animating;

        /** The selected. */
        private final boolean selected;

        /**
         * Instantiates a new saved state.
         * 
         * @param superState the super state
         * @param clickable the clickable
         * @param animating the animating
         * @param selected the selected
         */
        SavedState(Parcelable superState, boolean clickable, boolean animating, boolean selected) {

            super(superState);
            this.clickable = clickable;
            this.animating = animating;
            this.selected = selected;
        }

        /**
         * Instantiates a new saved state.
         * 
         * @param in the in
         */
        SavedState(Parcel in) {

            super(in);
            // The order must match writeToParcel: clickable, animating, selected. readValue
            // returns boxed Booleans, which are unboxed here.
            clickable = (boolean)in.readValue(null);
            animating = (boolean)in.readValue(null);
            selected = (boolean)in.readValue(null);
        }

        /**
         * Gets the clickable.
         * 
         * @return the clickable
         */
        public boolean getClickable() {
            return clickable;
        }

        /**
         * Gets the animating.
         * 
         * @return the animating
         */
        public boolean getAnimating() {
            return animating;
        }

        /**
         * Gets the selected.
         * 
         * @return the selected
         */
        public boolean getSelected() {
            return selected;
        }

        /**
         * Write to parcel override.
         * 
         * @param out the output
         * @param flags the flags
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // writeValue tags each value with its type so that readValue can rebuild it.
            out.writeValue(clickable);
            out.writeValue(animating);
            out.writeValue(selected);
        }

    }
}
