/*
 * Animates floats by linear blending between the current keyframe's start and end values.
 */
package anim.transform;

import app.animation.Keyframe;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // Example: start 10, end 20 at fraction 0.25 gives 12.5.
        return MiscUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
    }

    public float getFloatValue() {
        // Unboxes the value that getValue() picked, including any value callback result.
        return getValue();
    }
}
