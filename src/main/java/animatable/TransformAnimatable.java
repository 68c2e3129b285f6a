/*
 * Bundles the animatable channels of a transform (anchor, position, scale, rotation, three opacity
 * values and two skew values) into an immutable holder, and turns them into running keyframes by
 * handing itself to TransformKeyframes. Any channel may be null, as the no-argument constructor
 * shows.
 */
package animatable;

import android.graphics.PointF;

import anim.transform.TransformKeyframes;
import app.drawing.PathContent;
import content.ContentModel;
import anim.layer.AnimationTarget;

public class TransformAnimatable implements ContentModel {
    private final PathPointAnimatable anchorPoint;
    /**
     * Typed as the general interface so that it can hold either a PathPointAnimatable or a
     * SplitDimensionPathAnimatable; the second throws from getKeyframes.
     */
    private final AnimatableValue<PointF, PointF> position;
    private final ScaleXYKeyframeAnimatable scale;
    private final FloatKeyframeAnimatable rotation;
    private final FloatKeyframeAnimatable startOpacity;
    private final FloatKeyframeAnimatable endOpacity;
    /**
     * The only integer channel: opacity uses discrete integer keyframes, while the start and end
     * opacities use float keyframes.
     */
    private final DiscreteIntegerAnimatable opacity;
    private final FloatKeyframeAnimatable skew;

    private final FloatKeyframeAnimatable skewAngle;

    /**
     * Delegates with nine nulls, so every getter on such an instance returns null and readers must
     * handle that.
     */
    public TransformAnimatable() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Builds a new TransformKeyframes from this object on each call.
     */
    public TransformKeyframes createTransform() {
        return new TransformKeyframes(this);
    }

    public PathPointAnimatable getAnchorPoint() {
        return anchorPoint;
    }

    public FloatKeyframeAnimatable getRotation() {
        return this.rotation;
    }

    public FloatKeyframeAnimatable getSkew() {
        return this.skew;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public ScaleXYKeyframeAnimatable getScale() {
        return this.scale;
    }

    public DiscreteIntegerAnimatable getOpacity() {
        return opacity;
    }

    public FloatKeyframeAnimatable getStartOpacity() {
        return startOpacity;
    }

    public FloatKeyframeAnimatable getEndOpacity() {
        return this.endOpacity;
    }

    public FloatKeyframeAnimatable getSkewAngle() {
        return this.skewAngle;
    }

    /**
     * Argument order differs from field declaration order: opacity comes before startOpacity and
     * endOpacity.
     */
    public TransformAnimatable(PathPointAnimatable anchorPoint, AnimatableValue<PointF, PointF> position, ScaleXYKeyframeAnimatable scale, FloatKeyframeAnimatable rotation, DiscreteIntegerAnimatable opacity, FloatKeyframeAnimatable startOpacity, FloatKeyframeAnimatable endOpacity, FloatKeyframeAnimatable skew, FloatKeyframeAnimatable skewAngle) {
        // Fields are assigned by name, so the differing parameter order only matters to callers.
        // Swapping opacity with startOpacity at a call site would not compile, since the types
        // differ, but startOpacity and endOpacity share a type and could be swapped silently.
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.endOpacity = endOpacity;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
    }

    @Override
    public PathContent toContent(com.airbnb.lottie.LottieDrawable drawable, AnimationTarget layer) {
        return null;
    }
}
