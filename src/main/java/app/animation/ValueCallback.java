/*
 * Supplies an animated value for each frame. evaluate loads the frame data into one builder that
 * is reused across calls and hands it to getValue. By default getValue returns the fixed value
 * given at construction.
 */
package app.animation;

import anim.transform.BaseKeyframeAnimation;

public class ValueCallback<T> {
   private final KeyframeValueBuilder<T> valueBuilder;
   protected T value;

   public ValueCallback() {
      this.valueBuilder = new KeyframeValueBuilder<>();
      this.value = null;
   }

   public ValueCallback(T value) {
      this.valueBuilder = new KeyframeValueBuilder<>();
      this.value = value;
   }

   /**
    * Subclasses may override this; the base version ignores the builder.
    */
   public T getValue(KeyframeValueBuilder<T> keyframeValueBuilder) {
      return this.value;
   }

   public final T evaluate(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
      return this.getValue(valueBuilder.set(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress));
   }

   public final void setListener(BaseKeyframeAnimation<?, ?> animation) {
   }
}
