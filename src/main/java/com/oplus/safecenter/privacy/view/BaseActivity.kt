/*
 * Base for the privacy screens: it can swap the base context, sets up the action bar and
 * edge-to-edge layout, and picks a screen orientation from fold and tablet state. On foldables it
 * registers a FoldOrientationListener with FoldStateManager in onCreate and removes it in
 * onDestroy. That listener keeps the orientation in step with fold changes while the activity
 * lives. applyBlur stores the last applied radius in blurRadius, so successive calls can start and
 * end early wakeup around a blur.
 */
package com.oplus.safecenter.privacy.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.SurfaceControl
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import ui.actionbar.ActionBarHelper
import ui.actionbar.ActivityStyle

import com.garberex.appcompat.theme.COUIThemeOverlay
import com.oplus.safecenter.privacy.view.password.BasePasswordActivity
import com.oplus.safecenter.privacy.view.password.TinyAppUnlockPasswordActivity

import app.protect.util.DeviceUtils

import java.lang.ref.WeakReference

import app.protect.util.NewAppEncryptLog

import app.safecenter.utils.FoldStateManager
import app.safecenter.utils.StatusBarUtils
import app.safecenter.utils.WindowInsetsUtils

abstract class BaseActivity : AppCompatActivity(), ActivityStyle {

    private var foldListener: FoldStateManager.FoldStateListener? = null

    private var delegate: ActionBarHelper? = null


    /**
     * On tablets every fold change forces portrait and may advance or close a tiny-screen password
     * flow. On other devices the new status goes through orientationForFold.
     */
    class FoldOrientationListener(activity: Activity) : FoldStateManager.FoldStateListener {
        private val activity = activity
        private val activityRef = WeakReference(activity)
        override fun onFoldStatusChanged(foldStatus: Int) {
            if (DeviceUtils.isTablet()) {
                activityRef.get()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                NewAppEncryptLog.logDebug("BaseActivity", "foldStatus = $foldStatus, isNeedKeepShowing = ${(this.activity as? BasePasswordActivity)?.pwdVerified}")
                // A tiny-screen password activity continues to the sub-app password page once verified, else closes
                if ((activity as? BasePasswordActivity)?.tinyScreenMode == true &&
                    foldStatus == 1) {
                    if ((activity as? BasePasswordActivity)?.pwdVerified == true) {
                        (activity as? TinyAppUnlockPasswordActivity)?.launchSubAppPasswordActivity()
                    } else {
                        activity.finish()
                    }
                }
                
            } else {
                activityRef.get()?.setRequestedOrientation(orientationForFold(foldStatus))
            }
        }
    }

    /**
     * Sets the window surface's background blur and opacity in one transaction. If the view, its
     * view root or its surface control is missing or invalid, nothing is applied and blurRadius
     * keeps its old value.
     */
    fun applyBlur(radius: Int, opaque: Boolean, view: View?) {
        view?.let { decorView ->
            val viewRoot = decorView.viewRootImpl
            if (viewRoot == null || viewRoot.surfaceControl == null ||
                !viewRoot.surfaceControl.isValid) {
                NewAppEncryptLog.logDebug("BaseActivity", "applyBlur faild")
                return@let
            }
            val transaction = SurfaceControl.Transaction()
            transaction.use {
                NewAppEncryptLog.logDebug("BaseActivity", "setBackgroundBlurRadius $radius")
                transaction.setBackgroundBlurRadius(viewRoot.surfaceControl, radius)
                // Compares the new radius with the previous one: 0 then 50 starts early wakeup, 50
                // then 30 changes nothing, and 30 then 0 ends it.
                if (blurRadius == 0 && radius != 0) {
                    transaction.setEarlyWakeupStart()
                }
                if (blurRadius != 0 && radius == 0) {
                    transaction.setEarlyWakeupEnd()
                }
                blurRadius = radius

                transaction.setOpaque(viewRoot.surfaceControl, opaque)
                transaction.apply()
            }
        }
    }

    /**
     * Radius set by the last successful applyBlur call; 0 means no blur is set.
     */
    private var blurRadius = 0

    protected open fun needsContextWrap(): Boolean = false

    protected open fun wrapBaseContext(baseContext: Context): Context {
        return WindowInsetsUtils.getDefaultDisplayContext(baseContext)
    }

    protected open fun shouldExtendNavBar(): Boolean = false

    protected open fun applyEdgeToEdge() {
        StatusBarUtils.setTransparentStatusBar(this)

        // Extending under the navigation bar is opt-in. When enabled, the layout draws beneath a
        // transparent navigation bar and the system adds no contrast scrim.
        if (shouldExtendNavBar()) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            window.navigationBarColor = Color.TRANSPARENT
                window.isNavigationBarContrastEnforced = false
        }
    }

    override fun attachBaseContext(base: Context) {
        if (needsContextWrap()) {
            super.attachBaseContext(wrapBaseContext(base))
        } else {
            super.attachBaseContext(base)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is built before super.onCreate but set up only afterwards, with AppCompat's
        // delegate. onOptionsItemSelected depends on it being non-null.
        delegate = ActionBarHelper(this)
        super.onCreate(savedInstanceState)
        delegate!!.setupActionBar(getDelegate())

        applyEdgeToEdge()

        // Foldable phones, and foldable tablets while open, follow the fold state and keep
        // listening for changes. A reverse-portrait start leaves rotation to the user.
        if (FoldStateManager.isFoldable() && (!DeviceUtils.isTablet() || DeviceUtils.isOpenFold(this))) {
            requestedOrientation = if (DeviceUtils.isReversePortrait(this)) {
                ActivityInfo.SCREEN_ORIENTATION_USER
            } else {
                orientationForFold(FoldStateManager.fetchFoldState())
            }
            FoldOrientationListener(this).apply {
                foldListener = this
                FoldStateManager.addListener(this)
            }
        } else {
            // Other devices stay in portrait unless DeviceUtils.isLocked returns true; in that
            // case rotation is left to the user.
            requestedOrientation = if (!DeviceUtils.isLocked()) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER
            }
        }

        COUIThemeOverlay.getInstance().applyThemeOverlays(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        foldListener?.let {
            FoldStateManager.removeListener(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        delegate!!.handleHomeClick(item)
        return super.onOptionsItemSelected(item)
    }

    override fun getStatusBarMode(): Int {
        return 1
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun shouldShortenTitle(): Boolean {
        return true
    }
    companion object {
        /**
         * Status 1 gives SCREEN_ORIENTATION_USER and any other value gives
         * SCREEN_ORIENTATION_PORTRAIT. Used at creation and by fold changes on non-tablets.
         */
        fun orientationForFold(foldStatus: Int): Int {
            return when (foldStatus) {
                1 -> ActivityInfo.SCREEN_ORIENTATION_USER
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
