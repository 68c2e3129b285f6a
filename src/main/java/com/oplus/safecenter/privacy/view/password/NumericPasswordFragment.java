/*
 * Numeric password screen that chooses its input widget by pwdType and drives it from an on-screen
 * numeric keyboard. Types 1 and 2 use simple-lock layouts and verify as soon as the input reports
 * complete. Any other type uses an edit text with a show-password checkbox and verifies on an
 * editor action. The inputEnabled flag is shared by the edit text's filter and the keyboard
 * wrapper. onFailed uses it to block input briefly after a failure, and onResize sets paddings and
 * margins per window mode and device class.
 */
package com.oplus.safecenter.privacy.view.password;

import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.protect.util.PrivacyPasswordHelper;

import com.garberex.appcompat.edittext.COUIEditText;
import com.garberex.appcompat.lockview.COUINumericKeyboard;
import com.garberex.appcompat.lockview.COUISimpleLock;
import com.oplus.safecenter.privacy.R;

import app.lock.password.EditTextInput;
import app.lock.password.KeyboardView;
import app.lock.password.PasswordInputView;
import app.lock.password.SimpleLockPasswordInput;
import app.protect.util.DeviceUtils;
import app.safecenter.utils.ScreenHelper;

public class NumericPasswordFragment extends AbsPwdFragment {
    private COUINumericKeyboard numericKeyboard;
    private COUIEditText editText;
    /**
     * When false, the edit text's InputFilter replaces every insertion with an empty string, so
     * typed or pasted text is dropped. It is written only by the KeyboardView returned from
     * createKeyboardView.
     */
    private boolean inputEnabled = true;


    @Override
    protected PasswordInputView createInputView(LayoutInflater inflater, ViewGroup parent) {
        PasswordInputView input;

        // Stays 0 for the simple-lock types; the edit-text type sets it to dp_30 and uses it as
        // the parent's bottom margin.
        int margin = 0;
        if (pwdType == 1) {
            // Both simple-lock types pin the container to number_input_container_height before
            // inflating into it.
            adjustContainerHeight(parent);
            View view = inflater.inflate(R.layout.input_pwd_simple_lock_four, parent);
            COUISimpleLock simpleLock = view.findViewById(R.id.simple_lock);
            input = new SimpleLockPasswordInput(simpleLock, 0, context);
        } else if (pwdType == 2) {
            adjustContainerHeight(parent);
            View view = inflater.inflate(R.layout.input_pwd_simple_lock_six, parent);
            COUISimpleLock simpleLock = view.findViewById(R.id.simple_lock);
            input = new SimpleLockPasswordInput(simpleLock, 1, context);
        } else {
            View view = inflater.inflate(R.layout.input_pwd_edit, parent);
            editText = view.findViewById(R.id.edit_view);
            // The edit text takes focus but does not raise the soft input on focus; digits come
            // from numericKeyboard's listener instead.
            editText.setShowSoftInputOnFocus(false);
            editText.requestFocus();
            // setFilters replaces any filters declared in the layout. Returning source keeps the
            // edit unchanged; returning "" discards it, for example during the 500 ms lockout
            // after a failure.
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (!inputEnabled) {
                        return "";
                    }
                    return source;
                }
            }});
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME_NULL also covers the Enter key. The action is consumed even when the
                    // input is incomplete, and nothing is verified in that case.
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (passwordInput.isComplete())
                            verifyPassword(passwordInput.getPassword());
                        return true;
                    }
                    return false;
                }
            });
            CheckBox checkBox = view.findViewById(R.id.password_checkbox);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the text variation changes, so the field stays single-class text and
                    // toggles between masked and plain display.
                    if (isChecked) {
                        editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                | InputType.TYPE_CLASS_TEXT);
                    } else {
                        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                                | InputType.TYPE_CLASS_TEXT);
                    }
                }
            });

            input = new EditTextInput(editText, context);
            margin = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        }
        // 调整底部margin
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // Only a RelativeLayout parent gets the margin; start, top and end are kept and only the
        // bottom is replaced.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.setMargins(params.getMarginStart(), params.topMargin,
                    params.getMarginEnd(), margin);
        }
        return input;
    }

    private void adjustContainerHeight(ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // Assumes the parent already has layout params; the height is then written back through
        // setLayoutParams.
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.number_input_container_height);
        parent.setLayoutParams(layoutParams);
    }

    @Override
    protected KeyboardView createKeyboardView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.keyboard_numeric, parent);
        // onResize calls setScaleX on this field in mode 100 before its null check, so this method
        // must run before the first resize pass.
        numericKeyboard = view.findViewById(R.id.keyguard_bouncer_frame);
        numericKeyboard.setFocusable(true);
        numericKeyboard.setFocusedByDefault(true);
        numericKeyboard.requestFocus();
        // For the simple-lock types, each digit is appended and verification fires once the input
        // is complete. For example, the last digit of the required length triggers verifyPassword.
        // The left key does nothing in either branch.
        if (pwdType == 1
                || pwdType == 2) {
            numericKeyboard.setRightStyle(numericKeyboard.mDeleteStyle);
            numericKeyboard.setOnClickItemListener(new COUINumericKeyboard.OnClickItemListener() {
                @Override
                public void onClickNumber(int number) {
                    passwordInput.append(String.valueOf(number));
                    if (passwordInput.isComplete())
                        verifyPassword(passwordInput.getPassword());
                }

                @Override
                public void onClickLeft() {
                }

                @Override
                public void onClickRight() {
                    passwordInput.delete();
                }
            });

        } else {
            // For the edit-text type, digits never verify by themselves. They only refresh the
            // menu state, and verification waits for an editor action.
            numericKeyboard.setRightStyle(numericKeyboard.mDeleteStyle);
            numericKeyboard.setOnClickItemListener(new COUINumericKeyboard.OnClickItemListener() {
                @Override
                public void onClickNumber(int number) {
                    passwordInput.append(String.valueOf(number));
                    updateMenuState();
                }

                @Override
                public void onClickLeft() {
                }

                @Override
                public void onClickRight() {
                    passwordInput.delete();
                    updateMenuState();
                }
            });
        }
        return new KeyboardView() {
            @Override
            public void setEnabled(boolean isEnabled) {
                // The flag is set together with the keyboard state so the edit text's filter and
                // the keyboard accept or refuse input as one.
                inputEnabled = isEnabled;
                numericKeyboard.setEnabled(isEnabled);
            }
        };
    }

    @Override
    public void onFailed() {
        super.onFailed();
        // 出错时禁用keyboard
        keyboard.setEnabled(false);
        // The no-argument Handler posts to the calling thread's Looper, which is the thread
        // running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int usedTries = PrivacyPasswordHelper.getRetryCountUsed(getContext());
                // The retry count is re-read after the 500 ms delay. With 4 tries used, input is
                // re-enabled; with 5 or more it stays disabled.
                if (usedTries < 5) {
                    keyboard.setEnabled(true);
                }
            }
        }, 500);
    }

    @Override
    protected void onResize(float ratio, int displayMode) {
        super.onResize(ratio, displayMode);
        // Refocuses the edit text after a resize and puts the cursor at the end. For example, 6
        // characters give a selection of 6.
        if (editText != null && !editText.hasFocus()) {
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        }

        //topPadding、bottomPadding为输入框上下的间距，keyboardBottomMargin为keyboard底部距离
        int topPadding;
        // Only pwdType 3 overrides this bottom padding; every other type keeps dp_16 in all
        // branches.
        int bottomPadding = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        int keyboardBottomMargin = 0;
        // Branches run in order: mode 100, tablet, non-compact window, compact window. In mode 100
        // the top is dp_10, the type-3 bottom is dp_10, the keyboard margin is 0 and the keyboard
        // scale is 0.8. On a compact phone with emergency enabled, the result is top dp_20, type-3
        // bottom dp_20 and keyboard margin dp_40.
        if (displayMode == 100) {
            //该窗口模式下需要缩小keyboard
            numericKeyboard.setScaleX(0.8f);
            numericKeyboard.setScaleY(0.8f);
            topPadding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
            if (pwdType == 3) {
                bottomPadding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
            }
            keyboardBottomMargin = 0;
        } else if (DeviceUtils.isTablet()) {
            topPadding = getResources().getDimensionPixelOffset(R.dimen.dp_20);
            if (pwdType == 3) {
                bottomPadding = getResources().getDimensionPixelOffset(R.dimen.dp_30);
            }
            keyboardBottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        } else if (!DeviceUtils.isCompactWindow(context)) {
            topPadding = getResources().getDimensionPixelOffset(R.dimen.dp_40);
            if (pwdType == 3) {
                bottomPadding = getResources().getDimensionPixelOffset(R.dimen.dp_30);
                // On a fold device with emergency enabled and without gesture navigation, the
                // type-3 bottom padding drops from dp_30 to dp_10.
                if (DeviceUtils.isFoldDevice(context) && emergencyEnabled && !ScreenHelper.isGestureNavigation(this.context)) {
                    bottomPadding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
            if (emergencyEnabled) {
                keyboardBottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_70);
            } else {
                keyboardBottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_50);
            }
        } else {
            topPadding = getResources().getDimensionPixelOffset(R.dimen.dp_20);
            if (pwdType == 3)
                bottomPadding = getResources().getDimensionPixelOffset(R.dimen.dp_20);
            if (emergencyEnabled) {
                keyboardBottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_40);
            } else {
                keyboardBottomMargin = 0;
            }
        }
        //对键盘底部margin进行最终设置
        if (numericKeyboard != null) {
            // Only windowing mode 100 shrinks the keyboard; every other mode shows it whole.
            if (displayMode != 100) {
                numericKeyboard.setScaleX(1f);
                numericKeyboard.setScaleY(1f);
            }
            ViewGroup.LayoutParams layoutParams = numericKeyboard.getLayoutParams();
            // The margin is written into the existing params object only when the keyboard sits in
            // a FrameLayout.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                params.setMargins(0, 0, 0, keyboardBottomMargin);
            }
        }
        //对输入容器上下的距离进行最终设置
        if (getInputContainer() != null) {
            ViewGroup.LayoutParams layoutParams = getInputContainer().getLayoutParams();
            // Both horizontal margins are zeroed here, and the vertical ones come from the branch
            // above.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.setMargins(0, topPadding, 0, bottomPadding);
            }
        }
    }
}
