package com.oplus.safecenter.privacy.view

import android.os.Bundle

import com.oplus.safecenter.privacy.R

/**
 * The app-lock settings screen (extra app_protect_type 1), which the list's menu opens. Its
 * fragment, AppProtectSettingsFragment, comes with the settings screen.
 */
class AppProtectSettingActivity : BaseSelfFinishActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_fragment_container)
    }
}
