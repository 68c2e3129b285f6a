/*
 * Inside a bottom-sheet panel, this fragment shows one child unlock fragment chosen from its
 * arguments: a biometric fragment when "extra_verify_state" is a type DeviceUtils knows, otherwise
 * a password fragment matching the device's password quality. initView triggers that choice, and
 * onHostVerify later swaps in the password fragment, adding the fingerprint id when there is one.
 * A dialog offset listener keeps the panel bar's dragged look in step with the sheet's position.
 * The host activity must be a BasePasswordActivity, because it is cast to one without a check.
 */
package com.oplus.safecenter.privacy.view.password

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.oplus.safecenter.privacy.R
import app.lock.password.PasswordHintFragment
import app.protect.util.DeviceUtils
import app.protect.util.NewAppEncryptLog
import app.protect.util.PrivacyPasswordHelper

/**
 * Panel that hosts one child unlock fragment, chosen from its arguments, and swaps it for a
 * password fragment when notified through BiometricsFragment.VerifyCallback.
 */
class TinyUnlockPanelFragment : COUIPanelFragment(), BiometricsFragment.VerifyCallback {

    /**
     * Set true once the sheet offset reaches 0, so a move away from rest switches the bar back to
     * dragged only once per departure.
     */
    private var isPanelAtRest = false
    /**
     * Set before each commit, so isGestureFragmentShown reports the newest child requested even
     * while its transaction is still pending.
     */
    private var currentFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        panelBarView.setBarColor(Color.TRANSPARENT)
        // The bar starts out dragged; onDragOffsetChanged clears that once the sheet reports
        // offset 0.
        panelBarView.setIsBeingDragged(true)
        // If the activity has no bottomSheetDialog, no listener is attached and the bar stays in
        // the dragged state.
        val dialog = (requireActivity() as BasePasswordActivity).bottomSheetDialog
        dialog?.setDialogOffsetListener { offset: Float ->
            onDragOffsetChanged(offset)
        }

        return view
    }

    override fun onShow(isShowOnFirstPanel: Boolean) {
        super.onShow(isShowOnFirstPanel)
        // 面板背景保持透明
        val dialog = (parentFragment as? COUIBottomSheetDialogFragment)?.dialog as? COUIBottomSheetDialog
        dialog?.setPanelBackgroundTintColor(Color.TRANSPARENT)
    }

    override fun initView(panelView: View) {
        super.initView(panelView)
        initFragment()
    }

    private fun initFragment() {
        val arguments = arguments
        // Without arguments, the parent sheet is closed and no child fragment is added.
        if (arguments == null) {
            dismiss()
            return
        }

        // A missing key reads as 0, which takes the password branch unless DeviceUtils.isKnownType
        // accepts 0.
        val extraVerifyState = arguments.getInt("extra_verify_state")
        NewAppEncryptLog.logDebug(TAG, "extraVerifyState = $extraVerifyState")

        // 指纹/面容：replace 内嵌 Fragment
        if (DeviceUtils.isKnownType(extraVerifyState)) {
            val transArguments = (requireActivity() as BasePasswordActivity).buildFragmentArgs()
            showBiometricFragment(transArguments)
        } else {
            // 其他验证方式：按密码类型 replace 到内嵌 Fragment
            val pwdMode = PrivacyPasswordHelper.getPasswordQuality(requireActivity())
            val transArguments =
                (requireActivity() as BasePasswordActivity).buildPwdFragmentArgs(pwdMode)
            replaceUnlockPwdFragment(transArguments)
        }
    }

    private fun showBiometricFragment(arguments: Bundle) {
        val fragment = TinyBiometricsFragment()
        currentFragment = fragment
        fragment.arguments = arguments
        // commitAllowingStateLoss lets the replace run even after state was saved, at the risk of
        // the change being lost on restore.
        childFragmentManager.beginTransaction()
            .replace(contentResId, fragment)
            .commitAllowingStateLoss()
    }

    private fun replaceUnlockPwdFragment(arguments: Bundle) {
        val pwdMode = arguments.getInt("extra_pwd_type")
        NewAppEncryptLog.logDebug(TAG, "replaceUnlockPwdFragment, pwdMode = $pwdMode")
        // Example: 4 gives PasswordHintFragment, 5 gives the pattern fragment, and 1 to 3 or any
        // other value (0 when the key is missing) give TinyPasswordFragment.
        val fragment = when (pwdMode) {
            1, 2, 3 -> TinyPasswordFragment()
            4 -> PasswordHintFragment()
            5 -> TinyPatternPasswordFragment()
            else -> TinyPasswordFragment()
        }
        currentFragment = fragment
        fragment.arguments = arguments
        // Unlike the biometric path, this uses a fade, so the biometric-to-password switch in
        // onHostVerify is animated.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.alpha_enter, R.anim.alpha_exit)
            .replace(contentResId, fragment)
            .commitAllowingStateLoss()
    }

    override fun onHostVerify(
        change: Boolean,
        isFingerprint: Boolean,
        fingerPrintId: Int
    ) {
        // The change flag is not read; each call rebuilds the password arguments from the current
        // quality and replaces the child.
        val pwdMode = PrivacyPasswordHelper.getPasswordQuality(activity)
        val arguments = (activity as BasePasswordActivity).buildPwdFragmentArgs(pwdMode)
        if (isFingerprint) {
            arguments.putInt("extra_fingerprint_id", fingerPrintId)
        }
        NewAppEncryptLog.logDebug(TAG, "onChangePwd = $pwdMode")
        replaceUnlockPwdFragment(arguments)
    }

    /**
     * 面板回到原位时取消拖拽状态，离开原位时恢复拖拽状态
     */
    private fun onDragOffsetChanged(offset: Float) {
        // Example: offsets 0, 5, 3, 0, 0 give setIsBeingDragged(false), (true), nothing, (false),
        // (false); a repeated 0 calls again, but moving offsets call only once.
        if (offset == 0f) {
            isPanelAtRest = true
            panelBarView.setIsBeingDragged(!isPanelAtRest)
        } else if (isPanelAtRest) {
            isPanelAtRest = false
            panelBarView.setIsBeingDragged(!isPanelAtRest)
        }
    }

    private fun dismiss() {
        val parentFragment = parentFragment
        // Does nothing when the parent is not a COUIBottomSheetDialogFragment.
        if (parentFragment is COUIBottomSheetDialogFragment) {
            parentFragment.dismiss()
        }
    }

    fun isGestureFragmentShown(): Boolean {
        // True only when the last requested child is PasswordHintFragment, which is password type
        // 4.
        return currentFragment is PasswordHintFragment
    }

    companion object {
        private const val TAG = "TinyUnlockPanelFragment"
    }
}
