/*
 * Reusable holder. set keeps only the start and end values, drops the frame and progress
 * arguments, and returns the builder for chaining.
 */
package app.animation;

public class KeyframeValueBuilder<T> {
   private T endValueCollect;
   private T startValueCollect;

   public KeyframeValueBuilder<T> set(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
      this.startValueCollect = startValue;
      this.endValueCollect = endValue;
      return this;
   }
}
