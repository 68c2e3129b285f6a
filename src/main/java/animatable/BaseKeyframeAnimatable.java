/*
 * Shared base that stores the keyframe list as given and derives the static check and a debug
 * string from it, so each subclass only chooses which animation class its createAnimation builds.
 */
package animatable;

import java.util.Arrays;
import java.util.List;

import app.animation.Keyframe;

abstract class BaseKeyframeAnimatable<V, O> implements AnimatableValue<V, O> {
    final List<Keyframe<V>> keyframes;

    BaseKeyframeAnimatable(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // An empty list counts as static, a single keyframe is static only if that keyframe
        // reports itself static, and two or more keyframes never are.
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).isStatic());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // With no keyframes the result is an empty string rather than values=[].
        if (!this.keyframes.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
