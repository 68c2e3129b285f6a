/*
 * Shows the app-lock about screen by loading a single-container layout and putting an
 * AboutAppLockFragment into it. It extends the navigation bar only when ScreenHelper reports
 * edge-to-edge support.
 */
package com.oplus.safecenter.privacy.view

import android.os.Bundle
import android.widget.FrameLayout

import app.lock.about.AboutAppLockFragment

import com.oplus.safecenter.privacy.R

import app.safecenter.utils.ScreenHelper

class AboutAppLockActivity : BaseSelfFinishActivity() {
    private val fragmentTag = "FRAGMENT_TAG"

    override fun shouldExtendNavBar(): Boolean = ScreenHelper.supportsEdgeToEdge(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_fragment_container)

        val container = findViewById<FrameLayout>(R.id.fragment_container)

        // A fragment the manager already holds under this tag is reused, so a recreated activity
        // does not create a second instance.
        var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment == null) {
            fragment = AboutAppLockFragment()
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, fragmentTag)
            .commit()
    }
}
