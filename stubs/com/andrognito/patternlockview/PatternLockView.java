// Stand-in for the PatternLockView library (com.andrognito.patternlockview), which Maven Central doesn't serve: a 3x3 pattern lock that reports the dots drawn.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    private static final int SIZE = 3;

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final boolean[][] selected = new boolean[SIZE][SIZE];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = PatternViewMode.CORRECT;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private boolean drawing;
    private float touchX;
    private float touchY;

    public PatternLockView(Context context) {
        super(context);
        init();
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** One of the {@link PatternViewMode} values: how the drawn pattern is coloured. */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public boolean isInStealthMode() {
        return inStealthMode;
    }

    /** In stealth mode the drawn path and the chosen dots are not shown. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public boolean isTactileFeedbackEnabled() {
        return tactileFeedbackEnabled;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
        drawing = false;
        invalidate();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onCleared();
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    /** The dot whose hit circle holds the point, or null. */
    private Dot hit(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return new Dot(row, column);
                }
            }
        }
        return null;
    }

    private void add(Dot dot) {
        if (!pattern.isEmpty()) {
            // A dot passed over on a straight line between two chosen dots is chosen too.
            Dot last = pattern.get(pattern.size() - 1);
            int dRow = dot.row - last.row;
            int dColumn = dot.column - last.column;
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                int middleRow = last.row + dRow / 2;
                int middleColumn = last.column + dColumn / 2;
                if (!selected[middleRow][middleColumn]) {
                    addSingle(new Dot(middleRow, middleColumn));
                }
            }
        }
        addSingle(dot);
    }

    private void addSingle(Dot dot) {
        selected[dot.row][dot.column] = true;
        pattern.add(dot);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onProgress(progress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                pattern.clear();
                for (boolean[] row : selected) {
                    java.util.Arrays.fill(row, false);
                }
                viewMode = PatternViewMode.CORRECT;
                drawing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                    listener.onStarted();
                }
                Dot dot = hit(touchX, touchY);
                if (dot != null) {
                    add(dot);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!drawing) {
                    return false;
                }
                Dot dot = hit(touchX, touchY);
                if (dot != null && !selected[dot.row][dot.column]) {
                    add(dot);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!drawing) {
                    return false;
                }
                drawing = false;
                invalidate();
                if (!pattern.isEmpty()) {
                    List<Dot> complete = new ArrayList<>(pattern);
                    for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                        listener.onComplete(complete);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(cellWidth(), cellHeight());
        int patternColor = viewMode == PatternViewMode.WRONG ? Color.rgb(0xF4, 0x43, 0x36) : Color.WHITE;
        boolean showPattern = !inStealthMode || viewMode == PatternViewMode.WRONG;
        if (showPattern && !pattern.isEmpty()) {
            pathPaint.setColor(patternColor);
            pathPaint.setStrokeWidth(cell * 0.06f);
            Dot previous = null;
            for (Dot dot : pattern) {
                if (previous != null) {
                    canvas.drawLine(centerX(previous.column), centerY(previous.row), centerX(dot.column), centerY(dot.row), pathPaint);
                }
                previous = dot;
            }
            if (drawing && previous != null) {
                canvas.drawLine(centerX(previous.column), centerY(previous.row), touchX, touchY, pathPaint);
            }
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                boolean chosen = showPattern && selected[row][column];
                dotPaint.setColor(chosen ? patternColor : Color.LTGRAY);
                canvas.drawCircle(centerX(column), centerY(row), cell * (chosen ? 0.1f : 0.07f), dotPaint);
            }
        }
    }

    /** A dot of the grid, by row and column from 0. */
    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).row == row && ((Dot) o).column == column;
        }

        @Override
        public int hashCode() {
            return row * SIZE + column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    /** How the pattern is shown. */
    public @interface PatternViewMode {
        int CORRECT = 0;
        int AUTO_DRAW = 1;
        int WRONG = 2;
    }
}
