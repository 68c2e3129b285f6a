/*
 * A preference with a fixed layout that, on each bind, formats the app version string into a
 * string resource and shows it in the version text view.
 */
package com.oplus.safecenter.privacy.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import app.safecenter.utils.PackageUtils
import com.garberex.appcompat.preference.COUIPreference
import com.oplus.safecenter.privacy.R

class AboutAppPreference(
    context: Context,
    attrs: AttributeSet? = null
) :
    COUIPreference(context, attrs) {
    init {
        layoutResource = R.layout.fragment_about_app
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)
        // If the holder is null, or tv_version is missing or not a TextView, the text is left
        // unset.
        val tv = holder?.findViewById(R.id.tv_version) as? TextView
        tv?.text = context.getString(R.string.privacy_introduce_version_prefix,
            PackageUtils.getVersionString(context, false, false))
    }
}
