/*
 * Pattern dots are a fixed pool of twelve instances built once in a static block, each placed on a
 * three-column grid by its index. Callers fetch dots through dotAt. resetAll recycles each dot's
 * bitmaps, restores the default state and cancels running animators. Hit testing compares a touch
 * point with the dot's center using the cell size shared by all dots.
 */
package com.drarivo.ui.lockpattern;

import android.animation.Animator;
import android.graphics.Bitmap;

public class PatternDot extends PatternCell
{
    static PatternDot[] dots;

    static
    {
        // Twelve dots in three columns give four rows, indexes 0 to 11.
        dots = new PatternDot[12];

        for (int i = 0; i < 12; i++)
        {
            dots[i] = new PatternDot(i);
        }
    }

    public static synchronized PatternDot dotAt(int index)
    {
        // There is no range check: an index outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        return dots[index];
    }

    public static void resetAll()
    {
        for (int i = 0; i < 12; i++)
        {
            PatternDot dot = dots[i];
            if (dot.normalBitmap != null)
            {
                // Nulled after recycling so a second reset skips the bitmap instead of recycling
                // it again.
                dot.normalBitmap.recycle();
                dot.normalBitmap = null;
            }

            if (dot.highlightBitmap != null)
            {
                dot.highlightBitmap.recycle();
                dot.highlightBitmap = null;
            }

            dot.state = LockSecurityNumberColorPhotoView.DEFAULT_STATE;

            if ((dot.primaryAnimator != null) && dot.primaryAnimator.isRunning())
            {
                dot.primaryAnimator.cancel();
            }

            if ((dot.secondaryAnimator != null) && dot.secondaryAnimator.isRunning())
            {
                dot.secondaryAnimator.cancel();
            }

            dot.primaryAnimator = null;
            dot.secondaryAnimator = null;
        }
    }

    String label;

    Bitmap normalBitmap;
    Bitmap highlightBitmap;
    float alpha;

    Animator primaryAnimator;
    Animator secondaryAnimator;

    boolean visible;

    float pivotX;
    float pivotY;
    float scale;

    int left;
    int top;
    int centerX;
    int centerY;

    int state;

    static int cellWidth, cellHeight;

    int radius;

    int row;
    int column;

    int index;

    private PatternDot(int index)
    {
        this.index = index;
        // Row-major layout: index 7 gives row 2, column 1.
        row = index / 3;
        column = index % 3;
    }

    @Override
    public int getRow()
    {
        return row;
    }

    @Override
    public int getColumn()
    {
        return column;
    }

    public int getIndex()
    {
        return index;
    }

    public boolean isHit(float x, float y, float scale)
    {
        // Integer division halves the cell before scaling, so width 61 gives 30; the test is a
        // rectangle, not a circle.
        return (Math.abs(x - centerX) <= (cellWidth / 2) * scale) &&
                (Math.abs(y - centerY) <= (cellHeight / 2) * scale);
    }

    @Override
    public String toString()
    {
        return "(row=" + row + ",column=" + column + ")";
    }
}
