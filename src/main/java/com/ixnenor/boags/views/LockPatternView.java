/*
 * Tracks one finger over a square 3x3 grid: a down clears the last pattern, each move adds the dot
 * under the finger and any dot jumped over in a straight line, and the release hands a copy of the
 * pattern to the listener. The pattern list and the drawn table are kept in step, so a dot joins
 * at most once per pattern. onDraw paints the joining lines, a line from the last dot to the
 * finger while drawing, and all nine dots, in blue or, in Wrong mode, red. patternToString and
 * stringToPattern convert between a pattern and its digit string.
 */
package com.ixnenor.boags.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture lock: a 3x3 grid of dots; the user draws a pattern through them with one finger.
 * A pattern is stored as the string of its cells' indexes (row * 3 + column), e.g. "0124".
 */
public class LockPatternView extends View {

	/** One dot of the grid; there is one instance per dot, so patterns compare with equals. */
	public static final class Cell {
		/**
		 * Built once for the class; of() hands out these shared instances, and an index outside
		 * 0..2 throws.
		 */
		private static final Cell[][] CELLS = new Cell[3][3];
		static {
			for (int r = 0; r < 3; r++)
				for (int c = 0; c < 3; c++)
					CELLS[r][c] = new Cell(r, c);
		}
		final int row, column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public static Cell of(int row, int column) {
			return CELLS[row][column];
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		@Override
		public String toString() {
			return "(" + row + "," + column + ")";
		}
	}

	/** How the drawn pattern is shown. */
	public enum DisplayMode {
		Correct, Animate, Wrong
	}

	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		void onPatternDetected(List<Cell> pattern);
	}

	/**
	 * Cells in the order drawn; drawn marks the same cells by row and column.
	 */
	private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
	private final boolean[][] drawn = new boolean[3][3];
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnPatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;
	private boolean inProgress;
	/**
	 * Last touch point, the free end of the line drawn to the finger.
	 */
	private float lastX, lastY;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		setClickable(true);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	public void clearPattern() {
		pattern.clear();
		for (boolean[] row : drawn)
			java.util.Arrays.fill(row, false);
		// Clearing also returns to Correct mode, so a Wrong display lasts only until the next
		// gesture begins.
		displayMode = DisplayMode.Correct;
		invalidate();
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public static String patternToString(List<Cell> pattern) {
		if (pattern == null) return "";
		StringBuilder sb = new StringBuilder();
		for (Cell c : pattern)
			sb.append((char) ('0' + c.row * 3 + c.column));
		return sb.toString();
	}

	public static List<Cell> stringToPattern(String string) {
		List<Cell> result = new ArrayList<Cell>();
		if (string == null) return result;
		for (int i = 0; i < string.length(); i++) {
			// Characters outside '0'..'8' are skipped and repeats are kept, so "0a4" gives (0,0)
			// then (1,1).
			int index = string.charAt(i) - '0';
			if (index >= 0 && index < 9) result.add(Cell.of(index / 3, index % 3));
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Makes the view square on its smaller side, falling back to the larger one when the
		// smaller measures 0.
		int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
		if (side == 0) side = Math.max(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(side, side);
	}

	private float cellSize() {
		// Each cell is a third of the smaller side.
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int column) {
		return column * cellSize() + cellSize() / 2;
	}

	private float centerY(int row) {
		return row * cellSize() + cellSize() / 2;
	}

	/** The dot under the point, when the point is near enough to its centre. */
	private Cell hit(float x, float y) {
		float size = cellSize();
		if (size <= 0) return null;
		// Side 300 gives cells of 100 and a hit radius of 35: the point (140, 60) lies in row 0,
		// column 1, about 14 from the centre (150, 50), and hits; (190, 60) is about 41 away and
		// misses.
		int column = (int) (x / size), row = (int) (y / size);
		if (row < 0 || row > 2 || column < 0 || column > 2) return null;
		float dx = x - centerX(column), dy = y - centerY(row);
		return dx * dx + dy * dy <= (size * 0.35f) * (size * 0.35f) ? Cell.of(row, column) : null;
	}

	private void add(Cell cell) {
		if (!pattern.isEmpty()) {
			// a straight move over a dot takes that dot too
			Cell last = pattern.get(pattern.size() - 1);
			int dr = cell.row - last.row, dc = cell.column - last.column;
			// Both steps must be 0 or 2, so (0,0) to (0,2) adds (0,1) and (0,0) to (2,2) adds
			// (1,1), while (0,0) to (2,1) adds nothing; a middle already in the pattern is not
			// added again.
			if ((Math.abs(dr) == 2 || dr == 0) && (Math.abs(dc) == 2 || dc == 0)) {
				Cell middle = Cell.of(last.row + dr / 2, last.column + dc / 2);
				if (!drawn[middle.row][middle.column]) {
					drawn[middle.row][middle.column] = true;
					pattern.add(middle);
				}
			}
		}
		drawn[cell.row][cell.column] = true;
		pattern.add(cell);
		// The listener gets a copy, so changes it makes do not reach the view's list.
		if (listener != null) listener.onPatternCellAdded(new ArrayList<Cell>(pattern));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Refusing the down event means the view also gets no more events from that gesture.
		if (!inputEnabled || !isEnabled()) return false;
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clearPattern();
			if (listener != null) listener.onPatternCleared();
			inProgress = true;
			if (listener != null) listener.onPatternStart();
			// fall through: the first dot may be under the finger
		case MotionEvent.ACTION_MOVE:
			// Moves before a down or after the release are ignored through inProgress.
			if (inProgress) {
				Cell cell = hit(x, y);
				if (cell != null && !drawn[cell.row][cell.column]) add(cell);
				lastX = x;
				lastY = y;
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (inProgress) {
				inProgress = false;
				// A gesture that touched no dot reports nothing on release.
				if (!pattern.isEmpty() && listener != null) {
					listener.onPatternDetected(new ArrayList<Cell>(pattern));
				}
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture is thrown away and reported as cleared, never as detected.
			inProgress = false;
			clearPattern();
			if (listener != null) listener.onPatternCleared();
			return true;
		default:
			// Other actions, such as a second finger's events, are left unhandled.
			return false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = cellSize();
		int color = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x1e, 0x88, 0xe5);
		linePaint.setColor(color);
		linePaint.setStrokeWidth(size * 0.06f);
		// Lines are drawn first so the dots paint over their ends.
		for (int i = 1; i < pattern.size(); i++) {
			Cell a = pattern.get(i - 1), b = pattern.get(i);
			canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
		}
		if (inProgress && !pattern.isEmpty()) {
			Cell a = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(a.column), centerY(a.row), lastX, lastY, linePaint);
		}
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				dotPaint.setColor(drawn[r][c] ? color : Color.LTGRAY);
				// Dots in the pattern are larger, 0.2 of a cell against 0.12.
				canvas.drawCircle(centerX(c), centerY(r), size * (drawn[r][c] ? 0.2f : 0.12f), dotPaint);
			}
		}
	}
}
