/*
 * Tests fingerprint and face unlock on the app-unlock screens against two Robolectric shadows
 * standing in for the sensors. Sensor extends the fingerprint shadow with the per-user overloads
 * and a lockout counter; FaceSensor keeps the face check's callback and cancel signal in static
 * fields. Before each test, fingerprintUnlockOn resets both sensors, the face lock-state cache and
 * the failed-attempt counters, publishes a face service, and sets a PIN with fingerprint unlock
 * turned on. Tests then open AppUnlockPasswordActivity or the settings screen, feed results
 * through the sensors' callbacks, and read the title, the tip and the fragment shown.
 */
package com.oplus.safecenter.privacy.view.password;

import static com.oplus.safecenter.privacy.view.password.UnlockScreens.MAIN;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.PKG;
import static com.oplus.safecenter.privacy.view.password.UnlockScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.CryptoObject;
import android.hardware.face.FaceManager;
import android.hardware.face.IFaceService;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.OplusFingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import app.lock.AppProtectManager;
import app.lock.cache.LockStateCache;

import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.control.Host;
import com.oplus.safecenter.privacy.view.AppProtectSettingActivity;
import com.oplus.safecenter.privacy.sdk.PrivacyPasswordUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BiometricsFragmentTest.Sensor.class, BiometricsFragmentTest.FaceSensor.class})
public class BiometricsFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    // The shadow of the application's FingerprintManager, taken in fingerprintUnlockOn so tests
    // can accept or reject a finger.
    private Sensor sensor;

    /**
     * The device's fingerprint sensor, answering the overloads with a user id that the app calls. It
     * counts rejected fingers and locks out for 30 s at every fifth, as the fingerprint service does.
     */
    @Implements(FingerprintManager.class)
    public static class Sensor extends ShadowFingerprintManager {
        /**
         * The callback and signal from the latest authenticate call, used by reject and read by
         * the tests. Both stay null until the screen starts a check.
         */
        private FingerprintManager.AuthenticationCallback callback;
        private CancellationSignal cancel;

        @Implementation
        protected void authenticate(FingerprintManager.CryptoObject crypto, CancellationSignal cancel,
                FingerprintManager.AuthenticationCallback callback, Handler handler, int userId) {
            // Saved before the lockout check, so even a refused start leaves a callback and a
            // signal to inspect.
            this.callback = callback;
            this.cancel = cancel;
            // While the deadline lies ahead of elapsed real time, the start is refused at once
            // with a lockout error. Otherwise it falls through to the shadow's own authenticate
            // without a user id.
            if (new OplusFingerprintManager(null).getLockoutAttemptDeadline(userId) > SystemClock.elapsedRealtime()) {
                callback.onAuthenticationError(7, "Locked out");
            } else {
                authenticate(crypto, cancel, 0, callback, handler);
            }
        }

        @Implementation
        protected List<Fingerprint> getEnrolledFingerprints(int userId) {
            // Ignores the user id, so every user sees the same enrolled fingerprints.
            return getEnrolledFingerprints();
        }

        @Override
        protected FingerprintManager.AuthenticationResult createAuthenticationResult() {
            // Returns the first enrolled fingerprint, so setDefaultFingerprints must have enrolled
            // at least one before a success.
            return new FingerprintManager.AuthenticationResult(null, getEnrolledFingerprints().get(0), 0, false);
        }

        void reject() {
            // Adds one to the failure counter kept in OplusFingerprintManager statics. Every fifth
            // rejection sets a deadline 30 s ahead; for example, from 19 the next reject makes 20
            // and locks out.
            int failed = new OplusFingerprintManager(null).getFailedAttempts() + 1;
            OplusFingerprintManager.setFailedAttempts(failed);
            if (failed % 5 == 0) {
                OplusFingerprintManager.setLockoutAttemptDeadline(SystemClock.elapsedRealtime() + 30000);
            }
            // The failure is reported before the lockout error, so the screen sees them in that
            // order.
            authenticationFails();
            if (failed % 5 == 0) {
                callback.onAuthenticationError(7, "Locked out");
            }
        }
    }

    /** The device's face sensor: whether a face is enrolled, and the face check running now. */
    @Implements(FaceManager.class)
    public static class FaceSensor {
        /**
         * Static so tests can reach them without the FaceManager instance; fingerprintUnlockOn
         * resets them before each test.
         */
        static boolean enrolled;
        static FaceManager.AuthenticationCallback callback;
        static CancellationSignal cancel;

        @Implementation
        protected boolean hasEnrolledTemplates() {
            return enrolled;
        }

        @Implementation
        protected void authenticate(CryptoObject crypto, CancellationSignal cancel,
                FaceManager.AuthenticationCallback callback, Handler handler, int userId) {
            // Only records the check. Nothing happens until a test calls the stored callback.
            FaceSensor.callback = callback;
            FaceSensor.cancel = cancel;
        }
    }

    /** A fingerprint enrolled and fingerprint unlock turned on in the app-lock settings. */
    @Before
    public void fingerprintUnlockOn() {
        // These counters are statics shared across tests, so each test starts with no failures and
        // no lockout.
        OplusFingerprintManager.setFailedAttempts(0);
        OplusFingerprintManager.setLockoutAttemptDeadline(0);
        // The face service stays published for later tests in the host: it reports no face sensor.
        ShadowServiceManager.addBinderService(Context.FACE_SERVICE, IFaceService.class, (IFaceService) Proxy.newProxyInstance(
                IFaceService.class.getClassLoader(), new Class<?>[] {IFaceService.class}, (proxy, method, args) ->
                        method.getReturnType() == List.class ? new ArrayList<>() : ReflectionHelpers.defaultValueForType(method.getReturnType().getName())));
        FaceSensor.enrolled = false;
        FaceSensor.callback = null;
        FaceSensor.cancel = null;
        // Face is cached as not locked out with no time left.
        // verifyStateKeepsTheSensorThatIsNotLockedOut changes this during its run.
        LockStateCache.getInstance(app).setCached(false, 0);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        PrivacyPasswordUtils.setPasswordForTest("1234", 1);
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // One enrolled fingerprint, so the screen offers fingerprint and
        // createAuthenticationResult has a fingerprint to return.
        sensor.setDefaultFingerprints(1);
        AppProtectManager.setFingerprintUnlockEnabled(app, true);
    }

    /** The unlock screen over the locked app, a second after it opened. */
    private AppUnlockPasswordActivity startUnlock() {
        AppUnlockPasswordActivity activity = start(AppUnlockPasswordActivity.class);
        // The extra second lets delayed sensor starts and title changes run before the test reads
        // the screen.
        idle(1);
        return activity;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(AppUnlockPasswordActivity activity, int id) {
        View view = activity.findViewById(id);
        // A hidden view reads as empty text, so a tip that has gone away compares equal to "".
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    private static Object shown(AppUnlockPasswordActivity activity) {
        // The class of the fragment in fragment_container tells which unlock method is on screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass();
    }

    @Test
    public void acceptedFingerprintStartsTheLockedApp() {
        AppUnlockPasswordActivity activity = startUnlock();
        assertEquals("Use fingerprint", text(activity, R.id.privacy_title));
        // Succeeds through the callback the screen passed to authenticate, with the result from
        // createAuthenticationResult.
        sensor.authenticationSucceeds();
        idle(1);
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(OPlusAccessControlManager.getInstance().isEncryptPass(PKG, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faceTurnedOnInTheSettingsUnlocksTheLockedApp() {
        // With no fingerprint enrolled, face is the only assist left to choose.
        sensor.setDefaultFingerprints(0);
        FaceSensor.enrolled = true;
        AppProtectSettingActivity settings = Robolectric.buildActivity(AppProtectSettingActivity.class,
                new Intent(app, AppProtectSettingActivity.class).putExtra("app_protect_type", 1)).setup().get();
        idle(1);
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The unlock-assist row opens a choice dialog, and its second item turns face unlock on.
        Host.row(page.getListView(), app.getString(R.string.privacy_app_unlock_assist)).performClick();
        idle(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(1).performClick();
        idle(1);
        assertTrue(AppProtectManager.isFaceUnlockEnabled(app));
        // The setting's summary must now name face unlock.
        assertEquals(app.getString(R.string.privacy_app_lock_face_unlock), page.findPreference("key_unlock_assist").getSummary());

        AppUnlockPasswordActivity activity = startUnlock();
        assertEquals("Use face", text(activity, R.id.privacy_title));
        // Finishes the face check the screen started, through the callback FaceSensor stored.
        FaceSensor.callback.onAuthenticationSucceeded(new FaceManager.AuthenticationResult(null, null, 0, false));
        idle(1);
        assertEquals(MAIN, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(OPlusAccessControlManager.getInstance().isEncryptPass(PKG, 0));
    }

    @Test
    public void usePasswordOpensThePasswordEntry() {
        AppUnlockPasswordActivity activity = startUnlock();
        // Choosing the password replaces the sensor view with the numeric PIN entry.
        activity.findViewById(R.id.btn_pwd_verify).performClick();
        idle(1);
        assertEquals(NumericPasswordFragment.class, shown(activity));
    }

    @Test
    public void sensorsStopWhileTheScreenIsNotOnTopAndStartAgainAfter() {
        AppUnlockPasswordActivity activity = startUnlock();
        // Losing the top-resumed state cancels the fingerprint check. Regaining it starts a new
        // check, so sensor.cancel then holds a fresh, uncanceled signal.
        activity.onTopResumedActivityChanged(false);
        idle(1);
        assertTrue(sensor.cancel.isCanceled());
        activity.onTopResumedActivityChanged(true);
        idle(1);
        assertFalse(sensor.cancel.isCanceled());
    }

    @Test
    public void fifthRejectedFaceLeavesFingerprintAloneAndStopsTheFaceCheck() {
        FaceSensor.enrolled = true;
        AppProtectManager.setFaceUnlockEnabled(app, true);
        AppUnlockPasswordActivity activity = startUnlock();
        // With both sensors available, the title offers fingerprint and face together.
        assertEquals("Use fingerprint or face", text(activity, R.id.privacy_title));
        // Five face failures pause face unlock, so the screen drops back to fingerprint alone and
        // cancels the face check.
        for (int i = 0; i < 5; i++) {
            FaceSensor.callback.onAuthenticationFailed();
        }
        idle(1);
        assertEquals("Use fingerprint", text(activity, R.id.privacy_title));
        assertEquals("Face unlock is paused", text(activity, R.id.privacy_summary_tip));
        assertTrue(FaceSensor.cancel.isCanceled());
    }

    // Searches fragments depth-first through child fragment managers, because the biometrics
    // fragment may sit inside another fragment.
    private static TinyBiometricsFragment faceFragment(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            TinyBiometricsFragment found = fragment instanceof TinyBiometricsFragment
                    ? (TinyBiometricsFragment) fragment : faceFragment(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w240dp-h260dp")
    public void smallScreenFaceCheckStopsWhenTheWindowEntersMultiWindow() {
        sensor.setDefaultFingerprints(0);
        FaceSensor.enrolled = true;
        AppProtectManager.setFaceUnlockEnabled(app, true);
        TinyAppUnlockPasswordActivity activity = start(TinyAppUnlockPasswordActivity.class);
        idle(1);
        assertFalse(FaceSensor.cancel.isCanceled());
        // Calls the fragment's multi-window callback directly. The face check must be canceled at
        // once, without a looper idle.
        faceFragment(activity.getSupportFragmentManager()).onMultiWindowModeChanged(true);
        assertTrue(FaceSensor.cancel.isCanceled());
    }

    @Test
    public void verifyStateKeepsTheSensorThatIsNotLockedOut() {
        LockStateCache face = LockStateCache.getInstance(app);
        FaceSensor.enrolled = true;
        AppProtectManager.setFaceUnlockEnabled(app, true);
        // Face is cached as locked out with 30000 left, so the screen opens on fingerprint alone
        // and says face is paused.
        face.setCached(true, 30000);
        AppUnlockPasswordActivity activity = startUnlock();
        assertEquals("Use fingerprint", text(activity, R.id.privacy_title));
        assertEquals("Face unlock is paused", text(activity, R.id.privacy_summary_tip));
        face.setCached(false, 0);
        // With face no longer locked out but 20 failed fingerprint attempts, a new screen opens
        // straight on the numeric PIN entry.
        OplusFingerprintManager.setFailedAttempts(20);
        assertEquals(NumericPasswordFragment.class, shown(startUnlock()));
    }

    @Test
    public void fiveRejectedFingersPauseTheSensorForTheCountdownThenFallBackAtTwenty() {
        AppUnlockPasswordActivity activity = startUnlock();
        // Five rejections reach the first lockout, so the title says the sensor is paused and the
        // tip counts down from 30 s.
        for (int i = 0; i < 5; i++) {
            sensor.reject();
        }
        idle(1);
        assertEquals("Fingerprint unlock is paused", text(activity, R.id.privacy_title));
        assertEquals("Try again in 30 s", text(activity, R.id.privacy_summary_tip));
        // Once the 30 s deadline has passed, the title returns and the tip is hidden.
        idle(30);
        assertEquals("Use fingerprint", text(activity, R.id.privacy_title));
        assertEquals("", text(activity, R.id.privacy_summary_tip));
        // Setting 19 makes the next reject the 20th, after which the screen falls back to the PIN
        // entry.
        OplusFingerprintManager.setFailedAttempts(19);
        sensor.reject();
        idle(1);
        assertEquals(NumericPasswordFragment.class, shown(activity));
    }
}
