/*
 * Supplies a keyframe animation that has no keyframes: every value comes from the value callback,
 * which gets the one stored value as both start and end, zero for both frame arguments, and the
 * current progress for all three progress arguments. Setting progress only stores it, so that call
 * notifies no listener.
 */
package anim.transform;

import app.animation.Keyframe;
import app.animation.ValueCallback;

import java.util.Collections;

public class StaticKeyframe<K, A> extends BaseKeyframeAnimation<K, A> {
    private final A staticValue;

    @Override
    float getEndProgress() {
        return 1.0f;
    }

    public StaticKeyframe(ValueCallback<A> valueCallback) {
        this(valueCallback, null);
    }

    @Override
    public A getValue() {
        return valueCallback.evaluate(0.0f, 0.0f, staticValue, staticValue, getProgress(), getProgress(), getProgress());
    }

    @Override
    A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public void onValueChanged() {
        if (this.valueCallback != null) {
            super.onValueChanged();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public StaticKeyframe(ValueCallback<A> valueCallback, A staticValue) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }
}
