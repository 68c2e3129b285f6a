/*
 * Holds one animation segment between a start and an end value, placed on the timeline by start
 * and end frames. Progress values are frame positions scaled by the composition's start frame and
 * duration, computed on first use and cached. containsProgress uses them to test whether a point
 * on the 0 to 1 timeline falls in this segment. The interpolator fields choose between a single
 * timing curve, separate x and y curves, or none, and the typed getters cache the start and end
 * values unboxed.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
   // the sentinel values mark caches that are not computed yet
   private float cachedEndFloat;
   private int cachedEndInt;
   private float cachedStartFloat;
   private int cachedStartInt;
   /**
    * Both progress slots start as Float.MIN_VALUE and are filled by getStartProgress and
    * getEndProgress. The end progress is built on top of the start progress.
    */
   private float cachedStartProgress;
   private final com.airbnb.lottie.LottieComposition composition;
   private float cachedEndProgress;
   /**
    * endFrame and endValue are not final and can be reassigned after construction, but an end
    * progress or end value that is already cached is not recomputed.
    */
   public Float endFrame;
   public T endValue;
   public final Interpolator interpolator;
   public final T startValue;
   public final float startFrame;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   /**
    * No constructor sets the path control points; they are null until assigned through these
    * public fields.
    */
   public PointF pathCp2;
   public PointF pathCp1;

   /**
    * Animated keyframe with one interpolator for the whole value; xInterpolator and yInterpolator
    * stay null.
    */
   public Keyframe(com.airbnb.lottie.LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.cachedEndFloat = -3.9876458E6F;
      this.cachedEndInt = 784923401;
      this.cachedStartFloat = -3.9876458E6F;
      this.cachedStartInt = 784923401;
      this.cachedStartProgress = Float.MIN_VALUE;
      this.cachedEndProgress = Float.MIN_VALUE;
      this.pathCp1 = null;
      this.pathCp2 = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Accepts all three interpolators at once. Because it is protected, only subclasses and code in
    * the same package can call it.
    */
   protected Keyframe(com.airbnb.lottie.LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.cachedEndFloat = -3.9876458E6F;
      this.cachedEndInt = 784923401;
      this.cachedStartFloat = -3.9876458E6F;
      this.cachedStartInt = 784923401;
      this.cachedStartProgress = Float.MIN_VALUE;
      this.cachedEndProgress = Float.MIN_VALUE;
      this.pathCp1 = null;
      this.pathCp2 = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Keyframe with separate x and y timing curves and no single interpolator.
    */
   public Keyframe(com.airbnb.lottie.LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.cachedEndFloat = -3.9876458E6F;
      this.cachedEndInt = 784923401;
      this.cachedStartFloat = -3.9876458E6F;
      this.cachedStartInt = 784923401;
      this.cachedStartProgress = Float.MIN_VALUE;
      this.cachedEndProgress = Float.MIN_VALUE;
      this.pathCp1 = null;
      this.pathCp2 = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Constant keyframe: start and end are the same value and there is no composition or
    * interpolator. isStatic is therefore true and the progress range is 0 to 1.
    */
   public Keyframe(T value) {
      this.cachedEndFloat = -3.9876458E6F;
      this.cachedEndInt = 784923401;
      this.cachedStartFloat = -3.9876458E6F;
      this.cachedStartInt = 784923401;
      this.cachedStartProgress = Float.MIN_VALUE;
      this.cachedEndProgress = Float.MIN_VALUE;
      this.pathCp1 = null;
      this.pathCp2 = null;
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * The range is half-open, so a point on the shared boundary of back-to-back keyframes belongs
    * to the later one. A keyframe without a composition covers 0 up to but not including 1.0.
    */
   public boolean containsProgress(float progress) {
      return progress >= this.getStartProgress() && progress < this.getEndProgress();
   }

   public float getEndProgress() {
      if (this.composition == null) {
         return 1.0F;
      }
      if (this.cachedEndProgress == Float.MIN_VALUE) {
         if (this.endFrame == null) {
            this.cachedEndProgress = 1.0F;
         } else {
            // Example: start progress 0.25, endFrame 50, startFrame 30 and 40 duration frames give
            // 0.25 + 20 / 40 = 0.75. A null endFrame runs to 1.
            this.cachedEndProgress = this.getStartProgress() + (this.endFrame - this.startFrame) / this.composition.getDurationFrames();
         }
      }

      return this.cachedEndProgress;
   }

   /**
    * endValue must be a non-null Float; otherwise the cast throws ClassCastException or unboxing
    * throws NullPointerException.
    */
   public float getEndValueFloat() {
      if (this.cachedEndFloat == -3.9876458E6F) {
         this.cachedEndFloat = (Float)this.endValue;
      }

      return this.cachedEndFloat;
   }

   /**
    * Uses the same cache pattern, but endValue must be a non-null Integer.
    */
   public int getEndValueInt() {
      if (this.cachedEndInt == 784923401) {
         this.cachedEndInt = (Integer)this.endValue;
      }

      return this.cachedEndInt;
   }

   /**
    * Scales startFrame into composition progress; a keyframe without a composition starts at 0.
    */
   public float getStartProgress() {
      if (this.composition == null) {
         return 0.0F;
      }
      if (this.cachedStartProgress == Float.MIN_VALUE) {
         // Example: startFrame 30, start frame 10 and 40 duration frames give (30 - 10) / 40
         // = 0.5.
         this.cachedStartProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
      }

      return this.cachedStartProgress;
   }

   /**
    * startValue must be a non-null Float, as in getEndValueFloat.
    */
   public float getStartValueFloat() {
      if (this.cachedStartFloat == -3.9876458E6F) {
         this.cachedStartFloat = (Float)this.startValue;
      }

      return this.cachedStartFloat;
   }

   /**
    * startValue must be a non-null Integer.
    */
   public int getStartValueInt() {
      if (this.cachedStartInt == 784923401) {
         this.cachedStartInt = (Integer)this.startValue;
      }

      return this.cachedStartInt;
   }

   /**
    * True only when no interpolator of any kind is set, as with the single-value constructor.
    */
   public boolean isStatic() {
      return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
   }

   @Override
   public String toString() {
      // The text omits the x and y interpolators and the path control points.
      return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
   }
}
