/*
 * A 3x3 swipe-pattern view. Dragging across dots builds an ordered list of shared Cell instances,
 * and each new hit starts a grow-and-shrink radius animation on that dot's PatternCellState.
 * Lifting the finger reports the list to the listener. onSizeChanged sets the square sizes that
 * hit tests and drawing depend on. onDraw draws the connecting path and then the dots. In Animate
 * mode it replays the pattern over time and invalidates itself on every frame. The saved state
 * holds the cell indexes and the display mode ordinal.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drarivo.ui.Drawables;
import com.drarivo.ui.Styleables;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {
    private static final int ASPECT_SQUARE = 0;
    private static final int ASPECT_LOCK_WIDTH = 1;
    private static final int ASPECT_LOCK_HEIGHT = 2;

    // share of a cell, across and down, in which a finger hits its dot
    private static final float HIT_FACTOR = 0.6f;
    /**
     * Each dot gets 700 ms of the replay in Animate mode.
     */
    private static final int MILLIS_PER_CIRCLE_ANIMATING = 700;
    private static final int GROW_DURATION = 300;
    /**
     * A hit dot's radius grows to 1.5 times its size and back within 300 ms.
     */
    private static final float GROWN_SCALE = 1.5f;

    private final Drawable btnDefault;
    private final Drawable btnTouched;
    private final Drawable circleDefault;
    private final Drawable circleGreen;
    private final Drawable circleRed;
    /**
     * Half the intrinsic width of the default button image is the resting radius of every dot. It
     * is also where each grow animation starts and ends.
     */
    private final float dotRadius;
    private final int aspect;

    /**
     * These are indexed [row][column] and carry the animated radius that onDraw uses.
     */
    final PatternCellState[][] cellStates = new PatternCellState[3][3];
    private final List<PatternCell> pattern = new ArrayList<PatternCell>(9);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private OnPatternListener onPatternListener;
    private PatternDisplayMode displayMode = PatternDisplayMode.Correct;
    private boolean patternInProgress;
    /**
     * This is the finger position. It is also the point the replay interpolates toward, and it is
     * where the trailing segment of the line ends.
     */
    private float inProgressX;
    private float inProgressY;
    private long animatingPeriodStart;
    private float squareWidth;
    private float squareHeight;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.LockPatternView);
        // "lock_width" keeps the measured width and limits the height, "lock_height" does the
        // reverse, and any other value or no value makes the view square.
        final String aspectName = a.getString(Styleables.LockPatternView_aspect);
        a.recycle();
        if ("lock_width".equals(aspectName)) {
            aspect = ASPECT_LOCK_WIDTH;
        } else if ("lock_height".equals(aspectName)) {
            aspect = ASPECT_LOCK_HEIGHT;
        } else {
            aspect = ASPECT_SQUARE;
        }

        final Resources res = context.getResources();
        btnDefault = res.getDrawable(Drawables.btn_code_lock_default_holo);
        btnTouched = res.getDrawable(Drawables.btn_code_lock_touched_holo);
        circleDefault = res.getDrawable(Drawables.indicator_code_lock_point_area_default_holo);
        circleGreen = res.getDrawable(Drawables.indicator_code_lock_point_area_green_holo);
        circleRed = res.getDrawable(Drawables.indicator_code_lock_point_area_red_holo);
        dotRadius = btnDefault.getIntrinsicWidth() / 2f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cellStates[i][j] = new PatternCellState();
                cellStates[i][j].radius = dotRadius;
            }
        }

        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        onPatternListener = listener;
    }

    public void setDisplayMode(PatternDisplayMode mode) {
        displayMode = mode;
        if (mode == PatternDisplayMode.Animate) {
            // The start time is recorded so that the replay begins with the first dot.
            animatingPeriodStart = SystemClock.elapsedRealtime();
        }
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        patternInProgress = false;
        // Switching back to Correct here also ends any Animate replay loop.
        displayMode = PatternDisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        switch (aspect) {
        case ASPECT_SQUARE:
            // For example, with 900×600 available, square gives 600×600, lock_width gives 900×600
            // and lock_height gives 600×600.
            width = height = Math.min(width, height);
            break;
        case ASPECT_LOCK_WIDTH:
            height = Math.min(width, height);
            break;
        case ASPECT_LOCK_HEIGHT:
            width = Math.min(width, height);
            break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        squareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3f;
        squareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3f;
        // The stroke is 5% of a square's width, so a 200 px square gives a 10 px line.
        pathPaint.setStrokeWidth(squareWidth * 0.05f);
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * squareHeight + squareHeight / 2f;
    }

    // the row or column whose hit band holds v, or -1
    private static int hitIndex(float v, float start, float square) {
        // Only the central 60% of each square counts as a hit. With square 100 and start 0, row 1
        // spans 120..180. A value of 150 hits it, while 100 falls in a gap and returns −1.
        final float hitSize = square * HIT_FACTOR;
        for (int i = 0; i < 3; i++) {
            final float hitStart = start + i * square + (square - hitSize) / 2f;
            if (v >= hitStart && v <= hitStart + hitSize) {
                return i;
            }
        }
        return -1;
    }

    // adds the dot under (x, y) unless there is none or it is already in the pattern
    private boolean addHit(float x, float y) {
        final int row = hitIndex(y, getPaddingTop(), squareHeight);
        final int column = hitIndex(x, getPaddingLeft(), squareWidth);
        // Cells are singletons, so contains matches by identity. Each dot can join the pattern
        // only once.
        if (row < 0 || column < 0 || pattern.contains(Cell.of(row, column))) {
            return false;
        }
        pattern.add(Cell.of(row, column));
        final ValueAnimator animator = ValueAnimator.ofFloat(dotRadius, dotRadius * GROWN_SCALE, dotRadius);
        animator.setDuration(GROW_DURATION);
        // The animator runs from the resting radius to 1.5× and back, driving only this dot's
        // state.
        animator.addUpdateListener(new PatternCellUpdateListener(this, cellStates[row][column],
                centerX(column), squareWidth / 2f, centerY(row), squareHeight / 2f));
        animator.start();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            clearPattern();
            // the down point may already be on a dot
        case MotionEvent.ACTION_MOVE:
            final int historySize = event.getHistorySize();
            // Batched historical points are visited in order before the current point, at index
            // historySize. This way a fast swipe still catches dots it passed between samples.
            for (int i = 0; i <= historySize; i++) {
                final float x = i < historySize ? event.getHistoricalX(i) : event.getX();
                final float y = i < historySize ? event.getHistoricalY(i) : event.getY();
                // The start callback fires on the first dot added, which can come from a down or a
                // move event.
                if (addHit(x, y) && pattern.size() == 1) {
                    patternInProgress = true;
                    if (onPatternListener != null) {
                        onPatternListener.onPatternStart();
                    }
                }
            }
            inProgressX = event.getX();
            inProgressY = event.getY();
            invalidate();
            return true;
        case MotionEvent.ACTION_UP:
            // Lifting with no dots touched reports nothing. Clearing patternInProgress drops the
            // trailing line that follows the finger.
            if (!pattern.isEmpty()) {
                patternInProgress = false;
                if (onPatternListener != null) {
                    onPatternListener.onPatternDetected(new ArrayList<PatternCell>(pattern));
                }
                invalidate();
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture discards the pattern and tells the listener nothing.
            clearPattern();
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int count = pattern.size();
        int shown = count;
        if (displayMode == PatternDisplayMode.Animate) {
            // replay the pattern one dot at a time, the line running on to the next dot
            final int spot = (int) ((SystemClock.elapsedRealtime() - animatingPeriodStart)
                    % ((count + 1) * MILLIS_PER_CIRCLE_ANIMATING));
            shown = spot / MILLIS_PER_CIRCLE_ANIMATING;
            if (shown > 0 && shown < count) {
                final float fraction = (spot % MILLIS_PER_CIRCLE_ANIMATING) / (float) MILLIS_PER_CIRCLE_ANIMATING;
                final PatternCell from = pattern.get(shown - 1);
                final PatternCell to = pattern.get(shown);
                inProgressX = centerX(from.getColumn()) + fraction * (centerX(to.getColumn()) - centerX(from.getColumn()));
                inProgressY = centerY(from.getRow()) + fraction * (centerY(to.getRow()) - centerY(from.getRow()));
            }
            // Invalidating inside onDraw redraws every frame for as long as Animate mode lasts.
            invalidate();
        }

        path.rewind();
        for (int i = 0; i < shown; i++) {
            final PatternCell cell = pattern.get(i);
            if (i == 0) {
                path.moveTo(centerX(cell.getColumn()), centerY(cell.getRow()));
            } else {
                path.lineTo(centerX(cell.getColumn()), centerY(cell.getRow()));
            }
        }
        // The open end is drawn only while the finger is down or while the replay is between dots.
        if (shown > 0 && (patternInProgress || shown < count)) {
            path.lineTo(inProgressX, inProgressY);
        }
        pathPaint.setColor(displayMode == PatternDisplayMode.Wrong ? Color.RED : Color.WHITE);
        // Alpha is set after the colour, because setColor replaces it.
        pathPaint.setAlpha(128);
        canvas.drawPath(path, pathPaint);

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                final int index = pattern.indexOf(Cell.of(i, j));
                Drawable outer = circleDefault;
                Drawable inner = btnDefault;
                // Dots not yet reached by the replay, or not in the pattern, keep the default
                // images.
                if (index >= 0 && index < shown) {
                    if (patternInProgress) {
                        outer = circleGreen;
                        inner = btnTouched;
                    } else if (displayMode == PatternDisplayMode.Wrong) {
                        outer = circleRed;
                    } else {
                        outer = circleGreen;
                    }
                }
                drawDot(canvas, outer, centerX(j), centerY(i), cellStates[i][j].radius);
                // The inner button is drawn over the outer ring at the same animated radius.
                drawDot(canvas, inner, centerX(j), centerY(i), cellStates[i][j].radius);
            }
        }
    }

    private static void drawDot(Canvas canvas, Drawable drawable, float x, float y, float radius) {
        // The bounds are a square of side 2·radius, with each edge truncated to an int.
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final int[] cells = new int[pattern.size()];
        for (int i = 0; i < cells.length; i++) {
            // This is a row-major index. For example, (2,1) is stored as 7 and restored as 7/3 =
            // 2, 7%3 = 1.
            cells[i] = pattern.get(i).getRow() * 3 + pattern.get(i).getColumn();
        }
        return new SavedState(super.onSaveInstanceState(), cells, displayMode.ordinal());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        clearPattern();
        for (int cell : ss.pattern) {
            pattern.add(Cell.of(cell / 3, cell % 3));
        }
        // The mode is restored through setDisplayMode, so a saved Animate replay restarts its
        // clock from now.
        setDisplayMode(PatternDisplayMode.values()[ss.displayMode]);
    }

    // one shared instance per dot of the 3x3 grid
    static class Cell extends PatternCell {
        static final Cell[][] cells = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    cells[i][j] = new Cell(i, j);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        static Cell of(int row, int column) {
            // A row or column outside 0..2 throws ArrayIndexOutOfBoundsException.
            return cells[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new PatternSavedStateCreator();

        final int[] pattern;
        final int displayMode;

        SavedState(Parcelable superState, int[] pattern, int displayMode) {
            super(superState);
            this.pattern = pattern;
            this.displayMode = displayMode;
        }

        /**
         * The fields are read in the order writeToParcel writes them: the pattern first, then the
         * mode.
         */
        SavedState(Parcel in) {
            super(in);
            pattern = in.createIntArray();
            displayMode = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeIntArray(pattern);
            dest.writeInt(displayMode);
        }
    }
}
