/*
 * Builds the compact numeric password UI shown in the host's bottom sheet. createPwdInputView
 * picks a four-digit, six-digit or free-text input by pwdType. createKeyboardView wires a numeric
 * keyboard whose keys append to or delete from pwdInputView. Four- and six-digit codes are
 * verified as soon as the input is complete, while free text waits for the complete button. After
 * a failure the keyboard is disabled, then re-enabled half a second later only if fewer than five
 * retries have been used. onDestroy removes that pending callback.
 */
package com.oplus.safecenter.privacy.view.password

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.garberex.appcompat.edittext.COUIEditText
import com.oplus.safecenter.privacy.R
import com.oplus.safecenter.privacy.view.widget.TinyCOUINumericKeyboard
import com.oplus.safecenter.privacy.view.widget.TinyCOUISimpleLock
import app.protect.util.PrivacyPasswordHelper
import app.protect.util.TinyTextSizeUtils
import app.lock.password.EditTextInput
import app.lock.password.KeyboardView
import app.lock.password.PasswordInputView
import app.lock.password.SimpleLockPasswordInput

class TinyPasswordFragment : AbstractPasswordFragment() {
    /**
     * Set only for the free-text type; for the digit codes it stays null, and so does
     * completeButton.
     */
    private var passwordEdit: COUIEditText? = null
    private var completeButton: ImageView? = null
    private var numericKeyboard: TinyCOUINumericKeyboard? = null
    private var cancelButton: TextView? = null
    /**
     * Bound to the main looper so the delayed re-enable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Taps while the input is incomplete are ignored; a complete password is sent as a one-element
     * array.
     */
    private fun onCompleteClicked(view: View) {
        if (pwdInputView.isComplete()) {
            verifyPassword(arrayOf(pwdInputView.getPassword()))
        }
    }

    private fun onCancelClicked(view: View) {
        // The host must be a BasePasswordActivity, otherwise the cast throws ClassCastException.
        val activity: BasePasswordActivity = requireActivity() as BasePasswordActivity
        activity.bottomSheetDialog.dismiss()
    }

    /**
     * Backs the KeyboardView returned by createKeyboardView; only the numeric keyboard is toggled,
     * not the cancel or complete buttons.
     */
    private fun setKeyboardEnabled(enabled: Boolean) {
        numericKeyboard?.isEnabled = enabled
    }

    /**
     * Runs 500 ms after onFailed. Example: with 3 retries used the keyboard comes back; with 5 it
     * stays disabled from onFailed.
     */
    private fun enableRetryIfAllowed() {
        // Re-enable input only while fewer than 5 attempts have been used
        if (PrivacyPasswordHelper.getRetryCountUsed(context) < 5) {
            keyboardView.setEnabled(true)
        }
    }


    /**
     * Uses the first configured locale's layout direction, so right-to-left locales get the
     * separate rtl drawable.
     */
    private fun updateCompleteIcon() {
        val locale = resources.configuration.locales[0]
        val direction = TextUtilsCompat.getLayoutDirectionFromLocale(locale)

        if (ViewCompat.LAYOUT_DIRECTION_RTL == direction) {
            completeButton?.setImageResource(R.drawable.input_complete_rtl)
        } else {
            completeButton?.setImageResource(R.drawable.input_complete)
        }
    }

    override fun createPwdInputView(layoutInflater: LayoutInflater, parentView: ViewGroup): PasswordInputView {
        val pwdInputView: PasswordInputView

        // Password type 1: four-digit code, 2: six-digit code, otherwise free text
        when (pwdType) {
            1 -> {
                val view = layoutInflater.inflate(R.layout.input_pwd_simple_lock_four_tiny, parentView)
                val simpleLock = view.findViewById<TinyCOUISimpleLock>(R.id.simple_lock)
                pwdInputView = SimpleLockPasswordInput(simpleLock, 0, context)
            }
            2 -> {
                val view = layoutInflater.inflate(R.layout.input_pwd_simple_lock_six_tiny, parentView)
                val simpleLock = view.findViewById<TinyCOUISimpleLock>(R.id.simple_lock)
                pwdInputView = SimpleLockPasswordInput(simpleLock, 1, context)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.input_pwd_edit_tiny, parentView)
                passwordEdit = view.findViewById(R.id.edit_view)
                // Blocks the system soft keyboard on focus, since digits come from the numeric
                // keyboard built in createKeyboardView.
                passwordEdit?.setShowSoftInputOnFocus(false)
                completeButton = view.findViewById(R.id.password_input_complete)

                completeButton?.setOnClickListener { onCompleteClicked(it) }
                pwdInputView = EditTextInput(passwordEdit, context)
                // Called after completeButton is looked up, so the icon is set on the inflated
                // button.
                updateCompleteIcon()
            }
        }

        return pwdInputView
    }

    override fun createKeyboardView(layoutInflater: LayoutInflater, parentView: ViewGroup): KeyboardView {
        // If the view is not found, apply is skipped and numericKeyboard stays null, which makes
        // setKeyboardEnabled a no-op.
        numericKeyboard = layoutInflater.inflate(R.layout.keyboard_numeric_tiny, parentView)
            .findViewById<TinyCOUINumericKeyboard>(R.id.keyguard_bouncer_frame)?.apply {
                isFocusedByDefault = true

                // Both branches set the same right style and delete handler; only this digit-code
                // branch verifies automatically once the input fills up.
                if (pwdType == 1 || pwdType == 2) {
                    setRightStyle(mStyleRight)
                    setOnClickItemListener(object : TinyCOUINumericKeyboard.OnClickItemListener {
                        override fun onClickLeft() { }

                        override fun onClickRight() {
                            pwdInputView.delete()
                        }

                        override fun onClickNumber(number: Int) {
                            // Every digit press clears firstEnter and refreshes the hint with the
                            // current retry count before the digit is appended.
                            firstEnter = false
                            showHint(
                                false,
                                PrivacyPasswordHelper.getRetryCountUsed(context))
                            pwdInputView.append(number.toString())
                            // Example: with a four-digit code, the fourth press completes the
                            // input and triggers verification immediately.
                            if (pwdInputView.isComplete()) {
                                verifyPassword(arrayOf(pwdInputView.getPassword()))
                            }
                        }
                    })
                } else {
                    setRightStyle(mStyleRight)
                    setOnClickItemListener(object : TinyCOUINumericKeyboard.OnClickItemListener {
                        override fun onClickLeft() {}
                        override fun onClickRight() {
                            pwdInputView.delete()
                        }

                        override fun onClickNumber(number: Int) {
                            firstEnter = false
                            showHint(
                                false,
                                PrivacyPasswordHelper.getRetryCountUsed(context))
                            // No verification here; free text is submitted through the complete
                            // button and onCompleteClicked.
                            pwdInputView.append(number.toString())
                        }
                    })
                }
            }

        cancelButton = layoutInflater.inflate(R.layout.keyboard_numeric_cancel, parentView)
            .findViewById<TextView>(R.id.keyboard_numeric_cancel_tv)?.apply {
            text = resources.getString(R.string.privacy_alert_dialog_cancel)
            TinyTextSizeUtils.adjustTextSize(context, this, text.toString(), 89)
            setOnClickListener { onCancelClicked(it) }
        }

        // The returned KeyboardView only toggles the numeric keyboard's enabled state.
        return KeyboardView { enabled: Boolean -> this@TinyPasswordFragment.setKeyboardEnabled(enabled) }
    }

    override fun onFailed() {
        super.onFailed()
        // Disabling right after the inherited failure handling blocks input for the 500 ms before
        // enableRetryIfAllowed decides whether to re-enable.
        keyboardView.setEnabled(false)
        handler.postDelayed({ enableRetryIfAllowed() }, 500)
    }

    override fun onDestroy() {
        // Drops the pending re-enable first, so it cannot reach the keyboard after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
