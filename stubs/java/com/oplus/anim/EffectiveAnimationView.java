/*
 * Stand-in for the vendor's animation view: lottie's LottieAnimationView plays the animation.
 */
package com.oplus.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class EffectiveAnimationView extends LottieAnimationView {
    public EffectiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
