/*
 * Stand-in for the UI library's bottom sheet page: a DialogFragment whose COUIBottomSheetDialog
 * holds the main panel fragment; showing the sheet expands it, dismissing it collapses it.
 */
package com.garberex.appcompat.panel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

public class COUIBottomSheetDialogFragment extends DialogFragment {
    private final int containerId = View.generateViewId();
    private COUIPanelFragment mainPanel;
    private COUIBottomSheetDialog.BottomSheetDialogAnimatorListener animatorListener;
    private boolean inTinyScreen;

    public void setIsInTinyScreen(boolean inTinyScreen, boolean animate) {
        this.inTinyScreen = inTinyScreen;
    }

    public void setMainPanelFragment(COUIPanelFragment panel) {
        mainPanel = panel;
    }

    /** Dragging the sheet down cancels it, so a draggable sheet is one the user can cancel. */
    public void setDraggable(boolean draggable) {
        setCancelable(draggable);
    }

    public void setBottomSheetDialogAnimatorListener(
            COUIBottomSheetDialog.BottomSheetDialogAnimatorListener listener) {
        animatorListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        COUIBottomSheetDialog dialog = new COUIBottomSheetDialog(requireContext(), 0);
        dialog.setOnShowListener(d -> {
            if (animatorListener != null) {
                animatorListener.onBottomSheetDialogExpanded();
            }
            if (mainPanel != null) {
                mainPanel.onShow(true);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(containerId);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mainPanel != null && !mainPanel.isAdded()) {
            getChildFragmentManager().beginTransaction().replace(containerId, mainPanel).commit();
        }
    }

    /** On a tiny screen the sheet takes the whole window. */
    @Override
    public void onStart() {
        super.onStart();
        if (inTinyScreen && getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (animatorListener != null) {
            animatorListener.onBottomSheetDialogCollapsed();
        }
    }
}
