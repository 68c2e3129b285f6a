/*
 * ObjectValue keyframes passed to ObjectKeyframeAnimation, while the base class supplies
 * getKeyframes, isStatic and toString.
 */
package animatable;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.ObjectKeyframeAnimation;
import content.ObjectValue;
import app.animation.Keyframe;

import java.util.List;

public class ObjectKeyframeAnimatable extends BaseKeyframeAnimatable<ObjectValue, ObjectValue> {
    public ObjectKeyframeAnimatable(List<Keyframe<ObjectValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ObjectValue, ObjectValue> createAnimation() {
        return new ObjectKeyframeAnimation(this.keyframes);
    }
}
