/*
 * Shows the stealth window through StealthWindowController for every broadcast received, without
 * reading the intent's action or extras.
 */
package com.oplus.safecenter.stealth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log2.SafeCenterLog
import stealth.window.StealthWindowController

class StealthSecurityModeReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "StealthSecurityModeReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        SafeCenterLog.logDebug(TAG, "onReceive")
        // A null context skips the call, because the controller needs a context.
        if (context != null) {
            StealthWindowController.getInstance(context).showStealthWindow()
        }
    }
}
