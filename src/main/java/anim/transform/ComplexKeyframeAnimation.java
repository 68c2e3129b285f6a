/*
 * Animates shapes by building a new ShapeData between the current keyframe's start and end shapes
 * at each read.
 */
package anim.transform;

import app.animation.Keyframe;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ComplexKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, ShapeData> {
    public ComplexKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    ShapeData getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        // A fresh ShapeData on every call, so callers can keep the result without it being
        // overwritten.
        ShapeData shape = new ShapeData();
        shape.interpolateBetween(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return shape;
    }
}
