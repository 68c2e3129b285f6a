/*
 * Float keyframes whose createAnimation builds a new FloatKeyframeAnimation over the shared list
 * on each call.
 */
package animatable;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.FloatKeyframeAnimation;
import app.animation.Keyframe;

import java.util.List;

public class FloatKeyframeAnimatable extends BaseKeyframeAnimatable<Float, Float> {
    public FloatKeyframeAnimatable(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }
}
