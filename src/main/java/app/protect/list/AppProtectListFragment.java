/*
 * Shows the installed apps as switch rows in a preference list, one per app, checked when the
 * app's key is in protectedPackages; subclasses supply the protect type, the data loading and what
 * a toggle does. onResume calls loadAppList, which fills protectedPackages and appItems on a
 * background thread and then sends message 101 to uiHandler, whose handler rebuilds the rows on
 * the main thread. A package broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, adds or removes single items between loads. The toolbar search filters appItems by
 * name into highlighted rows, and onSearchIconClicked leaves search again. While the list is
 * scrolled past its header rows, a double-button copy of the tabs is pinned into the app bar.
 */
package app.protect.list;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.AppProtectManager;
import app.protect.AppCache;
import app.protect.AppProtectDataManager;
import app.protect.util.ClickThrottle;
import app.protect.util.DrawableUtils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.RecyclerViewUtils;
import app.protect.util.TrackUtils;
import app.safecenter.utils.IntentUtils;
import app.safecenter.utils.StringsUtils;
import app.text.index.ChineseNameComparator;
import app.whitelist.PackageLists;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.preference.COUIPagerFooterPreference;
import com.garberex.appcompat.preference.COUIPreference;
import com.garberex.appcompat.preference.COUIPreferenceCategory;
import com.garberex.appcompat.preference.COUISwitchPreference;
import com.garberex.appcompat.searchview.COUISearchViewAnimate;
import com.garberex.appcompat.statusbar.COUIStatusBarResponseUtil;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.control.PeriodStaticDataService;
import com.oplus.safecenter.privacy.view.AboutAppLockActivity;
import com.oplus.safecenter.privacy.view.behavior.SecondToolbarBehavior;
import com.oplus.safecenter.privacy.view.widget.ListDecorationHelper;
import com.oplus.safecenter.privacy.view.widget.TabPreference;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AppProtectListFragment extends BaseLoadingPreferenceFragment implements Preference.OnPreferenceChangeListener, COUIStatusBarResponseUtil.StatusBarClickListener {

    /**
     * Tab 1 lists every app and tab 2 lists only enabled apps; refreshPreferences and
     * updateAdapter both read the selected tab.
     */
    protected TabPreference tabPreference;
    protected COUIPreferenceCategory tableButtonCategory;
    protected COUIPreferenceCategory appListCategory;
    protected COUIPreferenceCategory usageTipCategory;
    protected boolean darkModeEnabled;
    /**
     * Filled by loadAppList from the subclass; list building looks up keys with
     * appItem.getLabel(), while the add branch of the receiver looks them up by package name.
     */
    protected ArrayMap<String, Integer> protectedPackages = new ArrayMap<>();
    /**
     * Set to null in onDestroy, so sendUiMessage checks for null before use.
     */
    protected Handler uiHandler = new ProtectListHandler(this);
    /**
     * When true, refreshPreferences shows every row unchecked, whatever protectedPackages holds;
     * applyProtectChanges clears it only if something is still protected.
     */
    protected boolean allUnchecked = false;
    private PackageManager packageManager;
    /**
     * Set by any switch change; onDestroy starts statistics only when it is true.
     */
    private boolean hasChanged;
    /**
     * True while the scroll-back animation from onSearchIconClicked runs, which keeps the sticky
     * header hidden in onScrolled.
     */
    private boolean isAnimating;
    private ArrayList<AppProtectManager.AppItem> appItems = new ArrayList<>();
    private Drawable defaultIcon;
    /**
     * Volatile because the loader thread writes it and the main thread reads it. False means a
     * load is running: loadAppList, the receiver and the search menu item all do nothing then.
     */
    private volatile boolean isLoaded = true;
    private int toolbarMarginHeight;
    private COUISearchViewAnimate searchView;
    private View searchFunctionalButton;
    private boolean isSearching = false;
    /**
     * Holds getHeaderCount() + 1, so the indexer is bound at headerCount - 1, which is the
     * position of the first app row.
     */
    private int headerCount;
    /**
     * Last value worked out in onScrolled, put back when search is closed without a query.
     */
    private boolean doubleButtonVisible;
    private COUIButton firstButton;
    private COUIButton secondButton;
    private View doubleButtonView;
    /**
     * Distance the list was scrolled when search opened; onSearchIconClicked scrolls by its
     * negative to go back.
     */
    private int scrollOffset;
    private AlphabetIndexer searchResultAdapter;
    private ListDecorationHelper listDecorationHelper;
    private COUIStatusBarResponseUtil statusBarResponseUtil;
    private SecondToolbarBehavior secondToolbarBehavior;
    private COUIPreference emptyPreference;
    private COUIPagerFooterPreference footerPreference;
    private PreferenceScreen preferenceScreen;
    /**
     * Reused on every scroll callback so that no array is created per frame.
     */
    private int[] locationBuffer = new int[2];
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context2, Intent intent) {
            String action = intent.getAction();
            Uri data = intent.getData();
            // The package name is the scheme-specific part of a package: URI; broadcasts without
            // data or without a name are dropped.
            if (data == null) {
                return;
            }
            String packageName = data.getEncodedSchemeSpecificPart();
            if (packageName == null) {
                return;
            }
            if (isIgnoredPackage(packageName)) {
                return;
            }
            // A removal or addition that is part of a replace (an update) leaves the list as it
            // is.
            if (IntentUtils.getBooleanExtra(intent, Intent.EXTRA_REPLACING, false)) {
                return;
            }
            if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                // Removals are applied only while no load runs; a running load replaces appItems
                // as a whole anyway.
                if (isLoaded) {
                    AppProtectManager.AppItem foundItem = null;
                    // Stops at the first item with this package name, so at most one item is
                    // removed.
                    Iterator<AppProtectManager.AppItem> it = appItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        AppProtectManager.AppItem appItem = it.next();
                        if (appItem.packageName.equals(packageName)) {
                            it.remove();
                            foundItem = appItem;
                            break;
                        }
                    }
                    if (foundItem != null) {
                        // Rows are keyed by getLabel(), so the row is looked up with the same key
                        // the list builders used.
                        Preference childPreference = appListCategory.findPreference(foundItem.getLabel());
                        if (childPreference != null) {
                            appListCategory.removePreference(childPreference);
                        }
                    }
                }
            } else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                // A package that is already listed is ignored, for example when both the platform
                // and the oplus ADDED actions arrive. Like removals, adds wait for no load to run.
                if (!isLoaded || containsPackage(packageName)) {
                    return;
                }
                AppProtectManager.AppItem newAppItem = new AppProtectManager.AppItem();
                newAppItem.packageName = packageName;
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    if (applicationInfo != null) {
                        newAppItem.setAppName(applicationInfo.loadLabel(packageManager).toString());
                        Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                        newAppItem.icon = DrawableUtils.createIconDrawable(context, loadIcon);
                        // New items start checked only if their package name is a key in
                        // protectedPackages.
                        newAppItem.enabled = protectedPackages.keySet().contains(packageName);
                        appItems.add(newAppItem);
                        // The whole list is sorted again so the new item lands in name order
                        // before the rows are rebuilt.
                        Collections.sort(appItems, ChineseNameComparator.PINYIN_FIRST_COMPARATOR);
                        refreshPreferences();
                    }
                } catch (Exception e2) {
                    // Any failure, such as the package being gone again before its info could be
                    // read, is only logged.
                    NewAppEncryptLog.logErrorWithTag("AppProtectListActivity", "package add error: " + e2.getMessage());
                }
            }
        }
    };

    private void initSearchView(COUIToolbar toolbar) {
        MenuItem searchMenuItem = toolbar.getMenu().findItem(R.id.search_icon);
        View menuActionView = searchMenuItem.getActionView();
        // Match groups keyed by the start index of the match; the map is shared by every query
        // change and cleared at the start of each.
        final Map<Integer, List<AppProtectManager.AppItem>> results = new HashMap<>();

        // If the action view is not the animated search view, no listeners are set and searchView
        // stays null.
        if (menuActionView instanceof COUISearchViewAnimate) {
            searchView = (COUISearchViewAnimate) menuActionView;

            Resources resources = context.getResources();
            int paddingStart =
                    resources.getDimensionPixelOffset(R.dimen.coui_search_view_padding_start_in_toolbar);
            int paddingEnd =
                    resources.getDimensionPixelOffset(R.dimen.coui_search_view_padding_end_in_toolbar);
            searchView.setPaddingRelative(paddingStart, 0, paddingEnd, 0);
            // Set query hint to search hint
            searchView.setQueryHint(getString(R.string.privacy_protect_search_hint));
            // Disable vertical scroll bar of AutoCompleteTextView
            AutoCompleteTextView autoCompleteTextView = searchView.findViewById(R.id.search_src_text);
            autoCompleteTextView.setVerticalScrollBarEnabled(false);
            searchView.setAtBehindToolBar(toolbar, Gravity.TOP, searchMenuItem);

            // The functional button closes search through the same path as tapping the mask.
            searchFunctionalButton = searchView.getFunctionalButton();
            searchFunctionalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchIconClicked();
                }
            });
            SearchView innerSearchView = searchView.getSearchView();
            innerSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    dividerLine.setVisibility(View.GONE);
                    results.clear();
                    hideContent();
                    if (!TextUtils.isEmpty(query)) {
                        setDoubleButtonVisible(false);
                        listDecorationHelper.setStickyHeaderShown(false);
                        isSearching = true;
                        for (AppProtectManager.AppItem appItem : appItems) {
                            int[] markFromUtils = StringsUtils.findMatchRange(appItem.getAppName(), query);
                            // A start index of -1, or no array at all, means the name does not
                            // match.
                            if (markFromUtils != null && markFromUtils[0] != -1) {
                                List<AppProtectManager.AppItem> markList = results.get(markFromUtils[0]);
                                if (markList == null) {
                                    markList = new ArrayList<>();
                                    results.put(markFromUtils[0], markList);
                                }
                                // Each match records its check state plus its match range, start
                                // in flags and end in state; showSearchResults uses these as the
                                // highlight span bounds.
                                appItem.enabled = protectedPackages.containsKey(appItem.getLabel());
                                appItem.flags = markFromUtils[0];
                                appItem.state = markFromUtils[1];
                                markList.add(appItem);
                            }
                        }
                    }
                    // With matches, the tab buttons are hidden and the result rows are shown;
                    // without them, the list is emptied and the empty-search view is shown.
                    if (results.size() > 0) {
                        tableButtonCategory.setVisible(false);
                        searchEmptyContainer.setVisibility(View.GONE);
                        contentContainer.setVisibility(View.VISIBLE);
                        showSearchResults(results);
                    } else {
                        searchEmptyContainer.setVisibility(View.VISIBLE);
                        contentContainer.setVisibility(View.GONE);
                        searchMaskingView.setVisibility(View.GONE);

                        appListCategory.removeAll();
                        showContent();
                        updateBottomNotice(false);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String newText) {
                    // Returning false leaves submit handling to the search view, since results
                    // already follow each change.
                    return false;
                }
            });
        }
    }

    private void initTabPreference() {
        tabPreference = new TabPreference(context);
        // Mode 1 labels the second tab as locked; any other type labels it as hidden.
        String statusText = isEncryptMode() ? getString(R.string.privacy_protect_locked) :
                                              getString(R.string.privacy_protect_hided);
        tabPreference.setTabTexts(getString(R.string.privacy_protect_all), statusText);
        tabPreference.setSelectable(false);
        tabPreference.setTabListener(new TabPreference.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabIndex) {
                // Tab 2 styles the second button as selected; every other index selects the first.
                if (tabIndex == 2) {
                    switchTab(secondButton, firstButton);
                } else {
                    switchTab(firstButton, secondButton);
                }
                // The rows are rebuilt so they match the new tab filter.
                refreshPreferences();
            }
        });
    }

    private void initDoubleButton() {
        // Posted to the app bar, so the view is inflated only on a later main-thread turn; until
        // then doubleButtonView is null, which the scroll listener checks.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                doubleButtonView =
                        LayoutInflater.from(context).inflate(R.layout.privacy_double_button, appBarLayout,
                                false);
                doubleButtonView.setClickable(true);
                View rootLl = doubleButtonView.findViewById(R.id.root_ll);
                // Top padding uses the toolbar margin read in onCreate.
                rootLl.setPadding(rootLl.getPaddingStart(), toolbarMarginHeight, rootLl.getPaddingEnd(),
                        rootLl.getPaddingBottom());
                firstButton = doubleButtonView.findViewById(R.id.btn1);
                secondButton = doubleButtonView.findViewById(R.id.btn2);
                firstButton.setText(R.string.privacy_protect_all);
                secondButton.setText(isEncryptMode() ? R.string.privacy_protect_locked
                                : R.string.privacy_protect_hided);
                firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the tab goes through the tab listener, which restyles the
                        // buttons and rebuilds the rows; the list then jumps to the top.
                        tabPreference.selectTab(1);
                        getListView().scrollToPosition(0);
                    }
                });
                secondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabPreference.selectTab(2);
                        getListView().scrollToPosition(0);
                    }
                });
            }
        });
    }

    @TargetApi(17)
    private void initStatusBarAndButtons() {
        // The fragment receives status bar clicks through onStatusBarClicked; onPause and onResume
        // forward to this helper.
        statusBarResponseUtil = new COUIStatusBarResponseUtil(getActivity());
        statusBarResponseUtil.setStatusBarClickListener(AppProtectListFragment.this);
        // Tapping the dim mask shown during search closes search.
        searchMaskingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchIconClicked();
            }
        });
        initDoubleButton();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // If the app bar behaves in any other way, secondToolbarBehavior stays null and divider
        // state changes are skipped.
        if (behavior instanceof SecondToolbarBehavior) {
            this.secondToolbarBehavior = (SecondToolbarBehavior) behavior;
        }
    }

    private boolean hasAppItems() {
        return appItems != null && appItems.size() > 0;
    }

    private boolean isEncryptMode() {
        // Type 1 is the lock mode that picks the locked texts, the about page and the encrypt
        // statistics; any other value is the hide mode.
        return getProtectType() == 1;
    }

    private boolean isIgnoredPackage(String pkgName) {
        // Input methods and custom whitelist packages are skipped for install and removal updates.
        return PackageLists.inputMethodPackages.contains(pkgName) || PackageLists.customWhitelist.contains(pkgName);
    }

    private void registerPackageReceiver() {
        // Both the platform actions and the vendor-prefixed ones are heard; the package data
        // scheme is needed to get package broadcasts at all.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction("oplus.intent.action.PACKAGE_REMOVED");
        filter.addAction("oplus.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        context.registerReceiver(packageReceiver, filter);
    }

    private void sendUiMessage(int what, Object obj) {
        // After onDestroy the handler is null and nothing is sent, so a loader that finishes late
        // has no effect.
        Handler handler = this.uiHandler;
        if (handler != null) {
            Message message = handler.obtainMessage(what);
            if (obj != null) {
                message.obj = obj;
            }
            message.sendToTarget();
        }
    }

    private void refreshList() {
        showUsageTip();
        refreshPreferences();
    }


    private void initEmptyPreference() {
        // A disabled row with the subclass footer layout, added when a rebuilt list has no app
        // rows.
        emptyPreference = new COUIPreference(context);
        emptyPreference.setLayoutResource(getFooterLayoutRes());
        emptyPreference.setEnabled(false);
    }

    private void initScrollHelper() {
        // Forced dark rendering is turned off for the list view.
        COUIDarkModeUtil.setForceDarkAllow(getListView(), false);
        listDecorationHelper = new ListDecorationHelper(getListView(), context);
        listDecorationHelper.setDecorationEnabled(true);
        // The indexer exists only if updateAdapter already ran; otherwise updateAdapter binds it
        // later.
        if (searchResultAdapter != null) {
            listDecorationHelper.bindIndexer(searchResultAdapter, headerCount - 1);
        }
    }

    private void removeMenuItems(COUIToolbar toolbar) {
        // Lock mode removes the settings item; hide mode removes the about item and the action
        // settings item.
        if (isEncryptMode()) {
            toolbar.getMenu().removeItem(R.id.settings);
        } else {
            toolbar.getMenu().removeItem(R.id.action_use_about);
            toolbar.getMenu().removeItem(R.id.action_settings);
        }
    }

    @Override
    protected void updateBottomNotice(boolean isNoticeShown) {
        super.updateBottomNotice(isNoticeShown);
        // When the bottom notice is not to be shown, the pager footer is added to the screen
        // instead.
        if (!shouldShowBottomNotice()) {
            preferenceScreen.addPreference(footerPreference);
        }
    }

    public boolean exitSearchMode() {
        // A visible functional button means search is open; it is closed, and true reports that
        // the call was handled.
        if (searchFunctionalButton != null && searchFunctionalButton.getVisibility() == View.VISIBLE) {
            onSearchIconClicked();
            return true;
        }
        return false;
    }

    protected void loadAppList() {
        // Repeat calls while a load runs are ignored, for example on resume.
        if (!isLoaded) {
            return;
        }
        isLoaded = false;
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The default icon is loaded once and reused for rows whose item has no icon.
                if (defaultIcon == null) {
                    defaultIcon = AppProtectManager.getDefaultIcon(context);
                }
                prepareAppData();
                protectedPackages.clear();
                // The subclass is told whether loading has already finished and returns the
                // current protect map.
                protectedPackages.putAll(loadProtectedPackages(isLoadingFinished()));
                ArrayList<AppProtectManager.AppItem> newAppItems = loadInstalledApps();
                appItems.clear();
                appItems.addAll(newAppItems);
                // The rows are rebuilt on the main thread by the handler; isLoaded becomes true
                // only after the message is sent.
                sendUiMessage(101, null);
                isLoaded = true;
            }
        }).start();
    }

    private void showSearchResults(Map<Integer, List<AppProtectManager.AppItem>> results) {
        usageTipCategory.setVisible(false);
        appListCategory.removeAll();
        // The bottom chip is removed while results are shown; updateBottomNoticeVisibility at the
        // end decides what is shown next.
        preferenceScreen.removePreference(bottomSeChipPreference);
        // Rows come out group by group in the key order of the map, and within a group in appItems
        // order.
        for (int key : results.keySet()) {
            for (AppProtectManager.AppItem appItem : results.get(key)) {
                COUISwitchPreference appPreference = new COUISwitchPreference(context);
                appListCategory.addPreference(appPreference);
                appPreference.setBorderRectRadius(0);
                appPreference.setChecked(appItem.enabled);
                appPreference.setPersistent(false);
                SpannableString label = new SpannableString(appItem.getAppName());
                // Only in-range spans are applied: 0 <= start <= end <= length. For the name
                // "Camera" (length 6), start 2 and end 4 color "me"; an end of 7 would leave the
                // title plain.
                if (appItem.flags >= 0 && appItem.flags <= appItem.state
                  && appItem.state <= label.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(COUIContextUtil.getAttrColor(
                                    context, R.attr.couiColorPrimary));
                    label.setSpan(span, appItem.flags, appItem.state, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                appPreference.setTitle(label);
                if (appItem.icon != null) {
                    appPreference.setIcon(appItem.icon);
                } else if (defaultIcon != null) {
                    appPreference.setIcon(defaultIcon);
                }
                // Rows use the same key and listener as the normal list, so toggling a result goes
                // through onAppProtectChanged in the same way.
                appPreference.setKey(appItem.getLabel());
                appPreference.setOnPreferenceChangeListener(this);
            }
        }
        // A visible mask means these are the first results since search opened. The scroll is
        // posted so it runs after the new rows are attached, and then the mask is hidden.
        if (searchMaskingView.getVisibility() == View.VISIBLE) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    getListView().scrollToPosition(0);
                    searchMaskingView.setVisibility(View.GONE);
                }
            });
        }
        updateBottomNoticeVisibility();
    }

    /**
     * Adds the double button to the app bar or removes it from there.
     */
    private void setDoubleButtonVisible(boolean visible) {
        // The button is expected as the second-to-last child of the app bar, which is where the
        // add puts it: with three children it is inserted at index 2, and index 2 is then checked.
        boolean hasView = appBarLayout.getChildAt(appBarLayout.getChildCount() - 2) == doubleButtonView;
        if (visible) {
            if (!hasView) {
                appBarLayout.addView(doubleButtonView, appBarLayout.getChildCount() - 1);
            }
        } else {
            if (hasView) {
                appBarLayout.removeView(doubleButtonView);
            }
        }
    }

    private void unregisterPackageReceiver() {
        context.unregisterReceiver(packageReceiver);
    }

    private void switchTab(COUIButton selectedButton, COUIButton unselectedButton) {
        TabPreference.updateButtonStyles(context, selectedButton, unselectedButton);
        // Switching tabs changes the rows, so the pinned button and the sticky header are hidden
        // until the next scroll.
        setDoubleButtonVisible(false);
        listDecorationHelper.setStickyHeaderShown(false);
    }

    private boolean containsPackage(String pkgName) {
        // Linear search by package name; an empty list returns false.
        if (hasAppItems()) {
            for (AppProtectManager.AppItem appItem : appItems) {
                if (TextUtils.equals(appItem.packageName, pkgName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onSearchIconClicked() {
        if (secondToolbarBehavior != null) {
            // Divider state 2 is used when leaving search, and state 1 when opening it in the menu
            // handler.
            secondToolbarBehavior.setDividerState(dividerLine, 2);
        }
        if (isSearching) {
            // Clearing the query fires onQueryTextChange with an empty text, which shows the
            // empty-search view; the visibility resets at the end of this method undo that, so
            // they must come after this call.
            searchView.getSearchView().setQuery("", false);
            refreshList();
            tableButtonCategory.setVisible(true);
            getListView().scrollToPosition(0);
        } else {
            // Search was open without a query: the pinned button is put back as it was and the
            // list animates back by scrollOffset. isAnimating keeps the sticky header hidden
            // during the animation.
            setDoubleButtonVisible(doubleButtonVisible);
            RecyclerViewUtils.animateScrollBy(getListView(), -scrollOffset, new Animator.AnimatorListener(){
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        dividerLine.setVisibility(View.VISIBLE);
        // Steps shared by both paths: search mode is cleared, the search view goes back into the
        // toolbar and the mask is hidden and made unclickable.
        isSearching = false;
        searchView.hideInToolBar();
        searchMaskingView.setVisibility(View.GONE);
        searchMaskingView.setEnabled(false);
        searchEmptyContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    protected abstract int getProtectType();

    protected abstract int getFooterLayoutRes();
    protected abstract void setupTableButtons(PreferenceCategory tableButtonCategory);

    protected abstract void setupUsageTip(PreferenceCategory usageTipcategory);

    protected abstract void prepareAppData();

    protected abstract boolean isLoadingFinished();

    protected abstract Map<String, Integer> loadProtectedPackages(boolean isAppLoadFinished);

    protected abstract ArrayList<AppProtectManager.AppItem> loadInstalledApps();

    protected abstract void openSettings();

    protected void openAboutPage() {
        // The about page opens only in lock mode, with the type passed as an extra.
        if (isEncryptMode()) {
            Intent intent = new Intent(context, AboutAppLockActivity.class);
            intent.putExtra("app_protect_type", 1);
            startActivity(intent);
        }
    }

    protected abstract boolean onAppProtectChanged(Preference preference, boolean isEnabled);


    /**
     * Removes uninstalled packages of the current protect type and refreshes the list.
     */
    protected void applyProtectChanges() {
        // The source string follows the mode, so only packages of the current protect type are
        // cleared.
        String from = isEncryptMode() ? "type_encrypt" : "type_hide";
        AppProtectDataManager.removeUninstalledPkg(context, from);
        // If nothing is protected any more, the rows are left as they are.
        if (protectedPackages.size() > 0) {
            allUnchecked = false;
            refreshPreferences();
        }
    }

    protected void updateAdapter() {
        // The header count is cached so initScrollHelper can bind an indexer at the same offset.
        headerCount = getHeaderCount() + 1;
        ArrayList<AppProtectManager.AppItem> appList = new ArrayList<>();
        // The indexer gets exactly the items refreshPreferences shows: all of them on tab 1, only
        // enabled ones otherwise.
        if (tabPreference.getSelectedTab() == 1) {
            appList.addAll(appItems);
        } else {
            for (AppProtectManager.AppItem appItem : appItems) {
                if (appItem.enabled) {
                    appList.add(appItem);
                }
            }
        }
        searchResultAdapter = new AlphabetIndexer(appList);
        listDecorationHelper.bindIndexer(searchResultAdapter, headerCount - 1);
    }

    protected abstract void onProtectEnabled();
    protected abstract void onProtectDisabled();

    protected abstract boolean isProtectEnabled();

    protected void setListEnabled(boolean enable) {
        appListCategory.setEnabled(enable);
    }

    protected void refreshPreferences() {
        // Each rebuild enables the list again, undoing any earlier setListEnabled(false).
        setListEnabled(true /* enable */);
        appListCategory.removeAll();
        preferenceScreen.removePreference(bottomSeChipPreference);
        for (int i = 0; i < appItems.size(); i++) {
            AppProtectManager.AppItem appItem = appItems.get(i);
            // The check state of every item is worked out again here, so it always follows
            // protectedPackages or the allUnchecked flag.
            if (allUnchecked) {
                appItem.enabled = false;
            } else {
                appItem.enabled = protectedPackages.containsKey(appItem.getLabel());
            }
            // Tab 2 skips unchecked items, so unprotecting an app removes its row at the next
            // rebuild.
            if (tabPreference.getSelectedTab() == 2 && !appItem.enabled) {
                continue;
            }
            COUISwitchPreference appPreference = new COUISwitchPreference(context);
            appPreference.setBorderRectRadius(0);
            appPreference.setChecked(appItem.enabled);
            appPreference.setKey(appItem.getLabel());
            appPreference.setPersistent(false);
            appPreference.setTitle(appItem.getAppName());
            if (appItem.icon != null) {
                appPreference.setIcon(appItem.icon);
            } else if (defaultIcon != null) {
                appPreference.setIcon(defaultIcon);
            }
            appPreference.setOnPreferenceChangeListener(this);
            appListCategory.addPreference(appPreference);
        }
        // With no app rows, the empty preference stands in, so the category is never left empty.
        if (appListCategory.getPreferenceCount() == 0) {
            appListCategory.addPreference(emptyPreference);
        }
        // The indexer is rebuilt after the rows so the section headers match the new rows.
        updateAdapter();
        updateBottomNoticeVisibility();
    }

    protected void showRestoringDialog() {
        COUIAlertDialogBuilder restoringDialogBuilder =
                new COUIAlertDialogBuilder(context, R.style.COUIAlertDialog_Rotating);
        restoringDialogBuilder.setTitle(R.string.privacy_protect_restoring);
        restoringDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                applyProtectChanges();
            }
        });
        final AlertDialog restoringDialog = restoringDialogBuilder.show();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                restoringDialog.dismiss();
            }
        }, 1000);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A switch preference passes its new state as a Boolean. The subclass result decides
        // whether the switch accepts the change, since returning false rejects it.
        boolean isEnabled = (Boolean) newValue;
        hasChanged = true;
        return onAppProtectChanged(preference, isEnabled);
    }

    protected void showUsageTip() {
        usageTipCategory.setVisible(true);
    }

    protected void initUiOnLoad() {
        // Only while loading has not finished does the UI switch to the enabled or disabled state.
        if (!isLoadingFinished()) {
            if (isProtectEnabled()) {
                onProtectEnabled();
            } else {
                onProtectDisabled();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBottomNoticeVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment.
        registerPackageReceiver();
        // The flag holds the password check result; onResume checks again only while it is false.
        darkModeEnabled = PrivacyPasswordHelper.isPasswordSecure(context);
        toolbarMarginHeight =
                getResources().getDimensionPixelOffset(R.dimen.privacy_preference_margin_toolbar_height);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        addPreferencesFromResource(R.xml.privacy_app_protect_app_list);
        usageTipCategory = findPreference("key_usage_tip");
        appListCategory = findPreference("key_app_list");
        tableButtonCategory = findPreference("key_table_button");
        // Keys must match the preference XML, or these fields are null.
        preferenceScreen = findPreference("parent_screen");

        footerPreference = new COUIPagerFooterPreference(context, null);
        footerPreference.setSelectable(false);

        // The tab and empty preferences are created before the subclass hooks run, in case those
        // hooks use them.
        initTabPreference();
        initEmptyPreference();
        setupUsageTip(usageTipCategory);
        setupTableButtons(tableButtonCategory);
    }

    @Override
    public RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerView rv = super.onCreateRecyclerView(inflater, viewGroup, bundle);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // While search is open or the mask shows, the pinned button and the sticky header
                // are kept hidden.
                if(isSearching || searchMaskingView.getVisibility() == View.VISIBLE){
                    if(doubleButtonView != null) {
                        setDoubleButtonVisible(false);
                        listDecorationHelper.setStickyHeaderShown(false);
                    }
                    return;
                }

                int firstVisibleItem = RecyclerViewUtils.getFirstVisibleItemPosition(getListView());
                if(doubleButtonView != null) {
                    doubleButtonVisible = false;
                    // With getHeaderCount() of 3: a first visible position of 4 pins the button, 3
                    // pins it only when that row's top is at or above headerHeight, and 2 leaves
                    // it unpinned.
                    if(firstVisibleItem >= getHeaderCount()) {
                        if(firstVisibleItem == getHeaderCount()) {
                            View headerView = RecyclerViewUtils.getViewAtPosition(getListView(), firstVisibleItem);
                            if(headerView != null) {
                                // If the view is not found, the buffer keeps the position from an
                                // earlier scroll.
                                headerView.getLocationOnScreen(locationBuffer);
                            }
                            int headerTop = locationBuffer[1];
                            if(headerTop <= headerHeight) {
                                doubleButtonVisible = true;
                            }
                        } else {
                            doubleButtonVisible = true;
                        }
                    }
                    setDoubleButtonVisible(doubleButtonVisible);
                    listDecorationHelper.setStickyHeaderShown(doubleButtonVisible && !isAnimating);

                    // Pass the on-screen bounds of the pinned double button to the decoration.
                    if (doubleButtonVisible) {
                        int[] location = new int[2];
                        doubleButtonView.getLocationOnScreen(location);
                        // A zero or negative y means the button is not laid out on screen yet, so
                        // the old sticky bounds are kept.
                        if (location[1] > 0) {
                            listDecorationHelper.setStickyTop(location[1]);
                            listDecorationHelper.setStickyBottom(location[1] + doubleButtonView.getHeight());
                        }
                    }
                }
            }
        });
        return rv;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The receiver uses packageManager, and it is set only here.
        packageManager = context.getPackageManager();
        // Needs appBarLayout and the mask view, which exist only after the super call built the
        // view.
        initStatusBarAndButtons();
        return view;
    }

    @Override
    public void onDestroy() {
        // Teardown order: the receiver stops first, then pending messages are removed and the
        // handler is nulled, so late loader results are dropped.
        unregisterPackageReceiver();
        if (defaultIcon != null) {
            defaultIcon.setCallback(null);
        }
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler = null;
        statusBarResponseUtil = null;
        AppCache.getInstance().clear();
        if (hasChanged) {
            // The statistics type is 2 in lock mode and 3 in hide mode.
            int type = isEncryptMode() ? 2 : 3;
            PeriodStaticDataService.startStatistics(context, type);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        statusBarResponseUtil.onPause();
        // An open search is closed when the fragment pauses.
        if (searchFunctionalButton != null && searchFunctionalButton.getVisibility() == View.VISIBLE) {
            onSearchIconClicked();
        }
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        if (!darkModeEnabled) {
            darkModeEnabled = PrivacyPasswordHelper.isPasswordSecure(context);
        }
        statusBarResponseUtil.onResume();
        // The list loads again on every resume, unless a load is still running.
        loadAppList();
    }

    @Override
    public void onStatusBarClicked() {
        // Clicks are ignored while the window has no focus.
        if (!getActivity().hasWindowFocus()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getListView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            // Scrolls to the top only when the first completely visible row is not already row 0.
            if (firstCompletelyVisibleItemPosition > 0) {
                getListView().stopScroll();
                layoutManager.scrollToPosition(0);
                setDoubleButtonVisible(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initScrollHelper();
    }

    protected int getHeaderCount() {
        // The usage tip rows plus the tab button rows plus one more row. The app rows start at
        // this position.
        return usageTipCategory.getPreferenceCount() + tableButtonCategory.getPreferenceCount() + 1;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onToolbarConfigured(COUIToolbar toolbar) {
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.privacy_app_list_menu);
            initSearchView(toolbar);
            removeMenuItems(toolbar);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.settings) {
                        openSettings();
                    } else if (menuItem.getItemId() == R.id.search_icon) {
                        // Search does not open on rapid repeat clicks or while a load is running;
                        // returning false here skips all of the steps below.
                        if (ClickThrottle.isRapidClick() || !isLoaded) {
                            return false;
                        }
                        searchView.showInToolBar();
                        searchMaskingView.setVisibility(View.VISIBLE);
                        // The mask becomes clickable only 150 ms after it appears.
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                searchMaskingView.setEnabled(true);
                            }
                        }, 150);
                        contentContainer.setVisibility(View.VISIBLE);
                        searchEmptyContainer.setVisibility(View.GONE);
                        if (secondToolbarBehavior != null) {
                            secondToolbarBehavior.setDividerState(dividerLine, 1);
                        }
                        // Near the top, the list scrolls until row getHeaderCount() + 1 reaches
                        // its top padding. Further down, it scrolls by the height of the pinned
                        // button.
                        if (RecyclerViewUtils.getFirstVisibleItemPosition(getListView()) <=
                                getHeaderCount()) {
                            scrollOffset = RecyclerViewUtils.getChildTopInWindow(getListView(),
                                    getHeaderCount() + 1) - getListView().getPaddingTop();
                        } else {
                            scrollOffset = doubleButtonView.getMeasuredHeight();
                        }
                        RecyclerViewUtils.animateScrollBy(getListView(), scrollOffset, null);
                        setDoubleButtonVisible(false);
                        listDecorationHelper.setStickyHeaderShown(false);
                        TrackUtils.trackClickValue(context, "key_click_search_icon", String.valueOf(getProtectType()));
                    } else if (menuItem.getItemId() == R.id.action_use_about) {
                        openAboutPage();
                    } else if (menuItem.getItemId() == R.id.action_settings) {
                        openSettings();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Handles only message 101 from the loader: it sets the loaded UI state, shows the usage tip
     * and rebuilds the rows, then hides the loading view.
     */
    public static class ProtectListHandler extends Handler {

        private WeakReference<AppProtectListFragment> fragmentRef;
        private AppProtectListFragment fragment;

        public ProtectListHandler(AppProtectListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            this.fragment = fragmentRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                fragment.initUiOnLoad();
                fragment.refreshList();
                fragment.hideLoading();
            }
        }
    }
}
