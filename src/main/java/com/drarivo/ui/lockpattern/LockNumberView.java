/*
 * A 4x3 PIN keypad view. It has digits 1–9 in the top three rows and 0 at the bottom middle. The
 * two bottom corners have no label: the left one cancels and the right one deletes. A touch-down
 * maps to a cell and adds or removes a digit. The pattern list is mirrored into selectedCells, and
 * pressedCells records which cells still need a release animation. The listener hears each change.
 * press and release start ValueAnimators whose listeners update the NumberCell colour, alpha and
 * ring radius that onDraw reads. At most PIN_LENGTH digits are kept, and the entry is saved as a
 * string of labels.
 */
package com.drarivo.ui.lockpattern;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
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
import com.drarivo.ui.Styleables;

import java.util.ArrayList;
import java.util.List;

public class LockNumberView extends View {
	static final int PIN_LENGTH = 4;

	/**
	 * Both colours are half-alpha: white for selection and red for a wrong entry.
	 */
	int selectedColor = 0x80ffffff;
	int wrongColor = 0x80ff0000;
	boolean patternInProgress;
	boolean[][] selectedCells = new boolean[4][3];
	/**
	 * pressedCells marks cells touched in this gesture. ACTION_UP and ACTION_CANCEL run release on
	 * them and then clear them.
	 */
	boolean[][] pressedCells = new boolean[4][3];

	private final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>();
	private NumberDisplayMode displayMode = NumberDisplayMode.Correct;
	private OnPatternFullListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint wordPaint;
	private Drawable cancelDrawable;
	private Drawable deleteDrawable;
	/**
	 * numberWidth sets both the preferred size of a cell and the full diameter of the press ring.
	 */
	private final int numberWidth;

	public LockNumberView(Context context) {
		this(context, null);
	}

	public LockNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.LockPatternView);
		cancelDrawable = a.getDrawable(Styleables.LockPatternView_cancelDrawable);
		deleteDrawable = a.getDrawable(Styleables.LockPatternView_deleteDrawable);
		a.recycle();
		if (cancelDrawable == null) {
			cancelDrawable = getResources().getDrawable(Drawables.keypad_back);
		}
		if (deleteDrawable == null) {
			deleteDrawable = getResources().getDrawable(Drawables.keypad_delete);
		}
		numberWidth = getResources().getDimensionPixelSize(Dimens.number_width);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(getResources().getDimension(Dimens.number_text_size));
		// the cancel and delete keys show their word over their image
		wordPaint = new Paint(textPaint);
		wordPaint.setTextSize(textPaint.getTextSize() / 2);
		for (int i = 0; i < 9; i++) {
			// The index is split into a row and a column. For example, i = 4 gives row 1, column
			// 1, labelled "5".
			NumberCell.getCell(i / 3, i % 3).label = String.valueOf(i + 1);
		}
		// Cells (3,0) and (3,2) get no label here. onTouchEvent and onDraw treat unlabelled cells
		// as the cancel and delete keys.
		NumberCell.getCell(3, 1).label = "0";
	}

	public void setOnPatternFullListener(OnPatternFullListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(NumberDisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	/**
	 * This also drops the Wrong display mode and the pressed marks. It does not call the listener;
	 * the cancel path in onTouchEvent does that itself.
	 */
	public void clearPattern() {
		pattern.clear();
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				selectedCells[i][j] = false;
				pressedCells[i][j] = false;
			}
		}
		patternInProgress = false;
		displayMode = NumberDisplayMode.Correct;
		invalidate();
	}

	private float cellWidth() {
		// The size is computed fresh on each call, so hit testing and drawing always follow the
		// current size.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 4f;
	}

	private float centerX(int column) {
		// For example, a 300 px wide view with no padding gives cells 100 px wide, so column 1 is
		// centred at 150.
		return getPaddingLeft() + cellWidth() * (column + 0.5f);
	}

	private float centerY(int row) {
		return getPaddingTop() + cellHeight() * (row + 0.5f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The preferred size is three cells by four cells, each numberWidth on a side, adjusted by
		// the parent's constraints.
		setMeasuredDimension(resolveSize(numberWidth * 3, widthMeasureSpec),
				resolveSize(numberWidth * 4, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Integer truncation picks the cell. With a cell height of 100, y = 250 gives row 2.
			int row = (int) ((event.getY() - getPaddingTop()) / cellHeight());
			int column = (int) ((event.getX() - getPaddingLeft()) / cellWidth());
			if (row < 0 || row > 3 || column < 0 || column > 2) {
				// A touch outside the grid is still consumed, so later events of the gesture keep
				// coming to this view.
				return true;
			}
			NumberCell cell = NumberCell.getCell(row, column);
			if (cell.label != null) {
				addDigit(cell);
			} else if (column == 0) {
				clearPattern();
				if (listener != null) {
					listener.onPatternReset();
				}
			} else {
				deleteDigit();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 3; j++) {
					if (pressedCells[i][j]) {
						pressedCells[i][j] = false;
						release(NumberCell.getCell(i, j));
					}
				}
			}
			return true;
		}
		// Other actions, including ACTION_MOVE, are not handled and return false.
		return false;
	}

	private void addDigit(NumberCell cell) {
		// Once the entry is full, extra digits are ignored, with no animation and no listener
		// call.
		if (pattern.size() == PIN_LENGTH) {
			return;
		}
		if (pattern.isEmpty()) {
			patternInProgress = true;
			if (listener != null) {
				listener.onPatternStart();
			}
		}
		pattern.add(cell);
		selectedCells[cell.row][cell.column] = true;
		pressedCells[cell.row][cell.column] = true;
		press(cell);
		if (pattern.size() == PIN_LENGTH) {
			patternInProgress = false;
		}
		if (listener != null) {
			// The listener gets copies, so it cannot change the internal list.
			listener.onPatternProgress(new ArrayList<PatternCell>(pattern));
			if (pattern.size() == PIN_LENGTH) {
				// onPatternDetected follows the progress call only when this digit fills the
				// entry.
				listener.onPatternDetected(new ArrayList<PatternCell>(pattern));
			}
		}
	}

	private void deleteDigit() {
		if (pattern.isEmpty()) {
			return;
		}
		PatternCell cell = pattern.remove(pattern.size() - 1);
		// The cell stays selected if the same digit appears earlier in the entry. For example,
		// deleting the second 1 of "11" keeps the first 1 lit.
		selectedCells[cell.getRow()][cell.getColumn()] = pattern.contains(cell);
		patternInProgress = !pattern.isEmpty();
		invalidate();
		if (listener != null) {
			if (pattern.isEmpty()) {
				// Removing the last digit reports a reset rather than empty progress.
				listener.onPatternReset();
			} else {
				listener.onPatternProgress(new ArrayList<PatternCell>(pattern));
			}
		}
	}

	// the ring grows in the selected colour, then the colour settles to half its alpha
	private void press(NumberCell cell) {
		float x = centerX(cell.column);
		float y = centerY(cell.row);
		float half = numberWidth / 2f;
		// Only the alpha is halved, so 0x80 settles to 0x40 while the RGB stays the same.
		ValueAnimator settle = ValueAnimator.ofObject(new ArgbEvaluator(), selectedColor,
				Color.argb(Color.alpha(selectedColor) / 2, Color.red(selectedColor),
						Color.green(selectedColor), Color.blue(selectedColor)));
		settle.setDuration(100);
		settle.addUpdateListener(new NumberCellColorListener(this, cell));
		settle.addListener(new NumberCellResetListener(this, cell));
		ValueAnimator grow = ValueAnimator.ofFloat(0f, half);
		grow.setDuration(100);
		grow.addUpdateListener(new NumberCellUpdateListener(this, cell, x, half, y, half));
		grow.addListener(new NumberCellStartListener(this, cell));
		grow.addListener(new NumberCellAnimationListener(this, cell, settle));
		// The press animator is kept on the cell so that release can chain its fade after it.
		cell.pressAnimator = grow;
		grow.start();
	}

	// the highlight fades out once the press animation is over
	private void release(NumberCell cell) {
		float half = numberWidth / 2f;
		ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f);
		fade.setDuration(200);
		fade.addUpdateListener(new NumberCellScaleListener(this, cell,
				centerX(cell.column), half, centerY(cell.row), half));
		fade.addListener(new NumberCellEndListener(this, cell));
		if (cell.pressAnimator != null) {
			cell.pressAnimator.addListener(new NumberCellRestartListener(this, cell, fade));
		} else {
			cell.releaseAnimator = fade;
			fade.start();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				NumberCell cell = NumberCell.getCell(i, j);
				float x = centerX(j);
				float y = centerY(i);
				// Wrong mode draws every entered cell as a full red circle, in place of its
				// animated ring.
				if (displayMode == NumberDisplayMode.Wrong && pattern.contains(cell)) {
					paint.setColor(wrongColor);
					canvas.drawCircle(x, y, numberWidth / 2f, paint);
				} else if (selectedCells[i][j]) {
					paint.setColor(cell.color);
					// setAlpha comes after setColor, which would otherwise replace it. The cell's
					// alpha factor scales the colour's own alpha; for example, 128 × 0.5 gives 64.
					paint.setAlpha((int) (Color.alpha(cell.color) * cell.alpha));
					canvas.drawCircle(x, y, cell.ringRadius, paint);
				}
				if (cell.label != null) {
					canvas.drawText(cell.label, x,
							y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
				} else {
					Drawable d = j == 0 ? cancelDrawable : deleteDrawable;
					// The icon is drawn at its intrinsic size, centred on the cell.
					int w = d.getIntrinsicWidth() / 2;
					int h = d.getIntrinsicHeight() / 2;
					d.setBounds((int) x - w, (int) y - h, (int) x + w, (int) y + h);
					d.draw(canvas);
					canvas.drawText(j == 0 ? "Cancel" : "Delete", x,
							y - (wordPaint.ascent() + wordPaint.descent()) / 2, wordPaint);
				}
			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		StringBuilder entry = new StringBuilder();
		for (PatternCell cell : pattern) {
			// The labels are joined in order, for example "1905". Cancel and delete never enter
			// the pattern, so each character is a digit.
			entry.append(((NumberCell) cell).label);
		}
		return new SavedState(super.onSaveInstanceState(), entry.toString());
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// clearPattern resets pressedCells and the display mode. The restored entry therefore
		// appears selected with no animation and in Correct mode, which is not saved.
		clearPattern();
		for (int i = 0; i < ss.entry.length(); i++) {
			int digit = ss.entry.charAt(i) - '0';
			NumberCell cell = digit == 0 ? NumberCell.getCell(3, 1)
					: NumberCell.getCell((digit - 1) / 3, (digit - 1) % 3);
			pattern.add(cell);
			selectedCells[cell.row][cell.column] = true;
		}
		// A restored full entry is not in progress, matching what addDigit leaves.
		patternInProgress = !pattern.isEmpty() && pattern.size() < PIN_LENGTH;
	}

	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new NumberSavedStateCreator();

		final String entry;

		SavedState(Parcelable superState, String entry) {
			super(superState);
			this.entry = entry;
		}

		/**
		 * The Parcel is read in the same order that writeToParcel writes it.
		 */
		SavedState(Parcel in) {
			super(in);
			entry = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(entry);
		}
	}
}
