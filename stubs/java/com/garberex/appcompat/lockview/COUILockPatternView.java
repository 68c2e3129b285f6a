/*
 * Stand-in for the UI library's pattern lock: a 3x3 grid on which a drag adds the cells it
 * crosses and lifting the finger reports the pattern to an OnPatternListener.
 */
package com.garberex.appcompat.lockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class COUILockPatternView extends View {
    public static class Cell {
        private final int row;
        private final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inStealthMode;
    private boolean tactileFeedback;

    public COUILockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || listener == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pattern.clear();
            displayMode = DisplayMode.Correct;
            listener.onPatternStart();
        }
        addCellAt(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP && !pattern.isEmpty()) {
            listener.onPatternDetected(new ArrayList<>(pattern));
        }
        invalidate();
        return true;
    }

    private void addCellAt(float x, float y) {
        int column = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return;
        }
        for (Cell cell : pattern) {
            if (cell.row == row && cell.column == column) {
                return;
            }
        }
        pattern.add(new Cell(row, column));
        if (tactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        listener.onPatternCellAdded(new ArrayList<>(pattern));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        paint.setColor(displayMode == DisplayMode.Wrong ? Color.RED : Color.GRAY);
        for (int i = 0; i < 9; i++) {
            boolean selected = false;
            for (Cell cell : pattern) {
                selected |= cell.row * 3 + cell.column == i;
            }
            float radius = Math.min(w, h) / (selected && !inStealthMode ? 5 : 10);
            canvas.drawCircle(w * (i % 3 + 0.5f), h * (i / 3 + 0.5f), radius, paint);
        }
    }
}
