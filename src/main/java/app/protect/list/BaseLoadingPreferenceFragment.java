/*
 * Base preference screen that shows a loading panel until the subclass reports its data ready,
 * then reveals the content panel. onCreateView wires the toolbar, app bar, containers,
 * empty-search animation and list; most other methods rely on it having found a toolbar, since
 * otherwise those fields stay null. showLoading, hideLoading and showContent share
 * loadingStartTime and one Handler: showLoading arms a delayed switch to the loading panel,
 * hideLoading keeps the panel up for a minimum time, and showContent cancels anything pending.
 * Subclasses supply the title and may enable a bottom notice whose form depends on whether the
 * list leaves empty space below it.
 */
package app.protect.list;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.protect.util.AppBarInsetUtils;
import app.protect.util.DeviceUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.garberex.appcompat.preference.COUIPreferenceFragment;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.widget.BottomSeChipPreference;

abstract public class BaseLoadingPreferenceFragment extends COUIPreferenceFragment {
    private ViewGroup loadingContainer;
    /**
     * Zero until showLoading's delayed callback has shown the panel, and reset by showContent;
     * hideLoading uses it to decide whether to wait.
     */
    private long loadingStartTime;
    /**
     * Serves both as showLoading's delay before the panel appears and as hideLoading's wait when
     * the panel was up too briefly.
     */
    private static final long MIN_SHOW_MILLIS = 200L;
    /**
     * Delay before the list is measured for the bottom notice.
     */
    private static final long CHECK_DELAY_MILLIS = 50L;
    private LottieAnimationView loadingAnimation;
    protected ViewGroup contentContainer;
    /**
     * The no-argument constructor binds the handler to the looper of the thread that creates the
     * fragment.
     */
    private Handler handler = new Handler();
    private COUIPercentWidthRecyclerView recyclerView;
    protected LinearLayout searchEmptyContainer;
    protected AppBarLayout appBarLayout;
    protected View searchMaskingView;
    protected int headerHeight;
    protected View dividerLine;
    protected View bottomNoticeView;
    protected BottomSeChipPreference bottomSeChipPreference;
    protected COUIToolbar toolbar;
    /**
     * Set in onAttach; the methods that inflate or query devices with it assume attach has already
     * happened.
     */
    protected Context context;

    /**
     * Inflates the no-results layout into the first slot of parent and keeps its Lottie view,
     * which startLoadingAnimation and stopLoadingAnimation then drive; composition caching is
     * turned off for it.
     */
    private void showEmptyResultView(ViewGroup parent) {
        View emptyView = LayoutInflater.from(this.context).inflate(R.layout.no_search_result, parent, false);
        this.loadingAnimation = emptyView.findViewById(R.id.img);
        this.loadingAnimation.setCacheComposition(false);
        this.loadingAnimation.setVisibility(View.VISIBLE);
        this.loadingAnimation.setAnimation(R.raw.search_results);
        parent.addView(emptyView, 0);
    }

    protected void showContent() {
        if (this.contentContainer != null && this.loadingContainer != null) {
            this.contentContainer.setVisibility(View.VISIBLE);
            this.loadingContainer.setVisibility(View.GONE);
        }
        // Dropping every pending callback cancels a delayed showLoading or hideLoading not yet
        // run, so a late showLoading cannot hide the content again.
        this.handler.removeCallbacksAndMessages(null);
        // Reset so a later hideLoading without a new showLoading goes straight to showContent.
        this.loadingStartTime = 0L;
    }

    protected void hideContent() {
        if (this.contentContainer != null) {
            this.contentContainer.setVisibility(View.GONE);
        }
    }

    public BaseLoadingPreferenceFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The percent indent is off in split mode and on again after leaving it.
        if (DeviceUtils.isInSplitMode(this.context)) {
            this.recyclerView.setPercentIndentEnabled(false);
        } else {
            this.recyclerView.setPercentIndentEnabled(true);
        }
    }

    @Override
    public RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The list gets pointer-down action off, the base class layout manager, header-height top
        // padding and force-dark disabled.
        COUIPercentWidthRecyclerView recyclerView = (COUIPercentWidthRecyclerView)inflater.inflate(R.layout.coui_preference_percent_recyclerview, parent, false);
        recyclerView.setEnablePointerDownAction(false);
        recyclerView.setLayoutManager(this.onCreateLayoutManager());
        if (DeviceUtils.isInSplitMode(this.context)) {
            recyclerView.setPercentIndentEnabled(false);
        }

        this.applyHeaderPadding(recyclerView);
        COUIDarkModeUtil.setForceDarkAllow(recyclerView, false);
        return recyclerView;
    }

    private void applyHeaderPadding(COUIPercentWidthRecyclerView recyclerView) {
        this.headerHeight = this.getResources().getDimensionPixelOffset(R.dimen.privacy_preference_headerView_height);
        // Only the top padding changes, so the first row starts below a header of headerHeight
        // pixels.
        recyclerView.setPadding(recyclerView.getPaddingStart(), this.headerHeight, recyclerView.getPaddingEnd(), recyclerView.getPaddingBottom());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        this.toolbar = view.findViewById(R.id.toolbar);
        this.dividerLine = view.findViewById(R.id.divider_line);
        boolean isImmersive = false;
        if (getContext() != null) {
            isImmersive = getContext().getResources().getBoolean(R.bool.is_immersive_theme);
        }

        // Immersive themes hide the divider line.
        if (this.dividerLine != null && isImmersive) {
            this.dividerLine.setVisibility(View.GONE);
        }

        // Without a toolbar the rest of the setup is skipped, leaving the containers, list and
        // bottom-notice fields null.
        if (this.toolbar == null) {
            return view;
        } else {
            this.toolbar.setNavigationIcon(R.drawable.coui_back_arrow);
            this.toolbar.setNavigationContentDescription(R.string.abc_action_bar_up_description);
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseLoadingPreferenceFragment.this.getActivity().onBackPressed();
                }
            });
            this.onToolbarConfigured(this.toolbar);
            ViewCompat.setNestedScrollingEnabled(this.getListView(), true);
            this.toolbar.setTitle(this.getTitle());
            this.appBarLayout = view.findViewById(R.id.appbar_layout);
            AppBarInsetUtils.setupAppBar(this.context, this.appBarLayout);
            view.findViewById(android.R.id.list_container);
            this.contentContainer = view.findViewById(R.id.content_container);
            this.loadingContainer = view.findViewById(R.id.loading_container);
            // The screen starts in the loading state until hideLoading or showContent swaps the
            // panels.
            this.contentContainer.setVisibility(View.GONE);
            this.loadingContainer.setVisibility(View.VISIBLE);
            this.searchEmptyContainer = view.findViewById(R.id.search_empty_container);
            this.showEmptyResultView(this.searchEmptyContainer);
            this.searchMaskingView = view.findViewById(R.id.search_view_masking);
            // Cast back to the type onCreateRecyclerView inflates.
            this.recyclerView = (COUIPercentWidthRecyclerView)this.getListView();
            // No item animator, so list changes apply without animation.
            this.recyclerView.setItemAnimator(null);
            this.recyclerView.setVerticalScrollBarEnabled(false);
            this.bottomNoticeView = view.findViewById(R.id.ll_bottom_notice);
            this.bottomNoticeView.setVisibility(View.GONE);
            // Built here but added to or removed from the preference screen only by
            // updateBottomNotice.
            this.bottomSeChipPreference = new BottomSeChipPreference(this.context, null);
            this.bottomSeChipPreference.setSelectable(false);
            return view;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending loading callbacks so none touches the views after destruction.
        this.handler.removeCallbacksAndMessages(null);
    }

    protected void onToolbarConfigured(COUIToolbar toolbar) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract String getTitle();

    protected void hideLoading() {
        // Zero means showLoading's callback has not yet fired, so showContent cancels it and the
        // panel never appears.
        if (this.loadingStartTime > 0L) {
            if (this.loadingContainer.getVisibility() == View.VISIBLE) {
                long elapsedTime = System.currentTimeMillis() - this.loadingStartTime;
                // Example: shown at t=1000, hidden at t=1150 gives 150 ms, not over 200, so
                // showContent runs a full 200 ms later at t=1350; hidden at t=1250 gives 250 ms
                // and content shows at once.
                if (elapsedTime > MIN_SHOW_MILLIS) {
                    this.showContent();
                } else {
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BaseLoadingPreferenceFragment.this.showContent();
                        }
                    }, MIN_SHOW_MILLIS);
                }
            }
        } else {
            this.showContent();
        }
    }

    protected void stopLoadingAnimation() {
        if (this.loadingAnimation != null) {
            this.loadingAnimation.cancelAnimation();
        }
    }

    protected void showLoading() {
        // The panel appears only if loading is still pending after 200 ms; a hideLoading or
        // showContent before then removes this callback, so short loads never flash it.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BaseLoadingPreferenceFragment.this.contentContainer != null && BaseLoadingPreferenceFragment.this.loadingContainer != null) {
                    BaseLoadingPreferenceFragment.this.loadingStartTime = System.currentTimeMillis();
                    BaseLoadingPreferenceFragment.this.contentContainer.setVisibility(View.GONE);
                    BaseLoadingPreferenceFragment.this.loadingContainer.setVisibility(View.VISIBLE);
                }

            }
        }, MIN_SHOW_MILLIS);
    }

    protected void startLoadingAnimation() {
        if (this.loadingAnimation != null) {
            this.loadingAnimation.playAnimation();
        }
    }

    /**
     * Off by default; subclasses override to turn on the bottom notice.
     */
    protected boolean shouldShowBottomNotice() {
        return false;
    }

    protected void updateBottomNotice(boolean isAnyCheckedChipVisible) {
        boolean shouldShowNotice = this.shouldShowBottomNotice();
        // The fixed notice view and the chip preference row are exclusive: true shows the view and
        // removes the row, false hides the view and adds the row, and a disabled notice hides
        // both.
        if (shouldShowNotice) {
            if (isAnyCheckedChipVisible) {
                this.bottomNoticeView.setVisibility(View.VISIBLE);
                this.getPreferenceScreen().removePreference(this.bottomSeChipPreference);
            } else {
                this.bottomNoticeView.setVisibility(View.GONE);
                this.getPreferenceScreen().addPreference(this.bottomSeChipPreference);
            }
        } else {
            this.bottomNoticeView.setVisibility(View.GONE);
            this.getPreferenceScreen().removePreference(this.bottomSeChipPreference);
        }

    }

    public void updateBottomNoticeVisibility() {
        boolean shouldShowNotice = this.shouldShowBottomNotice();
        if (!shouldShowNotice) {
            this.bottomNoticeView.setVisibility(View.GONE);
            this.updateBottomNotice(false);
        } else {
            // Measurement runs after CHECK_DELAY_MILLIS on the list's message queue rather than
            // immediately.
            this.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int bottomPadding = BaseLoadingPreferenceFragment.this.getResources().getDimensionPixelOffset(R.dimen.bottom_padding);
                    // The fixed notice shows only when the list is taller than scroll range plus
                    // app bar plus bottom padding, e.g. 1200 > 800 + 200 + 100 = 1100; otherwise
                    // the notice goes in as a preference row.
                    int contentHeight = BaseLoadingPreferenceFragment.this.recyclerView.computeVerticalScrollRange() + BaseLoadingPreferenceFragment.this.appBarLayout.getMeasuredHeight() + bottomPadding;
                    boolean showBottomNotice = BaseLoadingPreferenceFragment.this.recyclerView.getMeasuredHeight() > contentHeight;
                    BaseLoadingPreferenceFragment.this.updateBottomNotice(showBottomNotice);
                }
            }, CHECK_DELAY_MILLIS);
        }

    }
}
