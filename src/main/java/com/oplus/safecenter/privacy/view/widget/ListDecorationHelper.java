/*
 * Paints section letters over an app list as a RecyclerView item decoration, adding or removing
 * itself from the list it was built with. bindIndexer supplies the AlphabetIndexer and header
 * offset. The sticky setters record where the pinned area sits on screen. onDrawOver then turns
 * each visible row's adapter position into a section through sectionAt and draws the letters last,
 * over the rows. Set the sticky bounds before the next draw, since only setStickyHeaderShown and
 * bindIndexer ask for a redraw.
 */
package com.oplus.safecenter.privacy.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.protect.list.AlphabetIndexer;

/**
 * Draws the alphabet index of an app list: the section letter beside the first row of each
 * section and, while the sticky header is shown, the current section's letter in a band below the
 * pinned buttons (stickyTop to stickyBottom, on screen). headerOffset is the adapter position of
 * the last header row; the list's category row follows it, then the indexed rows.
 */
public class ListDecorationHelper extends RecyclerView.ItemDecoration {
    private final RecyclerView recyclerView;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    /**
     * Horizontal inset of the letters and vertical padding of the sticky band, 8 dp in pixels.
     */
    private final int padding;
    /**
     * Reused buffer for getLocationOnScreen, so a draw allocates no array.
     */
    private final int[] location = new int[2];
    private AlphabetIndexer indexer;
    private int headerOffset;
    /**
     * Tracks whether this is attached as a decoration, so it is never added twice.
     */
    private boolean enabled;
    private boolean stickyHeaderShown;
    private int stickyTop;
    private int stickyBottom;

    public ListDecorationHelper(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        float density = context.getResources().getDisplayMetrics().density;
        // With density 3.0 this is 24 px, and the text below is 42 px.
        padding = (int) (8 * density);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(0xFF8A8A8A);
        bandPaint.setColor(0xFFF5F5F5);
    }

    public void setDecorationEnabled(boolean enabled) {
        // Only a change adds or removes the decoration, so repeated calls with the same value
        // leave the list alone.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                recyclerView.addItemDecoration(this);
            } else {
                recyclerView.removeItemDecoration(this);
            }
        }
    }

    public void bindIndexer(AlphabetIndexer indexer, int headerOffset) {
        this.indexer = indexer;
        this.headerOffset = headerOffset;
        // Forces a redraw so the letters follow the new indexer at once.
        recyclerView.invalidate();
    }

    public void setStickyHeaderShown(boolean shown) {
        if (stickyHeaderShown != shown) {
            stickyHeaderShown = shown;
            recyclerView.invalidate();
        }
    }

    public void setStickyTop(int top) {
        // Stores the value without redrawing; it takes effect at the next draw.
        stickyTop = top;
    }

    public void setStickyBottom(int bottom) {
        stickyBottom = bottom;
    }

    /** The section of an adapter position, or null for rows outside the index. */
    private String sectionAt(int position) {
        // Skips the headers and the category row. With headerOffset 0, position 2 becomes index 0
        // and positions 0 and 1 give a negative index and so null. A null indexer also gives null.
        int index = position - headerOffset - 2;
        return indexer == null || index < 0 || index >= indexer.getSectionCount() ? null : indexer.getSectionAt(index);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        String topSection = null;
        // Goes through the attached children in their child order, not adapter order.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String section = sectionAt(position);
            if (section == null) {
                continue;
            }
            // Keeps the section of the first child that maps to one; the sticky band shows it.
            if (topSection == null) {
                topSection = section;
            }
            Integer first = indexer.getIndexMap().get(section);
            // Draws a letter only on the row whose index equals the one the index map records for
            // that section, so each letter appears once.
            if (first != null && first == position - headerOffset - 2) {
                // Puts the baseline half a text size below the row's middle. Top 100, bottom 160
                // and text 42 give y = 151.
                canvas.drawText(section, padding, (child.getTop() + child.getBottom() + textPaint.getTextSize()) / 2, textPaint);
            }
        }
        // Both bounds start at 0, so the band stays hidden until a real, non-empty range has been
        // set.
        if (stickyHeaderShown && topSection != null && stickyBottom > stickyTop) {
            parent.getLocationOnScreen(location);
            // Turns the on-screen bottom into the list's own coordinates. stickyBottom 400 with
            // the list at screen y 300 puts the band's top at 100.
            float top = stickyBottom - location[1];
            float height = textPaint.getTextSize() + 2 * padding;
            canvas.drawRect(0, top, parent.getWidth(), top + height, bandPaint);
            canvas.drawText(topSection, padding, top + (height + textPaint.getTextSize()) / 2, textPaint);
        }
    }
}
