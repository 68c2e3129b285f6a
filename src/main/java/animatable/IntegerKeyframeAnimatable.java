/*
 * Integer keyframes handed to IntegerKeyframeAnimation; DiscreteIntegerAnimatable takes the same
 * types but builds a different animation.
 */
package animatable;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.IntegerKeyframeAnimation;
import app.animation.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimatable extends BaseKeyframeAnimatable<Integer, Integer> {
    public IntegerKeyframeAnimatable(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }
}
