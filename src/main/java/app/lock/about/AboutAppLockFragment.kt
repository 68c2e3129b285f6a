/*
 * Shows the app lock's "about" screen as a preference list built from an XML resource. Whether the
 * device hardware is supported decides two things: whether the hardware-introduction entry stays
 * and whether the bottom notice is shown. The notice visibility is recomputed once the view exists
 * and again after each configuration change.
 */
package app.lock.about

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.protect.list.BaseLoadingPreferenceFragment
import com.oplus.safecenter.privacy.R
import app.protect.util.DeviceUtils

class AboutAppLockFragment : BaseLoadingPreferenceFragment() {
    override fun shouldShowBottomNotice(): Boolean {
        return DeviceUtils.isHardwareSupported()
    }

    override fun getTitle(): String {
        return getString(R.string.privacy_about_app_lock)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateBottomNoticeVisibility()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(R.xml.privacy_app_about_lock_app)

        // Without hardware support, the hardware-introduction entry is removed so the screen never
        // describes a feature the device lacks.
        if (!DeviceUtils.isHardwareSupported()) {
            preferenceScreen.removePreferenceRecursively("key_introduce_hardware")
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The content comes from a local XML resource with nothing to load, so the loading
        // indicator is hidden as soon as the view is built.
        hideLoading()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must exist before the notice visibility can be applied, so the first update
        // runs here rather than in onCreatePreferences.
        updateBottomNoticeVisibility()
    }
}
