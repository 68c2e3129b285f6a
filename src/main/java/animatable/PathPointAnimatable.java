/*
 * Point keyframes whose animation type is chosen from the first keyframe: a static first keyframe
 * builds a point animation, and anything else builds a path animation.
 */
package animatable;

import android.graphics.PointF;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.PathKeyframeAnimation;
import anim.transform.PointKeyframeAnimation;
import app.animation.Keyframe;

import java.util.List;

public class PathPointAnimatable implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PathPointAnimatable(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Needs at least one keyframe, because get(0) on an empty list throws
        // IndexOutOfBoundsException; keyframes after the first do not affect the choice.
        return this.keyframes.get(0).isStatic() ? new PointKeyframeAnimation(this.keyframes) : new PathKeyframeAnimation(this.keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Unlike the base class, an empty list is not static here.
        return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }
}
