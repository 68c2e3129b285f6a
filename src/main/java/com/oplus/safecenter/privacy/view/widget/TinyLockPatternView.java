/*
 * Wraps the COUI pattern view so callers work only with its own Cell, DisplayMode and
 * OnPatternListener types. setOnPatternListener registers an adapter with the base view. Each
 * callback is forwarded, and cell lists are rebuilt as new Cell objects by toCells. setDisplayMode
 * maps the two-value enum onto the base modes.
 */
package com.oplus.safecenter.privacy.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garberex.appcompat.lockview.COUILockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pattern grid of the small outer screen, reporting its cells as TinyLockPatternView.Cell.
 */
public class TinyLockPatternView extends COUILockPatternView {
    /**
     * Subclass of the base cell, so a list of these can be passed where base cells are expected.
     */
    public static class Cell extends COUILockPatternView.Cell {
        public Cell(int row, int column) {
            super(row, column);
        }
    }

    /**
     * Only the correct and wrong states can be set through this enum.
     */
    public enum DisplayMode {
        CORRECT, WRONG
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    public TinyLockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the base view's listener with a new adapter around the given one.
     */
    public void setOnPatternListener(final OnPatternListener listener) {
        super.setOnPatternListener(new COUILockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                listener.onPatternStart();
            }

            @Override
            public void onPatternCleared() {
                listener.onPatternCleared();
            }

            @Override
            public void onPatternCellAdded(List<COUILockPatternView.Cell> pattern) {
                // Converts on every added cell, so each callback gets a fresh list that the view
                // does not keep.
                listener.onPatternCellAdded(toCells(pattern));
            }

            @Override
            public void onPatternDetected(List<COUILockPatternView.Cell> pattern) {
                listener.onPatternDetected(toCells(pattern));
            }
        });
    }

    public void setDisplayMode(DisplayMode mode) {
        // Anything other than WRONG, null included, shows as Correct.
        setDisplayMode(mode == DisplayMode.WRONG ? COUILockPatternView.DisplayMode.Wrong
                : COUILockPatternView.DisplayMode.Correct);
    }

    /**
     * Copies row and column in order, so an empty pattern gives an empty list.
     */
    private static List<Cell> toCells(List<COUILockPatternView.Cell> pattern) {
        List<Cell> cells = new ArrayList<>();
        for (COUILockPatternView.Cell cell : pattern) {
            cells.add(new Cell(cell.getRow(), cell.getColumn()));
        }
        return cells;
    }
}
