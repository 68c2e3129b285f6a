/*
 * Hosts AppHidePwdFragment in fragment_container. The fragment is added only on a first create,
 * because the fragment manager restores it after recreation.
 */
package com.oplus.safecenter.privacy.view.apphide

import android.os.Bundle

import com.oplus.safecenter.privacy.R
import com.oplus.safecenter.privacy.view.BaseActivity

import privacy.apphide.ui.AppHidePwdFragment

/**
 * Sets or changes the access number of the hidden apps (AppHidePwdFragment).
 */
class AppHideSetPwdActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // privacy_fragment_container supplies the fragment_container view that the transaction
        // targets.
        setContentView(R.layout.privacy_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AppHidePwdFragment()).commit()
        }
    }
}
