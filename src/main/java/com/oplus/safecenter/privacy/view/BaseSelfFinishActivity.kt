/*
 * Registers a receiver for ACTION_CLOSE_LOCK in onCreate and removes it in onDestroy, so every
 * open subclass finishes when sendCloseLockBroadcast fires.
 */
package com.oplus.safecenter.privacy.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

/**
 * A screen of the app lock that closes itself when app lock is switched off elsewhere
 * (sendCloseLockBroadcast, within the app).
 */
open class BaseSelfFinishActivity : BaseActivity() {
    private val closeLockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. The registration
        // lasts as long as the activity.
        registerReceiver(closeLockReceiver, IntentFilter(ACTION_CLOSE_LOCK), RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(closeLockReceiver)
        super.onDestroy()
    }

    companion object {
        private const val ACTION_CLOSE_LOCK = "com.oplus.safecenter.action.CLOSE_APP_LOCK"

        @JvmStatic
        fun sendCloseLockBroadcast(context: Context) {
            // setPackage limits delivery to this app's own receivers.
            context.sendBroadcast(Intent(ACTION_CLOSE_LOCK).setPackage(context.packageName))
        }
    }
}
