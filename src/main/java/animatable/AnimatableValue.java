/*
 * Contract for keyframed values: it exposes the keyframes, reports whether they are constant, and
 * builds an animation from them.
 */
package animatable;

import anim.transform.BaseKeyframeAnimation;
import app.animation.Keyframe;

import java.util.List;

public interface AnimatableValue<K, A> {
    BaseKeyframeAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
