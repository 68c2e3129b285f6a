/*
 * Answers a settings host's "getVisibilityAttr" call with a bundle whose
 * "com.oplus.settings.item_visible" value says whether the stealth mode entry should be shown.
 * Visibility is 0 only when the device has the stealth security feature and stealth mode is on at
 * the moment of the call. The query, insert, update, delete and getType methods do nothing and
 * return null or zero.
 */
package com.oplus.safecenter.stealth

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.oplus.content.OplusFeatureConfigManager
import stealth.window.StealthModeUtils

class SettingsInsertProvider : ContentProvider() {

    /**
     * Nothing is set up here because call reads the feature flag and stealth state again on every
     * request.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }

    /**
     * Any other method name, a missing feature or stealth mode being off all fall through to the
     * default value of 1 below, so the host always gets a bundle with the key set.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val bundle = Bundle()
        if (method == "getVisibilityAttr") {
            val featureConfig = OplusFeatureConfigManager.getInstance()
            if (featureConfig.hasFeature("oplus.software.stealth_security_mode")) {
                if (StealthModeUtils.isStealthMode(context)) {
                    // 隐藏 settings 中的 隐身模式
                    bundle.putInt("com.oplus.settings.item_visible", 0)
                    return bundle
                }
            }
        }
        bundle.putInt("com.oplus.settings.item_visible", 1)
        return bundle
    }
}
