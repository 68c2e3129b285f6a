/*
 * Keeps one optional fingerprint check and one optional face check, each alive only while its
 * field is non-null. Starts skip a check that is already running, and stops clear the field so the
 * next start builds a new one. A success clears its field and reports through the UnlockListener.
 * Face failures also count up in LockStateCache. The lockout countdown is a separate LockoutTimer
 * whose ticks reach the same listener, and release() ends everything.
 */
package app.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.face.FaceManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.ImageView;

import app.fingerprint.FingerprintAuthenticator;
import app.fingerprint.FingerprintCallback;
import app.fingerprint.FingerprintResult;
import app.lock.cache.LockStateCache;

/**
 * Runs the biometric checks of an unlock screen: fingerprint through FingerprintAuthenticator,
 * face through the platform's face sensor (failures kept in LockStateCache, every fifth pausing face
 * unlock for 30 s), and the lockout countdown. Results reach one UnlockListener: success type 1
 * fingerprint, 2 face; failure type 1 fingerprint, 3 face.
 */
@SuppressLint({"NewApi", "MissingPermission"})
public class TopResumeManager implements FingerprintCallback {

    /**
     * The activity that tells its fragments when it gains or loses the top resumed position.
     */
    public interface TopResumeHost {
        void addListener(TopResumeListener listener);

        void removeListener(TopResumeListener listener);
    }

    public interface TopResumeListener {
        void onTopResumedChanged(boolean isTopResumedActivity);
    }

    public interface UnlockListener {
        void onUnlockResult(int type, int id);

        void onCheckFailed(int type);

        void showToast(String text);

        default void onVerifyStart() {
        }

        default void onVerifyEnd() {
        }

        /** A running lockout countdown was stopped before its end. */
        default void onTimerReset() {
        }

        default void onHapticFeedback() {
        }
    }

    private final Context context;
    private final int verifyState;
    private UnlockListener unlockListener;
    private TopResumeListener topResumeListener;
    private String targetPackage;
    private boolean freshStart = true;
    // Remembered so stopPasswordVerify can turn face checking back on with the last choice.
    private boolean faceEnabled = true;
    // Non-null while a fingerprint check runs. It is cleared on stop, success and error, and kept
    // on a plain failure.
    private FingerprintAuthenticator fingerprint;
    // Non-null while a face check runs. It is cleared on success, error or stop, and kept on a
    // failure.
    private CancellationSignal faceSignal;
    private LockoutTimer lockoutTimer;

    public TopResumeManager(Context context, int verifyState) {
        this.context = context;
        this.verifyState = verifyState;
    }

    public void setUnlockListener(UnlockListener listener) {
        unlockListener = listener;
    }

    public void setTopResumeListener(TopResumeListener listener) {
        topResumeListener = listener;
    }

    public void setTargetPackage(String pkgName) {
        targetPackage = pkgName;
    }

    /**
     * False when the screen was brought back by a new intent; a fingerprint check already running
     * then goes on instead of starting over.
     */
    public void setFreshStart(boolean freshStart) {
        this.freshStart = freshStart;
    }

    /** Starts a fingerprint check. */
    public void startVerify() {
        // A fresh start drops any running check, so a new authenticator is created below.
        // Otherwise the one that is running is kept.
        if (freshStart) {
            stopFingerListening();
        }
        // The start is announced only when no check is running, so continuing an existing check
        // does not announce it twice.
        if (fingerprint == null && unlockListener != null) {
            unlockListener.onVerifyStart();
        }
        startFingerListening();
    }

    public void startFingerListening() {
        if (fingerprint == null) {
            fingerprint = new FingerprintAuthenticator(context);
            // The callback is set before listening starts, so no early result is lost.
            fingerprint.setCallback(this);
            fingerprint.startAuthentication();
        }
    }

    public void stopFingerListening() {
        if (fingerprint != null) {
            fingerprint.stopAuthentication();
            fingerprint = null;
        }
    }

    // Unlike stopFingerListening, this also tells the listener that verifying ended.
    public void stopFingerVerify() {
        stopFingerListening();
        if (unlockListener != null) {
            unlockListener.onVerifyEnd();
        }
    }

    /**
     * Turns face checking on or off; on, it starts a face check.
     */
    public void startFaceVerify(boolean enabled) {
        // Stored before the checks below, so a later stopPasswordVerify uses this choice even if
        // no face check could start now.
        faceEnabled = enabled;
        FaceManager faceManager = context.getSystemService(FaceManager.class);
        // Disabling cancels a running face check. If a check is already running, it is kept. With
        // no face sensor or no enrolled face, nothing starts.
        if (!enabled || faceSignal != null || faceManager == null || !faceManager.hasEnrolledTemplates()) {
            if (!enabled) {
                stopFaceListening();
            }
            return;
        }
        faceSignal = new CancellationSignal();
        faceManager.authenticate(null, faceSignal, new FaceManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FaceManager.AuthenticationResult result) {
                // Cleared so a later startFaceVerify can start a new check.
                faceSignal = null;
                // A success resets the count, so the next pause needs five new failures.
                LockStateCache.getInstance(context).setFailCount(0);
                if (unlockListener != null) {
                    // Reports face id 0 when the result carries no face.
                    unlockListener.onUnlockResult(2, result.getFace() == null ? 0 : result.getFace().getBiometricId());
                }
            }

            @Override
            public void onAuthenticationFailed() {
                LockStateCache cache = LockStateCache.getInstance(context);
                cache.setFailCount(cache.getFailCount() + 1);
                // Example: failures 5, 10 and 15 each give a remainder of 0 and pause face unlock
                // for 30 000 ms; failures 1 to 4 only report.
                if (cache.getFailCount() % 5 == 0) {
                    cache.setCached(true, 30000);
                }
                onFailure(3);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // An error ends the check without a report to the listener, so only the field is
                // cleared.
                faceSignal = null;
            }
        }, null, context.getUserId());
    }

    /** Leaves waiting on the password for the sensors: face checking starts if it is on. */
    public void stopPasswordVerify() {
        startFaceVerify(faceEnabled);
    }

    public void stopFaceListening() {
        if (faceSignal != null) {
            faceSignal.cancel();
            faceSignal = null;
        }
    }

    public void stopFaceVerify() {
        stopFaceListening();
        if (unlockListener != null) {
            unlockListener.onVerifyEnd();
        }
    }

    /**
     * Counts down a sensor lockout of the given length; the ticks and the end go to the listener
     * when it is a LockoutTimer.TickListener.
     */
    public void startLockout(long millis) {
        // Starting a new countdown while one runs reports onTimerReset for the old one first.
        cancelLockout();
        lockoutTimer = new LockoutTimer(millis, 1000);
        lockoutTimer.setListener(new LockoutTimer.TickListener() {
            @Override
            public void onCountdownTick(long remaining, int count) {
                // A listener that does not implement TickListener gets no ticks.
                if (unlockListener instanceof LockoutTimer.TickListener) {
                    ((LockoutTimer.TickListener) unlockListener).onCountdownTick(remaining, count);
                }
            }

            @Override
            public void onCountdownFinish(int count) {
                // Cleared before the report, so a later cancelLockout does not call onTimerReset
                // for a finished countdown.
                lockoutTimer = null;
                if (unlockListener instanceof LockoutTimer.TickListener) {
                    ((LockoutTimer.TickListener) unlockListener).onCountdownFinish(count);
                }
            }
        });
        lockoutTimer.start();
    }

    private void cancelLockout() {
        if (lockoutTimer != null) {
            lockoutTimer.cancel();
            lockoutTimer = null;
            // onTimerReset fires only when a running countdown is stopped early.
            if (unlockListener != null) {
                unlockListener.onTimerReset();
            }
        }
    }

    /** The picture shown above the prompt while the sensors listen. */
    public View createFaceView() {
        ImageView view = new ImageView(context);
        view.setImageResource(android.R.drawable.ic_lock_lock);
        return view;
    }

    /** Stops every check and the countdown. */
    public void release() {
        // A running countdown still reports onTimerReset here, but no onVerifyEnd is sent.
        stopFingerListening();
        stopFaceListening();
        cancelLockout();
    }

    private void onFailure(int type) {
        if (unlockListener != null) {
            // Haptic feedback comes before the failure report.
            unlockListener.onHapticFeedback();
            unlockListener.onCheckFailed(type);
        }
    }

    @Override
    public void onSucceeded(FingerprintResult result) {
        // Success ends the check, so the next startVerify creates a new authenticator and
        // announces onVerifyStart again.
        fingerprint = null;
        if (unlockListener != null) {
            unlockListener.onUnlockResult(1, result.getBiometricId());
        }
    }

    @Override
    public void onFailed(FingerprintResult result) {
        // The check stays active, so the user can retry without a restart.
        onFailure(1);
    }

    /**
     * An error (a lockout too) ends the check; the rejected attempt before it was already reported.
     * Reporting it again would restart listening on a locked sensor, which answers with the error.
     */
    @Override
    public void onError(FingerprintResult result, int errorCode) {
        fingerprint = null;
    }

    @Override
    public void onHelp(FingerprintResult result) {
    }

    @Override
    public void onAcquired(FingerprintResult result, int acquireInfo) {
    }
}
