/*
 * Linear layout manager whose smooth scrolls use a scroller that places the target's top at the
 * list's top, shifted by scrollOffset. Each call to smoothScrollToPosition builds a new
 * TopSnapScroller, which asks the enclosing manager for scroll direction and offset.
 */
package com.oplus.safecenter.privacy.view.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    private int scrollOffset;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller topSnapScroller = new TopSnapScroller(recyclerView.getContext());
        // The target is three positions past the requested one, so a request for 5 scrolls to item
        // 8.
        topSnapScroller.setTargetPosition(position + 3);
        startSmoothScroll(topSnapScroller);
    }

    private class TopSnapScroller extends LinearSmoothScroller {
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // The target's top is aligned to the list's top instead of just brought into view.
            return SNAP_TO_START;
        }

        // When snapping to start, align the view's start with the box start plus the offset
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: with the view's top at 240, the box top at 0 and an offset of 0, dt is
            // -240, moving the view up 240 pixels.
            return snapPreference == SNAP_TO_START ? (boxStart - viewStart) + LinearLayoutManagerWithSmoothScroller.this.scrollOffset : super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }

        public TopSnapScroller(Context context) {
            super(context);
        }
    }

    protected LinearLayoutManagerWithSmoothScroller() {
        // Passes a null context; the LinearLayoutManager context constructor uses vertical
        // orientation without reverse layout.
        super(null);
    }
}
