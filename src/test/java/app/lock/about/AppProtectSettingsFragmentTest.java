/*
 * Drives the app-lock settings screen end to end under Robolectric, opening the real settings
 * activity and tapping its preference rows and dialogs as a user would. Each test changes lock
 * time, unlock switches or notification hiding, then checks both what the fragment shows and what
 * the stored settings and managers report. State carries across a reopen only through the stored
 * settings, since every open builds a fresh activity and fragment. The looper must be idled after
 * each tap so posted work and dialogs have run before the next assertion.
 */
package app.lock.about;

import static com.oplus.safecenter.privacy.control.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.TwoStatePreference;

import app.config.FeatureConfig;
import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;

import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.control.PeriodStaticDataService;
import com.oplus.safecenter.privacy.view.AppProtectSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * A fixed tall screen keeps every preference row laid out, so rows can be found and clicked
 * without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AppProtectSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every open, so it always refers to the most recently opened screen.
     */
    private ActivityController<AppProtectSettingActivity> controller;
    private AppProtectSettingsFragment fragment;

    /**
     * Every test starts on a device with a secure lock screen.
     */
    @Before
    public void deviceWithPassword() {
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    /**
     * The feature flag is a static field that outlives a single test, so it is put back to face
     * support on for the tests that don't set it.
     */
    @After
    public void restoreFeatures() {
        FeatureConfig.faceUnlockSupported = true;
    }

    /**
     * Sets how many fingerprints the shadow fingerprint manager reports as enrolled; zero means
     * none enrolled.
     */
    private static void fingerprints(int count) {
        ((ShadowFingerprintManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class))).setDefaultFingerprints(count);
    }

    /** Opens the settings as the app-lock list's menu does. */
    private void open() {
        open(new Intent(app, AppProtectSettingActivity.class).putExtra("app_protect_type", 1));
    }

    private void open(Intent intent) {
        // setup runs the activity through create, start and resume before the fragment is looked
        // up.
        controller = Robolectric.buildActivity(AppProtectSettingActivity.class, intent).setup();
        settle();
        // The fragment is found by its container id, so it exists only once setup and the idle
        // have committed it.
        fragment = (AppProtectSettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(int titleRes) {
        // The row is looked up by its displayed title text, then clicked, and the looper is idled
        // so the click's effects are applied.
        row(fragment.getListView(), app.getString(titleRes)).performClick();
        settle();
    }

    /**
     * Opens the lock-time dialog and picks the option at the given index; the tests show index 0
     * reads back as the exit-app time and index 1 as the lock-screen time.
     */
    private void chooseLockTime(int index) {
        tapRow(R.string.privacy_app_lock_time);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        settle();
    }

    private CharSequence lockTime() {
        return fragment.findPreference("key_app_lock_time").getSummary();
    }

    /**
     * The first open starts with the lock-screen time and no assist row.
     */
    @Test
    public void lockTimeAndFingerprintUnlockStayAfterLeaving() {
        // With face unlock unsupported, the screen shows a separate fingerprint switch instead of
        // the combined assist row.
        FeatureConfig.faceUnlockSupported = false;
        fingerprints(1);
        open();
        assertEquals(app.getString(R.string.privacy_app_lock_time_lock_screen), lockTime());
        assertNull(fragment.findPreference("key_unlock_assist"));
        chooseLockTime(0);
        tapRow(R.string.privacy_use_finger_unlock);
        tapRow(R.string.privacy_hide_notification_content_title);
        // Destroying the activity sends one report to the statistics service, which must carry a
        // type extra of 1; the default of 0 makes a missing extra fail.
        controller.pause().stop().destroy();
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(PeriodStaticDataService.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("type", 0));

        // A second open shows the choices only if they were stored, not just held by the first
        // fragment.
        open();
        assertEquals(app.getString(R.string.privacy_app_lock_time_exit_app), lockTime());
        assertTrue(((TwoStatePreference) fragment.findPreference("key_finger_unlock")).isChecked());
        assertFalse(((TwoStatePreference) fragment.findPreference("key_hide_notification_content")).isChecked());
        assertTrue(AppProtectManager.isFingerprintUnlockEnabled(app));
    }

    /**
     * Choosing exit-app turns lock mode on; switching back to the lock-screen time must write lock
     * mode 0 into the secure setting, not only change the summary.
     */
    @Test
    public void lockTimeAfterScreenLockTurnsLockModeOff() {
        open();
        chooseLockTime(0);
        assertTrue(AppProtectDataManager.isLockModeOn(app));
        chooseLockTime(1);
        assertEquals(0, Settings.Secure.getInt(app.getContentResolver(), "access_control_lock_mode", -1));
        assertEquals(app.getString(R.string.privacy_app_lock_time_lock_screen), lockTime());
    }

    /**
     * With nothing enrolled, the switch must not turn on by itself; it asks first and launches
     * enrolment.
     */
    @Test
    public void fingerprintSwitchWithoutAFingerprintEnrolsFirst() {
        FeatureConfig.faceUnlockSupported = false;
        fingerprints(0);
        open();
        tapRow(R.string.privacy_use_finger_unlock);
        assertFalse(AppProtectManager.isFingerprintUnlockEnabled(app));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The enrolment screen is started for a result, so the test takes it from the activity's
        // started-for-result queue.
        Intent enrol = shadowOf((Activity) controller.get()).getNextStartedActivityForResult().intent;
        assertEquals("oplus.intent.action.settings.FINGERPRINT", enrol.getAction());

        // A fingerprint is enrolled before the result comes back, so the check on return finds one
        // and turns the switch on.
        fingerprints(1);
        shadowOf((Activity) controller.get()).receiveResult(enrol, Activity.RESULT_OK, null);
        // Pausing and resuming lets the screen re-read the state after the result, as on a real
        // return from enrolment.
        controller.pause().resume();
        settle();
        assertTrue(((TwoStatePreference) fragment.findPreference("key_finger_unlock")).isChecked());
        assertTrue(AppProtectManager.isFingerprintUnlockEnabled(app));
    }

    /**
     * With a fingerprint and face support, a single assist row replaces the two switches.
     */
    @Test
    public void withFaceAndFingerprintTheAssistDialogTurnsEachOn() {
        fingerprints(1);
        // "enable_face" opens the unlock setup at once: here the assist dialog.
        open(new Intent(app, AppProtectSettingActivity.class).putExtra("app_protect_type", 1).putExtra("enable_face", true));
        assertNull(fragment.findPreference("key_finger_unlock"));
        assertNull(fragment.findPreference("key_face_unlock"));
        AlertDialog assist = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(assist.isShowing());
        // The first list item is fingerprint; checking it turns fingerprint unlock on and the
        // assist row's summary names it.
        assist.getListView().getChildAt(0).performClick();
        settle();
        assertTrue(AppProtectManager.isFingerprintUnlockEnabled(app));
        assertEquals(app.getString(R.string.privacy_app_lock_finger_unlock), fragment.findPreference("key_unlock_assist").getSummary());

        // No face enrolled: checking face asks to add one instead, in place of the assist dialog.
        assist.getListView().getChildAt(1).performClick();
        settle();
        // The assist dialog is closed and face stays off until a face is added; the confirm button
        // then starts the face settings screen for a result.
        assertFalse(assist.isShowing());
        assertFalse(AppProtectManager.isFaceUnlockEnabled(app));
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("oplus.intent.action.settings.FACE_SETTINGS",
                shadowOf((FragmentActivity) controller.get()).getNextStartedActivityForResult().intent.getAction());
    }
}
