/*
 * Tests keyframe animations, and the transform built from them, against a composition spanning
 * frames 0 to 100. Each test builds linear keyframes through frame, wraps them in an animatable
 * model, and creates an animation or transform from it. It then sets a progress and reads values
 * back. Matrix results are checked by pushing one point through map. Value callbacks are shown to
 * override keyframed parts, or to stand in for parts that have no keyframes.
 */
package anim.transform;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import animatable.DiscreteIntegerAnimatable;
import animatable.FloatKeyframeAnimatable;
import animatable.PointKeyframeAnimatable;
import animatable.ScaleXYKeyframeAnimatable;
import animatable.TransformAnimatable;
import app.animation.Keyframe;
import app.animation.ValueCallback;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.ScaleXY;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformKeyframesTest {
    /**
     * The composition is set up with start frame 0, end frame 100 and 30 fps, so progress p maps
     * to frame 100·p; the keyframe bounds below are written against that, and the other
     * collections stay empty.
     */
    private final LottieComposition composition = new LottieComposition();

    {
        composition.init(new Rect(), 0f, 100f, 30f, new ArrayList<>(), new LongSparseArray<>(), new HashMap<>(),
                new HashMap<>(), new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
    }

    /**
     * Builds one keyframe that runs from start to end between frames from and to, eased linearly,
     * so halfway through that span gives the midpoint value.
     */
    private <T> Keyframe<T> frame(T start, T end, float from, Float to) {
        return new Keyframe<>(composition, start, end, new LinearInterpolator(), from, to);
    }

    /**
     * Maps a copy of (x, y) through the transform's current matrix, so one point shows the
     * combined scale, rotation, translation and skew.
     */
    private static float[] map(TransformKeyframes transform, float x, float y) {
        float[] point = {x, y};
        transform.getMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void animationGivesTheValueBetweenKeyframes() {
        BaseKeyframeAnimation<Float, Float> floats = new FloatKeyframeAnimatable(Arrays.asList(
                frame(0f, 10f, 0f, 50f), frame(10f, 30f, 50f, 100f))).createAnimation();
        // Progress 0.75 is frame 75, halfway through the second keyframe (frames 50 to 100), so
        // the value is 10 + 0.5·20 = 20.
        floats.setProgress(0.75f);
        assertEquals(20f, floats.getValue(), 0.001f);
        BaseKeyframeAnimation<Integer, Integer> discrete = new DiscreteIntegerAnimatable(Arrays.asList(
                frame(1, 5, 0f, 50f), frame(5, 9, 50f, 100f))).createAnimation();
        // The discrete animation holds the keyframe's start value instead of interpolating, so at
        // frame 75 it reads 5, not 7.
        discrete.setProgress(0.75f);
        assertEquals(5, (int) discrete.getValue());
    }

    @Test
    public void transformGivesItsMatrixAtAProgress() {
        // Position, scale and rotation each move over frames 0 to 100; a default ScaleXY is 1 on
        // both axes, so halfway through the scale is 2.
        TransformKeyframes transform = new TransformAnimatable(null,
                new PointKeyframeAnimatable(singletonList(frame(new PointF(), new PointF(100, 0), 0f, 100f))),
                new ScaleXYKeyframeAnimatable(singletonList(frame(new ScaleXY(), new ScaleXY(3, 3), 0f, 100f))),
                new FloatKeyframeAnimatable(singletonList(frame(0f, 180f, 0f, 100f))),
                null, null, null, null, null).createTransform();
        // At progress 0.5 the point (1, 0) scales to (2, 0), rotates to (0, 2) and then moves to
        // (50, 2).
        transform.setProgress(0.5f);
        // Scale 2, rotation 90, then position (50, 0).
        assertArrayEquals(new float[] {50, 2}, map(transform, 1, 0), 0.001f);
        // A rotation callback of 0 replaces the keyframed 90 degrees while scale and position
        // stay, so (1, 0) becomes (2, 0) and then (52, 0).
        transform.applyValueCallback(LottieProperty.TRANSFORM_ROTATION, new ValueCallback<>(0f));
        assertArrayEquals(new float[] {52, 0}, map(transform, 1, 0), 0.001f);

        // A transform with no keyframed parts still applies a rotation callback: 90 degrees turns
        // (1, 0) into (0, 1).
        TransformKeyframes empty = new TransformAnimatable().createTransform();
        empty.applyValueCallback(LottieProperty.TRANSFORM_ROTATION, new ValueCallback<>(90f));
        assertArrayEquals(new float[] {0, 1}, map(empty, 1, 0), 0.001f);

        // Skew 45 along the default angle shears x by y.
        TransformKeyframes unskewed = new TransformAnimatable().createTransform();
        // tan 45° is 1, so (0, 1) shifts by -1 along x to (-1, 1); with no skew-angle keyframes
        // the angle stays at its default.
        unskewed.applyValueCallback(LottieProperty.TRANSFORM_SKEW, new ValueCallback<>(45f));
        assertArrayEquals(new float[] {-1, 1}, map(unskewed, 0, 1), 0.001f);
    }

    @Test
    public void modelGivesEachPartByItsName() {
        ScaleXYKeyframeAnimatable scale = new ScaleXYKeyframeAnimatable(singletonList(frame(new ScaleXY(), new ScaleXY(), 0f, 100f)));
        FloatKeyframeAnimatable rotation = new FloatKeyframeAnimatable(singletonList(frame(0f, 180f, 0f, 100f)));
        DiscreteIntegerAnimatable opacity = new DiscreteIntegerAnimatable(singletonList(frame(80, 50, 0f, 100f)));
        FloatKeyframeAnimatable startOpacity = new FloatKeyframeAnimatable(singletonList(frame(10f, 20f, 0f, 100f)));
        FloatKeyframeAnimatable endOpacity = new FloatKeyframeAnimatable(singletonList(frame(30f, 40f, 0f, 100f)));
        FloatKeyframeAnimatable skew = new FloatKeyframeAnimatable(singletonList(frame(0f, 45f, 0f, 100f)));
        FloatKeyframeAnimatable skewAngle = new FloatKeyframeAnimatable(singletonList(frame(0f, 90f, 0f, 100f)));
        TransformAnimatable model = new TransformAnimatable(null, null, scale, rotation, opacity, startOpacity,
                endOpacity, skew, skewAngle);
        // The model's getters return the very animatable instances passed to its constructor.
        assertSame(rotation, model.getRotation());
        assertSame(scale, model.getScale());
        assertSame(endOpacity, model.getEndOpacity());

        TransformKeyframes transform = model.createTransform();
        transform.setProgress(0.5f);
        // Opacity is discrete, so halfway from 80 to 50 it still reads 80; the float start and end
        // opacities interpolate to 15 and 35.
        assertEquals(80, (int) transform.getOpacity().getValue());
        assertEquals(15f, transform.getStartOpacity().getValue(), 0.001f);
        assertEquals(35f, transform.getEndOpacity().getValue(), 0.001f);
    }
}
