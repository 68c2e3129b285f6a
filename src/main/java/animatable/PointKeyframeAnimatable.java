/*
 * PointF keyframes passed straight to PointKeyframeAnimation, without the first-keyframe check
 * that PathPointAnimatable applies.
 */
package animatable;

import android.graphics.PointF;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.PointKeyframeAnimation;
import app.animation.Keyframe;

import java.util.List;

public class PointKeyframeAnimatable extends BaseKeyframeAnimatable<PointF, PointF> {
    public PointKeyframeAnimatable(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
