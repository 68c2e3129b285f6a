/*
 * Base for the password-unlock screens: subclasses supply only the password input view and the
 * keyboard view, and this class builds the rest of the screen around them. onCreate reads the
 * fragment arguments and starts a background HandlerThread. createContentView uses those arguments
 * to pick the verifier, so onCreate must run first. verifyPassword hands the typed passwords to
 * the verifier with a handler on that thread. The verifier then reports through the
 * LockStateListener callbacks, which set the titles, summary, keyboard enablement and the forget
 * link. onResize and adjustView drop spacing when the content is taller than the screen, and
 * onDestroy quits the thread and releases the verifier.
 */
package com.oplus.safecenter.privacy.view.password;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.WindowConfiguration;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.lock.AppProtectManager;
import app.lock.CleanUpHandler;
import app.lock.OldPasswordManager;
import app.lock.PasswordLockManager;
import app.lock.PrivacyPasswordManager;
import app.lock.password.KeyboardView;
import app.lock.password.PasswordInputView;
import app.protect.util.DialerUtils;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.TextSizeUtils;
import app.protect.util.TrackUtils;
import app.safecenter.utils.FoldStateManager;
import app.protect.util.DeviceUtils;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.safecenter.privacy.R;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public abstract class AbsPwdFragment extends BaseUnlockFragment implements
        PasswordLockManager.LockStateListener {
    protected boolean emergencyEnabled;
    protected String titleText;
    protected PasswordLockManager verifier;
    protected PasswordInputView passwordInput;
    protected KeyboardView keyboard;
    protected int pwdType;
    protected int verifyState;
    /**
     * When true, createContentView opens the verifier's forget flow at once instead of waiting for
     * a tap on the forget link.
     */
    private boolean showForgetDialog;
    private HandlerThread checkThread;
    private int pwdManager;
    private LayoutInflater layoutInflater;
    private View rootView;
    private View offsetResizeView;
    private View appbarLayout;
    private TextView summaryView;

    private View titleLayoutSeven;
    private TextView titleSeven;
    private TextView titleView;
    private TextView forgetText;
    private FrameLayout passwordInputContainer;
    private FrameLayout keyboardContainer;

    private View resizeLayout;
    private TextView resizeTitle;
    private TextView resizeSummary;

    private MenuItem nextMenuItem;

    private COUIButton emergencyCallButton;

    /**
     * Kept so onResize can reapply the forget link's visibility after a resize.
     */
    private boolean forgetVisible;

    /**
     * Read only when verifyState is 7, and stored back through AppProtectManager after a
     * successful unlock.
     */
    private int fingerprintId;

    /**
     * Hides the top spacer view when the content is taller than the root. It sums the app bar,
     * spacer, input, keyboard, title and summary heights. If that is over the root height, the
     * spacer is hidden; otherwise the forget text is added and checked again. Example: root 1000,
     * sum 950, forget text 80 gives 1030, so the spacer is hidden. Run it after layout, because
     * heights read before layout are 0.
     */
    private void adjustView() {
        final int rootHeight = rootView.getHeight();
        String text = summaryView.getText().toString();
        int childHeight = 0;
        childHeight += getViewHeight(appbarLayout);
        childHeight += getViewHeight(offsetResizeView);
        childHeight += getViewHeight(passwordInputContainer);
        childHeight += getViewHeight(keyboardContainer);
        childHeight += getTextHeight(titleView);
        childHeight += getTextHeight(summaryView);
        // The summary height was already added above, so hiding it here does not change this
        // pass's total.
        if (text == null || text.isEmpty()) {
            summaryView.setVisibility(View.GONE);
        }
        if (childHeight > rootHeight) {
            offsetResizeView.setVisibility(View.GONE);
        } else {
            childHeight += getTextHeight(forgetText);
            if (childHeight > rootHeight) {
                offsetResizeView.setVisibility(View.GONE);
            }
        }
        NewAppEncryptLog.logDebug("AbsPwdFragment", "adjustView: rootHeight: " + rootView.getHeight() + ","
                + "childViewHeight: " + childHeight);
    }

    /**
     * INVISIBLE rather than GONE keeps the link's space in the layout, so showing or hiding it
     * does not move the other views, and getTextHeight still counts it.
     */
    private void setForgetVisible(boolean visible) {
        forgetText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Null and GONE views count as 0, while INVISIBLE views still count. Margins are added only
     * for RelativeLayout params. The line height is multiplied by the line count: 40 px lines
     * with 2 lines give 80, plus padding and margins.
     */
    private int getTextHeight(TextView view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }
        int height = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lytp = (RelativeLayout.LayoutParams) layoutParams;
            height += lytp.topMargin + lytp.bottomMargin;
        }
        height += view.getPaddingTop() + view.getPaddingBottom();
        // TextView reports zero lines before it has a layout, so at that point only padding and
        // margins are counted.
        height += view.getLineHeight() * view.getLineCount();
        return height;
    }

    /**
     * Same rules as getTextHeight, but the view's own height is counted instead of its lines.
     */
    private int getViewHeight(View view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }
        int viewHeight = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lytp = (RelativeLayout.LayoutParams) layoutParams;
            viewHeight += lytp.topMargin + lytp.bottomMargin;
        }
        viewHeight += view.getPaddingTop() + view.getPaddingBottom();
        // getHeight is 0 until the view has been laid out.
        viewHeight += view.getHeight();
        return viewHeight;
    }

    /**
     * The button id depends on the password type: type 4 uses the complex-password layout's
     * button. The button is shown only when the target is a dialer activity and the device is not
     * a tablet; emergencyEnabled records which case applied.
     */
    private void initEmergencyCall() {
        if (pwdType == 4) {
            emergencyCallButton = rootView.findViewById(R.id.emergency_call_complex_pwd);
        } else {
            emergencyCallButton = rootView.findViewById(R.id.emergency_call);
        }
        if (DialerUtils.isDialerActivity(context, targetClassName) && !DeviceUtils.isTablet()) {
            emergencyEnabled = true;
            emergencyCallButton.setVisibility(View.VISIBLE);
            emergencyCallButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startEmergencyCall();
                        }
                    });
        } else {
            emergencyEnabled = false;
            emergencyCallButton.setVisibility(View.GONE);
        }
    }

    /**
     * The keyboard stays disabled until a verifier callback re-enables it (onReady, onUnlocked or
     * onFailed). The handler is built on the check thread's looper, so call this only between
     * onCreate and onDestroy, since checkThread is null after onDestroy.
     */
    protected void verifyPassword(final String... passwords) {
        keyboard.setEnabled(false);
        verifier.verifyPassword(
                context, pwdType, passwords,
                new Handler(checkThread.getLooper()));
    }

    /**
     * @return 输入模块容器
     */
    protected FrameLayout getInputContainer() {
        return passwordInputContainer;
    }

    /**
     * nextMenuItem exists only for types 3 and 4 (see setupToolbar), so other types return early.
     * The Next item is enabled only once the input reports complete.
     */
    protected void updateMenuState() {
        if (nextMenuItem == null) {
            return;
        }
        nextMenuItem.setEnabled(passwordInput.isComplete());
    }

    /**
     * verifyState chooses the summary: 4 fingerprint, 5 face, 6 both disabled, 7 fingerprint
     * changed. Any other value, including the default 0, clears and hides the summary. The forget
     * link is shown for any non-zero state.
     */
    @Override
    public void onReady(int state) {
        titleView.setText(titleText);
        resizeTitle.setText(titleText);
        titleSeven.setText(titleText);

        summaryView.setVisibility(View.VISIBLE);
        if (verifyState == 4) {
            summaryView.setText(R.string.privacy_protect_lock_finger);
        } else if (verifyState == 5) {
            summaryView.setText(R.string.privacy_protect_lock_face);
        } else if (verifyState == 6) {
            summaryView.setText(R.string.privacy_use_finger_and_face_disabled);
        } else if (verifyState == 7) {
            summaryView.setText(R.string.privacy_protect_fingerprint_changed);
        } else {
            summaryView.setText("");
            summaryView.setVisibility(View.GONE);
        }

        keyboard.setEnabled(true);
        forgetVisible = (state != 0);
        setForgetVisible(forgetVisible);
    }

    /**
     * The timeout is in milliseconds, and integer division gives whole seconds: 30500 shows 30.
     * The same text goes to all three title views so every layout shows the countdown. The
     * keyboard stays disabled while locked.
     */
    @Override
    public void onLocked(long timeout) {
        titleView.setText(getString(R.string.privacy_failed_attempts_five_times_countdown,
                timeout / 1000L));
        resizeTitle.setText(getString(R.string.privacy_failed_attempts_five_times_countdown,
                timeout / 1000L));
        titleSeven.setText(getString(R.string.privacy_failed_attempts_five_times_countdown,
                timeout / 1000L));
        keyboard.setEnabled(false);
        forgetVisible = timeout != 0;
        setForgetVisible(forgetVisible);
    }

    /**
     * Clears the input and hides the forget link before telling the host. When verifyState is 7,
     * the fingerprint id from the arguments is saved.
     */
    @Override
    public void onUnlocked() {
        keyboard.setEnabled(true);
        passwordInput.clear();
        forgetVisible = false;
        setForgetVisible(forgetVisible);
        notifyCheckSuccess();
        if (verifyState == 7) {
            AppProtectManager.setFingerprintStatus(context, fingerprintId);
        }
        // The tracking event goes through CleanUpHandler. The unlock type key is "P_" plus the
        // password type, so type 3 gives "P_3".
        CleanUpHandler.postCleanUp(
                new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> params = new HashMap<>();
                        params.put("key_unlock_type", "P_" + pwdType);
                        params.put("key_pwd_type", String.valueOf(pwdType));
                        TrackUtils.trackCommon(context,
                                "app_protect_common_click_event", params);
                    }
                });
    }

    /**
     * The forget link is always shown after a failure. The menu state is recomputed because
     * reset may change the input.
     */
    @Override
    public void onFailed() {
        keyboard.setEnabled(true);
        passwordInput.reset();
        forgetVisible = true;
        setForgetVisible(forgetVisible);
        updateMenuState();
    }

    /**
     * On tablets and foldables the keyboard is rebuilt from the inflater saved in
     * createContentView before the base class handles the change. The keyboard field then refers
     * to the new view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (DeviceUtils.isTablet() || FoldStateManager.INSTANCE.isFoldScreen()) {
            keyboardContainer.removeAllViews();
            keyboard = createKeyboardView(layoutInflater, keyboardContainer);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A newly created thread is never alive, so the check always starts it here.
        checkThread = new HandlerThread("check_pwd_task");
        if (!checkThread.isAlive()) {
            checkThread.start();
        }
        // Missing int arguments read as 0, which selects PrivacyPasswordManager and no summary
        // text.
        final Bundle args = getArguments();
        if (args != null) {
            pwdManager = args.getInt("extra_pwd_manager");
            pwdType = args.getInt("extra_pwd_type");
            titleText = args.getString("extra_title_text");
            verifyState = args.getInt("extra_verify_state");
            showForgetDialog = args.getBoolean("show_forget_dialog");
            if (verifyState == 7) {
                fingerprintId = args.getInt("extra_fingerprint_id");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (checkThread != null) {
            // quitSafely lets messages already due finish before the looper stops.
            checkThread.quitSafely();
            checkThread = null;
        }
        if (verifier != null) {
            verifier.release(context);
        }
    }

    @Override
    protected void setupToolbar(COUIToolbar toolbar) {
        // Types 3 and 4 get a menu with Cancel and Next. Next starts disabled and updateMenuState
        // enables it, and Next verifies the current input. Other types fall back to the base
        // single-item menu.
        if (pwdType == 4 || pwdType == 3) {
            toolbar.inflateMenu(R.menu.privacy_complex_pwd_item_menu);
            nextMenuItem = toolbar.getMenu().findItem(R.id.menu_next);
            nextMenuItem.setEnabled(false);
            toolbar.setOnMenuItemClickListener(
                    new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.menu_cancel) {
                                navigateBack();
                            } else if (item.getItemId() == R.id.menu_next) {
                                verifyPassword(passwordInput.getPassword());
                            }
                            return false;
                        }
                    });
        } else {
            super.setupToolbar(toolbar);
        }
    }

    /**
     * Registers each view with ResizeViewsWrapper together with the number given beside it. The
     * callback only swaps the resize summary text for normal and compact modes.
     */
    @Override
    protected ResizeViewsWrapper createViewWrapper() {
        ResizeViewsWrapper.Builder builder = new ResizeViewsWrapper.Builder()
                .addView(offsetResizeView, 1)
                .addView(titleView, 1)
                .addView(summaryView, 1)
                .addView(titleLayoutSeven, 2)
                .addView(forgetText, 3)
                .addView(keyboardContainer, 3)
                .addView(passwordInputContainer, 3)
                .addView(resizeLayout, 12)
                .setCallback(
                        new ResizeViewsWrapper.ResizeCallback() {
                            @Override
                            public void onNormalMode() {
                                resizeSummary.setText(
                                        R.string.privacy_protect_drag_split_screen);
                            }

                            @Override
                            public void onCompactMode() {
                                resizeSummary.setText(
                                        R.string.privacy_protect_rotate_split_screen);
                            }
                        });
        return builder.build();
    }

    @Override
    protected COUIToolbar findToolbar(View view) {
        return view.findViewById(R.id.toolbar);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // The inflater is kept so onConfigurationChanged can rebuild the keyboard later.
        layoutInflater = inflater;
        rootView = inflater.inflate(R.layout.privacy_protect_password_controller, container, false);
        RelativeLayout pwdlockRootView = rootView.findViewById(R.id.pwd_root_view);
        appbarLayout = rootView.findViewById(R.id.appbar_layout);
        offsetResizeView = rootView.findViewById(R.id.offset_resize);
        titleView = rootView.findViewById(R.id.privacy_title);

        titleLayoutSeven = rootView.findViewById(R.id.privacy_title_layout_seven);
        titleSeven = rootView.findViewById(R.id.privacy_title_seven);
        summaryView = rootView.findViewById(R.id.privacy_summary);
        forgetText = rootView.findViewById(R.id.privacy_forget);
        passwordInputContainer = rootView.findViewById(R.id.password_input_container);
        keyboardContainer = rootView.findViewById(R.id.keyboard_container);

        resizeLayout = rootView.findViewById(R.id.privacy_resize_layout);
        resizeTitle = rootView.findViewById(R.id.privacy_resize_title);
        resizeSummary = rootView.findViewById(R.id.privacy_resize_summary);

        // The subclass factories run only after both containers are found, so they can rely on
        // them.
        passwordInput = createInputView(inflater, passwordInputContainer);
        keyboard = createKeyboardView(inflater, keyboardContainer);

        // pwdManager 1 selects OldPasswordManager and every other value selects
        // PrivacyPasswordManager. Either one gets this fragment as its LockStateListener.
        if (pwdManager == 1) {
            verifier = new OldPasswordManager(context, this);
        } else {
            verifier = new PrivacyPasswordManager(context, this);
        }

        forgetText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifier.bindActivity(context, hostActivity);
                    }
                });

        // With show_forget_dialog set, the forget flow opens as the view is created, without a
        // tap.
        if (showForgetDialog) {
            verifier.bindActivity(context, hostActivity);
        }

        // This must come after rootView is inflated, because it looks up the emergency buttons in
        // it.
        initEmergencyCall();

        TextSizeUtils.setSuitableTextSize(forgetText, 2);
        TextSizeUtils.setSuitableTextSize(resizeSummary, 2);
        return rootView;
    }

    /**
     * Display mode 100, multi-window and fullscreen cap the line counts and measure with
     * adjustView. The call is posted so it runs after layout, when the heights are real. The
     * forget link's visibility is reapplied for every mode.
     */
    @Override
    protected void onResize(float resizeFactor, int displayMode) {
        if (displayMode == 100 || displayMode == WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW || displayMode == WindowConfiguration.WINDOWING_MODE_FULLSCREEN) {
            titleView.setMaxLines(3);
            summaryView.setMaxLines(2);
            forgetText.setMaxLines(1);
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    adjustView();
                }
            });
        }
        setForgetVisible(forgetVisible);
    }

    /**
     * Subclasses return the password input view; createContentView calls this with the input
     * container.
     */
    protected abstract PasswordInputView createInputView(LayoutInflater inflater,
                                                         ViewGroup container);

    /**
     * Subclasses return the keyboard. This is called from createContentView and again from
     * onConfigurationChanged on tablets and foldables, so it must handle being called again.
     */
    protected abstract KeyboardView createKeyboardView(LayoutInflater inflater, ViewGroup container);
}
