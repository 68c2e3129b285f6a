/*
 * Runs the privacy password check screen. onCreate reads the user, task, windowing mode and
 * forget-dialog extras, marks the window secure and works out verifyState from which biometric
 * unlock methods are usable. That state then picks one of three views for the single fragment
 * container. On tiny screens the view is a draggable bottom sheet around a reused
 * TinyUnlockPanelFragment. Otherwise it is a BiometricsFragment for the states isSimplePwdMode
 * accepts, or a password fragment chosen from the stored password quality. onHostVerify later
 * resets or recomputes the state and either forwards it to the panel or swaps in the password
 * fragment with a fade, while registered TopResumeListeners hear each top-resumed change until
 * onDestroy clears them.
 */
package com.oplus.safecenter.privacy.view.password;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WindowConfiguration;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.protect.util.DeviceUtils;
import app.lock.AppLockHelper;
import app.lock.PasswordLockManager.ResetListener;
import app.lock.TopResumeManager.TopResumeHost;
import app.lock.TopResumeManager.TopResumeListener;
import app.lock.password.OtherPwdFragment;
import app.protect.util.DisplayDensityUtils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.SecuritySettingsHelper;
import app.safecenter.utils.IntentUtils;

import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.oplus.app.OPlusAccessControlManager;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public abstract class BasePasswordActivity extends BaseActivity implements ResetListener, BiometricsFragment.VerifyCallback, TopResumeHost {
    private static final String TAG = "BasePasswordActivity";

    protected FrameLayout fragmentContainer;
    /**
     * Written by updateVerifyState, onHostVerify and the tiny complex password extra, then read by
     * getTitleText and isSimplePwdMode and copied into every fragment argument bundle.
     */
    protected int verifyState;
    /**
     * Stays -1 when the intent has no task_id, and the sheet collapse handler only moves the task
     * to the back when it is not -1.
     */
    protected int taskId;
    protected int userId;
    protected boolean showForgetDialog;
    protected int windowingMode = -1;
    /**
     * When true, collapsing the tiny sheet neither moves the task back nor schedules finish; this
     * class only reads it.
     */
    protected boolean collapseBackEnabled = false;
    /**
     * addListener keeps this free of duplicates; it is walked in onTopResumedActivityChanged and
     * emptied in onDestroy.
     */
    private final List<TopResumeListener> resumeListeners = new ArrayList<>();
    /**
     * Stored by initPwdFragment so that onResume can rebuild the same kind of password fragment.
     */
    boolean fromFingerprint;
    /**
     * Password quality the current password fragment was built for; onResume compares it with the
     * stored quality to catch a change of password type.
     */
    private int pwdMode;
    private boolean pwdVerified = false;
    private boolean tinyScreenMode = false;
    private boolean panelDismissed = false;
    /**
     * Created once by showTinyBottomSheet and reused afterwards; once it exists, onHostVerify
     * hands verification results to it instead of replacing fragments.
     */
    private TinyUnlockPanelFragment panelFragment;
    private COUIBottomSheetDialogFragment bottomSheetFragment;
    private Handler mainHandler;
    /**
     * Built in the constructor and posted on mainHandler 200 ms after the sheet collapses.
     */
    private Runnable finishRunnable;

    /**
     * Arguments for BiometricsFragment: title, verify state, target package and forget-dialog
     * flag, plus the class name of the wrapped android.intent.extra.INTENT when that intent and
     * its component exist.
     */
    protected Bundle buildFragmentArgs() {
        String targetPkgName = AppLockHelper.getTargetPackage(this, getIntent());
        Bundle bundle = new Bundle();
        bundle.putString("extra_title_text", getTitleText());
        bundle.putInt("extra_verify_state", verifyState);
        bundle.putString("extra_target_pkg_name", targetPkgName);
        bundle.putBoolean("show_forget_dialog", showForgetDialog);
        Intent intentTar = IntentUtils.getParcelableExtra(getIntent(), "android.intent.extra.INTENT");
        if (intentTar != null && intentTar.getComponent() != null) {
            bundle.putString("extra_target_class_name", intentTar.getComponent().getClassName());
        }
        return bundle;
    }

    /**
     * Unlike buildFragmentArgs, this bundle carries the password type and a fixed manager value of
     * 0 but no target package; initPwdFragment may add the fingerprint id on top.
     */
    protected Bundle buildPwdFragmentArgs(int pwdType) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_pwd_manager", 0);
        bundle.putInt("extra_pwd_type", pwdType);
        bundle.putInt("extra_verify_state", verifyState);
        bundle.putBoolean("show_forget_dialog", showForgetDialog);
        Intent intentTar = IntentUtils.getParcelableExtra(getIntent(), "android.intent.extra.INTENT");
        bundle.putString("extra_title_text", getTitleText());
        if (intentTar != null && intentTar.getComponent() != null) {
            bundle.putString("extra_target_class_name", intentTar.getComponent().getClassName());
        }
        return bundle;
    }

    /**
     * Returns null when no sheet has been shown yet or the sheet fragment has no dialog.
     */
    public COUIBottomSheetDialog getBottomSheetDialog() {
        Dialog dialog;
        COUIBottomSheetDialogFragment sheetFragment = this.bottomSheetFragment;
        if (sheetFragment != null) {
            dialog = sheetFragment.getDialog();
        } else {
            dialog = null;
        }
        if (dialog != null) {
            return (COUIBottomSheetDialog) dialog;
        }
        return null;
    }

    /**
     * States 3, 1 and 2 get their biometric prompts; every other state, including 0 and values
     * above 3, falls back to the enter-password title.
     */
    protected String getTitleText() {
        int state = this.verifyState;
        if (state == 3) {
            return getString(R.string.privacy_use_finger_and_face);
        }
        if (state == 1) {
            return getString(R.string.privacy_use_finger);
        }
        if (state == 2) {
            return getString(R.string.privacy_use_face);
        }
        return getString(R.string.privacy_app_lock_enter_pwd);
    }

    public boolean getPwdVerified() {
        return this.pwdVerified;
    }

    @Override // app.lock.TopResumeManager.TopResumeHost
    public void removeListener(TopResumeListener listener) {
        if (this.resumeListeners != null) {
            this.resumeListeners.remove(listener);
        }
    }

    public boolean getPanelDismissed() {
        return this.panelDismissed;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the fade pair after every finish, including the delayed finish posted when the
        // tiny sheet collapses.
        overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_exit);
    }

    @Override // app.lock.TopResumeManager.TopResumeHost
    public void addListener(TopResumeListener listener) {
        // Skips a listener that is already registered, so each listener is notified at most once
        // per change.
        if (this.resumeListeners != null && !this.resumeListeners.contains(listener)) {
            this.resumeListeners.add(listener);
        }
    }

    public boolean isPanelShowing() {
        TinyUnlockPanelFragment panel = this.panelFragment;
        return panel != null && panel.isGestureFragmentShown();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // On tiny screens every lookup resets the configuration to defaults before returning the
        // resources, so any non-default values such as font scale are overwritten for this
        // activity.
        if (DeviceUtils.isTinyScreen(this)) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics(), null);
        }
        return resources;
    }

    public boolean getTinyScreenMode() {
        return this.tinyScreenMode;
    }

    public void setPanelDismissed(boolean dismissed) {
        this.panelDismissed = dismissed;
    }

    public void setPwdVerified(boolean verified) {
        this.pwdVerified = verified;
    }

    /**
     * This path passes animate as false. Only onHostVerify asks for the alpha pair.
     */
    private void replacePwdFragment(boolean fromFingerprint, int fingerprintId) {
        initPwdFragment(fromFingerprint, fingerprintId, false);
    }

    @SuppressLint("NewApi")
    private void initPwdFragment(boolean fromFingerprint, int fingerprintId, boolean animate) {
        Fragment fragment;
        this.fromFingerprint = fromFingerprint;
        this.pwdMode = PrivacyPasswordHelper.getPasswordQuality(this);
        NewAppEncryptLog.logDebug(TAG, "initPwdFragment mPwdMode = " + this.pwdMode);
        int mode = this.pwdMode;
        if (mode == 1 || mode == 2 || mode == 3) {
            fragment = new NumericPasswordFragment();
            // Only the numeric case sets the soft input mode to 0, the unspecified value; the
            // other fragments keep the window's current mode.
            getWindow().setSoftInputMode(0);
        } else if (mode == 4) {
            fragment = new ComplexPwdFragment();
        } else if (mode == 5) {
            fragment = new PatternPasswordFragment();
        } else {
            fragment = new OtherPwdFragment();
        }
        Bundle bundle = buildPwdFragmentArgs(this.pwdMode);
        // The id is only stored when verification came from a fingerprint, so the -1 that onCreate
        // and onResume pass is never written.
        if (fromFingerprint) {
            bundle.putInt("extra_fingerprint_id", fingerprintId);
        }
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.alpha_enter, R.anim.alpha_exit);
        }
        // replace removes whatever occupies the container, whether the biometric fragment or an
        // older password fragment.
        transaction.replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * The panel fragment survives across calls and only receives new arguments, while the sheet
     * wrapping it is dismissed and recreated on each call.
     */
    public void showTinyBottomSheet(final Bundle bundle) {
        if (this.panelFragment == null) {
            this.panelFragment = new TinyUnlockPanelFragment();
        }
        this.panelFragment.setArguments(bundle);
        // Dismissing first keeps at most one sheet on screen; on the first call the field is still
        // null and nothing is dismissed.
        dismissBottomSheet();
        this.bottomSheetFragment = new COUIBottomSheetDialogFragment();
        this.bottomSheetFragment.setIsInTinyScreen(true, true);
        this.bottomSheetFragment.setMainPanelFragment(this.panelFragment);
        this.bottomSheetFragment.setDraggable(true);
        this.bottomSheetFragment.show(getSupportFragmentManager(), "TINY_BOTTOM_SHEET");
        this.bottomSheetFragment.setBottomSheetDialogAnimatorListener(new COUIBottomSheetDialog.BottomSheetDialogAnimatorListener() {

            @Override // com.garberex.appcompat.panel.COUIBottomSheetDialog.BottomSheetDialogAnimatorListener
            public void onBottomSheetDialogExpanded() {
                NewAppEncryptLog.logDebug(BasePasswordActivity.TAG, "onBottomSheetDialogExpanded");
            }

            @Override // com.garberex.appcompat.panel.COUIBottomSheetDialog.BottomSheetDialogAnimatorListener
            public void onBottomSheetDialogCollapsed() {
                NewAppEncryptLog.logDebug(BasePasswordActivity.TAG, "onBottomSheetDialogCollapsed");
                // Unless collapse-back is enabled, collapsing the sheet ends the screen: the task
                // goes to the back when a task id was supplied, and finish runs 200 ms later.
                if (!BasePasswordActivity.this.collapseBackEnabled) {
                    if (BasePasswordActivity.this.taskId != -1) {
                        BasePasswordActivity.this.moveTaskToBack(true);
                    }
                    BasePasswordActivity.this.mainHandler.postDelayed(BasePasswordActivity.this.finishRunnable, 200L);
                }
            }
        });
    }

    public void dismissBottomSheet() {
        COUIBottomSheetDialogFragment sheetFragment = this.bottomSheetFragment;
        if (sheetFragment != null) {
            sheetFragment.dismiss();
        }
    }

    /**
     * Returns false whenever isProtectionAvailable is true, so the cached fingerprint lock only
     * counts when that check fails.
     */
    private boolean isFingerprintEnabled() {
        if (AppLockHelper.isProtectionAvailable(this)) {
            return false;
        }
        return AppLockHelper.isFingerprintLockCached(this);
    }

    private boolean isFaceUnlockEnabled() {
        if (AppLockHelper.isProtectionAvailable(this)) {
            return false;
        }
        return AppLockHelper.isFaceLockCached(this);
    }

    // Picks the verification state from the usable biometric unlock methods.
    private void updateVerifyState() {
        boolean isFingerprintUsable = AppLockHelper.isFingerprintUnlockUsable(this);
        boolean isFaceUsable = AppLockHelper.isFaceUnlockUsable(this);
        // Example: with both methods usable and protection available the state is 3 before either
        // cached flag is read; if protection is unavailable, a cached fingerprint lock gives 6 and
        // a cached face lock alone gives 8.
        if (isFingerprintUsable && isFaceUsable) {
            if (AppLockHelper.isProtectionAvailable(this)) {
                this.verifyState = 3;
            } else if (isFingerprintEnabled()) {
                this.verifyState = 6;
            } else if (isFaceUnlockEnabled()) {
                this.verifyState = 8;
            } else {
                this.verifyState = 3;
            }
        } else if (isFingerprintUsable) {
            // Example: fingerprint usable, face not, protection unavailable and the fingerprint
            // lock cached gives 4; without the cached flag it gives 1.
            this.verifyState = isFingerprintEnabled() ? 4 : 1;
        } else if (isFaceUsable) {
            // The face-only branch also counts a cached fingerprint lock, so either cached flag
            // yields 5.
            this.verifyState = (isFaceUnlockEnabled() || isFingerprintEnabled()) ? 5 : 2;
        } else {
            this.verifyState = 0;
        }
        // A running lockout overrides every branch with 0, which in onCreate leads to the plain
        // password fragment outside tiny mode.
        if (PrivacyPasswordHelper.getLockTimeLeftMillis(this) > 0L) {
            NewAppEncryptLog.logDebug(TAG, "updateVerifyState: biometrics locked");
            this.verifyState = 0;
        }
        NewAppEncryptLog.logVerbose(TAG, "updateVerifyState mVerifyState == " + this.verifyState);
    }

    /**
     * True for 3, 8, 1 and 2; only 3 is tested on the argument and the rest on the field, but both
     * callers pass verifyState, so both read the same value.
     */
    private boolean isSimplePwdMode(int state) {
        return state == 3 || this.verifyState == 8 || this.verifyState == 1 || this.verifyState == 2;
    }

    private void showSimpleFragment() {
        Fragment simpleFragment = new BiometricsFragment();
        // Uses buildFragmentArgs, so a subclass override changes what BiometricsFragment receives.
        simpleFragment.setArguments(buildFragmentArgs());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, simpleFragment).commit();
    }

    @Override
    public void onHostVerify(boolean reset, boolean fromFingerprint, int fingerprintId) {
        // reset takes priority: it forces 0, a fingerprint result forces 7, and otherwise the
        // state is derived again from the biometric checks.
        if (reset) {
            this.verifyState = 0;
        } else if (fromFingerprint) {
            this.verifyState = 7;
        } else {
            updateVerifyState();
        }
        NewAppEncryptLog.logVerbose(TAG, "onChangePwd,mCOUIPanelFragment = " + this.panelFragment);
        TinyUnlockPanelFragment panel = this.panelFragment;
        // Once the tiny panel exists it handles the change; otherwise the password fragment is
        // rebuilt with the fade.
        if (panel != null) {
            panel.onHostVerify(reset, fromFingerprint, fingerprintId);
        } else {
            initPwdFragment(fromFingerprint, fingerprintId, true);
        }
    }

    @Override
    protected Context wrapBaseContext(Context context) {
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            // In multi-window mode the density is set to DisplayDensityUtils.getMinDensityValue
            // and a configuration context is returned. Outside multi-window the base class wraps
            // the context, and a null context yields null.
            if (configuration.windowConfiguration.getWindowingMode() == WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW) {
                configuration.densityDpi = DisplayDensityUtils.getMinDensityValue(context);
                return context.createConfigurationContext(new Configuration(configuration));
            }
            return super.wrapBaseContext(context);
        }
        return null;
    }

    @Override
    protected void applyEdgeToEdge() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Turns off the enforced contrast scrim so the navigation bar stays fully transparent over
        // the layout drawn behind it.
        window.setNavigationBarContrastEnforced(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewAppEncryptLog.logDebug(TAG, "onCreate");
        SecuritySettingsHelper.disableBackGesture(getWindow());
        // The extras are read before any view is chosen because buildFragmentArgs and
        // buildPwdFragmentArgs copy showForgetDialog into the fragment arguments.
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to OPlusAccessControlManager.USER_CURRENT when the extra is absent.
            this.userId = IntentUtils.getIntExtra(intent, "Access_Control_Package_UserId", OPlusAccessControlManager.USER_CURRENT);
            this.taskId = IntentUtils.getIntExtra(intent, "task_id", -1);
            this.windowingMode = IntentUtils.getIntExtra(intent, "Launch_Windowing_Mode", -1);
            this.showForgetDialog = IntentUtils.getBooleanExtra(intent, "show_forget_dialog", false);
        }
        // FLAG_SECURE keeps the password screen out of screenshots and the recents thumbnail.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.privacy_pwd_fragment_container);
        this.fragmentContainer = findViewById(R.id.fragment_container);
        this.fragmentContainer.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {

            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                // Landscape keeps the stable left, right and bottom insets and drops the top.
                // Portrait keeps only the bottom system inset. Any other value passes through
                // unchanged.
                int orientation = BasePasswordActivity.this.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    windowInsets = new WindowInsets.Builder(windowInsets).setSystemWindowInsets(Insets.of(windowInsets.getStableInsetLeft(), 0, windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom())).build();
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    windowInsets = new WindowInsets.Builder(windowInsets).setSystemWindowInsets(Insets.of(0, 0, 0, windowInsets.getSystemWindowInsetBottom())).build();
                }
                return BasePasswordActivity.this.fragmentContainer.onApplyWindowInsets(windowInsets);
            }
        });
        if (DeviceUtils.isTinyScreen(this)) {
            // The blur needs a laid-out container, so it is applied on the first pre-draw, and the
            // listener removes itself so later frames skip it.
            this.fragmentContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    BasePasswordActivity.this.fragmentContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    BasePasswordActivity.this.applyBlur(185, false, BasePasswordActivity.this.fragmentContainer);
                    return true;
                }
            });
        } else {
            this.fragmentContainer.setBackgroundColor(getColor(R.color.unlock_activity_bg));
        }
        updateVerifyState();
        // Applied after the normal computation, so a tiny complex password request always hands
        // state 0 to the sheet.
        if (IntentUtils.getBooleanExtra(intent, "is_tiny_complex_pwd_fragment", false)) {
            this.verifyState = 0;
        }
        if (DeviceUtils.isTinyScreen(this)) {
            this.tinyScreenMode = true;
            Bundle sheetArgs = new Bundle();
            sheetArgs.putInt("extra_verify_state", this.verifyState);
            showTinyBottomSheet(sheetArgs);
        } else if (isSimplePwdMode(this.verifyState)) {
            showSimpleFragment();
        } else {
            replacePwdFragment(false, -1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NewAppEncryptLog.logDebug(TAG, "onDestroy");
        if (this.resumeListeners != null) {
            this.resumeListeners.clear();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Merges the new extras into the original intent, tagged with restartSign, instead of
        // replacing it, so later getIntent reads see the newest values and keep extras the new
        // intent lacks.
        intent.putExtra("restartSign", true);
        getIntent().putExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: if the password changed from a pattern (5) to a numeric PIN (1) while the
        // screen was away, the fragment is rebuilt without animation, keeping the last fingerprint
        // flag but not its id; tiny screens and biometric-only states skip this.
        if (!DeviceUtils.isTinyScreen(this) && !isSimplePwdMode(this.verifyState) && PrivacyPasswordHelper.getPasswordQuality(this) != this.pwdMode) {
            replacePwdFragment(this.fromFingerprint, -1);
        }
    }

    @Override
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        super.onTopResumedActivityChanged(isTopResumedActivity);
        if (this.resumeListeners != null) {
            for (TopResumeListener topResumeListener : this.resumeListeners) {
                // Null entries are skipped, and each listener receives the same flag the system
                // passed in.
                if (topResumeListener != null) {
                    topResumeListener.onTopResumedChanged(isTopResumedActivity);
                }
            }
        }
    }

    public BasePasswordActivity() {
        this.finishRunnable = new Runnable() {

            @Override
            public void run() {
                BasePasswordActivity.this.finish();
            }
        };
        // Bound to the main looper, so the delayed finish runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected boolean needsContextWrap() {
        return true;
    }
}
