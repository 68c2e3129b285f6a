/*
 * Builds the password-hint panel for a small screen. It inflates its own layout, fills in the
 * title, summary and expand-tip texts with line limits, and pushes the top hint block down by a
 * fixed dimension. When the host is a TinyAppUnlockPasswordActivity, it marks the password as
 * verified and the panel as not dismissed, then starts the animation shortly after. The view
 * fields are filled only in onCreateView, so the animation scheduling depends on that lookup
 * having run first.
 */
package app.lock.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.oplus.safecenter.privacy.R
import com.oplus.safecenter.privacy.view.password.TinyAppUnlockPasswordActivity

class PasswordHintFragment : Fragment() {
    private var titleView: TextView? = null
    private var summaryView: TextView? = null
    private var expandTipsView: TextView? = null
    private var topHintLayout: View? = null
    private var animationView: LottieAnimationView? = null

    /**
     * Does nothing when the animation view was not found. Otherwise it posts to the view, so
     * playback starts on the UI thread 200 ms later.
     */
    private fun scheduleAnimation() {
        val lottieView = animationView ?: return
        lottieView.postDelayed(
            Runnable { playAnimation(lottieView) }, 200L
        )
    }

    private fun playAnimation(lottieView: LottieAnimationView) {
        lottieView.playAnimation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.privacy_protect_password_controller_tiny, null)
        titleView = view.findViewById(R.id.privacy_title)
        summaryView = view.findViewById(R.id.privacy_summary)
        expandTipsView = view.findViewById(R.id.expand_tips_tv)
        topHintLayout = view.findViewById(R.id.privacy_tiny_top_hint_layout)
        animationView = view.findViewById(R.id.lottie_animation_view)

        topHintLayout?.let { layout ->
            val layoutParams = layout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = layout.context.resources.getDimensionPixelSize(R.dimen.dp_126)
            layout.layoutParams = layoutParams
        }
        titleView?.apply {
            maxLines = 4
            setText(R.string.privacy_app_lock_enter_pwd)
        }
        summaryView?.apply {
            maxLines = 3
            setText(R.string.privacy_pwd_tiny_screen_not_support)
        }
        expandTipsView?.setText(R.string.privacy_pwd_expand_phone_enter)

        (requireActivity() as? TinyAppUnlockPasswordActivity)?.apply {
            setPwdVerified(true)
            setPanelDismissed(false)
            scheduleAnimation()
        }
        return view
    }
}
