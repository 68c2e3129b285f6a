/*
 * Turns a transform description into one keyframe animation per property (anchor point, position,
 * scale, rotation, skew, skew angle and three opacities) and combines their current values into a
 * transform matrix. addAnimationsToLayer hands the animations to a layer, addListener subscribes
 * to them, and setProgress moves every present one to the same progress. A value callback can
 * replace a property's source, and if that property had no animation a constant one is created.
 * Both matrix builders reset and return the same Matrix instance, so each call overwrites the
 * previous result.
 */
package anim.transform;

import android.graphics.Matrix;
import android.graphics.PointF;

import anim.layer.AnimationTarget;
import app.animation.Keyframe;
import app.animation.ValueCallback;

import animatable.TransformAnimatable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;

public class TransformKeyframes {
    private BaseKeyframeAnimation<?, Float> endOpacity;
    /**
     * Single output matrix shared by getMatrix and getMatrixForProgress; a caller that keeps the
     * returned reference sees it change on the next call to either.
     */
    private final Matrix matrix;
    /**
     * Scratch buffer of nine entries in row-major 3x3 order, refilled for each of the three skew
     * matrices.
     */
    private float[] matrixValues;
    private BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    private BaseKeyframeAnimation<Float, Float> rotation;
    private FloatKeyframeAnimation skew;
    private Matrix skewMatrixX;
    /**
     * Shear matrix whose lower-left entry is the tangent of the skew value.
     */
    private Matrix skewMatrixY;
    /**
     * Inverse of the rotation in skewMatrixX; after getMatrix it holds the full rotate, shear,
     * rotate-back product.
     */
    private Matrix skewMatrixZ;
    private FloatKeyframeAnimation skewAngle;
    private BaseKeyframeAnimation<Integer, Integer> opacity;
    private BaseKeyframeAnimation<?, Float> startOpacity;
    private BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    private BaseKeyframeAnimation<?, PointF> position;

    public TransformKeyframes(TransformAnimatable anim) {
        this.matrix = new Matrix();
        // A property the transform description leaves out stays null here until applyValueCallback
        // supplies an animation for it.
        this.anchorPoint = anim.getAnchorPoint() == null ? null : anim.getAnchorPoint().createAnimation();
        this.position = anim.getPosition() == null ? null : anim.getPosition().createAnimation();
        this.scale = anim.getScale() == null ? null : anim.getScale().createAnimation();
        this.rotation = anim.getRotation() == null ? null : anim.getRotation().createAnimation();
        // The three helper matrices and the value buffer are allocated only when this animation is
        // created, here or by a skew value callback; getMatrix uses them only when skew is non-null.
        this.skew = anim.getSkew() == null ? null : (FloatKeyframeAnimation) anim.getSkew().createAnimation();
        if (this.skew != null) {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrixZ = new Matrix();
            this.matrixValues = new float[9];
        }

        this.skewAngle = anim.getSkewAngle() == null ? null : (FloatKeyframeAnimation) anim.getSkewAngle().createAnimation();
        // Opacity keeps its default null when absent; the explicit null assignments for start and
        // end opacity have the same effect.
        if (anim.getOpacity() != null) {
            this.opacity = anim.getOpacity().createAnimation();
        }
        if (anim.getStartOpacity() != null) {
            this.startOpacity = anim.getStartOpacity().createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (anim.getEndOpacity() != null) {
            this.endOpacity = anim.getEndOpacity().createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Zeroes all nine entries so each skew matrix, which sets only its nonzero cells, does not
     * inherit values written for the previous one.
     */
    private void resetMatrixValues() {
        for (int i = 0; i < 9; i++) {
            this.matrixValues[i] = 0.0f;
        }
    }

    /**
     * Passes all nine fields in a fixed order without checking for null, and only the animations
     * that exist at the time of the call.
     */
    public void addAnimationsToLayer(AnimationTarget layer) {
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.startOpacity);
        layer.addAnimation(this.endOpacity);
        layer.addAnimation(this.anchorPoint);
        layer.addAnimation(this.position);
        layer.addAnimation(this.scale);
        layer.addAnimation(this.rotation);
        layer.addAnimation(this.skew);
        layer.addAnimation(this.skewAngle);
    }

    /**
     * Subscribes the listener only to animations present at the time of the call; one created
     * afterwards by applyValueCallback is not reached by it.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        if (this.opacity != null) {
            this.opacity.addUpdateListener(listener);
        }
        if (this.startOpacity != null) {
            this.startOpacity.addUpdateListener(listener);
        }
        if (this.endOpacity != null) {
            this.endOpacity.addUpdateListener(listener);
        }
        if (this.anchorPoint != null) {
            this.anchorPoint.addUpdateListener(listener);
        }
        if (this.position != null) {
            this.position.addUpdateListener(listener);
        }
        if (this.scale != null) {
            this.scale.addUpdateListener(listener);
        }
        if (this.rotation != null) {
            this.rotation.addUpdateListener(listener);
        }
        if (this.skew != null) {
            this.skew.addUpdateListener(listener);
        }
        if (this.skewAngle != null) {
            this.skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * Matches the property by reference equality and returns true when a branch handled it. An
     * existing animation only gets its callback swapped, and a missing one becomes a
     * StaticKeyframe around a default: a zero PointF, a default ScaleXY, rotation 0, integer
     * opacity 100, or start and end opacity 100f. Position X and Y callbacks go to position only
     * when it is a SplitPositionKeyframeAnimation.
     */
    public <T> boolean applyValueCallback(T property, ValueCallback<T> callback) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                this.anchorPoint = new StaticKeyframe(callback, new PointF());
            } else {
                this.anchorPoint.setValueCallback((ValueCallback) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (this.position == null) {
                this.position = new StaticKeyframe(callback, new PointF());
            } else {
                this.position.setValueCallback((ValueCallback) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && (this.position instanceof SplitPositionKeyframeAnimation)) {
            ((SplitPositionKeyframeAnimation) this.position).setXValueCallback((ValueCallback) callback);
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && (this.position instanceof SplitPositionKeyframeAnimation)) {
            ((SplitPositionKeyframeAnimation) this.position).setYValueCallback((ValueCallback) callback);
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (this.scale == null) {
                this.scale = new StaticKeyframe(callback, new ScaleXY());
            } else {
                this.scale.setValueCallback((ValueCallback) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (this.rotation == null) {
                this.rotation = new StaticKeyframe(callback, 0.0f);
            } else {
                this.rotation.setValueCallback((ValueCallback) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (this.opacity == null) {
                this.opacity = new StaticKeyframe((ValueCallback) callback, 100);
            } else {
                this.opacity.setValueCallback((ValueCallback) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            if (this.startOpacity == null) {
                this.startOpacity = new StaticKeyframe(callback, 100f);
            } else {
                this.startOpacity.setValueCallback((ValueCallback) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            if (this.endOpacity == null) {
                this.endOpacity = new StaticKeyframe(callback, 100f);
            } else {
                this.endOpacity.setValueCallback((ValueCallback) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            if (this.skew == null) {
                // Skew gets a FloatKeyframeAnimation with a single keyframe instead of a
                // StaticKeyframe, so getMatrix can read it through getFloatValue like a parsed
                // skew.
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
                this.skewMatrixX = new Matrix();
                this.skewMatrixY = new Matrix();
                this.skewMatrixZ = new Matrix();
                this.matrixValues = new float[9];
            }
            this.skew.setValueCallback((ValueCallback) callback);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE) {
            if (this.skewAngle == null) {
                // Skew angle is read only inside getMatrix's skew branch, so on its own, with no
                // skew, it leaves the matrix unchanged.
                this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            this.skewAngle.setValueCallback((ValueCallback) callback);
        } else {
            return false;
        }
        return true;
    }

    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return this.endOpacity;
    }

    /**
     * Pre-concatenation reverses the order in which steps reach a point: a point is first shifted
     * by the negative anchor, then scaled, skewed, rotated and finally moved to position. With
     * anchor (10, 0), scale 2 and position (100, 0), the anchor maps to (0, 0), stays there
     * through scaling, and ends at (100, 0).
     */
    public Matrix getMatrix() {
        float rotationValue;
        this.matrix.reset();
        if (this.position != null) {
            PointF value = this.position.getValue();
            // Zero offsets, zero rotation and unit scale are skipped, which leaves the product
            // unchanged.
            if (!(value.x == 0.0f && value.y == 0.0f)) {
                this.matrix.preTranslate(value.x, value.y);
            }
        }
        if (this.rotation != null) {
            // A rotation that is not a StaticKeyframe must be a FloatKeyframeAnimation or the cast
            // fails; that branch reads the primitive float through getFloatValue.
            if (this.rotation instanceof StaticKeyframe) {
                rotationValue = this.rotation.getValue();
            } else {
                rotationValue = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
            }
            if (rotationValue != 0.0f) {
                this.matrix.preRotate(rotationValue);
            }
        }
        if (skew != null) {
            // Skew along the skew angle: rotate by it, shear, then rotate back.
            float cosy = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
            float siny = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
            // A skew of 45 degrees gives a shear factor of 1.
            float tanx = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
            resetMatrixValues();
            matrixValues[0] = cosy;
            matrixValues[1] = siny;
            matrixValues[3] = -siny;
            matrixValues[4] = cosy;
            matrixValues[8] = 1;
            skewMatrixX.setValues(matrixValues);
            resetMatrixValues();
            matrixValues[0] = 1;
            matrixValues[3] = tanx;
            matrixValues[4] = 1;
            matrixValues[8] = 1;
            skewMatrixY.setValues(matrixValues);
            resetMatrixValues();
            matrixValues[0] = cosy;
            matrixValues[1] = -siny;
            matrixValues[3] = siny;
            matrixValues[4] = cosy;
            matrixValues[8] = 1;
            skewMatrixZ.setValues(matrixValues);

            // skewMatrixY becomes Y times X and skewMatrixZ becomes Z times Y times X, so the
            // first rotation reaches points first.
            skewMatrixY.preConcat(skewMatrixX);
            skewMatrixZ.preConcat(skewMatrixY);
            this.matrix.preConcat(skewMatrixZ);
        }
        if (this.scale != null) {
            ScaleXY scaleValue = this.scale.getValue();
            if (!(scaleValue.getScaleX() == 1.0f && scaleValue.getScaleY() == 1.0f)) {
                this.matrix.preScale(scaleValue.getScaleX(), scaleValue.getScaleY());
            }
        }
        if (this.anchorPoint != null) {
            PointF anchorValue = this.anchorPoint.getValue();
            if (!(anchorValue.x == 0.0f && anchorValue.y == 0.0f)) {
                this.matrix.preTranslate(-anchorValue.x, -anchorValue.y);
            }
        }
        return this.matrix;
    }

    /**
     * Builds a partial transform by scaling each part by progress: translation grows linearly,
     * scale is raised to the power progress, and rotation grows linearly around the anchor point.
     * Scale 4 at progress 0.5 gives 2, and progress 0 gives the identity. Skew is ignored, the
     * anchor is not subtracted, and the order is translate, scale, rotate.
     */
    public Matrix getMatrixForProgress(float progress) {
        BaseKeyframeAnimation<?, PointF> positionAnimation = this.position;
        PointF position = positionAnimation == null ? null : positionAnimation.getValue();
        BaseKeyframeAnimation<ScaleXY, ScaleXY> scaleAnimation = this.scale;
        ScaleXY scale = scaleAnimation == null ? null : scaleAnimation.getValue();
        this.matrix.reset();
        if (position != null) {
            this.matrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            this.matrix.preScale((float) Math.pow(scale.getScaleX(), progress), (float) Math.pow(scale.getScaleY(), progress));
        }
        BaseKeyframeAnimation<Float, Float> rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            float rotation = rotationAnimation.getValue();
            BaseKeyframeAnimation<PointF, PointF> anchorAnimation = this.anchorPoint;
            PointF anchorPoint = anchorAnimation == null ? null : anchorAnimation.getValue();
            float anchorX = anchorPoint == null ? 0.0f : anchorPoint.x;
            float anchorY = anchorPoint == null ? 0.0f : anchorPoint.y;
            this.matrix.preRotate(rotation * progress, anchorX, anchorY);
        }
        return this.matrix;
    }

    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return this.opacity;
    }

    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return this.startOpacity;
    }

    /**
     * Pushes the same progress to every present animation; StaticKeyframe instances only store it.
     */
    public void setProgress(float progress) {
        if (this.opacity != null) {
            this.opacity.setProgress(progress);
        }
        if (this.startOpacity != null) {
            this.startOpacity.setProgress(progress);
        }
        if (this.endOpacity != null) {
            this.endOpacity.setProgress(progress);
        }
        if (this.anchorPoint != null) {
            this.anchorPoint.setProgress(progress);
        }
        if (this.position != null) {
            this.position.setProgress(progress);
        }
        if (this.scale != null) {
            this.scale.setProgress(progress);
        }
        if (this.rotation != null) {
            this.rotation.setProgress(progress);
        }
        if (this.skew != null) {
            this.skew.setProgress(progress);
        }
        if (skewAngle != null) {
            skewAngle.setProgress(progress);
        }
    }
}
