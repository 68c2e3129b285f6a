/*
 * Stand-in for the UI library's percent-width list: on a window 600dp or wider it indents its rows
 * to the middle two thirds; with pointer-down actions off it ignores a second finger.
 */
package com.garberex.appcompat.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.COUIRecyclerView;

public class COUIPercentWidthRecyclerView extends COUIRecyclerView {
    private boolean percentIndent = true;
    private boolean pointerDownAction = true;

    public COUIPercentWidthRecyclerView(Context context) {
        super(context);
    }

    public COUIPercentWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercentIndentEnabled(boolean enabled) {
        percentIndent = enabled;
        requestLayout();
    }

    public void setEnablePointerDownAction(boolean enabled) {
        pointerDownAction = enabled;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int indent = percentIndent && width >= 600 * getResources().getDisplayMetrics().density ? width / 6 : 0;
        setPaddingRelative(indent, getPaddingTop(), indent, getPaddingBottom());
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!pointerDownAction && event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
