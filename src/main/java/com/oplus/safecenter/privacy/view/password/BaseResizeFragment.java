/*
 * Builds a fragment from subclass-supplied pieces and re-runs a layout pass on every configuration
 * change. onCreateView asks the subclass for the content view, an optional hideable view, the
 * toolbar and a ResizeViewsWrapper, then runs resizeViews once. onConfigurationChanged rebuilds
 * the stored context and runs resizeViews again. Each pass shows wrapped views whose flags include
 * bit 1, hides the hideable view only in windowing mode 100, and ends in the onResize hook.
 */
package com.oplus.safecenter.privacy.view.password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.protect.util.NewAppEncryptLog;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.safecenter.privacy.R;

@SuppressLint("NewApi")
public abstract class BaseResizeFragment extends Fragment {

    protected COUIToolbar toolbar;
    /**
     * Created in onAttach from the attaching context's display and replaced on each configuration
     * change; subclasses read resources and configuration through it.
     */
    protected Context context;
    protected ResizeViewsWrapper viewWrapper;
    private View hideableView;

    /**
     * Needs viewWrapper to be assigned, so it may only run after createViewWrapper in
     * onCreateView. Resize type 1 makes the wrapper report normal mode.
     */
    private void resizeViews(Configuration newConfig) {
        NewAppEncryptLog.logDebug("ResizeFragment", "[resizeViews]");
        int displayMode = newConfig.windowConfiguration.getWindowingMode();
        viewWrapper.setResizeType(1, 1);
        if (hideableView != null) {
            //窗口模式为100时隐藏
            if (displayMode == 100) {
                hideableView.setVisibility(View.GONE);
            } else {
                hideableView.setVisibility(View.VISIBLE);
            }
        }
        onResize(1.0f, displayMode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context.createDisplayContext(context.getDisplay());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Derived from the previously stored context, so onAttach must already have run.
        this.context = context.createConfigurationContext(newConfig);
        resizeViews(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = createContentView(inflater, container, savedInstanceState);
        // May be null; resizeViews then skips the visibility toggle.
        hideableView = findHideableView(contentView);
        // Dereferenced at once, so findToolbar must not return null. The content view must also
        // contain appbar_layout.
        toolbar = findToolbar(contentView);
        //去除COUIToolbar的subtitle
        toolbar.setSubtitle("");
        toolbar.setIsTitleCenterStyle(true);
        setupToolbar(toolbar);
        AppBarLayout appBarLayout = contentView.findViewById(R.id.appbar_layout);
        appBarLayout.setBackground(null);

        // Must come before the first resizeViews call, which uses the wrapper.
        viewWrapper = createViewWrapper();

        resizeViews(context.getResources().getConfiguration());

        return contentView;
    }

    protected abstract ResizeViewsWrapper createViewWrapper();

    /**
     * Called at the end of every resizeViews pass with a ratio of 1.0f.
     */
    protected void onResize(float resizeRatio, int displayMode) {
    }

    protected abstract View findHideableView(View view);

    protected abstract COUIToolbar findToolbar(View view);

    protected abstract void setupToolbar(COUIToolbar toolbar);

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
