/*
 * Declares what can hold keyframe animations that it drives.
 */
package anim.layer;

import anim.transform.BaseKeyframeAnimation;

/** Something that keeps keyframe animations to drive, such as a layer. */
public interface AnimationTarget {
    void addAnimation(BaseKeyframeAnimation<?, ?> animation);
}
