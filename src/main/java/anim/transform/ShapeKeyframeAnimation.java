/*
 * Animates shapes as Paths: it blends the start and end ShapeData at the fraction, then turns the
 * result into a new Path on every read.
 */
package anim.transform;

import android.graphics.Path;

import app.animation.Keyframe;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData shape = new ShapeData();
        shape.interpolateBetween(keyframe.startValue, keyframe.endValue, keyframeProgress);
        Path path = new Path();
        MiscUtils.getPathFromData(shape, path);
        return path;
    }
}
