/*
 * A preference that plays an intro Lottie animation the first time it binds and resumes the
 * animation on later binds. The layout is chosen once at construction, with a separate variant for
 * fold devices. stopAnimation cancels playback on the most recently bound view, and the row draws
 * no divider.
 */
package com.oplus.safecenter.privacy.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.garberex.appcompat.preference.COUIPreference
import com.oplus.safecenter.privacy.R
import app.protect.util.DeviceUtils
import app.protect.util.LottieIntroUtils

class LottieAnimationPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : COUIPreference(context, attrs, defStyleAttr) {

    /**
     * Replaced on every bind, so it always refers to the latest bound view; it is null if the
     * layout lacks animation_view.
     */
    private var animationView: LottieAnimationView? = null
    /**
     * Kept per preference object, not per view, so a later bind to a fresh view only resumes and
     * never replays the intro.
     */
    private var isFirstPlay = true

    init {
        layoutResource = if (DeviceUtils.isFoldDevice(context)) {
            R.layout.fold_preference_lottie_animation
        } else {
            R.layout.preference_lottie_animation
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        animationView = holder.itemView.findViewById(R.id.animation_view)

        animationView?.let { view ->
            if (isFirstPlay) {
                LottieIntroUtils.playIntroAnimation(view.context, view)
                isFirstPlay = false
            } else {
                view.resumeAnimation()
            }
        }
    }

    fun stopAnimation() {
        // Does nothing before the first bind.
        animationView?.cancelAnimation()
    }

    override fun drawDivider(): Boolean {
        return false
    }
}
