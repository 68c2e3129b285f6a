/*
 * Animates values of any type that cannot be blended.
 */
package anim.transform;

import app.animation.Keyframe;

import java.util.List;

/** Holds each keyframe's start value until the keyframe ends; nothing is interpolated. */
public class ObjectKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    public ObjectKeyframeAnimation(List<Keyframe<T>> keyframes) {
        super(keyframes);
    }

    @Override
    T getValue(Keyframe<T> keyframe, float keyframeProgress) {
        // The end value appears only once the fraction reaches 1 and the end is not null; a static
        // keyframe, whose fraction is always 0, keeps its start.
        return keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }
}
