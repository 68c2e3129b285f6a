/*
 * Runs biometric unlock on a tiny screen through one TopResumeManager, built in onCreate and
 * released in onDestroy or when the user picks the password. Authentication is started and stopped
 * only by posting messages 0 and 1 to BiometricsHandler, so clearing its queue cancels any delayed
 * start, and verifyState decides what each message does. Unlock results, failures, top-focus
 * changes and countdown ticks each update the title and summary and may start a lockout countdown.
 * Results reach the host only through BiometricsFragment.VerifyCallback.
 */
package com.oplus.safecenter.privacy.view.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lock.AppLockHelper;
import app.lock.AppProtectManager;
import app.lock.CleanUpHandler;
import app.lock.LockoutTimer;
import app.lock.TopResumeManager;
import app.lock.WeakStaticHandler;

import app.protect.util.DeviceUtils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.TrackUtils;

import app.safecenter.utils.IntentUtils;
import app.safecenter.utils.PackageUtils;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.safecenter.privacy.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Tiny-screen biometric unlock page. verifyState is 0 when nothing is usable, 1 or 4 for
 * fingerprint, 2 or 5 for face, and 3, 6 or 8 for both. 4, 5 and 6 mean the biometric is locked
 * out, and 8 means face is locked out.
 */
@SuppressLint({"NewApi"})
public class TinyBiometricsFragment extends BaseUnlockFragment implements TopResumeManager.UnlockListener, TopResumeManager.TopResumeListener, LockoutTimer.TickListener {
    private static final String TAG = "TinyBiometricsFragment";
    // All starts, stops and hint restores go through this handler's messages.
    // removeCallbacksAndMessages(null) therefore cancels a delayed start as well as a pending
    // restore.
    private BiometricsHandler uiHandler;
    // Built in onCreate from the verifyState in the arguments. It supplies the face view, runs
    // fingerprint and face verification and the lockout countdown, and is released in onDestroy or
    // by the password button.
    private TopResumeManager biometricsManager;
    private FrameLayout unlockImageContainer;
    private LinearLayout pwdVerifyLayout;
    private TextView pwdVerifyButton;
    // The second line under the title: the countdown, the face-locked text or the target app's
    // name. It is hidden while a failure hint shows.
    private TextView summaryView;
    // Taken from the arguments and passed only to the manager; the summary's app name comes from
    // the activity intent instead.
    private String targetPkgName;
    private TextView titleView;
    // Starts from the arguments and is recomputed in createContentView and onCountdownFinish. It
    // also changes from 3 to 8 on a face lockout failure, and from 2 to 3 when multi-window mode
    // ends.
    private int verifyState;
    // Set from the lockout time left by refreshLockoutState, and at view creation. While it is
    // true, regaining top focus does not schedule a start.
    private boolean isLockedOut = false;
    // The last multi-window mode seen, so face verification is stopped once on entering rather
    // than on every call.
    private boolean inMultiWindowMode = false;

    // Only a TopResumeHost activity is told about this fragment. onCreate calls this, and
    // onDestroy undoes it through unregisterFromActivity.
    private void registerWithActivity() {
        if (this.hostActivity instanceof TopResumeManager.TopResumeHost) {
            ((TopResumeManager.TopResumeHost) this.hostActivity).addListener(this);
        }
    }

    @Override
    public void onUnlockResult(int type, int fid) {
        boolean ok;
        // A fingerprint counts only if AppProtectManager knows its id. Type 2 always succeeds.
        if (type == 1 && AppProtectManager.containsFingerprintId(this.context, fid)) {
            ok = true;
        } else {
            ok = false;
        }
        // Types other than 1 and 2 also take the failure branch, with isRestart true and the given
        // fid.
        if (ok || type == 2) {
            notifyCheckSuccess();
        } else {
            // An unknown fingerprint is reported as a failed result with isRestart true and the
            // fingerprint id.
            notifyActivityResult(false, true, fid);
        }
        // Tracking is posted after the result is reported, on either branch, so failures are
        // tracked too; type is captured from the parameter.
        CleanUpHandler.postCleanUp(new Runnable() {
            @Override
            public void run() {
                // Only types 1 and 2 get a "B_" label. Other types are tracked with an empty
                // unlock type.
                String unlockType = type == 2 ? "B_2" : type == 1 ? "B_1" : "";
                // The password quality goes into key_pwd_type as a decimal string.
                int psdQuality = PrivacyPasswordHelper.getPasswordQuality(TinyBiometricsFragment.this.context);
                Map<String, String> params = new HashMap<>();
                params.put("key_unlock_type", unlockType);
                params.put("key_pwd_type", String.valueOf(psdQuality));
                TrackUtils.trackCommon(TinyBiometricsFragment.this.context, "app_protect_common_click_event", params);
            }
        });
    }

    /**
     * Message 0 starts authentication, 1 stops it, 2 restores the hint after a failure message.
     */
    static class BiometricsHandler extends WeakStaticHandler<TinyBiometricsFragment> {
        public BiometricsHandler(TinyBiometricsFragment fragment) {
            super(fragment);
        }

        @Override
        public void dispatchMessage(Message msg, TinyBiometricsFragment hostRef) {
            // 0 starts authentication, 1 stops it and 2 restores the hint. States with no matching
            // branch, such as 0 or 4 to 6, ignore 0 and 1.
            int what = msg.what;
            if (what == 0) {
                int biometricType = hostRef.verifyState;
                // State 8 falls back to fingerprint alone, and state 3 starts both kinds.
                if (biometricType == 1 || biometricType == 8) {
                    hostRef.startFingerprintVerify();
                } else if (biometricType == 2) {
                    hostRef.startBiometricAuth();
                } else if (biometricType == 3) {
                    hostRef.startFingerprintVerify();
                    hostRef.startBiometricAuth();
                }
            } else if (what != 1) {
                // Message 2 is dropped when referent.get() returns null.
                if (what == 2 && referent.get() != null) {
                    referent.get().refreshHintView();
                }
            } else if (hostRef.verifyState == 1 || hostRef.verifyState == 8) {
                // cancelBiometricAuth only calls stopFaceVerify on the manager.
                hostRef.cancelBiometricAuth();
            } else if (hostRef.verifyState == 2) {
                // For face-only state 2, message 1 goes through updateAuthRestartState, which
                // passes true to startFaceVerify only when no lockout time is left.
                hostRef.updateAuthRestartState();
            } else if (hostRef.verifyState == 3) {
                hostRef.cancelBiometricAuth();
                hostRef.updateAuthRestartState();
            }
        }
    }

    // Undoes registerWithActivity; it is the last step of onDestroy.
    private void unregisterFromActivity() {
        if (this.hostActivity instanceof TopResumeManager.TopResumeHost) {
            ((TopResumeManager.TopResumeHost) this.hostActivity).removeListener(this);
        }
    }

    // Read from AppLockHelper on every call; the fragment keeps no copy of either lockout flag.
    private boolean isFaceLockedOut() {
        return AppLockHelper.isFaceLockCached(this.context);
    }

    private boolean isFingerLockedOut() {
        return AppLockHelper.isFingerprintLockCached(this.context);
    }

    // Updates isLockedOut as a side effect. Any time left above 0 counts as locked out.
    private boolean refreshLockoutState() {
        // For example, 1 ms left gives true, while 0 or less gives false.
        if (AppLockHelper.getLockTimeLeft(getContext()) > 0) {
            this.isLockedOut = true;
        } else {
            this.isLockedOut = false;
        }
        return this.isLockedOut;
    }

    private String getBiometricsHint() {
        // isLockedOut only matters for states 1, 3 and 8. Unknown states, including 0, get the
        // combined unlock hint.
        int state = this.verifyState;
        if (state == 1) {
            if (this.isLockedOut) {
                return getString(R.string.privacy_protect_lock_finger);
            }
            return getString(R.string.privacy_use_finger_unlock);
        } else if (state == 2) {
            return getString(R.string.privacy_use_face_unlock);
        } else {
            if (state == 3) {
                if (this.isLockedOut) {
                    return getString(R.string.privacy_use_finger_and_face_disabled);
                }
                return getString(R.string.privacy_use_finger_and_face_unlock);
            } else if (state == 4) {
                return getString(R.string.privacy_protect_lock_finger);
            } else {
                if (state == 5) {
                    return getString(R.string.privacy_protect_lock_face);
                }
                // States 6 and 8 and every unknown value reach this point; only 8 goes on past it.
                if (state != 8) {
                    return state == 6 ? getString(R.string.privacy_use_finger_and_face_disabled) : getString(R.string.privacy_use_finger_and_face_unlock);
                }
                // For example, state 8 with isLockedOut false shows the fingerprint-unlock hint.
                if (this.isLockedOut) {
                    return getString(R.string.privacy_use_finger_and_face_disabled);
                }
                return getString(R.string.privacy_use_finger_unlock);
            }
        }
    }

    // Called with the time left on each countdown tick, and with 0 from refreshHintView and
    // onTimerReset. The summary is made visible first, then its text is chosen.
    public void showLockoutHint(long remainingMillis) {
        if (this.titleView != null) {
            this.summaryView.setVisibility(View.VISIBLE);
        }
        // A positive time shows a countdown rounded up to whole seconds. A time of 0 shows the
        // face-locked text in state 8, and the target app's name in all other states.
        if (remainingMillis > 0) {
            // For example, 1500 ms gives 1 + 1 = 2 seconds, and 500 ms gives 0 + 1 = 1.
            setSummaryText(getString(R.string.privacy_failed_attempts_five_times_countdown, (remainingMillis / 1000) + 1));
        } else if (this.verifyState == 8) {
            setSummaryText(getString(R.string.privacy_protect_lock_face));
        } else {
            // The app name comes from the activity intent's Access_Control_Package_Name, not from
            // targetPkgName. requireActivity throws if the fragment is not attached.
            String packageName = IntentUtils.getStringExtra(requireActivity().getIntent(), "Access_Control_Package_Name");
            String appLabel = PackageUtils.getAppName(requireActivity(), packageName);
            setSummaryText(getString(R.string.privacy_use_access_app, appLabel));
        }
    }

    // Examples: fingerprint usable and locked out with face unusable gives 4; both usable, with
    // fingerprint free and face locked out, gives 8; neither usable gives 0.
    private void updateVerifyState() {
        boolean fingerprintUsable = AppLockHelper.isFingerprintUnlockUsable(getContext());
        boolean faceUsable = AppLockHelper.isFaceUnlockUsable(getContext());
        // Fingerprint lockout is checked first, so with both usable and both locked out the state
        // is 6, not 8.
        if (fingerprintUsable && faceUsable) {
            if (isFingerLockedOut()) {
                this.verifyState = 6;
            } else if (isFaceLockedOut()) {
                this.verifyState = 8;
            } else {
                this.verifyState = 3;
            }
        } else if (fingerprintUsable) {
            if (isFingerLockedOut()) {
                this.verifyState = 4;
            } else {
                this.verifyState = 1;
            }
        } else if (faceUsable) {
            if (isFaceLockedOut()) {
                this.verifyState = 5;
            } else {
                this.verifyState = 2;
            }
        } else {
            this.verifyState = 0;
        }
        NewAppEncryptLog.logVerbose(TAG, "updateVerifyState mVerifyState == " + this.verifyState);
    }

    private void setSummaryText(String text) {
        this.summaryView.setText(text);
    }

    // Called by the manager after a failed attempt. type picks which fail count is read: 3 reads
    // the cached count and 1 the stored count. Any other type shows no failure hint but still
    // reaches the lockout checks.
    @Override
    public void onCheckFailed(int type) {
        NewAppEncryptLog.logDebug(TAG, "onCheckFailed, type =" + type);
        // A fingerprint lockout ends verification with a failed result before any hint changes.
        if (isFingerLockedOut()) {
            finishVerify(false);
            return;
        }
        // Drops any pending restore, so only the latest failure's 2 s timer brings back the hint.
        this.uiHandler.removeMessages(2);
        // The failure hint is skipped on every fifth failure. For example, counts 5 and 10 give 0
        // and go on to the lockout handling below.
        if (type == 3 && AppLockHelper.getCachedFailCount(this.context) % 5 > 0) {
            // The summary is hidden under the failure hint. Message 2 after 2000 ms calls
            // refreshHintView, which shows the summary again.
            this.summaryView.setVisibility(View.GONE);
            this.titleView.setText(R.string.privacy_face_unlock_fail_hint);
            this.uiHandler.sendEmptyMessageDelayed(2, 2000);
        } else if (type == 1 && AppLockHelper.getStoredFailCount(this.context) % 5 > 0) {
            this.summaryView.setVisibility(View.GONE);
            this.titleView.setText(R.string.privacy_fingerprint_unlock_fail_hint);
            this.uiHandler.sendEmptyMessageDelayed(2, 2000);
        }
        // The state then decides whether this failure ends verification or starts a countdown;
        // states 0 and 4 to 6 do nothing more.
        int biometricType = this.verifyState;
        if (biometricType == 1) {
            // A countdown begins only when AppLockHelper already reports lockout time left at this
            // failure.
            if (refreshLockoutState()) {
                this.titleView.setText(getString(R.string.privacy_protect_lock_finger));
                // 29999 ms makes the countdown start at 30 s. The pending messages are cleared and
                // authentication is stopped.
                this.biometricsManager.startLockout(29999);
                cancelAuthMessages();
            }
        } else if (biometricType == 2) {
            // Face-only verification ends with a failure once face is locked out, and no countdown
            // is started.
            if (isFaceLockedOut()) {
                finishVerify(false);
                cancelAuthMessages();
            }
        } else if (biometricType == 3) {
            if (refreshLockoutState()) {
                this.titleView.setText(getString(R.string.privacy_use_finger_and_face_disabled));
                this.biometricsManager.startLockout(29999);
                cancelAuthMessages();
            }
            // With both kinds in use, face lockout drops the state to 8 so that only fingerprint
            // is retried.
            if (isFaceLockedOut()) {
                this.verifyState = 8;
                refreshHintView();
            }
        } else if (biometricType == 8 && refreshLockoutState()) {
            this.titleView.setText(getString(R.string.privacy_use_finger_and_face_disabled));
            this.biometricsManager.startLockout(29999);
            cancelAuthMessages();
        }
    }

    @Override
    public void onTimerReset() {
        // While still locked out the countdown text stays. Otherwise the normal summary returns.
        if (refreshLockoutState()) {
            return;
        }
        showLockoutHint(0L);
    }

    @Override
    public void onCountdownTick(long remainingMillis, int count) {
        showLockoutHint(remainingMillis);
    }

    // Rebuilds both lines from the current state: the title from getBiometricsHint, and the
    // summary as showLockoutHint(0) chooses it. The null checks let it run before
    // createContentView has found the views.
    public void refreshHintView() {
        if (this.titleView != null) {
            this.titleView.setText(getBiometricsHint());
        }
        if (this.summaryView != null) {
            showLockoutHint(0);
        }
    }

    @Override
    public void onTopResumedChanged(boolean isTopResumedActivity) {
        NewAppEncryptLog.logErrorWithTag(TAG, "onTopResumedActivityChanged  isTopResumedActivity=" + isTopResumedActivity);
        // Authentication stops when the activity loses top focus or while locked out. It starts
        // again 200 ms after regaining focus.
        if (!isTopResumedActivity || this.isLockedOut) {
            cancelAuthMessages();
        } else {
            // scheduleDelayedRetry clears the queue, so losing and regaining focus quickly leaves
            // a single start 200 ms later.
            scheduleDelayedRetry();
        }
    }

    @Override
    public void onHapticFeedback() {
        DeviceUtils.performLongClickHaptic(this.context);
    }

    // Face authentication is enabled only when no lockout time is left.
    private void updateAuthRestartState() {
        // For example, with 10 s of lockout left this passes false.
        this.biometricsManager.startFaceVerify(!refreshLockoutState());
    }

    private void scheduleDelayedRetry() {
        // Clears all pending messages first, so only one start is queued.
        this.uiHandler.removeCallbacksAndMessages(null);
        // Message 0 reads verifyState when it is handled, so a state change within the 200 ms
        // decides what starts.
        this.uiHandler.sendEmptyMessageDelayed(0, 200);
    }

    // Clearing first makes the stop run before any pending start or restore.
    private void cancelAuthMessages() {
        this.uiHandler.removeCallbacksAndMessages(null);
        this.uiHandler.sendEmptyMessage(1);
    }

    private void startBiometricAuth() {
        // Passes true whatever lockout time is left, unlike updateAuthRestartState.
        this.biometricsManager.startFaceVerify(true);
    }

    // Not a first start when the activity was relaunched with "restartSign".
    private void startFingerprintVerify() {
        // firstStart is true when there is no activity or intent, or when restartSign is absent or
        // false.
        Activity activity = getActivity();
        boolean firstStart = activity == null || activity.getIntent() == null
                || !activity.getIntent().getBooleanExtra("restartSign", false);
        this.biometricsManager.setFreshStart(firstStart);
        this.biometricsManager.startVerify();
    }

    private void cancelBiometricAuth() {
        this.biometricsManager.stopFaceVerify();
    }

    // success, isRestart and fid pass unchanged to onHostVerify. cancelAuthMessages first clears
    // every queued start, so none follows the result.
    private void notifyActivityResult(boolean success, boolean isRestart, int fid) {
        // Only a VerifyCallback host hears the result. With any other host nothing happens, not
        // even the stop.
        if (this.hostActivity instanceof BiometricsFragment.VerifyCallback) {
            cancelAuthMessages();
            ((BiometricsFragment.VerifyCallback) this.hostActivity).onHostVerify(success, isRestart, fid);
        }
    }

    // Reports with isRestart false and fid -1. Lockout failures pass false, and the password
    // button passes true.
    private void finishVerify(boolean ok) {
        notifyActivityResult(ok, false, -1);
    }

    // After the countdown the state is recomputed from current usability before authentication
    // restarts.
    @Override
    public void onCountdownFinish(int count) {
        // isLockedOut is cleared first, so later focus changes may schedule starts again.
        this.isLockedOut = false;
        updateVerifyState();
        refreshHintView();
        scheduleDelayedRetry();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    // The handler and manager are built here, before createContentView, which needs the manager
    // for the face view and the lockout countdown.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.uiHandler = new BiometricsHandler(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, verifyState stays 0 and targetPkgName stays null; getInt also
            // gives 0 for a missing key.
            this.verifyState = arguments.getInt("extra_verify_state");
            this.targetPkgName = arguments.getString("extra_target_pkg_name");
        }
        // The manager is given verifyState only here; later changes to the field stay within the
        // fragment.
        this.biometricsManager = new TopResumeManager(this.context, this.verifyState);
        this.biometricsManager.setUnlockListener(this);
        this.biometricsManager.setTopResumeListener(this);
        this.biometricsManager.setTargetPackage(this.targetPkgName);
        registerWithActivity();
        NewAppEncryptLog.logDebug(TAG, "BiometricsFragment onCreate mVerifyState = " + this.verifyState + ", " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NewAppEncryptLog.logVerbose(TAG, "BioFragment--onDestroy " + this);
        // Pending messages are dropped before the manager is released, so no queued start or stop
        // reaches it afterwards.
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }
        // Face is re-enabled and stopped, and the callback is cleared, before release, so the
        // manager no longer reports to this fragment.
        this.biometricsManager.startFaceVerify(true);
        this.biometricsManager.stopFaceVerify();
        this.biometricsManager.setUnlockListener(null);
        this.biometricsManager.release();
        // Unregistering from the host comes after the manager is released.
        unregisterFromActivity();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // inMultiWindowMode lets the leave branch run only after an enter was recorded.
        if (!isInMultiWindowMode && this.inMultiWindowMode) {
            if (this.verifyState == 2) {
                this.verifyState = 3;
                refreshHintView();
            }
            this.inMultiWindowMode = false;
        } else if (isInMultiWindowMode) {
            // Face verification is stopped only on the first notice of entering multi-window mode.
            if (!this.inMultiWindowMode) {
                this.biometricsManager.stopFaceVerify();
                this.inMultiWindowMode = true;
            }
            // The face-only hint is refreshed when the window enters multi-window mode.
            if (this.verifyState == 2) {
                refreshHintView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NewAppEncryptLog.logVerbose(TAG, "BioFragment--onPause " + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        NewAppEncryptLog.logVerbose(TAG, "BioFragment--onResume " + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        NewAppEncryptLog.logVerbose(TAG, "BioFragment--onStop " + this);
    }

    @Override
    protected ResizeViewsWrapper createViewWrapper() {
        // An empty builder: no views of this page are handed to the resize wrapper.
        return new ResizeViewsWrapper.Builder().build();
    }

    @Override
    protected COUIToolbar findToolbar(View root) {
        return root.findViewById(R.id.toolbar);
    }

    @Override
    @SuppressLint({"MissingInflatedId"})
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.privacy_biometrics_fragment_layout_tiny, parent, false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the page restarts face authentication, but only when face is usable and
                // not locked out.
                if (!TinyBiometricsFragment.this.isFaceLockedOut() && AppLockHelper.isFaceUnlockUsable(TinyBiometricsFragment.this.getContext())) {
                    TinyBiometricsFragment.this.startBiometricAuth();
                }
            }
        });
        this.unlockImageContainer = layout.findViewById(R.id.unlock_image);
        this.titleView = layout.findViewById(R.id.privacy_title);
        this.summaryView = layout.findViewById(R.id.privacy_summary);
        this.pwdVerifyLayout = layout.findViewById(R.id.ll_pwd_verify);
        this.pwdVerifyButton = layout.findViewById(R.id.btn_pwd_verify);
        // The manager's face view fills unlock_image; onCreate has already built the manager.
        this.unlockImageContainer.addView(this.biometricsManager.createFaceView());
        this.pwdVerifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to the password detaches and releases the biometric manager before
                // reporting, so no biometric result follows.
                TinyBiometricsFragment.this.biometricsManager.setUnlockListener(null);
                TinyBiometricsFragment.this.biometricsManager.release();
                // Reports success with isRestart false, after the manager can no longer call back.
                TinyBiometricsFragment.this.finishVerify(true);
            }
        });
        this.pwdVerifyButton.setText(R.string.privacy_app_lock_enter_pwd);
        long lockTime = AppLockHelper.getLockTimeLeft(this.context);
        // A pending lockout starts the countdown only when fingerprint is usable. Its isLockedOut
        // value feeds the hint chosen below.
        if (lockTime > 0 && AppLockHelper.isFingerprintUnlockUsable(this.context)) {
            // For example, 12000 ms left with fingerprint usable starts the countdown at 12000 ms
            // and sets isLockedOut. With fingerprint unusable, neither happens.
            this.isLockedOut = true;
            this.biometricsManager.startLockout(lockTime);
        }
        // verifyState is recomputed here from current usability, replacing the value from the
        // arguments.
        updateVerifyState();
        // Runs after updateVerifyState so the title matches the recomputed state.
        refreshHintView();
        return layout;
    }
}
