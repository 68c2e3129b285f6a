package animatable;

import android.graphics.Path;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.ShapeKeyframeAnimation;
import content.ShapeValue;
import keyframe.Keyframe;

import java.util.List;

/**
 * Keyframes hold ShapeValue while the animation outputs an android Path, which is why the two type
 * arguments differ.
 */
public class ShapeKeyframeAnimatable extends BaseKeyframeAnimatable<ShapeValue, Path> {
    public ShapeKeyframeAnimatable(List<Keyframe<ShapeValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ShapeValue, Path> createAnimation() {
        return new ShapeKeyframeAnimation(this.keyframes);
    }
}
