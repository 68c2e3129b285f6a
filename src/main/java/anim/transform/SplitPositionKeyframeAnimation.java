/*
 * Builds a point from two separate float animations. Its own keyframe list is empty, so its
 * progress is clamped to 0 to 1. Progress passes to both children first, and then to this
 * animation, which notifies its own listeners. The point's callback sees only the combined point.
 */
package anim.transform;

import android.graphics.PointF;

import app.animation.Keyframe;
import app.animation.ValueCallback;

import java.util.Collections;

/** A point whose x and y come from two float animations, each with its own value callback. */
public class SplitPositionKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    private final BaseKeyframeAnimation<Float, Float> xAnimation;
    private final BaseKeyframeAnimation<Float, Float> yAnimation;

    public SplitPositionKeyframeAnimation(BaseKeyframeAnimation<Float, Float> xAnimation, BaseKeyframeAnimation<Float, Float> yAnimation) {
        // The empty list makes the base span 0 to 1; each child still clamps progress to its own
        // keyframes.
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    public void setXValueCallback(ValueCallback<Float> callback) {
        xAnimation.setValueCallback(callback);
    }

    public void setYValueCallback(ValueCallback<Float> callback) {
        yAnimation.setValueCallback(callback);
    }

    @Override
    public void setProgress(float progress) {
        // Children move first, so listeners notified by super.setProgress read the new x and y.
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        super.setProgress(progress);
    }

    @Override
    public PointF getValue() {
        PointF point = new PointF(xAnimation.getValue(), yAnimation.getValue());
        // The callback gets the same point as start and end, 0 for both frames, and the progress
        // for all three fractions, since there is no keyframe to describe.
        PointF value = valueCallback == null ? null : valueCallback.evaluate(0f, 0f, point, point, progress, progress, progress);
        return value == null ? point : value;
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        // Only here to fill the abstract hook; getValue() above never calls it.
        return getValue();
    }
}
