/*
 * Integer keyframes handed to DiscreteIntegerKeyframeAnimation; IntegerKeyframeAnimatable takes
 * the same types and differs only in the animation class it builds.
 */
package animatable;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.DiscreteIntegerKeyframeAnimation;
import app.animation.Keyframe;

import java.util.List;

public class DiscreteIntegerAnimatable extends BaseKeyframeAnimatable<Integer, Integer> {

    public DiscreteIntegerAnimatable(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new DiscreteIntegerKeyframeAnimation(keyframes);
    }
}
