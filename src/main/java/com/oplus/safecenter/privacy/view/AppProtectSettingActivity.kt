/*
 * Places one settings fragment in fragment_container of privacy_fragment_container. The screen
 * closes itself, along with the other BaseSelfFinishActivity screens, when app lock is switched
 * off.
 */
package com.oplus.safecenter.privacy.view

import android.os.Bundle

import app.lock.about.AppProtectSettingsFragment

import com.oplus.safecenter.privacy.R

import privacy.apphide.ui.AppHideSettingFragment

/**
 * The settings of a protect screen: extra app_protect_type 1 (the app-lock list's menu) shows the
 * app-lock settings, any other type the hidden apps' settings, as the list's encrypt and hide
 * modes split.
 */
class AppProtectSettingActivity : BaseSelfFinishActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_fragment_container)
        // Only a first create adds the fragment; on recreation the fragment manager has already
        // restored it.
        if (savedInstanceState == null) {
            // A missing extra gives 1.
            val fragment = if (intent.getIntExtra("app_protect_type", 1) == 1) AppProtectSettingsFragment() else AppHideSettingFragment()
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }
}
