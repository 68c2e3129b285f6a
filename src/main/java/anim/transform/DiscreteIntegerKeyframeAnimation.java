/*
 * Animates integers in steps: as an ObjectKeyframeAnimation, the value jumps from each keyframe's
 * start to its end instead of blending.
 */
package anim.transform;

import app.animation.Keyframe;

import java.util.List;

public class DiscreteIntegerKeyframeAnimation extends ObjectKeyframeAnimation<Integer> {
    public DiscreteIntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
