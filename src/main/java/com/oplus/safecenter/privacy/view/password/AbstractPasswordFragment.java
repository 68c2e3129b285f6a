/*
 * Runs the password page of a small-screen privacy unlock screen, with top hint, bottom hint,
 * password input and keypad areas. Subclasses build the input and keypad views. Keypad input goes
 * through verifyPassword to a verifier chosen from the fragment arguments, with a handler on a
 * background thread. Results come back through the LockStateListener callbacks, which redraw
 * title, tip and area visibility from the stored failure count. onCreate must read the arguments
 * and start the thread before createContentView builds the verifier, and onDestroy quits the
 * thread and releases the verifier.
 */
package com.oplus.safecenter.privacy.view.password;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.protect.util.DeviceUtils;

import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.TinyTextSizeUtils;
import app.protect.util.TrackUtils;

import app.lock.AppProtectManager;
import app.lock.CleanUpHandler;
import app.lock.OldPasswordManager;
import app.lock.PasswordLockManager;
import app.lock.PrivacyPasswordManager;
import app.lock.password.KeyboardView;
import app.lock.password.PasswordInputView;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.safecenter.privacy.R;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({"NewApi"})
public abstract class AbstractPasswordFragment extends BaseUnlockFragment implements PasswordLockManager.LockStateListener {
    private static final String TAG = "TinyAbsPwdFragment";
    private View bottomHintLayout;
    // Background thread whose looper backs the handler passed to the verifier on each
    // verification. It is started in onCreate and quit and nulled in onDestroy.
    private HandlerThread checkPwdThread;
    // Read from the arguments only when verifyState is 7, and stored through AppProtectManager
    // after a successful unlock.
    private int fingerprintId;
    private FrameLayout keyboardContainer;
    protected KeyboardView keyboardView;
    // Kept from createContentView so onConfigurationChanged can inflate a new keypad.
    private LayoutInflater layoutInflater;
    private LottieAnimationView lottieView;
    // Runs the delayed failure hints posted by onFailed; onDestroy clears its queue.
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    // A value of 1 selects OldPasswordManager; any other value, including the 0 that getInt gives
    // for a missing key, selects PrivacyPasswordManager.
    private int pwdManager;
    protected PasswordLockManager pwdVerifier;
    private FrameLayout pwdInputContainer;
    protected PasswordInputView pwdInputView;
    protected int pwdType;
    private TextView summaryView;
    private TextView titleView;
    private View topHintLayout;
    // Values 4 to 7 choose the biometric tip in showBiometricsDisableTip, and 7 also makes
    // onUnlocked store fingerprintId.
    protected int verifyState;
    // While true and the failure count is below 3, the page shows the top hint and keypad but
    // hides the input dots. refreshFailedStatus sets it false only at 5 failures.
    protected boolean firstEnter = true;

    // Called from createContentView and again from onConfigurationChanged after the container is
    // emptied, so it must add a fresh view to the given container.
    protected abstract KeyboardView createKeyboardView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    protected abstract PasswordInputView createPwdInputView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    protected ResizeViewsWrapper createViewWrapper() {
        return new ResizeViewsWrapper.Builder().build();
    }

    // Puts back the normal hint for the current failure count and re-enables the keyboard that
    // onLocked turned off.
    @Override
    public void onReady(int state) {
        updateFailedNumHint(PrivacyPasswordHelper.getRetryCountUsed(getContext()));
        this.keyboardView.setEnabled(true);
    }

    @Override
    public void onFailed() {
        // At 3 or 4 failures the warning appears after 800 ms; other counts update at once. In
        // every case the keypad is re-enabled and the typed digits are reset at once. Example:
        // count 4 shows the error title and a one-attempt-left tip after the delay.
        int failedNum = PrivacyPasswordHelper.getRetryCountUsed(getContext());
        if (failedNum == 3 || failedNum == 4) {
            this.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AbstractPasswordFragment.this.updateFailedNumHint(failedNum);
                }
            }, 800L);
        } else {
            updateFailedNumHint(failedNum);
        }
        this.keyboardView.setEnabled(true);
        this.pwdInputView.reset();
    }

    @Override
    public void onLocked(long leftTime) {
        // leftTime is in milliseconds and is shown as whole seconds plus one. Example: 29500 ms
        // gives 29 + 1 = 30, and 30000 ms gives 31. The keypad stays disabled until onReady turns
        // it back on.
        setTipText(this.context.getString(R.string.privacy_failed_attempts_five_times_countdown, (leftTime / 1000) + 1), 3);
        this.keyboardView.setEnabled(false);
    }

    @Override
    public void onUnlocked() {
        this.keyboardView.setEnabled(true);
        this.pwdInputView.clear();
        notifyCheckSuccess();
        // State 7 means the page opened because the fingerprint changed, so the current
        // fingerprint id is recorded once the password is accepted.
        if (this.verifyState == 7) {
            AppProtectManager.setFingerprintStatus(this.context, this.fingerprintId);
        }
        // The analytics event is posted to CleanUpHandler rather than sent inline. Example:
        // pwdType 2 gives unlock type "P_2" and pwd type "2".
        CleanUpHandler.postCleanUp(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("key_unlock_type", "P_" + AbstractPasswordFragment.this.pwdType);
                params.put("key_pwd_type", String.valueOf(AbstractPasswordFragment.this.pwdType));
                TrackUtils.trackCommon(AbstractPasswordFragment.this.context, "app_protect_common_click_event", params);
            }
        });
    }

    // Disabling the keypad blocks further input until a listener callback turns it on again;
    // onLocked leaves it off. The thread must be running, so this only works between onCreate and
    // onDestroy.
    protected void verifyPassword(String[] inputStack) {
        this.keyboardView.setEnabled(false);
        this.pwdVerifier.verifyPassword(this.context, this.pwdType, inputStack, new Handler(this.checkPwdThread.getLooper()));
    }

    // The hint is drawn before firstEnter is updated, so it uses the flag's previous value.
    public void refreshFailedStatus() {
        int failedNum = PrivacyPasswordHelper.getRetryCountUsed(getContext());
        updateFailedNumHint(PrivacyPasswordHelper.getRetryCountUsed(getContext()));
        this.firstEnter = failedNum != 5;
    }

    // Only TinyAppUnlockPasswordActivity hosts are changed, and both flags get the same value.
    // updateFailedNumHint passes true only at 5 failures.
    public void setPasswordActivityEnabled(boolean enabled) {
        if (requireActivity() instanceof TinyAppUnlockPasswordActivity) {
            ((BasePasswordActivity) requireActivity()).setPwdVerified(enabled);
            ((BasePasswordActivity) requireActivity()).setPanelDismissed(enabled);
        }
    }

    // Null or empty text hides the summary with GONE, so it gives up its space. Nothing happens
    // before the content view exists.
    public void setTipText(String text, int maxLines) {
        if (this.summaryView != null) {
            if (!TextUtils.isEmpty(text)) {
                this.summaryView.setVisibility(View.VISIBLE);
                this.summaryView.setMaxLines(maxLines);
                this.summaryView.setText(text);
                TinyTextSizeUtils.adjustTextSizeDefault(this.context, this.summaryView, text);
                return;
            }
            this.summaryView.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String text, int maxLines) {
        if (this.titleView != null) {
            this.titleView.setMaxLines(maxLines);
            this.titleView.setText(text);
            TinyTextSizeUtils.shrinkTextIfOverflowDefault(this.titleView, text);
            TinyTextSizeUtils.adjustTextSizeDefault(this.context, this.titleView, text);
        }
    }

    // true shows both hint areas and hides input and keypad; false does the reverse. The top hint
    // layout is adjusted first even if a container is missing.
    public void showHint(boolean isRetry, int failedNumUsed) {
        adjustTopHintLayout(failedNumUsed);
        if (this.topHintLayout == null || this.pwdInputContainer == null || this.keyboardContainer == null) {
            NewAppEncryptLog.logErrorWithTag(TAG, "showHint view is null ");
            return;
        }
        setTopHintVisible(isRetry);
        setBottomHintVisible(isRetry);
        setPwdInputVisible(!isRetry);
        setKeyboardVisible(!isRetry);
    }

    // A subclass returning true keeps the top hint visible whatever setTopHintVisible is asked
    // for. It also sends counts other than 3, 4 and 5 to the top-hint-and-keypad layout.
    protected boolean isTopHintAlwaysShown() {
        return false;
    }

    private void adjustTopHintLayout(int failedNumUsed) {
        if (this.topHintLayout != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.topHintLayout.getLayoutParams();
            // At 5 failures the top hint moves lower and wraps its content. Otherwise it gets
            // a fixed height below a smaller top margin.
            if (failedNumUsed == 5) {
                lp.topMargin = this.context.getResources().getDimensionPixelSize(R.dimen.dp_127);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.topMargin = this.context.getResources().getDimensionPixelSize(R.dimen.dp_43);
                lp.height = this.context.getResources().getDimensionPixelSize(R.dimen.dp_58);
            }
            this.topHintLayout.setLayoutParams(lp);
        }
    }

    // Three cases by failure count. At 3 or 4 the input is hidden, the keypad stays, and the tip
    // gives 5 minus the count attempts left; for example 3 gives 2. At 5 the title says disabled,
    // the retry hint replaces input and keypad, and the animation plays. Other counts show the
    // normal title and the biometric tip. They then use the top-hint layout on first entry, or the
    // input-and-keypad layout otherwise.
    private void updateFailedNumHint(int failedNumUsed) {
        NewAppEncryptLog.logDebug(TAG, "failedNumHint, failedNum = " + failedNumUsed + ", mIsFirstEnter = " + this.firstEnter);
        setPasswordActivityEnabled(failedNumUsed == 5);
        if (failedNumUsed == 3 || failedNumUsed == 4) {
            setTopHintVisible(true);
            setBottomHintVisible(false);
            setPwdInputVisible(false);
            setKeyboardVisible(true);
            setTitleText(getString(R.string.privacy_pwd_error), 2);
            int leftNum = 5 - failedNumUsed;
            setTipText(getResources().getQuantityString(R.plurals.privacy_pwd_attempts, leftNum, leftNum), 1);
        } else if (failedNumUsed == 5) {
            setTitleText(getString(R.string.privacy_pwd_disabled), 4);
            showHint(true, failedNumUsed);
            playLottie();
        } else {
            setTitleText(getString(R.string.privacy_app_lock_enter_pwd), 2);
            showBiometricsDisableTip();
            if (this.firstEnter || isTopHintAlwaysShown()) {
                adjustTopHintLayout(failedNumUsed);
                setTopHintVisible(true);
                setBottomHintVisible(false);
                setPwdInputVisible(false);
                setKeyboardVisible(true);
                return;
            }
            showHint(false, failedNumUsed);
        }
    }

    // The 200 ms delay is posted on the animation view itself, not on mainHandler.
    private void playLottie() {
        if (this.lottieView != null) {
            this.lottieView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AbstractPasswordFragment.this.lottieView.playAnimation();
                }
            }, 200);
        }
    }

    private void showBiometricsDisableTip() {
        String tip;
        NewAppEncryptLog.logDebug(TAG, "setBiometricsDisableTip mVerifyState = " + this.verifyState);
        // States 4 to 7 each map to one biometric tip. Any other state gives an empty tip, which
        // hides the summary.
        if (this.verifyState == 4) {
            tip = getString(R.string.privacy_protect_lock_finger);
        } else if (this.verifyState == 5) {
            tip = getString(R.string.privacy_protect_lock_face);
        } else if (this.verifyState == 6) {
            tip = getString(R.string.privacy_use_finger_and_face_disabled);
        } else if (this.verifyState == 7) {
            tip = getString(R.string.privacy_protect_fingerprint_changed);
        } else {
            tip = "";
        }
        setTipText(tip, 1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The keypad is rebuilt only when the screen was resized, since its layout depends on the
        // available size.
        if (DeviceUtils.isScreenResized()) {
            this.keyboardContainer.removeAllViews();
            this.keyboardView = createKeyboardView(this.layoutInflater, this.keyboardContainer);
        }
    }

    @Override
    protected COUIToolbar findToolbar(View root) {
        return root.findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.checkPwdThread = new HandlerThread("check_pwd_task");
        if (!this.checkPwdThread.isAlive()) {
            this.checkPwdThread.start();
        }
        Bundle arguments = getArguments();
        // Without arguments, pwdManager, pwdType and verifyState keep their default 0.
        if (arguments != null) {
            this.pwdManager = arguments.getInt("extra_pwd_manager");
            this.pwdType = arguments.getInt("extra_pwd_type");
            arguments.getString("extra_title_text");
            this.verifyState = arguments.getInt("extra_verify_state");
            if (this.verifyState == 7) {
                this.fingerprintId = arguments.getInt("extra_fingerprint_id");
            }
            NewAppEncryptLog.logDebug(TAG, "mPwdType = " + this.pwdType);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending delayed hints keeps them from touching views after the fragment is
        // gone. quitSafely lets messages already due finish before the thread ends.
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.checkPwdThread != null) {
            this.checkPwdThread.quitSafely();
            this.checkPwdThread = null;
        }
        if (this.pwdVerifier != null) {
            this.pwdVerifier.release(this.context);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // The verifier choice reads pwdManager, so onCreate must already have run.
        // refreshFailedStatus runs last, after the views and the verifier exist, so the first
        // screen reflects the stored failure count.
        View contentView = inflater.inflate(R.layout.privacy_protect_password_controller_tiny, parent, false);
        RelativeLayout rootLayout = contentView.findViewById(R.id.pwd_root_view);
        this.lottieView = contentView.findViewById(R.id.lottie_animation_view);
        ImageView lockImg = contentView.findViewById(R.id.privacy_tiny_lock);
        this.topHintLayout = contentView.findViewById(R.id.privacy_tiny_top_hint_layout);
        this.bottomHintLayout = contentView.findViewById(R.id.privacy_tiny_bottom_hint_layout);
        this.titleView = contentView.findViewById(R.id.privacy_title);
        this.summaryView = contentView.findViewById(R.id.privacy_summary);
        this.pwdInputContainer = contentView.findViewById(R.id.password_input_container);
        this.keyboardContainer = contentView.findViewById(R.id.keyboard_container);
        this.pwdInputView = createPwdInputView(inflater, this.pwdInputContainer);
        this.keyboardView = createKeyboardView(inflater, this.keyboardContainer);
        if (this.pwdManager == 1) {
            this.pwdVerifier = new OldPasswordManager(this.context, this);
        } else {
            this.pwdVerifier = new PrivacyPasswordManager(this.context, this);
        }
        refreshFailedStatus();
        return contentView;
    }

    private void setTopHintVisible(boolean visible) {
        if (isTopHintAlwaysShown()) {
            setViewVisible(this.topHintLayout, View.VISIBLE);
        } else {
            // INVISIBLE keeps each area's space in the layout, so the other areas do not move.
            setViewVisible(this.topHintLayout, visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void setBottomHintVisible(boolean visible) {
        setViewVisible(this.bottomHintLayout, visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setPwdInputVisible(boolean visible) {
        setViewVisible(this.pwdInputContainer, visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setKeyboardVisible(boolean visible) {
        setViewVisible(this.keyboardContainer, visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setViewVisible(View view, int visibility) {
        if (view != null) {
            // Visibility is set only when it changes; a null view is logged instead.
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
                return;
            }
            return;
        }
        NewAppEncryptLog.logErrorWithTag(TAG, "setViewVisible failed! view is null ");
    }
}
