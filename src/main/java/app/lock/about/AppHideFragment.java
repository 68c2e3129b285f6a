/*
 * Fills the hooks of AppProtectListFragment for hidden apps. onResume sets darkModeEnabled from
 * PrivacyPasswordHelper.isPasswordSecure before the parent resumes. loadAppList reads the stored
 * hide flag through prepareAppData and applies it to the list. The switch either starts password
 * setup (request 100), whose result onActivityResult handles, or applies the choice at once. Every
 * hide or un-hide is written to AppProtectDataManager and to protectedPackages.
 */
package app.lock.about;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;
import app.protect.list.AppProtectListFragment;
import app.protect.util.BitUtils;
import app.protect.util.ClickThrottle;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.SpUtils;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.preference.COUISwitchPreference;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.AppProtectSettingActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Hidden apps list screen, the hide twin of AppLockFragment. The switch state and the list's
 * enabled state follow appHideEnabled through isLoadingFinished().
 */
public class AppHideFragment extends AppProtectListFragment {

    /**
     * Created on the first setupUsageTip call and null before it, so onResume checks it.
     */
    private COUISwitchPreference appHideSwitch;
    /**
     * Set from AppProtectDataManager.isHideEnabled in prepareAppData and changed only through
     * setAppHideEnabled.
     */
    private boolean appHideEnabled;

    /**
     * Enabling reloads protectedPackages from "type_hide". setListEnabled ignores its argument and
     * reads appHideEnabled, so the value is assigned first.
     */
    private void setAppHideEnabled(boolean enabled) {
        appHideEnabled = enabled;
        AppProtectDataManager.setHideEnabled(enabled);
        if (enabled) {
            // The map is cleared before it is filled, so packages dropped from "type_hide" do not
            // linger.
            protectedPackages.clear();
            protectedPackages.putAll(loadProtectedPackages(true));
        }
        setListEnabled(enabled);
    }

    @Override
    protected void setupTableButtons(PreferenceCategory settingsCategory) {
        // Only the tab preference is added here; no table buttons.
        settingsCategory.addPreference(tabPreference);
    }

    @Override
    protected void setupUsageTip(PreferenceCategory settingsCategory) {
        // Only the first call builds the switch; later calls only bring its checked state up to
        // date.
        if (settingsCategory.getPreferenceCount() == 0) {
            appHideSwitch = new COUISwitchPreference(context);
            appHideSwitch.setTitle(R.string.privacy_app_hide_name);
            appHideSwitch.setSummary(getString(R.string.privacy_app_hide_usage_tip));
            appHideSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if (ClickThrottle.isRapidClick()) {
                        // Returning false keeps the switch as it was.
                        return false;
                    }
                    // Without a secure privacy password, password setup starts with request 100
                    // and onActivityResult unchecks the switch if the result is not RESULT_OK.
                    if ((boolean) newValue && !darkModeEnabled) {
                        PrivacyPasswordHelper.startPasswordSetup(AppHideFragment.this, 100);
                    } else {
                        setAppHideEnabled((boolean) newValue);
                    }
                    // The toggle is accepted even while password setup runs, so the switch shows
                    // on until onActivityResult decides.
                    return true;
                }
            });
            settingsCategory.addPreference(appHideSwitch);
        }
        appHideSwitch.setChecked(isLoadingFinished());
    }

    @Override
    protected boolean isLoadingFinished() {
        return appHideEnabled;
    }

    @Override
    protected void loadAppList() {
        if (!darkModeEnabled) {
            // The initial UI is only set up when darkModeEnabled is false.
            initUiOnLoad();
        }
        // The flag must be read before setListEnabled, which checks it through isLoadingFinished.
        prepareAppData();
        setListEnabled(appHideEnabled);
        super.loadAppList();
    }

    @Override
    protected void openSettings() {
        Intent intent = new Intent(context, AppProtectSettingActivity.class);
        // Type 2 matches getProtectType.
        intent.putExtra("app_protect_type", 2);
        startActivity(intent);
    }

    /**
     * A hidden app gets bit 1, bit 2 (not shown in background) and, while all notifications of
     * hidden apps are hidden, bit 4, the bits applyHideIgnoreSettings keeps. Un-hiding writes -2.
     */
    @Override
    protected boolean onAppProtectChanged(Preference preference, boolean checked) {
        String packageName = preference.getKey();
        if (checked) {
            // Example: with all notifications hidden, the stored value holds bits 1, 2 and 4;
            // otherwise only 1 and 2.
            int value = BitUtils.bitOr(1, 2);
            if (SpUtils.isAllNotificationHidden(context)) {
                value = BitUtils.bitOr(value, 4);
            }
            // The local map and the store are updated together, so the list matches without a
            // reload.
            protectedPackages.put(packageName, value);
            AppProtectDataManager.hideApp(packageName, value);
        } else {
            AppProtectDataManager.hideApp(packageName, -2);
            protectedPackages.remove(packageName);
        }
        return true;
    }

    @Override
    protected void applyProtectChanges() {
        // Clearing the restore flag afterwards means isProtectEnabled turns false, so the restore
        // dialog is not shown again.
        appHideSwitch.setChecked(true);
        setAppHideEnabled(true);
        SpUtils.setNeedRestoreData(context, "key_need_restore_app_hide", false);
        super.applyProtectChanges();
    }

    @Override
    protected void setListEnabled(boolean enabled) {
        super.setListEnabled(isLoadingFinished());
        // The search action appears only while hiding is on; the null check covers a menu without
        // it.
        MenuItem item = toolbar.getMenu().findItem(R.id.search_icon);
        if (item != null) {
            item.setVisible(isLoadingFinished());
        }
    }

    /**
     * Shown only while "key_need_restore_app_hide" is set and packages exist; one of the two
     * buttons must be chosen.
     */
    @Override
    protected void onProtectEnabled() {
        if (isProtectEnabled() && protectedPackages.size() > 0) {
            // Stays true while the dialog is open; only the no-restore choice clears it.
            allUnchecked = true;
            COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(getActivity());
            builder.setTitle(R.string.privacy_app_hide_restore_data_dialog_title)
                    .setMessage(R.string.privacy_app_hide_resetore_data_dialog_msg)
                    .setPositiveButton(R.string.privacy_protect_button_restore, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showRestoringDialog();
                        }
                    }).setNegativeButton(R.string.privacy_protect_button_norestore, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    allUnchecked = false;
                    // Not restoring drops the stored packages and clears the restore flag, so the
                    // dialog does not come back.
                    protectedPackages.clear();
                    AppProtectDataManager.enableHideProtection(context);
                    SpUtils.setNeedRestoreData(context, "key_need_restore_app_hide", false);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    protected void showUsageTip() {
        super.showUsageTip();
        // Re-applies the switch state after the parent's usage tip handling.
        appHideSwitch.setChecked(isLoadingFinished());
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.privacy_app_hide_name);
    }

    /**
     * The hidden apps are kept while an access number is set and the password is secure, as app
     * lock keeps its apps. Otherwise hiding starts afresh.
     */
    @Override
    protected void onProtectDisabled() {
        // Both conditions must hold to keep the hidden apps; otherwise the list and the store are
        // reset.
        if (AppProtectManager.getDeepProtectPassword(context) != null && darkModeEnabled) {
            return;
        }
        protectedPackages.clear();
        AppProtectDataManager.enableHideProtection(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 matches the password setup started from the switch.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // Set at once, so later switch-ons skip setup even before the next onResume.
                darkModeEnabled = true;
                setAppHideEnabled(true);
            } else {
                // A cancelled or failed setup turns the switch back off, which undoes the toggle
                // accepted earlier.
                appHideSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so anything the parent runs there sees the current password
        // state.
        darkModeEnabled = PrivacyPasswordHelper.isPasswordSecure(context);
        super.onResume();
        if (appHideSwitch != null) {
            appHideSwitch.setChecked(isLoadingFinished());
        }
    }

    @Override
    protected ArrayList<AppProtectManager.AppItem> loadInstalledApps() {
        return AppProtectManager.getHideItems(context);
    }

    @Override
    protected int getFooterLayoutRes() {
        return R.layout.privacy_empty_hided_app;
    }

    @Override
    protected void prepareAppData() {
        appHideEnabled = AppProtectDataManager.isHideEnabled();
    }

    @Override
    protected Map<String, Integer> loadProtectedPackages(boolean checkAll) {
        // checkAll chooses between "type_hide" and "type_hide_ignore_enable".
        return AppProtectDataManager.getAppInfos(context, checkAll ? "type_hide" : "type_hide_ignore_enable");
    }

    @Override
    protected boolean isProtectEnabled() {
        // True while "key_need_restore_app_hide" is set.
        return SpUtils.isFlagSet(context, "key_need_restore_app_hide");
    }

    @Override
    protected int getProtectType() {
        // Same type as the extra that openSettings sends.
        return 2;
    }
}
