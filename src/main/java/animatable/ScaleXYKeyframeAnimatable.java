/*
 * Stores a fixed list of ScaleXY keyframes and makes a ScaleXY animation from them on demand.
 */
package animatable;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.ScaleXYKeyframeAnimation;
import app.animation.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

/**
 * Holds ScaleXY keyframes. Each createAnimation call returns a new ScaleXYKeyframeAnimation over
 * them.
 */
public class ScaleXYKeyframeAnimatable extends BaseKeyframeAnimatable<ScaleXY, ScaleXY> {
    public ScaleXYKeyframeAnimatable(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        // Each animation has its own progress, listeners and callback, and reads the same keyframe
        // list.
        return new ScaleXYKeyframeAnimation(keyframes);
    }
}
