/*
 * Animates a two-axis scale by blending the x and y factors separately between the keyframe's
 * start and end scales.
 */
package anim.transform;

import app.animation.Keyframe;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class ScaleXYKeyframeAnimation extends BaseKeyframeAnimation<ScaleXY, ScaleXY> {
    public ScaleXYKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
        ScaleXY start = keyframe.startValue;
        ScaleXY end = keyframe.endValue;
        // Example: from scale (1,1) to (2,3) at fraction 0.5 gives (1.5,2); a new ScaleXY comes
        // back on each read.
        return new ScaleXY(MiscUtils.lerp(start.getScaleX(), end.getScaleX(), keyframeProgress),
                MiscUtils.lerp(start.getScaleY(), end.getScaleY(), keyframeProgress));
    }
}
