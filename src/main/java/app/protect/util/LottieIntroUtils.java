/*
 * Plays the bundled intro animation in a Lottie view. It does nothing when either argument is
 * null.
 */
package app.protect.util;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.safecenter.privacy.R;

public class LottieIntroUtils {
    
    public static void playIntroAnimation(Context context, LottieAnimationView lottieAnimationView) {
        if (context == null || lottieAnimationView == null) {
            return;
        }

        // Caching is turned off, so the raw resource is loaded again on each call.
        lottieAnimationView.setCacheComposition(false);
        lottieAnimationView.setAnimation(R.raw.introduction);
        lottieAnimationView.playAnimation();
    }
}
