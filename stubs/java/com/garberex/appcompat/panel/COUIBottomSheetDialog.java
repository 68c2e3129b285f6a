/*
 * Stand-in for the UI library's bottom sheet dialog: a dialog at the bottom of the window that
 * reports its drag offset (0 when at rest) and can tint its panel.
 */
package com.garberex.appcompat.panel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

public class COUIBottomSheetDialog extends Dialog {
    public interface BottomSheetDialogAnimatorListener {
        void onBottomSheetDialogExpanded();

        void onBottomSheetDialogCollapsed();
    }

    public interface OnDialogOffsetListener {
        void onDialogOffsetChanged(float offset);
    }

    private OnDialogOffsetListener offsetListener;

    public COUIBottomSheetDialog(Context context, int theme) {
        super(context, theme);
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
