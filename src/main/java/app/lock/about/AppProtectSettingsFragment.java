/*
 * Builds the app-lock settings page: lock timing, hiding notification content, and fingerprint or
 * face unlock. onCreatePreferences keeps one biometric control based on device support. When both
 * face and fingerprint are supported, it keeps the assist entry with a two-item dialog; otherwise
 * it keeps a single fingerprint or face switch, removing the other controls and nulling their
 * fields. Turning on a method with nothing enrolled offers enrolment, with request code 100 for
 * face and 101 for fingerprint. onActivityResult then enables the method if enrolment shows as
 * available. onResume re-reads timing, biometric and notification state so the page follows
 * changes made elsewhere.
 */
package app.lock.about;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import adapter.UnlockAssistAdapter;
import app.protect.list.BaseLoadingPreferenceFragment;
import model.UnlockOption;
import app.protect.AppProtectDataManager;
import app.protect.util.HighlightAnimUtils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.SecuritySettingsHelper;
import app.protect.util.TrackUtils;
import app.lock.AppProtectManager;
import app.protect.util.DeviceUtils;
import app.safecenter.utils.IntentUtils;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.preference.COUIMenuPreference;
import com.garberex.appcompat.preference.COUIPreference;
import com.garberex.appcompat.preference.COUISwitchPreference;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.control.PeriodStaticDataService;
import com.oplus.safecenter.privacy.view.widget.HighLightSwitchPreference;
import com.oplus.wrapper.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

public class AppProtectSettingsFragment
        extends BaseLoadingPreferenceFragment {
    /**
     * Left non-null only when face is supported and fingerprint is not. Several methods choose
     * their path by which of the three biometric fields is non-null.
     */
    private HighLightSwitchPreference faceUnlockPreference;
    private COUISwitchPreference fingerUnlockPreference;
    private COUISwitchPreference hideNotificationPreference;
    private COUIPreference unlockAssistPreference;
    private COUIMenuPreference timePreference;
    private List<UnlockOption> unlockItems;
    /**
     * True when lock mode is on, which the time list shows as its first option.
     */
    private boolean timeImmediate = false;
    /**
     * Set when the fragment is recreated from saved state, so the enable_face extra does not
     * reopen unlock setup a second time.
     */
    private boolean restoredFromState = false;
    private UnlockAssistAdapter unlockAssistAdapter;
    /**
     * The dialogs and their builders are kept so onConfigurationChanged can show the same dialog
     * again and onDestroy can dismiss it.
     */
    private AlertDialog unlockAssistDialog;
    private AlertDialog addBiometricDialog;
    private COUIAlertDialogBuilder unlockAssistBuilder;
    private COUIAlertDialogBuilder addBiometricBuilder;
    /**
     * Set once the lock time is changed; onDestroy then starts the statistics service.
     */
    private boolean passwordSet;
    /**
     * Small-screen state measured when a dialog was last built or shown; both dialogs share it.
     */
    private boolean smallScreenDialog = false;

    /**
     * Handles the enable_face extra: it highlights the face switch when that is the only control
     * kept, otherwise it opens the assist dialog if that entry exists.
     */
    private void openUnlockSetup() {
        if (faceUnlockPreference != null) {
            HighlightAnimUtils.highlightPreference(this, faceUnlockPreference);
        } else if (unlockAssistPreference != null) {
            showUnlockAssistDialog();
        }
    }

    /**
     * Any open assist dialog is dismissed first. The title also picks the action: the fingerprint
     * title starts fingerprint enrolment with code 101, and any other title starts face enrolment
     * with code 100.
     */
    private void showAddBiometricDialog(int titleResId) {
        if (unlockAssistDialog != null && unlockAssistDialog.isShowing()) {
            unlockAssistDialog.dismiss();
        }
        addBiometricBuilder = new COUIAlertDialogBuilder(context);
        smallScreenDialog = addBiometricBuilder.isSmallScreenBaseOnRealSize(context);
        addBiometricDialog = addBiometricBuilder
                .setTitle(titleResId)
                .setPositiveButton(R.string.privacy_app_lock_add, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (titleResId == R.string.privacy_app_lock_add_finger) {
                            SecuritySettingsHelper.startFingerprintSetup(AppProtectSettingsFragment.this, 101);
                        } else {
                            SecuritySettingsHelper.startFaceSetup(AppProtectSettingsFragment.this, 100);
                        }
                    }
                })
                .setCancelable(false)
                .setNegativeButton(R.string.privacy_common_cancel, null).show();
    }

    /**
     * The items are rebuilt from current states each time the dialog opens; an item is checked
     * only if its method is both available and on. Item 0 is fingerprint and item 1 is face,
     * matching applyUnlockChoice.
     */
    private void showUnlockAssistDialog() {
        final boolean faceEnrolled = AppProtectManager.isFaceUnlockAvailable(context);
        final boolean faceUnlockActive = AppProtectManager.isFaceUnlockEnabled(context);
        final boolean fingerprintEnrolled = AppProtectManager.isFingerprintUnlockAvailable(context);
        final boolean fingerprintUnlockActive = AppProtectManager.isFingerprintUnlockEnabled(context);
        unlockItems.clear();
        unlockItems.add(new UnlockOption(R.string.privacy_app_lock_finger_unlock, fingerprintEnrolled && fingerprintUnlockActive));
        unlockItems.add(new UnlockOption(R.string.privacy_app_lock_face_unlock, faceEnrolled && faceUnlockActive));
        // The adapter is made once and keeps unlockItems, which is why the list is cleared and
        // refilled in place above rather than replaced.
        if (unlockAssistAdapter == null) {
            unlockAssistAdapter = new UnlockAssistAdapter(
                    context, unlockItems, new UnlockAssistAdapter.OnItemCheckedListener() {
                @Override
                public void onItemChecked(int position, boolean isChecked) {
                    // Availability is read again at tap time, since enrolment may have changed
                    // after the dialog opened.
                    applyUnlockChoice(position, isChecked, AppProtectManager.isFingerprintUnlockAvailable(context),
                            AppProtectManager.isFaceUnlockAvailable(context));
                    refreshUnlockAssistState();
                }
            });
        }
        unlockAssistBuilder = new COUIAlertDialogBuilder(context);
        smallScreenDialog = unlockAssistBuilder.isSmallScreenBaseOnRealSize(context);
        unlockAssistDialog = unlockAssistBuilder
                .setAdapter(unlockAssistAdapter, null)
                .setTitle(R.string.privacy_app_unlock_assist)
                .setNegativeButton(R.string.privacy_common_cancel, null)
                .show();
    }

    // Position 0 is fingerprint unlock, any other position is face unlock
    private void applyUnlockChoice(int position, boolean isChecked, boolean fingerprintAvailable, boolean faceAvailable) {
        if (position == 0) {
            // Checking a method with nothing enrolled does not enable it; it offers enrolment
            // instead, and onActivityResult enables the method if enrolment worked. Unchecking
            // turns the method off directly.
            if (isChecked) {
                if (fingerprintAvailable) {
                    AppProtectManager.setFingerprintUnlockEnabled(context, true);
                } else {
                    showAddBiometricDialog(R.string.privacy_app_lock_add_finger);
                }
                return;
            }
            AppProtectManager.setFingerprintUnlockEnabled(context, false);
            return;
        }
        if (isChecked) {
            if (faceAvailable) {
                AppProtectManager.setFaceUnlockEnabled(context, true);
            } else {
                showAddBiometricDialog(R.string.privacy_app_lock_add_face);
            }
            return;
        }
        AppProtectManager.setFaceUnlockEnabled(context, false);
    }

    private void refreshHideNotificationSwitch() {
        // Reads the current user's app_locker_switch system setting and defaults to 1 when it is
        // absent, so the switch shows checked by default.
        int hideNotification = Settings.System.getIntForUser(context.getContentResolver(),
                "app_locker_switch", 1, UserHandle.USER_CURRENT);
        hideNotificationPreference.setChecked(hideNotification != 0);
    }

    private void refreshTimeSetting() {
        timeImmediate = AppProtectDataManager.isLockModeOn(context);
        String[] timeOptions = getResources().getStringArray(R.array.privacy_app_lock_time_array);
        // Option 0 of the time array stands for immediate locking; option 1 is shown whenever lock
        // mode is off.
        String currentValue = timeImmediate ? timeOptions[0] : timeOptions[1];
        timePreference.setAssignment(currentValue);
        timePreference.setValue(currentValue);
    }

    @Override
    protected boolean shouldShowBottomNotice() {
        return DeviceUtils.isBottomNoticeSupported();
    }

    protected int getPreferenceXml() {
        return R.xml.privacy_app_lock_setting;
    }

    public void refreshUnlockAssistState() {
        // Returns quietly when the fragment has no context, for example when the adapter callback
        // fires after detaching.
        if (getContext() == null) {
            return;
        }
        boolean faceAvailable = AppProtectManager.isFaceUnlockAvailable(context);
        boolean faceEnabled = AppProtectManager.isFaceUnlockEnabled(context);
        boolean fingerprintAvailable = AppProtectManager.isFingerprintUnlockAvailable(context);
        boolean fingerprintEnabled = AppProtectManager.isFingerprintUnlockEnabled(context);
        // The assist entry's summary names every method that is both available and on, and shows
        // the unopened text when none is. Without the assist entry, the single kept switch shows
        // its own method's state.
        if (unlockAssistPreference != null) {
            String summary;
            if (faceAvailable && faceEnabled && fingerprintAvailable && fingerprintEnabled) {
                summary = getString(R.string.privacy_app_lock_finger_and_face_unlock);
            } else if (faceAvailable && faceEnabled) {
                summary = getString(R.string.privacy_app_lock_face_unlock);
            } else if (fingerprintAvailable && fingerprintEnabled) {
                summary = getString(R.string.privacy_app_lock_finger_unlock);
            } else {
                summary = getString(R.string.privacy_app_unlock_assist_unopened);
            }
            unlockAssistPreference.setAssignment(summary);
            return;
        }
        if (faceUnlockPreference != null) {
            faceUnlockPreference.setChecked(faceAvailable && faceEnabled);
        } else if (fingerUnlockPreference != null) {
            fingerUnlockPreference.setChecked(fingerprintAvailable && fingerprintEnabled);
        }
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.privacy_protect_settings);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes match showAddBiometricDialog and the enrol dialogs: 100 for face, 101
        // for fingerprint. resultCode is not checked; the method is enabled only if enrolment now
        // shows as available, so a cancelled enrolment leaves it off.
        if (requestCode == 100) {
            if (AppProtectManager.isFaceUnlockAvailable(context)) {
                AppProtectManager.setFaceUnlockEnabled(context, true);
            }
        } else if (requestCode == 101) {
            if (AppProtectManager.isFingerprintUnlockAvailable(context)) {
                AppProtectManager.setFingerprintUnlockEnabled(context, true);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the screen-size class changes while a dialog is open, the dialog is dismissed and
        // shown again from its builder so it is laid out for the new size, and the stored size is
        // updated.
        if (unlockAssistDialog != null && unlockAssistDialog.isShowing()
                && unlockAssistBuilder != null && smallScreenDialog != unlockAssistBuilder.isSmallScreenBaseOnRealSize(context)) {
            unlockAssistDialog.dismiss();
            unlockAssistDialog = unlockAssistBuilder.show();
            smallScreenDialog = unlockAssistBuilder.isSmallScreenBaseOnRealSize(context);
        }
        if (addBiometricDialog != null && addBiometricDialog.isShowing()
                && addBiometricBuilder != null && smallScreenDialog != addBiometricBuilder.isSmallScreenBaseOnRealSize(context)) {
            addBiometricDialog.dismiss();
            addBiometricDialog = addBiometricBuilder.show();
            smallScreenDialog = addBiometricBuilder.isSmallScreenBaseOnRealSize(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoredFromState = true;
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(getPreferenceXml());
        final PreferenceGroup listCategory = findPreference("key_prf_category");
        timePreference = findPreference("key_app_lock_time");
        timePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Marks that the lock time was changed, so onDestroy sends statistics.
                passwordSet = true;
                String selected = (String) newValue;
                timePreference.setAssignment(selected);
                // Entry value 0 means immediate locking; any other choice turns lock mode off.
                timeImmediate = timePreference.getEntryValues()[0].equals(selected);
                AppProtectDataManager.setLockMode(context, timeImmediate);
                return true;
            }
        });
        hideNotificationPreference = findPreference("key_hide_notification_content");
        hideNotificationPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean hideNotification = (boolean) newValue;
                // Writes the current user's system setting, 1 to hide and 0 to show, under the
                // same key that refreshHideNotificationSwitch reads.
                Settings.System.putIntForUser(context.getContentResolver(), "app_locker_switch",
                        hideNotification ? 1 : 0, UserHandle.USER_CURRENT);
                return true;
            }
        });
        unlockAssistPreference = findPreference("key_unlock_assist");
        faceUnlockPreference = findPreference("key_face_unlock");
        fingerUnlockPreference = findPreference("key_finger_unlock");
        boolean faceSupported = AppProtectManager.isFaceUnlockSupported(context);
        // With both supported, only the assist entry stays, and a click opens the two-item dialog;
        // returning false lets normal click handling continue.
        if (faceSupported && DeviceUtils.fingerprintSupported) {
            listCategory.removePreference(faceUnlockPreference);
            listCategory.removePreference(fingerUnlockPreference);
            faceUnlockPreference = null;
            fingerUnlockPreference = null;
            unlockAssistPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showUnlockAssistDialog();
                    return false;
                }
            });
        } else if (DeviceUtils.fingerprintSupported) {
            listCategory.removePreference(faceUnlockPreference);
            listCategory.removePreference(unlockAssistPreference);
            faceUnlockPreference = null;
            unlockAssistPreference = null;
            fingerUnlockPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if ((boolean) newValue) {
                        if (AppProtectManager.isFingerprintUnlockAvailable(context)) {
                            AppProtectManager.setFingerprintUnlockEnabled(context, true);
                        } else {
                            SecuritySettingsHelper.showFingerprintEnrollDialog(AppProtectSettingsFragment.this,
                                    fingerUnlockPreference, 101);
                        }
                    } else {
                        AppProtectManager.setFingerprintUnlockEnabled(context, false);
                    }
                    return true;
                }
            });
        } else if (faceSupported) {
            listCategory.removePreference(fingerUnlockPreference);
            listCategory.removePreference(unlockAssistPreference);
            fingerUnlockPreference = null;
            unlockAssistPreference = null;
            faceUnlockPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if ((boolean) newValue) {
                        if (AppProtectManager.isFaceUnlockAvailable(context)) {
                            AppProtectManager.setFaceUnlockEnabled(context, true);
                        } else {
                            SecuritySettingsHelper.showFaceEnrollDialog(AppProtectSettingsFragment.this,
                                    faceUnlockPreference, 100);
                        }
                    } else {
                        AppProtectManager.setFaceUnlockEnabled(context, false);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // unlockItems must exist before openUnlockSetup, because it may open the assist dialog. It
        // is made once, as the adapter keeps it.
        if (unlockItems == null) {
            unlockItems = new ArrayList<>();
        }
        hideLoading();
        Activity activity = getActivity();
        // The enable_face extra opens unlock setup only on a fresh start; it is skipped after
        // recreation from saved state.
        if (activity != null && IntentUtils.getBooleanExtra(activity.getIntent(), "enable_face", false)
                && !restoredFromState) {
            openUnlockSetup();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (passwordSet) {
            PeriodStaticDataService.startStatistics(context, 1);
        }
        super.onDestroy();
        // Open dialogs are dismissed so they do not outlive the fragment.
        if (unlockAssistDialog != null) {
            unlockAssistDialog.dismiss();
        }
        if (addBiometricDialog != null) {
            addBiometricDialog.dismiss();
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Opens the system privacy-password settings screen in the settings package; if starting
        // it throws, the error is logged instead of crashing. Returning false leaves default click
        // handling in place for every preference.
        if (preference.getKey().equals("app_protect_modify_privacy_password")) {
            try {
                Intent intent = new Intent("oplus.intent.action.settings.PRIVACY_PWD_SETTINGS");
                intent.setPackage("com.android.settings");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                TrackUtils.trackClick(context, "app_protect_common_click_event");
            } catch (Exception e) {
                NewAppEncryptLog.logErrorWithTag("AppProtectSettingActivity", "settings not support modify password! e=" + e.toString());
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads timing, biometric and notification state on each resume, so changes made in
        // other screens or in enrolment show here.
        refreshTimeSetting();
        refreshUnlockAssistState();
        refreshHideNotificationSwitch();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the bottom notice is updated only once the view
        // exists.
        updateBottomNoticeVisibility();
    }
}
