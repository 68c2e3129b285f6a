/*
 * Saves the number from the launch intent once, on the first create. On every create it shows that
 * number in the usage text, with a button that closes the screen.
 */
package com.oplus.safecenter.privacy.view.apphide

import android.os.Bundle
import android.widget.TextView

import app.lock.AppProtectManager
import app.protect.util.PrivacyRecordUtils

import com.oplus.safecenter.privacy.R
import com.oplus.safecenter.privacy.view.BaseActivity

/**
 * The access number just entered ("key", "#digits#"): it is kept as the hidden apps' access number
 * and the screen shows how to use it.
 */
class AppHidePwdDemoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_app_hide_pwd_demo)
        val number = intent.getStringExtra("key")
        // Saving only when savedInstanceState is null keeps a rotation from saving again.
        if (savedInstanceState == null) {
            AppProtectManager.saveEncodedDeepProtectPassword(this, number)
            if (AppProtectManager.isPasswordFormat(number)) {
                // The length minus 2 drops the two '#' marks; for example, "#1234#" stores 4.
                PrivacyRecordUtils.setAccessNumLength(this, number!!.length - 2)
            }
        }
        findViewById<TextView>(R.id.text).text = getString(R.string.privacy_app_hide_access_number_usage, number)
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener { finish() }
    }
}
