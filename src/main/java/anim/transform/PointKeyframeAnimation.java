/*
 * Animates a point by blending x and y separately between the keyframe's start and end.
 */
package anim.transform;

import android.graphics.PointF;

import app.animation.Keyframe;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        // Example: from (0,0) to (10,20) at fraction 0.5 gives (5,10).
        return new PointF(MiscUtils.lerp(start.x, end.x, keyframeProgress), MiscUtils.lerp(start.y, end.y, keyframeProgress));
    }
}
