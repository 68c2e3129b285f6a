/*
 * Drives the app-lock screen: a master switch turns app encryption on or off, each listed app can
 * be added to or removed from the encrypted set, and prompts offer fingerprint or face unlock. The
 * master switch goes through setAppLockEnabled, which stores the flag with AppProtectDataManager,
 * reloads protectedPackages and updates the list. isLoadingFinished returns appLockEnabled, so the
 * switch, the list and the search icon all follow that one field. Turning the switch on without a
 * secure privacy password first launches password setup with request code 100, and
 * onActivityResult completes the switch on RESULT_OK. First-run and tip-shown markers live in
 * shared preferences and are read in onCreateView.
 */
package app.lock.about;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.protect.list.AppProtectListFragment;
import app.protect.AppProtectDataManager;
import app.protect.util.ClickThrottle;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.PrivacyRecordUtils;
import app.protect.util.SpUtils;
import app.protect.util.TrackUtils;
import app.lock.AppProtectManager;
import app.lock.CleanUpHandler;
import app.protect.util.DeviceUtils;
import app.safecenter.utils.FoldStateManager;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.garberex.appcompat.preference.COUISwitchPreference;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.AppProtectSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppLockFragment extends AppProtectListFragment {

    /**
     * Created in setupUsageTip, so it is null until the settings category has been set up;
     * onResume checks for that before using it.
     */
    private COUISwitchPreference appLockSwitch;
    /**
     * In-memory copy of the stored encrypt flag: loaded by prepareAppData, changed by
     * setAppLockEnabled, and returned by isLoadingFinished.
     */
    private boolean appLockEnabled;
    /**
     * True when the stored first_enter_app_lock value was 0 at view creation; it triggers the
     * guide sheet and, in onDestroy, the switch-status report.
     */
    private boolean firstEnterAppLock;
    /**
     * Taken from the has_show_biometrics_tips preference and set by showTipsDialog; while it is
     * true, later app toggles and switch changes do not offer the biometric prompt again.
     */
    private boolean hasShownBiometricsTips;
    /**
     * While true, onProtectEnabled returns at once, so the restore dialog waits until the guide
     * sheet has been dismissed.
     */
    private boolean guideDialogShowing;
    /**
     * Kept so onConfigurationChanged can swap the guide image after unfolding; it is null until
     * the guide has been shown.
     */
    private View guideView;

    /**
     * Reports the biometric prompt outcome as a tracked click value; the codes come from the two
     * button handlers in showTipsDialog.
     */
    private void saveDialogChoice(int which) {
        TrackUtils.trackClickValue(context, "key_face_finger_dialog", String.valueOf(which));
    }

    /**
     * Reads the four biometric states on the CleanUpHandler runnable, then posts back to uiHandler
     * to choose a prompt and show it.
     */
    private void showBiometricTips() {
        if (getActivity().getIntent() != null) {
            CleanUpHandler.postCleanUp(new Runnable() {
                @Override
                public void run() {
                    final boolean fingerprintEnabled = AppProtectManager.isFingerprintUnlockEnabled(context);
                    final boolean faceEnabled = AppProtectManager.isFaceUnlockEnabled(context);
                    final boolean canFingerprint = AppProtectManager.isFingerprintUnlockAvailable(context);
                    final boolean canFace = AppProtectManager.isFaceUnlockAvailable(context);
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been detached, or its activity finished, while
                            // the states were read; without this check, getString and the dialog
                            // would run against a dead activity.
                            if(getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            boolean supportFace = false;
                            boolean supportFingerPrint = false;
                            String noticeString = null;

                            // Only methods that are available and not yet on are offered. With both
                            // available and both already on, noticeString stays null and no dialog
                            // is shown.
                            if (canFingerprint && canFace) {
                                if (fingerprintEnabled || faceEnabled) {
                                    if (!fingerprintEnabled) {
                                        noticeString = getString(R.string.privacy_app_lock_notice_use_fingerprint);
                                        supportFingerPrint = true;
                                    } else if (!faceEnabled) {
                                        noticeString = getString(R.string.privacy_app_lock_notice_use_facedection);
                                        supportFace = true;
                                    }
                                } else {
                                    noticeString = getString(R.string.privacy_app_lock_notice_use_fingerprint_and_facedection);
                                    supportFingerPrint = true;
                                    supportFace = true;
                                }
                            } else if (!canFace) {
                                // Face is unavailable here, so only fingerprint can be offered,
                                // and only when it is available and still off.
                                if (canFingerprint && !fingerprintEnabled) {
                                    noticeString = getString(R.string.privacy_app_lock_notice_use_fingerprint);
                                    supportFingerPrint = true;
                                }
                            } else if (!faceEnabled) {
                                // Reached only when face is available and fingerprint is not; face
                                // is offered if it is not yet on.
                                noticeString = getString(R.string.privacy_app_lock_notice_use_facedection);
                                supportFace = true;
                            }

                            if (!TextUtils.isEmpty(noticeString)) {
                                showTipsDialog(noticeString, supportFace, supportFingerPrint);
                            }
                            // Once any available method is on, the preference is marked even if no
                            // dialog appeared, so the next visit, which reads the preference in
                            // onCreateView, skips the prompt.
                            if ((canFace && faceEnabled) || (canFingerprint && fingerprintEnabled)) {
                                SpUtils.putPrefInt(context, "has_show_biometrics_tips", 1);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the first-run guide as a bottom sheet with its drag handle hidden; the guide button,
     * or a touch released outside the sheet, closes it.
     */
    private void showGuideDialog() {
        guideDialogShowing = true;
        final COUIBottomSheetDialog dialog = new COUIBottomSheetDialog(context, R.style.DefaultBottomSheetDialog);
        guideView = LayoutInflater.from(context).inflate(R.layout.privacy_panel_guide_page, null);
        guideView.findViewById(R.id.btn_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(guideView);
        dialog.getDragableLinearLayout().getDragView().setVisibility(View.GONE);
        dialog.setOutSideViewTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release closes the sheet, and returning true consumes every outside
                // touch so nothing behind the sheet reacts.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The flag is cleared before onProtectEnabled runs, so the restore dialog that was
                // held back while the guide was up can appear now.
                guideDialogShowing = false;
                onProtectEnabled();
            }
        });
        dialog.show();
        // The lock mode is turned on if it was off, and the first-run marker is written, as soon
        // as the guide shows rather than when it is dismissed.
        if (AppProtectDataManager.isLockModeDisabled(context)) {
            AppProtectDataManager.setLockMode(context, true);
        }
        SpUtils.putPrefInt(context, "first_enter_app_lock", 1);
        TrackUtils.trackClick(context, "key_app_lock_new_user");
    }

    private void showTipsDialog(String msg, boolean supportFace, boolean supportFingerPrint) {
        // Marked shown in the field and in the preference before the user answers, so cancelling
        // does not bring the prompt back.
        hasShownBiometricsTips = true;
        COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(context);
        builder.setTitle(msg);
        builder.setPositiveButton(R.string.privacy_app_hide_dialog_button_use, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accepted: 2 = fingerprint, 4 = face, 6 = both
                int selected = 0;
                // With both flags set, selected goes 2, then 4, then 6.
                if (supportFingerPrint) {
                    AppProtectManager.setFingerprintUnlockEnabled(context, true);
                    selected = 2;
                }
                if (supportFace) {
                    AppProtectManager.setFaceUnlockEnabled(context, true);
                    selected = 4;
                }
                if (supportFingerPrint && supportFace) {
                    selected = 6;
                }
                saveDialogChoice(selected);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declined: 1 = fingerprint, 3 = face, 5 = both
                int selected = supportFingerPrint ? 1 : 0;
                // Trace: with both flags, selected starts at 1 and becomes 5; with face alone, it
                // starts at 0 and becomes 3; with fingerprint alone, it stays 1.
                if (supportFace && selected != 0) {
                    selected = 5;
                } else if (supportFace) {
                    selected = 3;
                }
                saveDialogChoice(selected);
            }
        });
        builder.show();
        SpUtils.putPrefInt(context, "has_show_biometrics_tips", 1);
    }

    /**
     * Stores the flag. On enable, it reloads protectedPackages with checkAll true, which reads the
     * type_encrypt set, so the list matches stored state. The biometric prompt is offered only if
     * it has not been shown and at least one app is protected.
     */
    private void setAppLockEnabled(boolean enabled) {
        appLockEnabled = enabled;
        AppProtectDataManager.setEncryptEnabled(context, enabled);
        if (enabled) {
            protectedPackages.clear();
            protectedPackages.putAll(loadProtectedPackages(true));
            setListEnabled(true);
            if (!hasShownBiometricsTips && !protectedPackages.isEmpty()) {
                showBiometricTips();
            }
        }
        // setListEnabled takes its state from isLoadingFinished, which is the appLockEnabled just
        // assigned, so on disable this call turns off the list and the search icon.
        setListEnabled(enabled);
    }

    @Override
    protected boolean shouldShowBottomNotice() {
        return DeviceUtils.isBottomNoticeSupported();
    }

    @Override
    protected void setupTableButtons(PreferenceCategory settingsCategory) {
        settingsCategory.addPreference(tabPreference);
    }

    @Override
    protected void setupUsageTip(PreferenceCategory settingsCategory) {
        // The switch is built only for an empty category, so repeated setup calls reuse the same
        // preference instead of adding duplicates.
        if (settingsCategory.getPreferenceCount() == 0) {
            appLockSwitch = new COUISwitchPreference(context);
            appLockSwitch.setTitle(R.string.privacy_app_lock_name);
            appLockSwitch.setSummary(getString(R.string.privacy_app_lock_usage_tip));
            appLockSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Returning false rejects the change, so during rapid taps the switch keeps
                    // its former state.
                    if (ClickThrottle.isRapidClick()) {
                        return false;
                    }
                    boolean checked = (boolean) newValue;
                    if (checked) {
                        // darkModeEnabled holds the PrivacyPasswordHelper.isPasswordSecure result
                        // from onResume. Without a secure password, setup is launched and
                        // onActivityResult finishes the switch with request code 100.
                        if (darkModeEnabled) {
                            setAppLockEnabled(true);
                        } else {
                            PrivacyPasswordHelper.startPasswordSetup(AppLockFragment.this, 100);
                            CleanUpHandler.postCleanUp(new Runnable() {
                                @Override
                                public void run() {
                                    AppProtectManager.getLockItems(context);
                                }
                            });
                        }
                    } else {
                        setAppLockEnabled(false);
                    }
                    // Returning true shows the new value at once, even while enabling still waits
                    // for password setup; a failed setup unchecks it in onActivityResult.
                    return true;
                }
            });
            settingsCategory.addPreference(appLockSwitch);
        }
        // Resynced on every call, so the switch always shows appLockEnabled.
        appLockSwitch.setChecked(isLoadingFinished());
    }

    @Override
    protected boolean isLoadingFinished() {
        return appLockEnabled;
    }

    @Override
    protected void loadAppList() {
        // Without a secure password, initUiOnLoad runs before the data is read.
        if (!darkModeEnabled) {
            initUiOnLoad();
        }
        // prepareAppData must come before setListEnabled, because the list state comes from the
        // appLockEnabled value it reads.
        prepareAppData();
        setListEnabled(appLockEnabled);
        super.loadAppList();
    }

    @Override
    protected void openSettings() {
        Intent intent = new Intent(context, AppProtectSettingActivity.class);
        intent.putExtra("app_protect_type", 1);
        startActivity(intent);
    }

    /**
     * A checked app is added to the stored encrypted set and to protectedPackages with value 8; an
     * unchecked one is removed from both. Checking an app may also offer the biometric prompt if
     * it has not been shown yet.
     */
    @Override
    protected boolean onAppProtectChanged(Preference preference, boolean checked) {
        String packageName = preference.getKey();
        if (checked) {
            if (!hasShownBiometricsTips) {
                showBiometricTips();
            }
            protectedPackages.put(packageName, 8);
            AppProtectDataManager.addEncryptedApp(packageName);
        } else {
            AppProtectDataManager.removeEncryptedApp(packageName);
            protectedPackages.remove(packageName);
        }
        return true;
    }

    @Override
    protected void applyProtectChanges() {
        // Forces the switch and flag on, then clears key_need_restore_app_lock, the key that
        // isProtectEnabled reads.
        appLockSwitch.setChecked(true);
        setAppLockEnabled(true);
        SpUtils.setNeedRestoreData(context, "key_need_restore_app_lock", false);
        super.applyProtectChanges();
    }

    @Override
    protected void setListEnabled(boolean enabled) {
        // The argument is not used: the list and the search icon follow isLoadingFinished, that is
        // appLockEnabled.
        super.setListEnabled(isLoadingFinished());
        MenuItem item = toolbar.getMenu().findItem(R.id.search_icon);
        if (item != null) {
            item.setVisible(isLoadingFinished());
        }
    }

    @Override
    protected void onProtectEnabled() {
        // Offers to restore the saved protected set only when the restore flag is set and
        // protectedPackages is not empty. The dialog cannot be cancelled, so one of its two
        // buttons must be chosen.
        if (guideDialogShowing) {
            return;
        }
        if (isProtectEnabled() && protectedPackages.size() > 0) {
            allUnchecked = true;
            COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(getActivity());
            builder.setTitle(R.string.privacy_app_lock_restore_dialog_title)
                    .setMessage(R.string.privacy_app_lock_restore_dialog_msg)
                    .setPositiveButton(R.string.privacy_protect_button_restore, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showRestoringDialog();
                        }
                    }).setNegativeButton(R.string.privacy_protect_button_norestore, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining resets allUnchecked, drops the saved set, re-enables encrypt
                    // protection and clears the restore flag.
                    allUnchecked = false;
                    protectedPackages.clear();
                    AppProtectDataManager.enableEncryptProtection(context);
                    SpUtils.setNeedRestoreData(context, "key_need_restore_app_lock", false);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    protected void showUsageTip() {
        super.showUsageTip();
        appLockSwitch.setChecked(isLoadingFinished());
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.privacy_app_lock_name);
    }

    @Override
    protected void onProtectDisabled() {
        // The set is kept when app lock is disabled in preferences and a secure password exists;
        // otherwise it is cleared and protection is re-enabled.
        if (SpUtils.isAppLockDisabled(context) && darkModeEnabled) {
            return;
        }
        protectedPackages.clear();
        AppProtectDataManager.enableEncryptProtection(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NewAppEncryptLog.logDebug("AppLockProtectListFragment", "onActivityResult: requestCode: " + requestCode + ",resultCode: " + resultCode);
        // 100 is the request code given to startPasswordSetup in the switch listener.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // A completed setup means a secure password now exists, so the flag is set here
                // rather than waiting for the next onResume.
                darkModeEnabled = true;
                setAppLockEnabled(true);
            } else {
                // A cancelled or failed setup turns back off the switch that the listener already
                // let turn on.
                appLockSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After unfolding, the guide picture is swapped for the unfolded-screen drawable, but only
        // while a guide view exists.
        if (guideView != null && FoldStateManager.INSTANCE.isUnfolded()) {
            ((ImageView) guideView.findViewById(R.id.img)).setImageResource(R.drawable.privacy_app_lock_guide_new);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A stored 0 means the guide has never been shown; showGuideDialog writes 1.
        firstEnterAppLock = SpUtils.getPrefInt(context, "first_enter_app_lock") == 0;
        hasShownBiometricsTips = SpUtils.getPrefInt(context, "has_show_biometrics_tips") == 1;
        if (firstEnterAppLock) {
            showGuideDialog();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only on the visit that showed the guide are the lock states collected and sent as static
        // data.
        if (firstEnterAppLock) {
            HashMap<String, String> datas = new HashMap<>();
            PrivacyRecordUtils.putLockStates(context, datas);
            TrackUtils.trackStaticData(context, "appencrypt_switch_status", datas);
        }
    }

    @Override
    public void onResume() {
        // Refreshed on every resume, so the switch listener and loadAppList see a password set or
        // removed elsewhere.
        darkModeEnabled = PrivacyPasswordHelper.isPasswordSecure(context);
        super.onResume();
        if (appLockSwitch != null) {
            appLockSwitch.setChecked(isLoadingFinished());
        }
    }

    @Override
    protected ArrayList<AppProtectManager.AppItem> loadInstalledApps() {
        return AppProtectManager.getLockItems(context);
    }

    @Override
    protected int getFooterLayoutRes() {
        return R.layout.privacy_empty_locked_app;
    }

    @Override
    protected void prepareAppData() {
        appLockEnabled = AppProtectDataManager.isEncryptEnabled();
    }

    @Override
    protected Map<String, Integer> loadProtectedPackages(boolean checkAll) {
        // checkAll true reads the type_encrypt set; false reads type_encrypt_ignore_enable.
        String type = checkAll ? "type_encrypt" : "type_encrypt_ignore_enable";
        return AppProtectDataManager.getAppInfos(context, type);
    }

    @Override
    protected boolean isProtectEnabled() {
        // True while the restore flag is set; onProtectEnabled then offers the restore dialog.
        return SpUtils.isFlagSet(context, "key_need_restore_app_lock");
    }

    @Override
    protected int getProtectType() {
        // The same value that openSettings passes as the app_protect_type extra.
        return 1;
    }
}
