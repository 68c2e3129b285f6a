/*
 * A preference with a fixed layout that, on every bind, sets the chip icon, the data-protection
 * tip text and that tip's colour.
 */
package com.oplus.safecenter.privacy.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.garberex.appcompat.preference.COUIPreference
import com.oplus.safecenter.privacy.R

class BottomSeChipPreference (context: Context, attrs: AttributeSet?) : COUIPreference(context, attrs) {
     init {
         layoutResource = R.layout.bottom_sechip_layout
     }
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        (holder.findViewById(R.id.iv_safe_notice) as ImageView).setImageResource(R.drawable.ic_icon_safe_chip)
        val tips = holder.findViewById(R.id.tv_string_bottom) as TextView
        tips.text = tips.context.getString(R.string.privacy_security_chip_data_protection)
        // The colour is resolved through the tip view's own context, the same context used for the
        // string.
        val textColor = tips.context.getColor(R.color.sechip_tip_text_color)
        tips.setTextColor(textColor)
    }
}
