/*
 * Runs the password screen for a protected app in a small window and, in onReset, relaunches the
 * locked target app with the caller's extras. A screen-off receiver is registered in onCreate and
 * removed in onDestroy. When the screen turns off, it finishes the activity and clears
 * pwdVerified. launchSubAppPasswordActivity instead hands unlocking to
 * SubAppUnlockPasswordActivity on the default display. It copies the package name, task id,
 * windowing mode and panel state into the new intent, then finishes this activity.
 */
package com.oplus.safecenter.privacy.view.password

import android.app.ActivityOptions
import android.app.WindowConfiguration
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Display
import app.protect.util.NewAppEncryptLog
import app.lock.AppLockHelper
import app.safecenter.utils.IntentUtils
import app.safecenter.utils.PackageUtils

class TinyAppUnlockPasswordActivity : BasePasswordActivity() {
    /**
     * Kept so onDestroy can unregister the same instance; it stays null until onCreate registers
     * one.
     */
    private var screenReceiver: ScreenBroadcastReceiver? = null

    inner class ScreenBroadcastReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            NewAppEncryptLog.logDebug("TinyAppUnlockPasswordActivity", "ScreenBroadcastReceiver, action = ${intent.action}")
            if (Intent.ACTION_SCREEN_OFF == intent.action) {
                // Clears pwdVerified along with finishing, so the verified state does not outlive
                // the screen being turned off.
                finish()
                pwdVerified = false
            }
        }
    }

    private fun registerScreenReceiver() {
        screenReceiver = ScreenBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver, while system
        // broadcasts such as screen-off still arrive.
        registerReceiver(
            screenReceiver, filter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Does nothing when no receiver was ever created.
     */
    private fun unregisterScreenReceiver() {
        screenReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewAppEncryptLog.logDebug("TinyAppUnlockPasswordActivity", "onCreate")
        registerScreenReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterScreenReceiver()
        NewAppEncryptLog.logDebug("TinyAppUnlockPasswordActivity", "onDestroy")
    }

    override fun needsContextWrap() = false

    /**
     * Each guard logs and returns without finishing, so a finishing activity, a missing launch
     * intent or a missing EXTRA_INTENT leaves the screen as it is.
     */
    override fun onReset() {
        if (isFinishing) {
            NewAppEncryptLog.logDebug("TinyAppUnlockPasswordActivity", "onCheckedSuccess() failed isFinishing")
            return
        }

        val currentIntent = intent
        if (currentIntent == null) {
            NewAppEncryptLog.logDebug("TinyAppUnlockPasswordActivity", "onCheckedSuccess() failed intent == null")
            return
        }
        val extraIntent = currentIntent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        if (extraIntent == null) {
            NewAppEncryptLog.logDebug("TinyAppUnlockPasswordActivity", "onCheckedSuccess() failed extraIntent == null")
            return
        }

        val pkgName = IntentUtils.getStringExtra(currentIntent, "Access_Control_Package_Name")
        // task_id falls back to -1 when the caller did not supply one.
        val taskId = IntentUtils.getIntExtra(currentIntent, "task_id", -1)
        val pocketStudioPackages = IntentUtils.getStringArrayListExtra(currentIntent, "Access_Control_Packages_From_Pocket_Studio")
        val sourceBundle = IntentUtils.getBundleExtra(currentIntent, "Source_Bundle_from_Pocket_Studio")
        // Re-packs the caller's extras under the same keys, plus this activity's userId, so
        // launchProtectedApp receives them as one options bundle.
        val options = Bundle().apply {
            putStringArrayList("Access_Control_Packages_From_Pocket_Studio", pocketStudioPackages)
            putInt("Access_Control_Package_UserId", userId)
            putString("Access_Control_Package_Name", pkgName)
            putInt("task_id", taskId)
            putBundle("Source_Bundle_from_Pocket_Studio", sourceBundle)
        }
        // windowMode may be overridden below.
        var windowMode = windowingMode
        // Example: windowingMode 100 with a fullscreen configuration yields
        // WINDOWING_MODE_FULLSCREEN; any other pair passes windowingMode through unchanged.
        val currentWindowingMode = resources.configuration.windowConfiguration.windowingMode
        // Windowing mode 100 falls back to fullscreen when the current configuration is fullscreen
        if (100 == windowMode && WindowConfiguration.WINDOWING_MODE_FULLSCREEN == currentWindowingMode) {
            windowMode = WindowConfiguration.WINDOWING_MODE_FULLSCREEN
        }
        options.putInt("Launch_Windowing_Mode", windowMode)
        NewAppEncryptLog.logDebug("TinyAppUnlockPasswordActivity", "onCheckedSuccess() pkgName=${PackageUtils.maskMiddle(pkgName)}" +
                ", userId=$userId, taskId=$taskId, windowMode=$windowMode")
        collapseBackEnabled = true
        // The target app is started before finish(), with extraIntent as the intent to launch and
        // the bundle above as its options.
        AppLockHelper.launchProtectedApp(this, extraIntent, options)
        finish()
    }

    /**
     * Starts SubAppUnlockPasswordActivity as a new task on the default display, carrying over this
     * screen's state, then finishes this activity.
     */
    fun launchSubAppPasswordActivity() {
        NewAppEncryptLog.logDebug("TinyAppUnlockPasswordActivity", "startConnectionView")
        val intent = Intent(this, SubAppUnlockPasswordActivity::class.java)
        val options = ActivityOptions.makeBasic()
        options.launchDisplayId = Display.DEFAULT_DISPLAY

        val pkgName = IntentUtils.getStringExtra(this.intent, "Access_Control_Package_Name")
        val taskId = IntentUtils.getIntExtra(this.intent, "task_id", -1)
        // EXTRA_INTENT is rebuilt from the package's launch intent rather than copied from the
        // incoming intent; when there is no launch intent the extra is simply omitted.
        val extraIntent = packageManager.getLaunchIntentForPackage(pkgName)
        if (extraIntent != null) {
            extraIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Intent.EXTRA_INTENT, extraIntent)
        }
        intent.putExtra("Access_Control_Package_UserId", userId)
        intent.putExtra("Access_Control_Package_Name", pkgName)
        intent.putExtra("task_id", taskId)
        intent.putExtra("Launch_Windowing_Mode", windowingMode)
        // Forwards the inherited panelDismissed and isPanelShowing values under these keys;
        // is_keep_shown is always sent as true.
        intent.putExtra("show_forget_dialog", panelDismissed)
        intent.putExtra("is_tiny_complex_pwd_fragment", isPanelShowing)
        intent.putExtra("is_keep_shown", true)
        // Assigning flags overwrites any earlier flags, leaving NEW_TASK as the only one set.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent, options.toBundle())
        finish()
    }
}
