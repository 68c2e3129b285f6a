package animatable;

import android.graphics.Path;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import app.animation.Keyframe;

import java.util.List;

/**
 * Keyframes hold ShapeData while the animation outputs an android Path, which is why the two type
 * arguments differ.
 */
public class ShapeKeyframeAnimatable extends BaseKeyframeAnimatable<ShapeData, Path> {
    public ShapeKeyframeAnimatable(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new ShapeKeyframeAnimation(this.keyframes);
    }
}
