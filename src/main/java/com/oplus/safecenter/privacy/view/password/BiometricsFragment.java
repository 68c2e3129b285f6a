/*
 * Drives a biometric unlock screen: it reads a verify state, title and target package from its
 * arguments, builds a TopResumeManager that does the sensor work, and reports results to the host
 * activity through VerifyCallback. Sensor start and stop go through VerifyHandler messages, so
 * top-resumed changes, countdown end and results all turn into a delayed start (message 0) or an
 * immediate stop (message 3), each acted on according to verifyState. A lockout read from
 * AppLockHelper sets locked, shows a countdown in the summary tip and blocks restarts until
 * onCountdownFinish. A face failure can narrow state 3 to state 8, which keeps only finger calls.
 */
package com.oplus.safecenter.privacy.view.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.lock.AppLockHelper;
import app.lock.AppProtectManager;
import app.lock.CleanUpHandler;
import app.lock.LockoutTimer;
import app.lock.TopResumeManager;
import app.lock.WeakStaticHandler;
import app.protect.util.DeviceUtils;
import app.protect.util.DialerUtils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.TextSizeUtils;
import app.protect.util.TrackUtils;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.safecenter.privacy.R;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({"NewApi"})
public class BiometricsFragment extends BaseUnlockFragment implements TopResumeManager.UnlockListener, TopResumeManager.TopResumeListener, LockoutTimer.TickListener {
    private VerifyHandler handler;
    private TopResumeManager biometricVerifier;
    // Mirrors the cached face-lock flag from AppLockHelper, reread in onCreate and onResume, and
    // forced true when onCheckFailed drops face from state 3.
    private boolean faceDisabled = false;
    private FrameLayout unlockImage;
    private String targetPkgName;
    private TextView titleView;
    private TextView summaryTip;
    private Button pwdVerifyButton;
    private View resizeLayout;
    private TextView resizeSummary;
    // Selects which sensor calls the handler makes: 1 finger calls, 2 face calls, 3 both, 8 finger
    // calls only. Any other value, including 0 when arguments are missing, turns every handler
    // message into a no-op. State 8 is entered from 3 in onCheckFailed and widened back to 3 in
    // onResume.
    private int verifyState;
    // Starts as extra_title_text; refreshTip overwrites it for states 1, 3 and 8, so only other
    // states keep showing the argument text.
    private String title;
    // Set in createContentView when a lockout is still running and fingerprint unlock is usable,
    // cleared only by onCountdownFinish; while true, onTopResumedChanged stops verification
    // instead of scheduling it and refreshTip picks the disabled titles.
    private boolean locked = false;

    // Only a host implementing TopResumeHost delivers onTopResumedChanged, so on any other host
    // top-resume changes never schedule verification; onDestroy removes the listener again.
    private void registerCallback() {
        if (this.hostActivity instanceof TopResumeManager.TopResumeHost) {
            ((TopResumeManager.TopResumeHost) this.hostActivity).addListener(this);
        }
    }

    // Reports a result with fallback false and fingerprint id -1; used with false when the lock
    // state ends verification and with true by the password button.
    private void finishVerify(boolean success) {
        finishWithResult(success, false, -1);
    }

    // When the host does not implement VerifyCallback, the call returns before anything else, so
    // sensors are neither stopped nor reported.
    private void finishWithResult(boolean success, boolean fallback, int fingerId) {
        if (!(this.hostActivity instanceof VerifyCallback)) {
            return;
        }
        // This clears the delayed start (message 0) before the host acts, so sensors are not
        // restarted after a result. It also queues message 3, which stops verifying for the
        // current state.
        cancelVerifyCheck();
        ((VerifyCallback) this.hostActivity).onHostVerify(success, fallback, fingerId);
    }

    // Clearing every pending message first means repeated calls within 200 ms leave one start:
    // three top-resume gains in quick succession start sensors once, 200 ms after the last. A stop
    // (message 3) still waiting in the queue is dropped too.
    private void scheduleVerifyCheck() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessageDelayed(0, 200L);
    }

    private void stopPasswordListening() {
        this.biometricVerifier.stopPasswordVerify();
    }

    // Fresh start is true unless the host activity's intent carries restartSign set to true; a
    // detached fragment or a missing intent also counts as fresh.
    private void startFingerprintVerify() {
        boolean shouldUseFingerprint = true;
        Activity activity = getActivity();
        if (activity != null && activity.getIntent() != null && activity.getIntent().getBooleanExtra("restartSign", false)) {
            shouldUseFingerprint = false;
        }
        this.biometricVerifier.setFreshStart(shouldUseFingerprint);
        this.biometricVerifier.startVerify();
    }

    private void unregisterCallback() {
        if (this.hostActivity instanceof TopResumeManager.TopResumeHost) {
            ((TopResumeManager.TopResumeHost) this.hostActivity).removeListener(this);
        }
    }

    private void stopFaceListening() {
        this.biometricVerifier.stopFaceListening();
    }

    private void stopFingerListening() {
        this.biometricVerifier.stopFingerListening();
    }

    private void stopFaceVerify() {
        this.biometricVerifier.stopFaceVerify();
    }

    private void stopFingerVerify() {
        this.biometricVerifier.stopFingerVerify();
    }

    // Unlike scheduleVerifyCheck, message 3 is sent at once so stopping is not delayed; it still
    // drops any pending delayed start.
    private void cancelVerifyCheck() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessage(3);
    }

    private void startFaceListening() {
        this.biometricVerifier.startFaceVerify(true);
    }

    private void startFingerListening() {
        this.biometricVerifier.startFingerListening();
    }

    // Seconds are rounded up by adding one after integer division: 2500 ms shows 3, 999 ms shows
    // 1, and exactly 1000 ms shows 2. Zero or a negative value leaves the tip as it was.
    private void showCountdown(long remains) {
        if (remains > 0) {
            String timeStr = getString(R.string.time_countdown_resume, (remains / 1000) + 1);
            this.summaryTip.setText(timeStr);
            this.summaryTip.setVisibility(View.VISIBLE);
        }
    }

    // Hides the tip first, so the only case here that shows it is state 8, not locked, with face
    // disabled. Locked takes priority over faceDisabled, and states other than 1, 3 and 8 keep the
    // current title.
    private void refreshTip() {
        this.summaryTip.setVisibility(View.INVISIBLE);
        if (this.verifyState == 8) {
            if (this.locked) {
                this.title = getString(R.string.privacy_use_finger_and_face_disabled);
            } else if (this.faceDisabled) {
                this.title = getString(R.string.privacy_use_finger);
                this.summaryTip.setText(R.string.privacy_protect_lock_face);
                this.summaryTip.setVisibility(View.VISIBLE);
            } else {
                this.title = getString(R.string.privacy_use_finger);
            }
        }
        if (this.verifyState == 3) {
            if (this.locked) {
                this.title = getString(R.string.privacy_use_finger_and_face_disabled);
            } else {
                this.title = getString(R.string.privacy_use_finger_and_face);
            }
        }
        if (this.verifyState == 1) {
            if (this.locked) {
                this.title = getString(R.string.privacy_protect_lock_finger);
            } else {
                this.title = getString(R.string.privacy_use_finger);
            }
        }
        this.titleView.setText(this.title);
    }

    // Type 2 always counts as success; type 1 counts only when AppProtectManager knows the
    // fingerprint id for this context. Every other case, such as an unknown finger or another
    // type, reports failure with fallback true and the raw id, which sets it apart from the
    // finishVerify failures.
    @Override
    public void onUnlockResult(final int type, final int fingerId) {
        boolean known = false;
        if (type == 1 && AppProtectManager.containsFingerprintId(this.context, fingerId)) {
            known = true;
        }
        if (known || type == 2) {
            notifyCheckSuccess();
        } else {
            finishWithResult(false, true, fingerId);
        }
        // Tracking is posted to CleanUpHandler instead of running inline. An unknown type is
        // recorded with an empty unlock type, and a rejected type 1 finger is still recorded as
        // B_1.
        CleanUpHandler.postCleanUp(new Runnable() {
            @Override
            public void run() {
                String unlockType = "";
                if (type == 2) {
                    unlockType = "B_2";
                } else if (type == 1) {
                    unlockType = "B_1";
                }
                int quality = PrivacyPasswordHelper.getPasswordQuality(BiometricsFragment.this.context);
                Map<String, String> data = new HashMap<>();
                data.put("key_unlock_type", unlockType);
                data.put("key_pwd_type", String.valueOf(quality));
                TrackUtils.trackCommon(BiometricsFragment.this.context, "app_protect_common_click_event", data);
            }
        });
    }

    @Override
    public void onCountdownTick(long millis, int count) {
        // The count argument is not used; only the remaining milliseconds reach the tip.
        showCountdown(millis);
    }

    // Reads the lockout time and both cached lock flags again on each failure. A cached
    // fingerprint lock ends verification with failure in every state. Otherwise states 1 and 8
    // restart the lockout and finger listening only while time is left, state 2 fails only once
    // face is cached as locked, and state 3 can both run its lockout and drop to state 8.
    @Override
    public void onCheckFailed(int type) {
        long lockTimeLeft = AppLockHelper.getLockTimeLeft(this.context);
        boolean finger = AppLockHelper.isFingerprintLockCached(this.context);
        boolean face = AppLockHelper.isFaceLockCached(this.context);
        NewAppEncryptLog.logDebug("BiometricsFragment", "onCheckFailed  fingerDisable = " + finger + " faceDisable = " + face);
        if (finger) {
            finishVerify(false);
            return;
        }
        int state = this.verifyState;
        if (state == 1) {
            if (lockTimeLeft > 0) {
                this.titleView.setText(R.string.privacy_protect_lock_finger);
                this.biometricVerifier.startLockout(lockTimeLeft);
                startFingerListening();
            }
        } else if (state == 2) {
            // A face-only failure while face is still usable is ignored and the sensors are left
            // as they are.
            if (!face) {
                return;
            }
            finishVerify(false);
        } else if (state == 8) {
            if (lockTimeLeft > 0) {
                this.titleView.setText(R.string.privacy_use_finger_and_face_disabled);
                this.biometricVerifier.startLockout(lockTimeLeft);
                startFingerListening();
            }
        } else if (state == 3) {
            if (lockTimeLeft > 0) {
                this.titleView.setText(R.string.privacy_use_finger_and_face_disabled);
                this.biometricVerifier.startLockout(lockTimeLeft);
                this.biometricVerifier.startFaceVerify(false);
                this.biometricVerifier.startFingerListening();
            }
            // Runs even after the lockout branch above, so with a running lockout and a locked
            // face the finger title replaces the disabled title and only finger verification
            // remains. Later failures then take the state 8 branch.
            if (face) {
                this.verifyState = 8;
                this.faceDisabled = true;
                this.titleView.setText(R.string.privacy_use_finger);
                this.summaryTip.setText(R.string.privacy_protect_lock_face);
                this.summaryTip.setVisibility(View.VISIBLE);
                stopFaceListening();
            }
        }
    }

    @Override
    public void onVerifyStart() {
    }

    @Override
    public void onVerifyEnd() {
    }

    @Override
    public void onTopResumedChanged(boolean isTopResumedActivity) {
        NewAppEncryptLog.logErrorWithTag("BiometricsFragment", "onTopResumedActivityChanged  isTopResumedActivity=" + isTopResumedActivity);
        // Losing top-resumed status, or being locked, stops sensors; gaining it while unlocked
        // starts them after the 200 ms delay.
        if (isTopResumedActivity && !this.locked) {
            scheduleVerifyCheck();
        } else {
            cancelVerifyCheck();
        }
    }

    @Override
    public void onCountdownFinish(int count) {
        // Locked is cleared before scheduling so that later top-resume gains can also restart
        // verification; refreshTip then restores the normal title and hides the countdown tip.
        this.locked = false;
        scheduleVerifyCheck();
        refreshTip();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this.context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new VerifyHandler(this);
        // Missing arguments leave verifyState 0, title and target package null.
        Bundle args = getArguments();
        if (args != null) {
            this.verifyState = args.getInt("extra_verify_state");
            this.title = args.getString("extra_title_text");
            this.targetPkgName = args.getString("extra_target_pkg_name");
        }
        // The verifier receives verifyState only here; when onCheckFailed narrows the state, it
        // stops face listening directly instead.
        this.biometricVerifier = new TopResumeManager(this.context, this.verifyState);
        this.biometricVerifier.setUnlockListener(this);
        this.biometricVerifier.setTargetPackage(this.targetPkgName);
        this.biometricVerifier.setTopResumeListener(this);
        this.faceDisabled = AppLockHelper.isFaceLockCached(this.context);
        registerCallback();
        NewAppEncryptLog.logDebug("BiometricsFragment", "BiometricsFragment onCreate mVerifyState = " + this.verifyState + ", " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NewAppEncryptLog.logVerbose("BiometricsFragment", "BioFragment--onDestroy " + this);
        unregisterCallback();
        this.biometricVerifier.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        NewAppEncryptLog.logVerbose("BiometricsFragment", "BioFragment--onPause " + this);
        // Sensors are released on every pause, and onResume does not restart them; that waits for
        // a top-resume gain or the end of the countdown.
        this.biometricVerifier.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.faceDisabled = AppLockHelper.isFaceLockCached(this.context);
        // Releases only when no lockout remains, so a running lockout's verifier is left alone.
        if (AppLockHelper.getLockTimeLeft(this.context) <= 0) {
            this.biometricVerifier.release();
        }
        // Face became usable again while the screen was away: widen state 8 back to 3 so both
        // sensors are driven on the next start.
        if (this.verifyState == 8 && !this.faceDisabled) {
            this.verifyState = 3;
            this.title = getString(R.string.privacy_use_finger_and_face);
        }
        refreshTip();
        NewAppEncryptLog.logVerbose("BiometricsFragment", "BioFragment--onResume " + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        NewAppEncryptLog.logVerbose("BiometricsFragment", "BioFragment--onStop " + this);
    }

    @Override // com.oplus.safecenter.privacy.view.password.BaseUnlockFragment
    protected void setupToolbar(COUIToolbar toolbar) {
        // Dialer targets on non-tablet devices get a cancel and emergency-call menu instead of the
        // base toolbar; every item click returns false.
        if (DialerUtils.isDialerActivity(this.context, this.targetClassName) && !DeviceUtils.isTablet()) {
            toolbar.inflateMenu(R.menu.privacy_emergency_item_menu);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.menu_cancel) {
                        BiometricsFragment.this.navigateBack();
                        return false;
                    } else if (item.getItemId() != R.id.menu_emergency) {
                        return false;
                    } else {
                        BiometricsFragment.this.startEmergencyCall();
                        return false;
                    }
                }
            });
            return;
        }
        super.setupToolbar(toolbar);
    }

    @Override
    protected ResizeViewsWrapper createViewWrapper() {
        // Uses the views found in createContentView, so it must run after that. The callback
        // switches the resize summary text between normal and compact modes.
        return new ResizeViewsWrapper.Builder()
                .addView(this.unlockImage, 7)
                .addView(this.titleView, 7)
                .addView(this.pwdVerifyButton, 7)
                .addView(this.resizeLayout, 8)
                .setCallback(new ResizeViewsWrapper.ResizeCallback() {
                    @Override
                    public void onNormalMode() {
                        BiometricsFragment.this.resizeSummary.setText(R.string.privacy_protect_drag_split_screen);
                    }

                    @Override
                    public void onCompactMode() {
                        BiometricsFragment.this.resizeSummary.setText(R.string.privacy_protect_rotate_split_screen);
                    }
                })
                .build();
    }

    @Override
    protected COUIToolbar findToolbar(View content) {
        return content.findViewById(R.id.toolbar);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_biometrics_fragment_layout, container, false);
        this.unlockImage = view.findViewById(R.id.unlock_image);
        this.titleView = view.findViewById(R.id.privacy_title);
        this.summaryTip = view.findViewById(R.id.privacy_summary_tip);
        this.pwdVerifyButton = view.findViewById(R.id.btn_pwd_verify);
        this.resizeLayout = view.findViewById(R.id.privacy_resize_layout);
        TextView resizeTitle = view.findViewById(R.id.privacy_resize_title);
        this.resizeSummary = view.findViewById(R.id.privacy_resize_summary);
        // Needs biometricVerifier from onCreate; the verifier's face view is placed inside
        // unlockImage.
        this.unlockImage.addView(this.biometricVerifier.createFaceView());
        if (this.verifyState == 2) {
            // The cast requires unlockImage to carry RelativeLayout params; state 2 gets a dp_50
            // top margin and keeps its other margins.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.unlockImage.getLayoutParams();
            layoutParams.setMargins(layoutParams.getMarginStart(), getResources().getDimensionPixelOffset(R.dimen.dp_50), layoutParams.getMarginEnd(), layoutParams.bottomMargin);
            this.unlockImage.setLayoutParams(layoutParams);
        }
        this.pwdVerifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host gets a reset with fallback false and fingerprint id -1: it switches to
                // password entry.
                BiometricsFragment.this.finishVerify(true);
            }
        });
        // The tip is refreshed before the lockout check below, so locked still holds its previous
        // value at this point; onResume refreshes it again.
        refreshTip();
        long left = AppLockHelper.getLockTimeLeft(this.context);
        // A lockout only counts while fingerprint unlock is usable; in that case locked blocks
        // restarts until the countdown finishes.
        if (left > 0 && AppLockHelper.isFingerprintUnlockUsable(this.context)) {
            this.locked = true;
            this.biometricVerifier.startLockout(left);
        }
        TextSizeUtils.setSuitableTextSize(this.pwdVerifyButton, 3);
        TextSizeUtils.setSuitableTextSize(this.resizeSummary, 3);
        return view;
    }

    // Maps message codes to sensor calls for the fragment's current verifyState: 0 starts
    // verification, 1 starts listening, 2 stops listening and 3 stops verification. Unknown codes
    // and states other than 1, 2, 3 and 8 do nothing. The state is read at dispatch, so a change
    // made after posting still takes effect.
    static class VerifyHandler extends WeakStaticHandler<BiometricsFragment> {
        public VerifyHandler(BiometricsFragment fragment) {
            super(fragment);
        }

        @Override
        public void dispatchMessage(Message msg, BiometricsFragment fragment) {
            switch (msg.what) {
                // In states 2 and 3 a start also stops password listening; in state 2 no sensor is
                // started by this message.
                case 0:
                    if (fragment.verifyState == 1) {
                        fragment.startFingerprintVerify();
                        return;
                    } else if (fragment.verifyState == 2) {
                        fragment.stopPasswordListening();
                        return;
                    } else if (fragment.verifyState == 3) {
                        fragment.startFingerprintVerify();
                        fragment.stopPasswordListening();
                        return;
                    } else if (fragment.verifyState != 8) {
                        return;
                    } else {
                        fragment.startFingerprintVerify();
                        return;
                    }
                case 1:
                    if (fragment.verifyState == 1) {
                        fragment.startFingerListening();
                        return;
                    } else if (fragment.verifyState == 2) {
                        fragment.startFaceListening();
                        return;
                    } else if (fragment.verifyState == 3) {
                        fragment.startFingerListening();
                        fragment.startFaceListening();
                        return;
                    } else if (fragment.verifyState != 8) {
                        return;
                    } else {
                        fragment.startFingerListening();
                        return;
                    }
                case 2:
                    if (fragment.verifyState == 1) {
                        fragment.stopFingerListening();
                        return;
                    } else if (fragment.verifyState == 2) {
                        fragment.stopFaceListening();
                        return;
                    } else if (fragment.verifyState == 3) {
                        fragment.stopFingerListening();
                        fragment.stopFaceListening();
                        return;
                    } else if (fragment.verifyState != 8) {
                        return;
                    } else {
                        fragment.stopFingerListening();
                        return;
                    }
                case 3:
                    if (fragment.verifyState == 1) {
                        fragment.stopFingerVerify();
                        return;
                    } else if (fragment.verifyState == 2) {
                        fragment.stopFaceVerify();
                        return;
                    } else if (fragment.verifyState == 3) {
                        fragment.stopFingerVerify();
                        fragment.stopFaceVerify();
                        return;
                    } else if (fragment.verifyState != 8) {
                        return;
                    } else {
                        fragment.stopFingerVerify();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    // Implemented by the host activity to receive results. Fallback is true only for a rejected
    // biometric from onUnlockResult, and fingerId is -1 whenever the result comes through
    // finishVerify.
    public interface VerifyCallback {
        void onHostVerify(boolean success, boolean fallback, int fingerId);
    }
}
