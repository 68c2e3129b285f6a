/*
 * Bound service that returns a new plain Binder with no methods to every bind request.
 */
package com.oplus.safecenter.stealth

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * 隐身模式自保护服务类。
 */
class StealthModeSelfProtectService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return Binder()
    }
}
