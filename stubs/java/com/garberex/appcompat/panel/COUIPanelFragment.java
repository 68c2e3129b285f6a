/*
 * Stand-in for the UI library's panel page: a drag bar above a content container
 * (getContentResId); it hands its view to initView once created.
 */
package com.garberex.appcompat.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class COUIPanelFragment extends Fragment {
    public static class COUIPanelBarView extends View {
        public COUIPanelBarView(Context context) {
            super(context);
        }

        public void setBarColor(int color) {
            setBackgroundColor(color);
        }

        /** While dragged the bar is drawn fully; at rest it is dimmed. */
        public void setIsBeingDragged(boolean dragged) {
            setAlpha(dragged ? 1f : 0.5f);
        }
    }

    private final int contentResId = View.generateViewId();
    private COUIPanelBarView panelBarView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(inflater.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panelBarView = new COUIPanelBarView(inflater.getContext());
        panel.addView(panelBarView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (getResources().getDisplayMetrics().density * 4));
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(contentResId);
        panel.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return panel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public COUIPanelBarView getPanelBarView() {
        return panelBarView;
    }

    public int getContentResId() {
        return contentResId;
    }

    public void initView(View panelView) {
    }

    public void onShow(Boolean isShowOnFirstPanel) {
    }
}
