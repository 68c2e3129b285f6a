package animatable;

import anim.model.ShapeData;
import anim.transform.ComplexKeyframeAnimation;
import keyframe.Keyframe;

import java.util.List;

/**
 * ShapeData keyframes. createAnimation narrows the return type to ComplexKeyframeAnimation for
 * callers.
 */
public class ComplexKeyframeAnimatable extends BaseKeyframeAnimatable<ShapeData, ShapeData> {
    public ComplexKeyframeAnimatable(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public ComplexKeyframeAnimation createAnimation() {
        return new ComplexKeyframeAnimation(this.keyframes);
    }
}
