/*
 * Wraps ShapeData keyframes and builds a ComplexKeyframeAnimation over the same list, with
 * ShapeData as both the keyframe type and the output type.
 */
package animatable;

import com.airbnb.lottie.model.content.ShapeData;
import anim.transform.ComplexKeyframeAnimation;
import app.animation.Keyframe;

import java.util.List;

public class ComplexKeyframeAnimatable extends BaseKeyframeAnimatable<ShapeData, ShapeData> {
    public ComplexKeyframeAnimatable(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public ComplexKeyframeAnimation createAnimation() {
        return new ComplexKeyframeAnimation(this.keyframes);
    }
}
