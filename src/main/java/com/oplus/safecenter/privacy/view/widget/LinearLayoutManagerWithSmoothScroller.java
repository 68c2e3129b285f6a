package com.oplus.safecenter.privacy.view.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    private int scrollOffset;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        RecyclerView.SmoothScroller topSnapScroller = new TopSnapScroller(recyclerView.getContext());
        // The target is three items after the requested index.
        topSnapScroller.setTargetPosition(i + 3);
        startSmoothScroll(topSnapScroller);
    }

    private class TopSnapScroller extends LinearSmoothScroller {
        @Override
        public PointF computeScrollVectorForPosition(int i) {
            // Direction comes from the outer manager, so it follows its orientation and
            // reverse-layout setting.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(i);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // -1 is SNAP_TO_START: the target's top is aligned to the list's top instead of just
            // brought into view.
            return -1;
        }

        // When snapping to start, align the view's start with the box start plus the offset
        @Override
        public int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
            return i5 == -1 ? (i3 - i) + LinearLayoutManagerWithSmoothScroller.this.scrollOffset : super.calculateDtToFit(i, i2, i3, i4, i5);
        }

        public TopSnapScroller(Context context) {
            super(context);
        }
    }

    protected LinearLayoutManagerWithSmoothScroller() {
        super(null);
    }
}
