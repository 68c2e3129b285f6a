/*
 * Provides the complex-password form of AbsPwdFragment: an edit field that takes its text from an
 * in-app COUIKeyboardView rather than the soft keyboard. Keys from that keyboard edit the base
 * class's passwordInput and submit it once complete. keyboardEnabled, toggled through the returned
 * KeyboardView, gates both the key listener and an input filter on the field. The keyboard is
 * rebuilt into its saved parent on each configuration change.
 */
package com.oplus.safecenter.privacy.view.password;

import android.content.res.Configuration;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lock.password.EditTextInput;
import app.lock.password.KeyboardView;
import app.lock.password.PasswordInputView;
import app.protect.util.NewAppEncryptLog;

import com.garberex.appcompat.edittext.COUIEditText;
import com.oplus.safecenter.privacy.R;
import com.oplus.securitykeyboardui.COUIKeyboardView;
import com.oplus.securitykeyboardui.a_2;

public class ComplexPwdFragment extends AbsPwdFragment {
    /**
     * Shared gate: when false, the key listener logs and drops every key and the field's filter
     * drops every insertion.
     */
    private boolean keyboardEnabled = true;
    private ViewGroup keyboardParent;
    private COUIEditText editText;
    private COUIKeyboardView keyboardView;
    private a_2 keyboardHelper;
    private View keyboardContainerView;
    private LayoutInflater layoutInflater;

    /**
     * Does nothing until createKeyboardView has stored a parent. Removing the old views first lets
     * a rebuild avoid stacking keyboards; inflating with a root attaches the layout and returns
     * the parent itself.
     */
    private void setupKeyboard() {
        if (this.keyboardParent == null) {
            return;
        }
        this.keyboardParent.removeAllViews();
        this.keyboardContainerView = this.layoutInflater.inflate(R.layout.keyboard_complex, this.keyboardParent);
        this.keyboardView = this.keyboardContainerView.findViewById(R.id.color_keyboard_view);
        this.keyboardView.getTopView().setVisibility(View.GONE);
        this.keyboardHelper = new a_2(getActivity(), this.keyboardView.getKeyboardView(), null);
        this.keyboardView.setKeyboardHelper(this.keyboardHelper);
        // Type 0 appends, 1 deletes and 2 submits only when passwordInput reports complete; edits
        // refresh the menu state, a submit does not.
        this.keyboardView.getKeyboardView().setOnKeyboardCharListener((s, type) -> {
            if (!ComplexPwdFragment.this.keyboardEnabled) {
                NewAppEncryptLog.logDebug("ComplexPwdFragment", "mKeyboardEnable is " + ComplexPwdFragment.this.keyboardEnabled);
            } else if (type == 1) {
                ComplexPwdFragment.this.passwordInput.delete();
                ComplexPwdFragment.this.updateMenuState();
            } else if (type == 2) {
                if (ComplexPwdFragment.this.passwordInput.isComplete()) {
                    ComplexPwdFragment.this.verifyPassword(ComplexPwdFragment.this.passwordInput.getPassword());
                }
            } else if (type == 0) {
                ComplexPwdFragment.this.passwordInput.append(s);
                ComplexPwdFragment.this.updateMenuState();
            }
        });
    }

    @Override
    protected PasswordInputView createInputView(LayoutInflater inflater, ViewGroup container) {
        View inputView = inflater.inflate(R.layout.input_pwd_edit, container);
        this.editText = inputView.findViewById(R.id.edit_view);
        // Soft input is suppressed on focus, so text comes from the in-app keyboard.
        this.editText.setShowSoftInputOnFocus(false);
        this.editText.requestFocus();
        this.editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning an empty string drops the inserted text; returning source keeps it
                // unchanged.
                if (!ComplexPwdFragment.this.keyboardEnabled) {
                    return "";
                }
                return source;
            }
        }});
        this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // These actions are consumed even when the input is incomplete.
                boolean result = actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT;
                if (result) {
                    if (ComplexPwdFragment.this.passwordInput.isComplete()) {
                        ComplexPwdFragment.this.verifyPassword(ComplexPwdFragment.this.passwordInput.getPassword());
                    }
                    return true;
                }
                return false;
            }
        });
        EditTextInput editTextInput = new EditTextInput(this.editText, this.context);
        CheckBox inputCheck = inputView.findViewById(R.id.password_checkbox);
        inputCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the text as plain, unchecked masks it; both keep the text class.
                int inputType = (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT;
                ComplexPwdFragment.this.editText.setInputType(inputType);
            }
        });
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        // Only a RelativeLayout parent gets the dp_30 bottom margin; the top, start and end
        // margins stay as they were.
        if (containerParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) containerParams;
            int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_30);
            int start = relativeParams.getMarginStart();
            int end = relativeParams.getMarginEnd();
            relativeParams.setMargins(start, relativeParams.topMargin, end, bottomMargin);
        }
        return editTextInput;
    }

    @Override
    protected KeyboardView createKeyboardView(LayoutInflater inflater, ViewGroup parent) {
        // Stored so setupKeyboard can rebuild later. The returned KeyboardView's setEnabled only
        // flips keyboardEnabled and hides nothing.
        this.layoutInflater = inflater;
        this.keyboardParent = parent;
        setupKeyboard();
        return new KeyboardView() {
            @Override
            public void setEnabled(boolean enable) {
                ComplexPwdFragment.this.keyboardEnabled = enable;
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the keyboard views are replaced; passwordInput is not touched, so text already
        // entered is kept.
        setupKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // keyboardView stays null until setupKeyboard has run with a parent.
        if (this.keyboardView != null) {
            this.keyboardView.getKeyboardView().X(0, 0);
        }
    }

    @Override
    protected void onResize(float heightRatio, int newState) {
        super.onResize(heightRatio, newState);
        // If a resize leaves the field unfocused, focus returns to it and the caret moves to the
        // end, so new keys continue the text.
        if (this.editText != null && !this.editText.hasFocus()) {
            this.editText.requestFocus();
            this.editText.setSelection(this.editText.getText().length());
        }
    }
}
