/*
 * Stand-in for the UI library's bottom sheet dialog: a dialog at the bottom of the window that
 * reports its drag offset (0 when at rest) and can tint its panel. Its content sits in a panel
 * under a drag handle; touches outside the panel go to the outside-touch listener.
 */
package com.garberex.appcompat.panel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class COUIBottomSheetDialog extends Dialog {
    public interface BottomSheetDialogAnimatorListener {
        void onBottomSheetDialogExpanded();

        void onBottomSheetDialogCollapsed();
    }

    public interface OnDialogOffsetListener {
        void onDialogOffsetChanged(float offset);
    }

    /** The panel: a drag handle above the content. */
    public static class DragableLinearLayout extends LinearLayout {
        private final View dragView;

        public DragableLinearLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            float density = context.getResources().getDisplayMetrics().density;
            dragView = new View(context);
            dragView.setBackgroundColor(0x33000000);
            LayoutParams params = new LayoutParams((int) (32 * density), (int) (4 * density));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = (int) (8 * density);
            addView(dragView, params);
        }

        public View getDragView() {
            return dragView;
        }
    }

    private OnDialogOffsetListener offsetListener;
    private final DragableLinearLayout panel;
    private View.OnTouchListener outsideTouchListener;

    public COUIBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        panel = new DragableLinearLayout(getContext());
    }

    @Override
    public void setContentView(View view) {
        panel.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setContentView(panel);
    }

    public DragableLinearLayout getDragableLinearLayout() {
        return panel;
    }

    public void setOutSideViewTouchListener(View.OnTouchListener listener) {
        outsideTouchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View decor = getWindow().getDecorView();
        boolean outside = event.getX() < 0 || event.getY() < 0 || event.getX() >= decor.getWidth() || event.getY() >= decor.getHeight();
        if (outsideTouchListener != null && outside) {
            return outsideTouchListener.onTouch(decor, event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (offsetListener != null) {
            offsetListener.onDialogOffsetChanged(0f);
        }
    }

    public void setDialogOffsetListener(OnDialogOffsetListener listener) {
        offsetListener = listener;
    }

    public void setPanelBackgroundTintColor(int color) {
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }
}
