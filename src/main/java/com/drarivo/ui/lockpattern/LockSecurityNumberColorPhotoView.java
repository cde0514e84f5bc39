/*
 * A PIN keypad whose twelve round keys are coloured from a randomly chosen palette. Four circles
 * above the keys show how many digits have been entered. A touch-down finds the hit PatternDot,
 * restarts its press animation, then applies the key: index 9 clears, 11 deletes the last digit,
 * and any other key appends up to four digits. Key geometry sits in PatternDot's static cell sizes
 * and in per-dot fields set by onSizeChanged, so layout must come before drawing and hit tests.
 * Detaching calls PatternDot.resetAll. Listeners hear every key, the first digit and the completed
 * entry.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drarivo.ui.Dimens;
import com.drarivo.ui.Drawables;

import java.util.ArrayList;
import java.util.List;

public class LockSecurityNumberColorPhotoView extends View
{
    /**
     * A dot whose state equals DEFAULT_STATE gets no highlight. Any other state is drawn as the
     * highlight colour.
     */
    static final int DEFAULT_STATE = 0;
    static final int CANCEL_INDEX = 9;
    static final int DELETE_INDEX = 11;
    static final int DIGIT_COUNT = 4;

    int selectedColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF);

    /**
     * The palette is indexed [row][column]. An entry of 0 draws no key circle.
     */
    private final int[][] palette = ColorPalettes.randomPalette();
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wordPaint;
    private final Paint entryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable cancelDrawable;
    private final Drawable deleteDrawable;

    private final List<PatternCell> entry = new ArrayList<PatternCell>();
    private DisplayStatus displayStatus = DisplayStatus.Correct;

    private OnCellSelectListener onCellSelectListener;
    private OnPatternChangeListener onPatternChangeListener;

    public LockSecurityNumberColorPhotoView(Context context)
    {
        this(context, null);
    }

    public LockSecurityNumberColorPhotoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimension(Dimens.lock_security_number_text_size));
        // the cancel and delete keys show their word over their image
        wordPaint = new Paint(textPaint);
        wordPaint.setTextSize(textPaint.getTextSize() / 2);

        cancelDrawable = getResources().getDrawable(Drawables.keypad_back);
        deleteDrawable = getResources().getDrawable(Drawables.keypad_delete);

        // Indexes 0–8 get 1–9 and index 10 gets 0. Indexes 9 and 11 stay unlabelled, so onDraw
        // gives them the cancel and delete icons.
        for (int i = 0; i < 12; i++)
        {
            PatternDot dot = PatternDot.dotAt(i);
            if (i < 9)
            {
                dot.label = String.valueOf(i + 1);
            }
            else if (i == 10)
            {
                dot.label = "0";
            }
        }
    }

    public void setOnCellSelectListener(OnCellSelectListener listener)
    {
        onCellSelectListener = listener;
    }

    public void setOnPatternChangeListener(OnPatternChangeListener listener)
    {
        onPatternChangeListener = listener;
    }

    public void setDisplayStatus(DisplayStatus status)
    {
        displayStatus = status;
        invalidate();
    }

    public void clear()
    {
        entry.clear();
        displayStatus = DisplayStatus.Correct;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // the top row shows the entry, the 4x3 keys fill the rows below it
        PatternDot.cellWidth = w / 3;
        // Integer division is used. A 300×500 view gives 100×100 cells. Key row 0, column 1 is
        // then centred at (150, 150) with radius 40, and its left and top are both 110.
        PatternDot.cellHeight = h / 5;

        for (int i = 0; i < 12; i++)
        {
            PatternDot dot = PatternDot.dotAt(i);
            dot.centerX = PatternDot.cellWidth * dot.column + PatternDot.cellWidth / 2;
            dot.centerY = PatternDot.cellHeight * (dot.row + 1) + PatternDot.cellHeight / 2;
            // The radius is two fifths of the smaller cell side, so keys never touch.
            dot.radius = Math.min(PatternDot.cellWidth, PatternDot.cellHeight) * 2 / 5;
            dot.left = dot.centerX - dot.radius;
            dot.top = dot.centerY - dot.radius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        for (int i = 0; i < 12; i++)
        {
            PatternDot dot = PatternDot.dotAt(i);

            int color = palette[dot.row][dot.column];
            if (color != 0)
            {
                keyPaint.setColor(color);
                canvas.drawCircle(dot.centerX, dot.centerY, dot.radius, keyPaint);
            }

            if (dot.state != DEFAULT_STATE)
            {
                keyPaint.setColor(dot.state);
                // The state colour's own alpha is scaled by the animated alpha, and its radius by
                // the animated scale.
                keyPaint.setAlpha((int)(Color.alpha(dot.state) * dot.alpha));
                canvas.drawCircle(dot.centerX, dot.centerY, dot.radius * dot.scale, keyPaint);
            }

            if (dot.label != null)
            {
                canvas.drawText(dot.label, dot.centerX,
                        dot.centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
            else
            {
                Drawable icon = (i == CANCEL_INDEX) ? cancelDrawable : deleteDrawable;
                // The icon fills the square that bounds the key circle.
                icon.setBounds(dot.left, dot.top, dot.left + 2 * dot.radius, dot.top + 2 * dot.radius);
                icon.draw(canvas);
                canvas.drawText((i == CANCEL_INDEX) ? "Cancel" : "Delete", dot.centerX,
                        dot.centerY - (wordPaint.ascent() + wordPaint.descent()) / 2, wordPaint);
            }
        }

        entryPaint.setColor((displayStatus == DisplayStatus.Wrong) ? Color.RED : Color.WHITE);
        float entryRadius = Math.min(PatternDot.cellWidth, PatternDot.cellHeight) / 8f;
        for (int i = 0; i < DIGIT_COUNT; i++)
        {
            entryPaint.setStyle((i < entry.size()) ? Paint.Style.FILL : Paint.Style.STROKE);
            // The entry circles are spaced four radii apart around the centre. With a radius of
            // 12.5 in a 300 px view they sit at x = 75, 125, 175 and 225. Filled circles count the
            // digits entered.
            canvas.drawCircle(getWidth() / 2f + (i - 1.5f) * entryRadius * 4,
                    PatternDot.cellHeight / 2f, entryRadius, entryPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only the down event acts, and only on the first key hit. All events return true, so the
        // view keeps getting the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            for (int i = 0; i < 12; i++)
            {
                PatternDot dot = PatternDot.dotAt(i);
                if (dot.isHit(event.getX(), event.getY(), 1.0F))
                {
                    press(dot);
                    select(dot);
                    break;
                }
            }
        }
        return true;
    }

    private void press(PatternDot dot)
    {
        if (dot.primaryAnimator != null)
        {
            // Stopping the old animators lets a quick repeat tap restart the highlight.
            dot.primaryAnimator.cancel();
        }
        if (dot.secondaryAnimator != null)
        {
            dot.secondaryAnimator.cancel();
        }

        ValueAnimator fade = ValueAnimator.ofFloat(1.0F, 0.0F);
        fade.setDuration(300);
        fade.addUpdateListener(new DotRedrawListener(this, dot, dot.centerX, PatternDot.cellWidth / 2f,
                dot.centerY, PatternDot.cellHeight / 2f));

        // the press holds the highlight, then its end starts the fade
        ValueAnimator hold = ValueAnimator.ofFloat(0.0F, 1.0F);
        hold.setDuration(100);
        ColorPhotoStartListener startListener = new ColorPhotoStartListener();
        startListener.cell = dot;
        startListener.view = this;
        hold.addListener(new ColorPhotoCellStartListener(this, dot));
        hold.addListener(startListener);
        hold.addListener(new DotAnimatorEndListener(this, dot, fade));

        dot.primaryAnimator = hold;
        dot.secondaryAnimator = fade;
        hold.start();
        invalidate();
    }

    private void select(PatternDot dot)
    {
        if (onCellSelectListener != null)
        {
            // The listener is told of every key, including cancel, delete and digits pressed after
            // the entry is full.
            onCellSelectListener.onCellSelected(dot.index);
        }

        if (dot.index == CANCEL_INDEX)
        {
            // Cancel empties the entry without a pattern-change callback.
            clear();
            return;
        }

        if (dot.index == DELETE_INDEX)
        {
            if (!entry.isEmpty())
            {
                // Delete does nothing on an empty entry. Deleting down to empty and then typing
                // again fires onPatternBegin again.
                entry.remove(entry.size() - 1);
            }
        }
        else if (entry.size() < DIGIT_COUNT)
        {
            entry.add(dot);
            if ((entry.size() == 1) && (onPatternChangeListener != null))
            {
                onPatternChangeListener.onPatternBegin();
            }
            if ((entry.size() == DIGIT_COUNT) && (onPatternChangeListener != null))
            {
                // A copy is passed, so the listener cannot change the entry.
                onPatternChangeListener.onPatternComplete(new ArrayList<PatternCell>(entry));
            }
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        PatternDot.resetAll();
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        int[] indices = new int[entry.size()];
        for (int i = 0; i < indices.length; i++)
        {
            indices[i] = ((PatternDot)entry.get(i)).index;
        }
        return new SavedState(super.onSaveInstanceState(), indices);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());

        entry.clear();
        // Only the digits come back. The display status is not saved and keeps its current value.
        for (int index : savedState.indices)
        {
            entry.add(PatternDot.dotAt(index));
        }
        invalidate();
    }

    static class SavedState extends View.BaseSavedState
    {
        public static final Parcelable.Creator<SavedState> CREATOR = new ColorPhotoSavedStateCreator();

        final int[] indices;

        SavedState(Parcelable superState, int[] indices)
        {
            super(superState);
            this.indices = indices;
        }

        /**
         * The indexes are read back in the same order writeToParcel writes them.
         */
        SavedState(Parcel in)
        {
            super(in);
            indices = in.createIntArray();
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            out.writeIntArray(indices);
        }
    }
}
