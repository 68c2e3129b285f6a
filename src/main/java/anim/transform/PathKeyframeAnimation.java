/*
 * Animates a point along the path between a keyframe's start and end, using cubic control points
 * when both are present.
 */
package anim.transform;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import app.animation.Keyframe;

import java.util.List;

/** Moves along the curve through the keyframe's control points, which are relative to its ends. */
public class PathKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PathKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        // A new Path and PathMeasure are built on every read, so nothing is shared between calls.
        Path path = new Path();
        path.moveTo(start.x, start.y);
        if (keyframe.pathCp1 != null && keyframe.pathCp2 != null) {
            // The first control point is offset from the start and the second from the end. For
            // example, start (0,0), end (100,0) and pathCp2 (0,−20) place the second control point
            // at (100,−20).
            path.cubicTo(start.x + keyframe.pathCp1.x, start.y + keyframe.pathCp1.y,
                    end.x + keyframe.pathCp2.x, end.y + keyframe.pathCp2.y, end.x, end.y);
        } else {
            // With either control point missing, the motion is a straight line.
            path.lineTo(end.x, end.y);
        }
        PathMeasure measure = new PathMeasure(path, false);
        // Starts as the start point, so if getPosTan reports nothing, as for a zero-length path,
        // the start point is returned.
        float[] pos = {start.x, start.y};
        // The fraction is applied to arc length, so motion is even along the curve. Example: a
        // 100-long line at 0.5 gives a point 50 along it.
        measure.getPosTan(keyframeProgress * measure.getLength(), pos, null);
        return new PointF(pos[0], pos[1]);
    }
}
