/*
 * Draws a twelve-key number pad under a row of four entry dots, and keeps the digits tapped so far
 * in entry. A touch-down goes from onTouchEvent to press, which starts the grow-then-release disc
 * animation, reports the index to the OnIndexListener, and then appends a digit or applies Cancel
 * or Delete. onDraw reads entry and displayMode to fill and colour the dots. onSizeChanged stores
 * cell geometry in EntireCell's static fields, so touches and drawing depend on a layout pass
 * having run. The entry survives recreation as an int array of cell indices in SavedState.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drarivo.ui.Dimens;

import java.util.ArrayList;

public class LockSecurityNumberEntirePhotoView extends View {
	/**
	 * Indices of the two non-digit keys; press treats every other index as a digit.
	 */
	static final int CANCEL_INDEX = 9;
	static final int DELETE_INDEX = 11;
	/**
	 * Number of digits that fills the entry: onDraw draws this many dots, and press reports the
	 * finished entry when this count is reached.
	 */
	static final int ENTRY_LENGTH = 4;
	static final long ANIMATION_DURATION = 150;
	int selectedColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF);
	int wrongColor = Color.RED;
	/**
	 * Cells entered so far, in order and never more than ENTRY_LENGTH; press appends to it and
	 * trims it, and onSaveInstanceState stores it as indices.
	 */
	final ArrayList<EntireCell> entry = new ArrayList<EntireCell>();
	/**
	 * In the shown code this only picks the dot colour: wrongColor for Wrong, white otherwise.
	 */
	EntireDisplayMode displayMode = EntireDisplayMode.Correct;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float dotRadius;
	private OnIndexListener onIndexListener;
	private OnPatternEventListener onPatternEventListener;

	public LockSecurityNumberEntirePhotoView(Context context) {
		this(context, null);
	}

	public LockSecurityNumberEntirePhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(2);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(getResources().getDimension(Dimens.lock_security_number_text_size));
		// only the bottom row's middle key gets a ring fill
		final int[][] palette = ColorPalettes.whitePalette();
		// Labels map index i to (i + 1) % 11 except for the two action keys, so indices 0 to 8
		// read 1 to 9, 9 is Cancel, 10 reads 0 (11 % 11) and 11 is Delete.
		for (int i = 0; i < 12; i++) {
			final EntireCell cell = EntireCell.getCell(i);
			cell.ringColor = palette[cell.getRow()][cell.getColumn()];
			cell.strokeColor = Color.WHITE;
			cell.label = i == CANCEL_INDEX ? "Cancel" : i == DELETE_INDEX ? "Delete" : String.valueOf((i + 1) % 11);
		}
	}

	public void setOnIndexListener(OnIndexListener listener) {
		onIndexListener = listener;
	}

	public void setOnPatternEventListener(OnPatternEventListener listener) {
		onPatternEventListener = listener;
	}

	public void setDisplayMode(EntireDisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	/**
	 * Resets the entry and the Wrong colouring without calling onPatternStop, so listeners hear
	 * nothing of this reset.
	 */
	public void clearPattern() {
		entry.clear();
		displayMode = EntireDisplayMode.Correct;
		invalidate();
	}

	// the entry takes the top row, the keys the four rows below it
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// hitWidth and hitHeight are static on EntireCell, so the last view of this class to be
		// sized sets them for all. With w=1080 and h=1500, each key box is 360 by 300, the entry
		// dots get radius 30, and rings get maxRadius 120 (0.4 of the smaller side) and minRadius
		// 60.
		EntireCell.hitWidth = w / 3;
		EntireCell.hitHeight = h / 5;
		dotRadius = EntireCell.hitHeight / 10f;
		for (int i = 0; i < 12; i++) {
			final EntireCell cell = EntireCell.getCell(i);
			cell.centerX = EntireCell.hitWidth * cell.getColumn() + EntireCell.hitWidth / 2;
			// Key row 0 starts one box down, below the entry row; with the sizes above, the key at
			// column 0, row 0 is centred at (180, 450).
			cell.centerY = EntireCell.hitHeight * (cell.getRow() + 1) + EntireCell.hitHeight / 2;
			cell.maxRadius = Math.min(EntireCell.hitWidth, EntireCell.hitHeight) * 0.4f;
			cell.minRadius = cell.maxRadius / 2;
		}
	}

	protected void onDraw(Canvas canvas) {
		// Half of ascent plus descent is the offset from the baseline to the text's vertical
		// middle. Ascent is negative, so subtracting the offset lowers the baseline and centres
		// the label on centerY: ascent -40 and descent 10 give -15, which puts the baseline 15 px
		// below the centre.
		final float textOffset = (textPaint.ascent() + textPaint.descent()) / 2;
		for (int i = 0; i < 12; i++) {
			final EntireCell cell = EntireCell.getCell(i);
			// Style and colour are set again for every shape because one Paint is shared. Each key
			// draws a filled ring, its outline at the same radius, the animated disc when the
			// press animation has given it a radius, and the label last so it stays on top.
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(cell.ringColor);
			canvas.drawCircle(cell.centerX, cell.centerY, cell.maxRadius, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(cell.strokeColor);
			canvas.drawCircle(cell.centerX, cell.centerY, cell.maxRadius, paint);
			if (cell.radius > 0) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(cell.color);
				canvas.drawCircle(cell.centerX, cell.centerY, cell.radius, paint);
			}
			canvas.drawText(cell.label, cell.centerX, cell.centerY - textOffset, textPaint);
		}
		// one dot per digit of the entry, filled once entered
		paint.setColor(displayMode == EntireDisplayMode.Wrong ? wrongColor : Color.WHITE);
		for (int i = 0; i < ENTRY_LENGTH; i++) {
			paint.setStyle(i < entry.size() ? Paint.Style.FILL : Paint.Style.STROKE);
			// Dots sit at offsets of (2i - 3) * 2 * dotRadius from the centre. For i = 0..3 that
			// is -6r, -2r, 2r and 6r, so with r = 30 the dots centre 180 and 60 px either side, on
			// the middle line of the entry row.
			canvas.drawCircle(getWidth() / 2 + (i * 2 - 3) * dotRadius * 2, EntireCell.hitHeight / 2, dotRadius, paint);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Only touch-down selects a key; moves and ups are still consumed, so the gesture stays
		// with this view.
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		for (int i = 0; i < 12; i++) {
			final EntireCell cell = EntireCell.getCell(i);
			// The first cell whose hitTest passes wins and the loop stops, so one touch presses at
			// most one key.
			if (cell.hitTest(event.getX(), event.getY(), 1.0F)) {
				press(cell);
				break;
			}
		}
		return true;
	}

	private void press(EntireCell cell) {
		playPressAnimation(cell);
		// The index listener hears every pressed key, Cancel and Delete included, before the entry
		// changes.
		if (onIndexListener != null) {
			onIndexListener.onIndex(cell.getIndex());
		}
		if (cell.getIndex() != CANCEL_INDEX && cell.getIndex() != DELETE_INDEX) {
			// Digits after the fourth are dropped until the entry shrinks; nothing here clears the
			// entry once it is full.
			if (entry.size() < ENTRY_LENGTH) {
				entry.add(cell);
				if (entry.size() == ENTRY_LENGTH && onPatternEventListener != null) {
					// The listener gets a copy, so a later Cancel, Delete or clearPattern does not
					// change the list it holds.
					onPatternEventListener.onPatternFinish(new ArrayList<PatternCell>(entry));
				}
			}
		} else if (!entry.isEmpty()) {
			if (cell.getIndex() == CANCEL_INDEX) {
				entry.clear();
			} else {
				entry.remove(entry.size() - 1);
			}
			// onPatternStop fires whenever an action key leaves the entry empty, e.g. Delete on a
			// one-digit entry or Cancel on any non-empty entry.
			if (entry.isEmpty() && onPatternEventListener != null) {
				onPatternEventListener.onPatternStop();
			}
		}
		invalidate();
	}

	// the disc grows from minRadius to maxRadius, then the chained animator shrinks it away
	private void playPressAnimation(EntireCell cell) {
		// One update listener is shared by both animators, so the same disc is driven first by the
		// grow values and then by the release values. Each animator runs for ANIMATION_DURATION,
		// 150 ms.
		final CellUpdateListener update = new CellUpdateListener(this, cell, cell.centerX,
				EntireCell.hitWidth / 2f, cell.centerY, EntireCell.hitHeight / 2f);
		final ValueAnimator release = ValueAnimator.ofFloat(cell.maxRadius, 0f);
		release.setDuration(ANIMATION_DURATION);
		release.addUpdateListener(update);
		final ValueAnimator grow = ValueAnimator.ofFloat(cell.minRadius, cell.maxRadius);
		grow.setDuration(ANIMATION_DURATION);
		grow.addUpdateListener(update);
		final EntirePhotoStartListener start = new EntirePhotoStartListener();
		start.cell = cell;
		start.view = this;
		grow.addListener(new EntireCellStartListener(this, cell));
		grow.addListener(start);
		grow.addListener(new CellEndAnimationListener(this, cell, release));
		cell.pressAnimator = grow;
		grow.start();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EntireCell.releaseResources();
	}

	protected Parcelable onSaveInstanceState() {
		// Only the entered indices are saved; displayMode is not part of the saved state.
		final int[] indices = new int[entry.size()];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = entry.get(i).getIndex();
		}
		return new SavedState(super.onSaveInstanceState(), indices);
	}

	protected void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state produced by onSaveInstanceState above. Restoring rebuilds the
		// entry through getCell without calling any listener, even when all four digits come back.
		final SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		entry.clear();
		for (int index : savedState.indices) {
			entry.add(EntireCell.getCell(index));
		}
		invalidate();
	}

	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new EntirePhotoSavedStateCreator();
		final int[] indices;

		SavedState(Parcelable superState, int[] indices) {
			super(superState);
			this.indices = indices;
		}

		SavedState(Parcel in) {
			super(in);
			indices = in.createIntArray();
		}

		public void writeToParcel(Parcel out, int flags) {
			// The write order, super state then the index array, must match the read order in the
			// Parcel constructor above.
			super.writeToParcel(out, flags);
			out.writeIntArray(indices);
		}
	}
}
