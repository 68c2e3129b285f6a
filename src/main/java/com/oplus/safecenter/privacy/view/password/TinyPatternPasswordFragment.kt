/*
 * Provides the pattern-unlock variant of the compact password fragment. It installs a
 * NullPasswordInput instead of a text input and puts a TinyLockPatternView where the keyboard
 * would go. Patterns under four cells are shown as wrong and cleared after two seconds. Longer
 * patterns are verified in two forms: TinyPatternUtils' hash and encodePattern's cell-index
 * string. The delayed clear is cancelled whenever a new pattern starts or the pattern is cleared.
 * The view switches to CORRECT or WRONG when the inherited unlock or failure handling runs.
 */
package com.oplus.safecenter.privacy.view.password

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import com.oplus.safecenter.privacy.R
import com.oplus.safecenter.privacy.view.widget.TinyLockPatternView
import com.oplus.safecenter.privacy.view.widget.TinyPatternUtils
import app.lock.password.KeyboardView
import app.lock.password.PasswordInputView
import java.nio.charset.Charset

class TinyPatternPasswordFragment : AbstractPasswordFragment() {
    private var patternView: TinyLockPatternView? = null

    /**
     * One shared Runnable, so removeCallbacks cancels exactly the delayed clear posted earlier.
     */
    private val clearPatternTask = Runnable { this.clearPattern() }

    companion object {
        /**
         * Maps each cell to one byte of row * 3 + column (row 1, column 2 gives 5) and builds a
         * string with the platform default charset; a null pattern gives an empty string.
         */
        fun encodePattern(pattern: List<TinyLockPatternView.Cell>?): String {
            return (pattern?.let {
                val bytes = ByteArray(it.size)
                var i = 0
                val length = bytes.size

                while (i < length) {
                    val cell = it[i]
                    bytes[i] = (cell.row * 3 + cell.column).toByte()
                    ++i
                }
                String(bytes, Charset.defaultCharset())
            }) ?: ""
        }
    }

    private inner class PatternListener(private val view: TinyLockPatternView) :
        TinyLockPatternView.OnPatternListener {
        override fun onPatternStart() {
            view.removeCallbacks(clearPatternTask)
        }

        override fun onPatternCleared() {
            view.removeCallbacks(clearPatternTask)
        }

        override fun onPatternDetected(pattern: List<TinyLockPatternView.Cell>) {
            firstEnter = false

            // Example: a three-cell pattern shows WRONG and clears after 2000 ms without any
            // verification; four or more cells go to verifyPassword.
            if (pattern.size < 4) {
                view.setDisplayMode(TinyLockPatternView.DisplayMode.WRONG)
                // Removing first ensures only one clear is pending at a time.
                view.removeCallbacks(clearPatternTask)
                view.postDelayed(clearPatternTask, 2000)
            } else {
                val patternString = TinyPatternUtils.hashPattern(pattern)
                // The hash goes first and the cell-index encoding second in the array passed to
                // verifyPassword.
                verifyPassword(arrayOf(patternString, encodePattern(pattern)))
            }
        }

        override fun onPatternCellAdded(pattern: List<TinyLockPatternView.Cell>) {

        }
    }

    private fun clearPattern() {
        patternView?.clearPattern()
    }

    private fun onCancelClicked(view: View) {
        (requireActivity() as BasePasswordActivity).dismissBottomSheet()
    }

    private fun setPatternEnabled(enabled: Boolean) {
        patternView?.isEnabled = enabled
    }

    /**
     * Returns an input that holds nothing. When the parent uses RelativeLayout params, it also
     * sets the top margin to 0 and the bottom margin to dp_30.
     */
    override fun createPwdInputView(layoutInflater: LayoutInflater, parentView: ViewGroup): PasswordInputView {
        val nullInput = NullPasswordInput()
        val params = parentView.layoutParams

        if (params is RelativeLayout.LayoutParams) {
            params.setMargins(
                params.marginStart,
                0,
                params.marginEnd,
                resources.getDimensionPixelOffset(R.dimen.dp_30),
            )
        }
        return nullInput
    }

    override fun createKeyboardView(layoutInflater: LayoutInflater, parentView: ViewGroup): KeyboardView {
        val view = layoutInflater.inflate(R.layout.lock_pattern_tiny, parentView)
        patternView = view.findViewById(R.id.lock_pattern)
        patternView?.apply {
            isFocusable = false
            setOnPatternListener(PatternListener(this))
            setInStealthMode(false)
            setTactileFeedbackEnabled(true)
        }

        // lock_cancel must exist in the inflated layout, since the listener is set without a null
        // check.
        view.findViewById<TextView>(R.id.lock_cancel).setOnClickListener {
            onCancelClicked(it)
        }

        // Enabling or disabling input acts on the pattern view only.
        return KeyboardView { this.setPatternEnabled(it) }
    }

    override fun onUnlocked() {
        super.onUnlocked()
        patternView?.setDisplayMode(TinyLockPatternView.DisplayMode.CORRECT)
    }

    override fun onFailed() {
        super.onFailed()
        patternView?.setDisplayMode(TinyLockPatternView.DisplayMode.WRONG)
    }

    override fun isTopHintAlwaysShown() = true

    /**
     * getPassword returns an empty string and isComplete is false, so in this fragment
     * verifyPassword is reached only through onPatternDetected.
     */
    private class NullPasswordInput : PasswordInputView {
        override fun delete() {}

        override fun reset() {}

        override fun getPassword(): String {
            return ""
        }

        override fun append(code: String) {}

        override fun clear() {}

        override fun isComplete(): Boolean {
            return false
        }
    }
}
