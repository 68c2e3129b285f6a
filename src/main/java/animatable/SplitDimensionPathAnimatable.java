/*
 * Animates a point from two independent float channels: each channel builds its own animation, and
 * SplitPositionKeyframeAnimation combines the two into a PointF.
 */
package animatable;

import android.graphics.PointF;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.SplitPositionKeyframeAnimation;
import app.animation.Keyframe;

import java.util.List;

public class SplitDimensionPathAnimatable implements AnimatableValue<PointF, PointF> {
    private final FloatKeyframeAnimatable xAnimatable;
    private final FloatKeyframeAnimatable yAnimatable;

    public SplitDimensionPathAnimatable(FloatKeyframeAnimatable xAnimatable, FloatKeyframeAnimatable yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call builds two new channel animations, so separately returned animations share no
        // channel state.
        return new SplitPositionKeyframeAnimation(this.xAnimatable.createAnimation(), this.yAnimatable.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // There is no combined keyframe list, so callers must read the keyframes of the x and y
        // animatables instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both the x channel and the y channel are static.
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }
}
