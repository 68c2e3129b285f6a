/*
 * Base of every keyframe animation. setProgress clamps the progress to the keyframes' span and
 * notifies listeners only on a real change. getValue then finds the keyframe that holds that
 * progress, turns the progress into a local fraction, and has the subclass build a value from it.
 * The subclass hook is package-private, so only classes in this package can extend it.
 */
package anim.transform;

import app.animation.Keyframe;
import app.animation.ValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the value of keyframes K as an A at the progress set last. A value callback, when set,
 * may replace the value; it gets the current keyframe's start and end values as A.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Called in the order they were added, on every progress change that survives the clamp.
     */
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final List<? extends Keyframe<K>> keyframes;
    /**
     * Starts at 0, so a first setProgress of 0 sends no notification.
     */
    protected float progress;
    protected ValueCallback<A> valueCallback;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Clamps progress to the keyframes' range and notifies the listeners when it changes. */
    public void setProgress(float progress) {
        // Example: keyframes spanning 0.2 to 0.8 and setProgress(1.0) give 0.8; a later
        // setProgress(0.9) also gives 0.8 and so notifies nobody.
        progress = Math.max(getStartProgress(), Math.min(progress, getEndProgress()));
        if (progress != this.progress) {
            this.progress = progress;
            onValueChanged();
        }
    }

    public void onValueChanged() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    float getStartProgress() {
        // With no keyframes, the span falls back to 0 to 1.
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }

    float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    public A getValue() {
        // Defaults to the last keyframe, which is used when no keyframe contains the progress.
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        // The first keyframe that contains the progress wins, so where spans overlap the earlier
        // one is used.
        for (Keyframe<K> k : keyframes) {
            if (k.containsProgress(progress)) {
                keyframe = k;
                break;
            }
        }
        // Example: a keyframe from 0.2 to 0.6 at progress 0.5 gives (0.5 − 0.2) / 0.4 = 0.75. A
        // static keyframe always gives 0, which also avoids dividing by a zero-length span.
        float linear = keyframe.isStatic() ? 0f
                : (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
        float interpolated = keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
        A value = getValue(keyframe, interpolated);
        if (valueCallback == null) {
            return value;
        }
        // A missing end frame falls back to the start frame, so the callback always gets two
        // numbers.
        float endFrame = keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame;
        // The subclass hook runs two more times here to give the callback the keyframe's own start
        // and end values.
        A callbackValue = valueCallback.evaluate(keyframe.startFrame, endFrame, getValue(keyframe, 0f),
                getValue(keyframe, 1f), linear, interpolated, progress);
        // A callback that returns null leaves the computed value in place.
        return callbackValue == null ? value : callbackValue;
    }

    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    public void setValueCallback(ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }
}
