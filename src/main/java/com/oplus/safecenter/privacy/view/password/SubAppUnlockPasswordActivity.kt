/*
 * Reuses AppUnlockPasswordActivity unchanged, only adding a debug log entry after the inherited
 * onCreate has run.
 */
package com.oplus.safecenter.privacy.view.password

import android.os.Bundle
import app.protect.util.NewAppEncryptLog

class SubAppUnlockPasswordActivity : AppUnlockPasswordActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewAppEncryptLog.logDebug("SubAppUnlockPasswordActivity", "onCreate")
    }
}
