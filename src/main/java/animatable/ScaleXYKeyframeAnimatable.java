package animatable;

import anim.transform.BaseKeyframeAnimation;
import anim.transform.ScaleXYKeyframeAnimation;
import app.animation.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

/**
 * Holds ScaleXY keyframes. Each createAnimation call returns a new ScaleXYKeyframeAnimation over
 * them.
 */
public class TextKeyframeAnimatable extends BaseKeyframeAnimatable<ScaleXY, ScaleXY> {
    public TextKeyframeAnimatable(List<Keyframe<ScaleXY>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new ScaleXYKeyframeAnimation(keyframes);
    }
}
