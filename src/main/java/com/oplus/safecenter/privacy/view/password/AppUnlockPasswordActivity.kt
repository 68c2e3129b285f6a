/*
 * Overrides onReset of BasePasswordActivity to hand off to the protected app. It copies this
 * screen's extras as launch options, adds the user id and a windowing mode, launches through
 * AppLockHelper, and finishes.
 */
package com.oplus.safecenter.privacy.view.password

import android.app.WindowConfiguration
import android.content.Intent
import android.os.Bundle
import app.lock.AppLockHelper
import app.protect.util.NewAppEncryptLog
import app.safecenter.utils.IntentUtils

/**
 * The unlock screen the access-control service opens over a locked app. A right entry launches
 * the app from EXTRA_INTENT with the launch's extras (is_keep_shown and the Pocket Studio ones
 * included) and closes the screen.
 */
open class AppUnlockPasswordActivity : BasePasswordActivity() {

    override fun onReset() {
        val extraIntent = IntentUtils.getParcelableExtra<Intent>(intent, Intent.EXTRA_INTENT)
        // finish() below makes isFinishing true, so a later onReset launches nothing. Past this
        // check the extras are non-null, since EXTRA_INTENT was read from them.
        if (isFinishing || extraIntent == null) {
            NewAppEncryptLog.logDebug("AppUnlockPasswordActivity", "onReset() skipped, extraIntent = $extraIntent")
            return
        }
        val options = Bundle(intent.extras)
        options.putInt("Access_Control_Package_UserId", userId)
        // As on the small screen, a zoom window (100) opens fullscreen from a fullscreen window.
        val fullscreen = resources.configuration.windowConfiguration.windowingMode == WindowConfiguration.WINDOWING_MODE_FULLSCREEN
        // For example, mode 100 in a fullscreen configuration gives WINDOWING_MODE_FULLSCREEN; any
        // other mode passes through unchanged.
        options.putInt("Launch_Windowing_Mode", if (windowingMode == 100 && fullscreen) WindowConfiguration.WINDOWING_MODE_FULLSCREEN else windowingMode)
        AppLockHelper.launchProtectedApp(this, extraIntent, options)
        finish()
    }
}
